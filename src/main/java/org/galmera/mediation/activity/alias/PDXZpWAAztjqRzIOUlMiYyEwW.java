/*
 * Adds nothing to InlandSplActivity; it runs the parent's behaviour under another class name.
 */
package org.galmera.mediation.activity.alias;

import androidx.annotation.Keep;

import org.galmera.mediation.activity.InlandSplActivity;

@Keep
public class PDXZpWAAztjqRzIOUlMiYyEwW extends InlandSplActivity {
}
