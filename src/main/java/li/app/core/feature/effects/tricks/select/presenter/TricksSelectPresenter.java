/*
 * Presenter for the effect-type page. parseArguments takes the source path and item style.
 * loadData shows loading, then on a plain background thread draws the source bitmap through three
 * colour matrices into PNGs in the cache dir. It posts the list back to the main looper, where
 * show() hides loading and sets either the success tips and the types or the failure tip. loadData
 * must follow attachView, since it needs the page, which must also be a Fragment.
 */
package li.app.core.feature.effects.tricks.select.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.fenvolor.R;
import li.app.core.base.BasePresenter;
import li.app.core.feature.effects.tricks.select.RecognitionResult;
import li.app.core.feature.effects.tricks.select.contract.TricksSelectContract;

/**
 * Makes the effect types from the source picture (argument "path"): each is the picture through a
 * colour matrix, saved in the cache. The page shows loading meanwhile, then the types, or its
 * failure tip when the picture can't be read.
 */
public class TricksSelectPresenter extends BasePresenter<TricksSelectContract> {
    public static final String ARG_PATH = "path";
    public static final String ARG_STYLE = "style";

    public String path;
    /**
     * Stays 1 when no arguments were given or the style key is absent.
     */
    public int itemStyle = 1;
    public final Handler main = new Handler(Looper.getMainLooper());

    public void parseArguments(Bundle arguments) {
        if (arguments != null) {
            path = arguments.getString(ARG_PATH);
            itemStyle = arguments.getInt(ARG_STYLE, 1);
        }
    }

    public int getItemStyle() {
        return itemStyle;
    }

    public void loadData() {
        TricksSelectContract view = getView();
        if (view == null) {
            return;
        }
        // The page is cast to Fragment for its context. The application context is the one kept,
        // so the background work does not hold the page's activity.
        Context context = ((Fragment) view).requireContext().getApplicationContext();
        view.showLoading();
        // Decoding, drawing and writing run off the main thread; only the result is handed back to
        // it.
        new Thread(() -> {
            List<RecognitionResult> results = makeEffects(context);
            main.post(() -> show(context, results));
        }).start();
    }

    private void show(Context context, List<RecognitionResult> results) {
        TricksSelectContract view = getView();
        // The page may have been detached while the thread ran; its result is then dropped.
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (results == null) {
            view.setTitleAndTips(context.getString(R.string.tricks_title), context.getString(R.string.tricks_failed));
            return;
        }
        view.setTitleAndTips(context.getString(R.string.tricks_title), context.getString(R.string.tricks_tips));
        view.showComicTypes(results);
    }

    /** The effects, or null when the source can't be read or a result can't be written. */
    public final List<RecognitionResult> makeEffects(Context context) {
        // A missing path, a path that is not a regular file, or a file BitmapFactory can't decode
        // all give a null bitmap and thus a null result.
        Bitmap source = path == null || !new File(path).isFile() ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        // Indexed by the matrix loop, so the array needs at least three entries, in the order
        // gray, invert, warm.
        String[] names = context.getResources().getStringArray(R.array.tricks_types);
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0f);
        // Each colour channel becomes 255 minus its value and alpha is kept, e.g. red 200 turns
        // into 55.
        ColorMatrix invert = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ColorMatrix warm = new ColorMatrix();
        // Red times 1.2 and blue times 0.8. For example, red 200 becomes 240 (capped at 255) and
        // blue 100 becomes 80.
        warm.setScale(1.2f, 1.0f, 0.8f, 1f);
        ColorMatrix[] matrices = {gray, invert, warm};
        List<RecognitionResult> results = new ArrayList<>();
        for (int i = 0; i < matrices.length; i++) {
            Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrices[i]));
            new Canvas(out).drawBitmap(source, 0, 0, paint);
            // Fixed names, so each run overwrites tricks_0.png to tricks_2.png from the last one.
            File file = new File(context.getCacheDir(), "tricks_" + i + ".png");
            try (FileOutputStream stream = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
                // One failed write drops every result, and the page then shows the failure tip.
                return null;
            }
            // The result keeps the source's own path as originalUrl and the written PNG's path as
            // resultUrl.
            results.add(new RecognitionResult(names[i], path, file.getPath()));
        }
        return results;
    }
}
