/*
 * Supplies the strategy URL that DefaultConfiguration asks for, as the string fileol_2.idoelf
 * returns for a constant argument at each call.
 */
package org.brilaria.hulk.configuration.impl;

import androidx.annotation.CheckResult;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import eiida.djdjdfjid.idoelf.dwofo.DefaultConfiguration;

import li.ijodfili.idoelf.isajdi.fileol_2;

@Keep
public class DefaultConfigurationImpl extends DefaultConfiguration{
    @CheckResult
    @NonNull
    @Override
    public String getStrategyUrl(){return fileol_2.idoelf("");
    }
}
