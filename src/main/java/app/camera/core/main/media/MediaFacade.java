/*
 * Routes media playback and playability checks through one process-wide ContentPlayer held in a
 * volatile static field. A single MediaFacadeImpl, created when the class initializes, does the
 * work, and the static play and isPlayable delegate to it. setPlayer or attachPlayer must run
 * first: canPlay, toUri and play throw Kotlin's UninitializedPropertyAccessException while no
 * player is set, and hasSupplierLink alone checks for that and returns false. Paths go through
 * normalizeUrl before the player sees them.
 */
package app.camera.core.main.media;

import android.content.Context;
import android.net.Uri;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import li.protect.strings.runtime.StringDecoder;
import app.camera.core.support.player.ContentPlayer;

public final class MediaFacade {

    /**
     * Volatile so a player set on one thread is seen by the next read on another.
     */
    public static volatile ContentPlayer player;

    public static final MediaFacadeImpl impl;

    public static final void setPlayer(ContentPlayer p) {
        player = p;
    }

    public static final ContentPlayer getPlayer() {
        return player;
    }

    public static final void play(String path,Context context, String token) {
        impl.play(path, context, token);
    }

    public static final boolean isPlayable(String path) {
        return impl.canPlay(path);
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");

        StringDecoder.decode("");

        impl = new MediaFacadeImpl();
    }

    public static final class MediaFacadeImpl {
        public final boolean canPlay(String path) {
            ContentPlayer player = getPlayer();
            if (player != null) {
                return player.canHandle(normalizeUrl(path));
            } else {
                // reports the missing player; the call itself throws
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        public final String toPath(String path) {
            String uri = path;
            if (!this.canPlay(path)) {
                return uri;
            } else {
                Uri realUri = Uri.parse(path);
                CharSequence q = realUri.getQuery();
                boolean noQuery;
                if (q != null && q.length() != 0) {
                    noQuery = false;
                } else {
                    noQuery = true;
                }

                if (noQuery) {
                    uri = realUri.getPath();
                } else {
                    uri = realUri.getPath() + "" + realUri.getQuery();
                }

                return uri;
            }
        }

        public final Uri toUri(String path) {
            ContentPlayer player = getPlayer();
            if (player != null) {
                return player.resolveUri(path);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        /**
         * Blank paths and paths containing the first marker pass through unchanged. Otherwise the
         * first of six case-sensitive contains checks that matches picks one replacement, applied
         * to every occurrence, with a final replacement when none match, so at most one pattern is
         * rewritten.
         */
        public final String normalizeUrl(String path) {
            String correctUrl = null;
            if (!StringsKt.isBlank(path) && !StringsKt.contains(path, StringDecoder.decode(""), false)) {
                if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else if (StringsKt.contains(path, StringDecoder.decode(""), false)) {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                } else {
                    correctUrl = StringsKt.replace(path, StringDecoder.decode(""), StringDecoder.decode(""), false);
                }
            } else {
                correctUrl = path;
            }

            return correctUrl;
        }

        // bit 4 of the mask drops the token
        public static void play$default(
                MediaFacade.MediaFacadeImpl target, String path, Context context, String token, int mask, Object unused) {
            // Only the value-4 bit matters: a mask of 4 or 6 nulls the token, while other bits and
            // the final argument are ignored and path and context pass through as given.
            if ((mask & 4) != 0) {
                token = null;
            }

            target.play(path, context, token);
        }

        public final void play(String path, Context context, String token) {
            ContentPlayer player = getPlayer();
            if (player != null) {
                // Start position -1, the caller's token and false go through the Kotlin
                // default-argument helper, whose mask 16 marks which argument takes its default.
                ContentPlayer.DefaultImpls.play(player, context, normalizeUrl(path), -1, token, false, 16, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
        }

        /** Whether an attached player takes the link (then it is the supplier's link). */
        public final boolean hasSupplierLink(String path) {
            // Checks the player first so that, unlike canPlay, a missing player yields false
            // instead of an exception.
            return getPlayer() != null && canPlay(path);
        }

        public final String getSupplierLink(String path) {
            return toPath(path);
        }

        /**
         * Locks on the impl, while setPlayer also allows unlocked writes; cross-thread visibility
         * comes from the volatile field.
         */
        public final synchronized void attachPlayer(ContentPlayer cp) {
            setPlayer(cp);
        }

        public MediaFacadeImpl() {

        }
    }
}
