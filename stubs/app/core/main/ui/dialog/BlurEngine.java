// Stand-in for the recognition (OCR) service, an outside service that can't be had. detect() reads the
// image file and reports one region spanning its width, titled with the file's name; query() writes the
// recognised text to a result file beside the image and answers with that file's path.
package app.core.main.ui.dialog;

import android.graphics.BitmapFactory;

import app.billing.core.vip.network.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BlurEngine {
    public static final BlurEngine BlurOps = new BlurEngine();
    /** Where query() writes its results; the test or the host points it at a writable folder. */
    public File resultDir = new File(System.getProperty("java.io.tmpdir"));

    public static final class Result<T> {
        public final List<T> items;

        public Result(List<T> items) {
            this.items = items;
        }

        public final List<T> getItems() {
            return items;
        }
    }

    public static Result<ScanResult> detect$default(BlurEngine engine, String path, Object region, boolean full, int modelType, int mask, Object marker) throws ApiResponse {
        return engine.detect(path, full, modelType);
    }

    public Result<ScanResult> detect(String path, boolean full, int modelType) throws ApiResponse {
        File file = new File(path);
        if (!file.isFile()) {
            throw new ApiResponse(404, "no image at " + path);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        List<ScanResult> items = new ArrayList<>();
        if (opts.outWidth > 0) {
            String name = file.getName();
            items.add(new ScanResult(0, name, modelType, 0, opts.outWidth * opts.outHeight, "", new ScanRange(0, opts.outWidth),
                    0, 0, name, "", null, ""));
        }
        return new Result<>(items);
    }

    public Result<Candidate> query(String text, int modelType) throws ApiResponse {
        if (text == null || text.isEmpty()) {
            throw new ApiResponse(400, "empty text");
        }
        File out = new File(resultDir, "ocr_" + Math.abs(text.hashCode()) + "_" + modelType + ".txt");
        try (FileOutputStream os = new FileOutputStream(out)) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiResponse(500, e.getMessage());
        }
        List<Candidate> items = new ArrayList<>();
        items.add(new Candidate(out.getAbsolutePath()));
        return new Result<>(items);
    }
}
