/*
 * Runs as one of the consent manager's callbacks and branches on a flag it shares with the
 * AgreeAction that VideoPromptDialog passes next to it. If the flag is set, it stores a boolean
 * preference, dismisses the video dialog and starts media playback. Otherwise it navigates to a
 * route and resets the consent manager.
 */
package feature.ui.dialog;

import android.util.Log;

import appbase.context.holder.AppContextHolder;

import com.filter.camera.common.pref.CommonSharedPrefs;

import li.protect.strings.runtime.StringDecoder;
import app.camera.core.main.media.MediaFacade;
import core.consent.sdk.api.impl.manager.ConsentManager;
import core.navigation.api.route.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

public final class ConsentCallback extends Lambda implements Function0 {

    public final Ref.BooleanRef agreed;
    public final VideoPromptDialog dialog;

    public final void execute() {
        if (agreed.element) {
            if (VideoPromptDialog.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), StringDecoder.decode(""), true);
            dialog.dismiss();
            // The same decoded string is passed as both the first and the third argument of play.
            String decoded = StringDecoder.decode("");
            MediaFacade.impl.play(decoded, dialog.getContext(), decoded);
            return;
        }
        if (VideoPromptDialog.isDebug()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Navigator.navigate(StringDecoder.decode(""));
        ConsentManager.instance.reset();
    }

    @Override
    public Object invoke() {
        execute();
        // Function0 needs a return value, so the Unit singleton is returned.
        return Unit.INSTANCE;
    }

    public ConsentCallback(Ref.BooleanRef agreed, VideoPromptDialog dialog) {
        super(0);
        this.agreed = agreed;
        this.dialog = dialog;
    }
}
