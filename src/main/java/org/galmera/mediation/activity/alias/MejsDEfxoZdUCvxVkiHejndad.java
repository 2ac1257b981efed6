/*
 * Adds nothing to InlandInterActivity; it runs the parent's behaviour under another class name.
 */
package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandInterActivity;

@Keep
public class MejsDEfxoZdUCvxVkiHejndad extends InlandInterActivity {

}
