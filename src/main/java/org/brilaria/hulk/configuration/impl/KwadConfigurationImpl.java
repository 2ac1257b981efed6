/*
 * Supplies the app key that KwadConfiguration asks for, as the string fileol_2.idoelf returns for
 * a constant argument at each call.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.mediation.kwad.KwadConfiguration;

@Keep
public class KwadConfigurationImpl extends KwadConfiguration {
    @CheckResult
    @NonNull
    @Override
    public String getAppKey() {
        return fileol_2.idoelf("");
    }
}
