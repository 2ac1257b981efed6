package app.core.main.ui.dialog;

import java.util.List;

import app.billing.core.vip.network.ApiResponse;
import app.billing.core.vip.network.ListResult;

/**
 * The face-effect service's calls (upload a photo, fetch its results, search a scan). The service
 * can't be had in this build: each call fails as an unreached server does (code -1).
 */
public final class BlurEngine {
    public static final BlurOps BlurOps = new BlurOps();

    private BlurEngine() {
    }

    public static ListResult<ScanResult> detect$default(BlurOps ops, String filePath, String extra, boolean blur, int type, int mask, Object marker) throws ApiResponse {
        return ops.detect(filePath, (mask & 2) != 0 ? null : extra, blur, type);
    }

    public static final class BlurOps {
        private BlurOps() {
        }

        /** A bitmap fetched by URL as a plain mutable ARGB copy (null stays null). */
        public static android.graphics.Bitmap convert(android.graphics.Bitmap bitmap) {
            return bitmap == null ? null : bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        }

        private static ApiResponse unreachable() {
            return new ApiResponse(-1, "");
        }

        public static ListResult<Candidate> fetchCandidates(String requestId, String key) throws ApiResponse {
            throw unreachable();
        }

        public static String submitPhoto(List<Integer> ids, String filePath, String extra, String key, boolean async) throws ApiResponse {
            throw unreachable();
        }

        public static String submitImage(String filePath, String extra, String key, boolean blur, boolean async) throws ApiResponse {
            throw unreachable();
        }

        public static String submitStyled(List<Integer> ids, String filePath, String extra, String key, boolean async) throws ApiResponse {
            throw unreachable();
        }

        // Text recognition goes to the recognition service's stand-in (RecognitionService).
        public ListResult<ScanResult> detect(String filePath, String extra, boolean blur, int type) throws ApiResponse {
            ListResult<ScanResult> result = new ListResult<>();
            result.setData(RecognitionService.INSTANCE.detect(filePath, type));
            return result;
        }

        public ListResult<Candidate> query(String text, int type) throws ApiResponse {
            ListResult<Candidate> result = new ListResult<>();
            result.setData(java.util.Collections.singletonList(new Candidate(RecognitionService.INSTANCE.query(text, type), 0, text)));
            return result;
        }

        public static ListResult<ScanResult> searchCandidates(String filePath, String extra, boolean blur, String key) throws ApiResponse {
            throw unreachable();
        }
    }
}
