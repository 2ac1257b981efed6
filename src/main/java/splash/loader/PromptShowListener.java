/*
 * Reacts to a popup dialog's events: when the dialog appears it stores a true flag in shared
 * preferences under the app context and logs a tracking event, while clicks and visibility changes
 * are ignored.
 */
package splash.loader;

import com.filter.camera.common.pref.CommonSharedPrefs;

import li.protect.strings.runtime.StringDecoder;
import lib.core.module.base.stats.EventTracker;
import lib.ui.kit.feature.popup.PopupDialog;

import support.app.context.AppContextHolder;

public final class PromptShowListener implements PopupDialog.PopupListener {
    @Override
    public void onShow() {
        CommonSharedPrefs.putBoolean(
                StringDecoder.decode(""),
                AppContextHolder.getContext(),
                StringDecoder.decode(""),
                true
        );
        // Only the first argument is supplied; the other slots are passed as null and left to the
        // method's defaults.
        EventTracker.logDuration$default(
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4094,
                null
        );
    }

    @Override
    public void onClick() {
        // nothing
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // nothing
    }
}
