/*
 * Opens, on first request, the private preferences file that CutoutController uses for its saved
 * file list, labels and font indexes. LazyKt.lazy takes the shared instance and calls invoke once,
 * then keeps the result.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bramerel.edit.free.CameraApp;

import li.protect.strings.runtime.StringDecoder;

public final class PrefsProvider extends Lambda<SharedPreferences>
        implements Function0<SharedPreferences> {

    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        // The preferences file name is decoded on each call. CutoutController's lazy wrapper makes
        // that happen only once.
        String name = StringDecoder.decode("");
        return CameraApp.Companion.getInstance()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
