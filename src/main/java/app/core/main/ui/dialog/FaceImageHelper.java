/*
 * Saves bitmaps to storage and reports the saved file paths to a callback on the UI thread. It
 * also reads three preference values, shows the face dialog and sizes a layout area. Each async
 * entry point runs a blocking load or copy through `Task.callInBackground`, then saves through
 * `saveBitmapPair`. The result comes back on the UI thread through a deliver method, and a faulted
 * task becomes an empty list. Bad input is reported as an empty list right away, but
 * `loadIntoView` returns without a callback when the source has no bitmap. The class uses the
 * shared `ImageManager` face UI and a single static `INSTANCE`.
 */
package app.core.main.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.photo.studio.common.util.BitmapUtils;
import app.photo.studio.common.util.ScreenUtils;
import app.photo.studio.feature.AppContext;
import li.protect.strings.runtime.StringDecoder;
import app.base.core.util.storage.FileUtils;

import bolts.Task;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import fenvolor.ImageSource;

import shared.storage.prefs.PreferenceStore;

public final class FaceImageHelper {
    public static final String PREF_KEY_FIRST = StringDecoder.decode("");
    public static final String PREF_KEY_SECOND = StringDecoder.decode("");
    public static final String PREF_KEY_THIRD = StringDecoder.decode("");
    public static final FaceImageHelper INSTANCE;

    static {
        StringDecoder.decode("");
        INSTANCE = new FaceImageHelper();
    }

    /**
     * If the callback is null, nothing is invoked and null is returned. A faulted background task
     * gives an empty list, and otherwise the list of saved paths is passed on. The two other
     * deliver methods follow the same rule.
     */
    public static final Unit deliverViewResult(Function1 callback, Task task) {
        Unit unit;
        if (callback != null) {
            callback.invoke(task.isFaulted() ? CollectionsKt.emptyList() : task.getResult());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    public static final List saveBitmapFromUrl(Context context, String imageUrl, boolean useBlur) throws InterruptedException, ExecutionException {
        // Blocks on Glide at original size, so it is only called from a background task.
        Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        // The filter is applied to a mutable ARGB_8888 copy, so the bitmap passed first to
        // `saveBitmapPair` is the one that was loaded.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (useBlur) {
            BitmapUtils.applyFilter(bitmapCopy, bitmapCopy.getWidth(), bitmapCopy.getHeight(), 0, AppContext.get());
        }
        return INSTANCE.saveBitmapPair(AppContext.get(), bitmap, bitmapCopy);
    }

    // Fills in the omitted arguments selected by the mask before delegating.
    public static void loadBitmapListWithDefaults(FaceImageHelper faceImageHelper, Context context, String str, boolean z, Function1 callback, int i, Object obj) {
        // Bit 4 defaults `z` to true and bit 8 defaults the callback to null; for example, mask 12
        // sets both, while mask 0 keeps the caller's values.
        if ((i & 4) != 0) {
            z = true;
        }
        if ((i & 8) != 0) {
            callback = null;
        }
        faceImageHelper.loadBitmapList(context, str, z, callback);
    }

    public static final Unit deliverUrlResult(Function1 callback, Task task) {
        Unit unit;
        if (callback != null) {
            callback.invoke(task.isFaulted() ? CollectionsKt.emptyList() : task.getResult());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    public static final void saveSourceBitmaps(ImageSource source, Bitmap capturedBitmap, Function1 callback) {
        // The bitmap is read again when the posted work runs; if the source has none by then, no
        // task starts and the callback is never invoked.
        Bitmap currentBitmap = source.getBitmap();
        if (currentBitmap == null) {
            return;
        }
        Task.callInBackground(() -> saveCapturedPair(capturedBitmap, currentBitmap))
                .continueWith(task -> deliverViewResult(callback, task), Task.UI_THREAD_EXECUTOR);
    }

    public static final List saveCapturedPair(Bitmap capturedBitmap, Bitmap currentBitmap) {
        return INSTANCE.saveBitmapPair(AppContext.get(), capturedBitmap, currentBitmap);
    }

    public static final Unit deliverBitmapResult(Function1 callback, Task task) {
        Unit unit;
        if (callback != null) {
            callback.invoke(task.isFaulted() ? CollectionsKt.emptyList() : task.getResult());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }

    public static final List copyAndSave(Bitmap originalBitmap, boolean useBlur) {
        Bitmap bitmapCopy = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (useBlur) {
            BitmapUtils.applyFilter(bitmapCopy, bitmapCopy.getWidth(), bitmapCopy.getHeight(), 0, AppContext.get());
        }
        return INSTANCE.saveBitmapPair(AppContext.get(), originalBitmap, bitmapCopy);
    }

    public final void loadBitmapList(Context context, String imageUrl, boolean useBlur, Function1<? super List<String>, Unit> callback) {
        // A null context or URL reports an empty list synchronously, on the caller's thread.
        if (context != null && imageUrl != null) {
            // The catch only covers scheduling. Errors inside the background load show up as a
            // faulted task, which the delivery step turns into an empty list.
            try {
                Task.callInBackground(() -> saveBitmapFromUrl(context, imageUrl, useBlur))
                        .continueWith(task -> deliverUrlResult(callback, task), Task.UI_THREAD_EXECUTOR);
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke(CollectionsKt.emptyList());
                }
            }
            return;
        }
        if (callback != null) {
            callback.invoke(CollectionsKt.emptyList());
        }
    }

    public final void processBitmapAsync(Bitmap originalBitmap, boolean useBlur, Function1<? super List<String>, Unit> callback) {
        // A null bitmap is reported at once as an empty list; otherwise copying, filtering and
        // saving all happen in the background.
        if (originalBitmap == null) {
            if (callback != null) {
                callback.invoke(CollectionsKt.emptyList());
            }
            return;
        }
        try {
            Task.callInBackground(() -> copyAndSave(originalBitmap, useBlur))
                    .continueWith(task -> deliverBitmapResult(callback, task), Task.UI_THREAD_EXECUTOR);
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(CollectionsKt.emptyList());
            }
        }
    }

    public final String getThird(String def) {
        return PreferenceStore.INSTANCE.getString(PREF_KEY_THIRD, def, "");
    }

    public final String saveToUniquePath(Context context, Bitmap bitmap) {
        // Returns "" for a null bitmap or when no save path can be created; in either case nothing
        // is written or broadcast.
        if (bitmap == null) {
            return "";
        }
        String it = FileUtils.createUniqueSavePath(context, StringDecoder.decode(""));
        if (it != null && it.length() != 0) {
            BitmapUtils.saveBitmap(context, bitmap, it, 100);
            File file = new File(it);
            FaceUi faceUi = ImageManager.INSTANCE.getFaceUi();
            if (faceUi != null) {
                // After saving, the file is handed to the face UI if one is registered, and an
                // intent carrying the file URI is broadcast.
                faceUi.loadFile(context, file, bitmap.getWidth(), bitmap.getHeight(), 0);
            }
            context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.fromFile(file)));
            return it;
        }
        return "";
    }

    public final String getFirst(String def) {
        return PreferenceStore.INSTANCE.getString(PREF_KEY_FIRST, def, "");
    }

    public final int computeSpace(Context context, boolean showNative) {
        // Worked example, assuming a 1080-pixel-wide screen where 60 dp is 180 px: the header is
        // 1080*349/672 ≈ 560.9 plus 180, about 740.9 px. With a 2340 px height, about 1599 px
        // remain; that exceeds 1080*4/3 = 1440, so the result is 1440. With a 2000 px height,
        // about 1259 px remain, which is returned.
        float headerHeight = ((ScreenUtils.getScreenWidth(context) * 349.0f) / 672.0f) + ScreenUtils.dpToPx(context, 60.0f);
        float remaining = ScreenUtils.getScreenHeight(context) - headerHeight;
        float screenWidth = ScreenUtils.getScreenWidth(context);
        // Passing `showNative` true always gives the 4:3 height, whatever space remains.
        if (remaining > ((screenWidth * 4) / 3.0f) || showNative) {
            return (int) ((ScreenUtils.getScreenWidth(context) * 4) / 3.0f);
        }
        return (int) remaining;
    }

    public final String getSecond(String def) {
        return PreferenceStore.INSTANCE.getString(PREF_KEY_SECOND, def, "");
    }

    public final boolean showFaceDialog(Activity activity, FragmentManager fragmentManager, boolean enableHomeCallback, boolean enableBackPress, Runnable runnable, View.OnClickListener onClickListener) {
        // Returns false without showing anything if the activity is null, finishing or destroyed,
        // or if no face UI is registered; otherwise the face UI's own result is returned.
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        FaceUi it = ImageManager.INSTANCE.getFaceUi();
        return it != null && it.showDialog(activity, fragmentManager, enableHomeCallback, enableBackPress, runnable, onClickListener);
    }

    public final void loadIntoView(ImageSource source, View view, boolean showView, Function1<? super List<String>, Unit> callback) {
        if (source != null && view != null) {
            try {
                Bitmap bitmap = source.getBitmap();
                // A null bitmap returns without invoking the callback, unlike the null-argument
                // case below.
                if (bitmap == null) {
                    return;
                }
                if (showView) {
                    view.setVisibility(View.VISIBLE);
                }
                // Deferred with `post` so it runs on the UI thread after the current pass. The
                // bitmap captured now is saved first, paired with whatever the source holds when
                // the posted work runs.
                view.post(() -> saveSourceBitmaps(source, bitmap, callback));
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke(CollectionsKt.emptyList());
                }
            }
            return;
        }
        if (callback != null) {
            callback.invoke(CollectionsKt.emptyList());
        }
    }

    // The first bitmap goes to an app-local path, the second to a shared save path when one is available.
    public final List<String> saveBitmapPair(Context context, Bitmap originalBitmap, Bitmap blurredBitmap) {
        // The list always holds the first path at index 0; it has a second entry only when
        // `saveToUniquePath` returns a non-empty path.
        List<String> result = new ArrayList<>();
        String savePath = FileUtils.createUniqueCachePath(AppContext.get(), StringDecoder.decode(""));
        BitmapUtils.saveBitmap(AppContext.get(), originalBitmap, savePath, 100);
        result.add(savePath);
        String savePath2 = saveToUniquePath(context, blurredBitmap);
        if (savePath2.length() > 0) {
            result.add(savePath2);
        }
        return result;
    }
}
