// Stand-in for the recognition (OCR) service, an outside service that can't be had. detect() reads the
// image file and reports one region spanning its width, titled with the file's name; query() writes the
// recognised text to a result file and answers with that file's path.
package app.core.main.ui.dialog;

import android.graphics.BitmapFactory;

import app.billing.core.vip.network.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class RecognitionService {
    public static final RecognitionService INSTANCE = new RecognitionService();
    /** Where query() writes its results; the host or a test points it at a writable folder. */
    public File resultDir = new File(System.getProperty("java.io.tmpdir"));

    public List<ScanResult> detect(String path, int modelType) throws ApiResponse {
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
        return items;
    }

    public String query(String text, int modelType) throws ApiResponse {
        if (text == null || text.isEmpty()) {
            throw new ApiResponse(400, "empty text");
        }
        File out = new File(resultDir, "ocr_" + Math.abs(text.hashCode()) + "_" + modelType + ".txt");
        try (FileOutputStream os = new FileOutputStream(out)) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiResponse(500, e.getMessage());
        }
        return out.getAbsolutePath();
    }
}
