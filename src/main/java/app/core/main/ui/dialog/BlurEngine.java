package app.core.main.ui.dialog;

import java.util.List;

import app.billing.core.vip.network.ApiResponse;
import app.billing.core.vip.network.ListResult;

/**
 * The face-effect service's calls (upload a photo, fetch its results, search a scan). The service
 * can't be had in this build: each call fails as an unreached server does (code -1).
 */
public final class BlurEngine {
    private BlurEngine() {
    }

    public static final class BlurOps {
        private BlurOps() {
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

        public static ListResult<ScanResult> searchCandidates(String filePath, String extra, boolean blur, String key) throws ApiResponse {
            throw unreachable();
        }
    }
}
