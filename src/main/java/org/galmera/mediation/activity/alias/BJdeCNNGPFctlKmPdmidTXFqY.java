/*
 * Adds nothing to InlandNatActivity; it runs the parent's behaviour under another class name.
 */
package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandNatActivity;

@Keep
public class BJdeCNNGPFctlKmPdmidTXFqY extends InlandNatActivity {
}
