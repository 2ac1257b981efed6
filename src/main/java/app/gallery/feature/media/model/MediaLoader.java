/*
 * Declares a Parcelable loader that takes a context, a list of strings, a position and a flag. A
 * static helper fills in a default for the flag when callers leave it out.
 */
package app.gallery.feature.media.model;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

import app.common.core.util.TextDecoder;

public interface MediaLoader extends Parcelable {

    void load(Context context, List<String> list, int position, boolean z);

    final class DefaultImpls {
        /**
         * mask marks which arguments were left out. With mask 8, z becomes false whatever was
         * passed; with mask 0, z goes through unchanged.
         */
        public static void load$default(MediaLoader loader, Context context, List list, int position, boolean z,
                int mask, Object handler) {
            // A non-null final argument is rejected with UnsupportedOperationException, so callers
            // pass null here.
            if (handler != null) {
                throw new UnsupportedOperationException(TextDecoder.decode(""));
            }
            // bit 8 of the mask means z was left out and defaults to false
            loader.load(context, list, position, (mask & 8) != 0 ? false : z);
        }
    }
}
