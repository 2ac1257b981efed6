/*
 * Supplies the app id that GroMoreConfiguration asks for, as the string fileol_2.idoelf returns
 * for a constant argument at each call.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import li.ijodfili.idoelf.isajdi.fileol_2;

import org.lorvaria.mediation.gromore.GroMoreConfiguration;

@Keep
public class GroMoreConfigurationImpl extends GroMoreConfiguration {
    @CheckResult
    @NonNull
    @Override public String getAppId() {return fileol_2.idoelf(""); }
}
