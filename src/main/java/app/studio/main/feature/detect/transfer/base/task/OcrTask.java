/*
 * Turns an image URL from the request params into recognized text and then into result images in
 * two background stages, and reports success or failure back on the main thread. The first stage
 * loads and saves the bitmap, checks it and the network, and runs detection. It picks one detected
 * region and lets the subclass extract its text. The second stage waits a subclass-chosen delay,
 * queries with that text and downloads the first match before handing the paths to the scan view.
 * Callers set the context and params before calling recognize(). The finished flag, set by
 * logCancel() or logDismiss(), turns every later callback into a no-op.
 */
package app.studio.main.feature.detect.transfer.base.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import li.engine.sdk.analysis.model.AnalysisParams;
import app.studio.main.common.text.StringLookup;
import li.protect.strings.runtime.StringDecoder;
import app.studio.main.feature.analytics.EventLogger;
import app.core.main.ui.dialog.BlurEngine;
import app.core.main.ui.dialog.Candidate;
import app.core.main.ui.dialog.EngineHolder;
import app.core.main.ui.dialog.FaceScanView;
import app.studio.main.feature.detect.ImageDownloader;
import app.core.main.ui.dialog.ImageManager;
import app.core.main.ui.dialog.ScanResult;
import app.studio.main.feature.detect.Strings;
import com.filter.camera.lite.store.kotlin.util.FaceErrorNotifier;
import app.billing.core.vip.network.ApiResponse;

import base.env.AppInfo;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import runtime.context.holder.AppHolder;
import platform.common.core.network.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class OcrTask {
    public Context context;
    public FilterPresenter presenter;
    /**
     * Bound to the main looper so delayed queries run on the UI thread; detach() clears whatever
     * is still pending here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Written by the background steps and read later on the UI thread by notifyError(). It is
     * reset to 0 at the start of recognize(), stays negative for local failures and is copied from
     * ApiResponse for server failures.
     */
    public int errorCode;
    public String imagePath = "";
    /**
     * Holds the extracted text per key plus suffix, so a repeat recognize() for the same params
     * skips loading and detection entirely.
     */
    public HashMap<String, String> resultCache = new HashMap<>();
    /**
     * Checked by requestResult() before querying; a non-empty entry for the key sends its list
     * straight to onCandidatesLoaded().
     */
    public HashMap<String, List<String>> candidateCache = new HashMap<>();
    public String errorMessage = "";
    /**
     * Once true, every UI-thread continuation returns at once, so results that arrive after a
     * cancel or dismiss are dropped.
     */
    public boolean finished;
    public RequestParams params;

    public abstract String extractText(ScanResult result) throws ApiResponse;

    /** Delay in seconds before the detected text is queried. */
    public abstract int getRetryDelaySeconds();

    public abstract int getModelType();

    public final void setContext(Context ctx) {
        this.context = ctx;
    }

    public final void setPresenter(FilterPresenter lst) {
        this.presenter = lst;
    }

    public final void setParams(RequestParams requestParams) {
        this.params = requestParams;
    }

    public final RequestParams getParams() {
        return this.params;
    }

    public final FilterPresenter getListener() {
        return this.presenter;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setErrorCode(int code) {
        this.errorCode = code;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final void setImagePath(String path) {
        this.imagePath = path;
    }

    public final void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public final HashMap<String, String> getResultCache() {
        return this.resultCache;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Clearing the presenter stops later listener calls, and removing the handler messages cancels
     * a runQuery that was posted with a delay but has not run yet.
     */
    public void detach() {
        this.presenter = null;
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * The image URL, template id and key must all be non-empty; if any is missing or empty the
     * code falls through to error -1003. On a cache hit it calls requestResult() directly, which
     * skips the retry delay as well.
     */
    public void recognize() {
        Context ctx = this.context;
        if (ctx == null) {
            return;
        }
        this.errorCode = 0;
        String imageUrl = this.params != null ? this.params.getImageUrl() : null;
        if (imageUrl != null && imageUrl.length() != 0) {
            String templateId = this.params != null ? this.params.getTemplateId() : null;
            if (templateId != null && templateId.length() != 0) {
                String key = this.params != null ? this.params.getKey() : null;
                if (key != null && key.length() != 0) {
                    if (this.presenter != null) {
                        this.presenter.onLoading();
                    }
                    RequestParams requestParams = this.params;
                    if (requestParams != null) {
                        String prefix = requestParams.getKey();
                        if (prefix != null) {
                            String cacheKey = prefix + (this.params != null ? this.params.getKeySuffix() : null);
                            String cached = this.resultCache.get(cacheKey);
                            if (cached != null && cached.length() != 0) {
                                String str = this.resultCache.get(cacheKey);
                                requestResult(str == null ? "" : str);
                                return;
                            }
                            // Detection runs on a background thread because the Glide load blocks,
                            // and its continuation returns to the UI thread to post the query or
                            // report the error.
                            Task.callInBackground(() -> detectText(ctx, this, cacheKey))
                                    .continueWith(task -> onDetectFinished(this, task), Task.UI_THREAD_EXECUTOR);
                        }
                    }
                    return;
                }
            }
        }
        this.errorCode = -1003;
        notifyError();
    }

    /**
     * Checks run in a fixed order, and the first failure sets its own code and returns "": load,
     * save, empty bitmap, network, detect, extract. So an empty return always means errorCode
     * explains why. Only a non-empty result is stored in resultCache.
     */
    public static final String detectText(Context ctx, OcrTask task, String cacheKey) {
        try {
            Bitmap bm;
            try {
                RequestBuilder<Bitmap> builder = Glide.with(ctx).asBitmap();
                RequestParams requestParams = task.params;
                // Integer.MIN_VALUE loads the image at its original size
                bm = builder.load(requestParams != null ? requestParams.getImageUrl() : null)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (Exception e) {
                // The exception is swallowed here so the null bitmap is reported through this code
                // and not through the generic -1000 below.
                task.errorCode = -1004;
                bm = null;
            }
            if (bm == null) {
                return "";
            }
            FaceScanView saver = EngineHolder.INSTANCE.getScanView();
            String path;
            // A missing scan view and a null save path both end up as "", which the length check
            // below treats as failure -1005.
            if (saver == null || (path = saver.saveImage(ctx, bm, false)) == null) {
                path = "";
            }
            task.imagePath = path;
            if (path.length() == 0) {
                task.errorCode = -1005;
                return "";
            }
            FaceScanView saver2 = EngineHolder.INSTANCE.getScanView();
            if (saver2 == null || saver2.isEmptyBitmap(bm)) {
                task.errorCode = -1002;
                return "";
            }
            if (!NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                task.errorCode = -1001;
                return "";
            }
            List rs = BlurEngine.detect$default(BlurEngine.BlurOps, task.imagePath, null, true, task.getModelType(), 2, null).getItems();
            if (rs.isEmpty()) {
                task.errorCode = -1006;
                return "";
            }
            ScanResult best;
            // With several regions the widest is chosen, and the first region is the fallback if
            // ranking yields nothing.
            if (rs.size() > 1) {
                best = task.pickBestCandidate(rs);
                if (best == null) {
                    best = (ScanResult) rs.get(0);
                }
            } else {
                best = (ScanResult) rs.get(0);
            }
            String result = task.extractText(best);
            if (result.length() == 0) {
                task.errorCode = -1007;
                return "";
            }
            task.resultCache.put(cacheKey, result);
            return result;
        } catch (ApiResponse e) {
            FaceErrorNotifier.companion.changeFaceFusion(e, AppInfo.current());
            task.errorCode = e.getErrorCode();
            String message = e.getErrorMessage();
            task.errorMessage = message == null ? "" : message;
            return "";
        } catch (Exception e) {
            task.errorCode = -1000;
            return "";
        }
    }

    public static final Unit onDetectFinished(OcrTask task, Task result) {
        if (task.finished) {
            return Unit.INSTANCE;
        }
        // detectText never returns null, so an empty string is the only failure signal checked
        // here.
        if (((CharSequence) result.getResult()).length() == 0) {
            task.notifyError();
        } else {
            int delaySeconds = task.getRetryDelaySeconds();
            // The delay is converted to milliseconds, so a subclass returning 3 waits 3000 ms
            // before the query runs.
            task.handler.postDelayed(() -> runQuery(task, result), delaySeconds * 1000L);
        }
        return Unit.INSTANCE;
    }

    public static final void runQuery(OcrTask task, Task result) {
        task.requestResult((String) result.getResult());
    }

    /**
     * Entered either from the delayed post or directly on a cache hit from recognize(). It does
     * nothing after finishing or when no context is set.
     */
    public final void requestResult(String text) {
        if (this.finished) {
            return;
        }
        Context ctx = this.context;
        if (ctx == null) {
            return;
        }
        RequestParams requestParams = this.params;
        if (requestParams != null) {
            String prefix = requestParams.getKey();
            if (prefix != null) {
                String cacheKey = prefix + (this.params != null ? this.params.getKeySuffix() : null);
                Collection<String> cached = this.candidateCache.get(cacheKey);
                if (cached != null && !cached.isEmpty()) {
                    onCandidatesLoaded(this.candidateCache.get(cacheKey));
                    return;
                }
                Task.callInBackground(() -> queryResult(text, this))
                        .continueWith(task -> onQueryFinished(this, ctx, task), Task.UI_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * Only the first candidate's content is used. An empty list and an empty first content both
     * map to -1008.
     */
    public static final String queryResult(String text, OcrTask task) {
        try {
            List<Candidate> results = BlurEngine.BlurOps.query(text, task.getModelType()).getItems();
            if (results.isEmpty()) {
                task.errorCode = -1008;
                return "";
            }
            Candidate first = CollectionsKt.getOrNull(results, 0);
            String content = first != null ? first.getContent() : null;
            if (content == null || content.length() == 0) {
                task.errorCode = -1008;
                return "";
            }
            return content;
        } catch (ApiResponse e) {
            FaceErrorNotifier.companion.changeFaceRecordResult(e, AppInfo.current());
            task.errorCode = e.getErrorCode();
            String message = e.getErrorMessage();
            task.errorMessage = message == null ? "" : message;
            return "";
        } catch (Exception ignore) {
            task.errorCode = -1000;
            return "";
        }
    }

    public static final Unit onQueryFinished(OcrTask task, Context ctx, Task result) {
        if (task.finished) {
            return Unit.INSTANCE;
        }
        CharSequence text = (CharSequence) result.getResult();
        // A null result is treated like an empty one because queryResult's result arrives through
        // the Task untyped.
        if (text == null || text.length() == 0) {
            task.notifyError();
        } else {
            // The downloaded paths reach onCandidatesLoaded() through the callback, which owns the
            // rest of the flow, so this method returns before the download finishes.
            ImageDownloader.download$default(ImageDownloader.INSTANCE, ctx, (String) result.getResult(), false,
                    new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> paths) {
                            task.onCandidatesLoaded(paths);
                            return Unit.INSTANCE;
                        }
                    }, 4, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * The presenter's progress is updated with an empty string before the paths go on to analysis.
     */
    public final void onCandidatesLoaded(List<String> result) {
        if (this.finished) {
            return;
        }
        FilterPresenter lst = this.presenter;
        if (lst != null) {
            lst.onProgress("");
        }
        reportResult(result);
    }

    /**
     * Builds the analysis parameters from the template id and the cached extracted text, then
     * passes two paths to the scan view. Index 1 of the list comes first and index 0 second. With
     * a null list or fewer items, the missing ones become null.
     */
    public void reportResult(List<String> pathList) {
        Context ctx = this.context;
        if (ctx == null) {
            return;
        }
        String cacheKey;
        if (this.params != null) {
            String prefix = this.params.getKey();
            if (prefix != null) {
                cacheKey = prefix + (this.params != null ? this.params.getKeySuffix() : null);
            } else {
                cacheKey = "";
            }
        } else {
            cacheKey = "";
        }
        AnalysisParams parms = new AnalysisParams();
        parms.type = ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null);
        String templateId;
        String tagPrefix;
        if (this.params != null && (templateId = this.params.getTemplateId()) != null) {
            tagPrefix = templateId + "_";
        } else {
            tagPrefix = null;
        }
        parms.tag = new StringBuilder().append(tagPrefix).append(StringDecoder.decode("")).toString();
        // Reads the same key plus suffix that detectText wrote, so this is null when detection
        // failed or never ran for these params.
        parms.resultText = this.resultCache.get(cacheKey);
        parms.cached = false;
        parms.id = this.params != null ? this.params.getTemplateId() : null;
        parms.mode = 1;
        FaceScanView saver = EngineHolder.INSTANCE.getScanView();
        if (saver != null) {
            String pathCopy = pathList != null ? CollectionsKt.getOrNull(pathList, 1) : null;
            String pathCopy2 = pathList != null ? CollectionsKt.getOrNull(pathList, 0) : null;
            saver.analyze(ctx, pathCopy, pathCopy2, parms, this.params != null ? this.params.getTemplateId() : null);
        }
    }

    /**
     * It falls back to the original image URL when no local file was saved. The failure goes to
     * the presenter, and then the same path is sent to reportResult() in both slots so analysis
     * still runs on the single image.
     */
    public final void notifyError() {
        if (this.finished) {
            return;
        }
        String msg = resolveErrorMessage();
        String pathCopy = this.imagePath;
        if (pathCopy.length() == 0) {
            pathCopy = this.params != null ? this.params.getImageUrl() : null;
        }
        if (this.presenter != null) {
            this.presenter.onFailed(pathCopy, this.errorCode, msg);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pathCopy == null ? "" : pathCopy);
        paths.add(pathCopy == null ? "" : pathCopy);
        reportResult(paths);
    }

    /**
     * For example, code -1004 yields the localized detect_failed text, while a server code of 42
     * with message "x" yields "x". Codes 0 and 1, a positive code with an empty message, or a
     * missing context all return null.
     */
    public final String resolveErrorMessage() {
        String message = null;
        if (this.errorCode > 1 && this.errorMessage.length() > 0) {
            message = this.errorMessage;
        } else if (this.errorCode < 0) {
            Context ctx = this.context;
            if (ctx != null) {
                message = ctx.getString(Strings.detect_failed);
            }
        }
        return message;
    }

    public void logStart() {
        EventLogger.track$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, this.params != null ? this.params.getKey() : null, null, ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null), null, null, null, null, null, null, 129786, null);
    }

    public void logShow() {
        EventLogger.track$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, this.params != null ? this.params.getKey() : null, null, ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null), null, null, null, null, null, null, 129786, null);
    }

    public void logEvent(app.studio.main.feature.detect.transfer.base.RecognitionResult resultPoint) {
        EventLogger.track$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, resultPoint != null ? resultPoint.getKey() : null, null, ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null), null, null, null, null, null, null, 129786, null);
    }

    /**
     * Setting finished before logging means any detection or query still running will find the
     * flag set and report nothing.
     */
    public void logCancel() {
        this.finished = true;
        EventLogger.track$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, this.params != null ? this.params.getKey() : null, null, ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null), null, null, null, null, null, null, 129786, null);
    }

    /**
     * Like logCancel(), this marks the task finished so pending continuations are ignored.
     */
    public void logDismiss() {
        this.finished = true;
        EventLogger.track$default(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null, null, this.params != null ? this.params.getKey() : null, null, ImageManager.INSTANCE.resolve(this.params != null ? this.params.getTemplateId() : null), null, null, null, null, null, null, 129786, null);
    }

    /**
     * Falls back to an empty string when the lookup returns null, so callers never get null.
     */
    public String getDescription() {
        String description = StringLookup.getString(Strings.transfer_desc);
        return description == null ? "" : description;
    }

    /** Ranks the candidates by their span and returns the first one. */
    public final ScanResult pickBestCandidate(List<ScanResult> candidates) {
        List ranked;
        List ordered;
        if (candidates != null && (ranked = CollectionsKt.sortedWith(candidates, (a, b) -> compareSpan(this, a, b))) != null) {
            ordered = kotlin.collections.CollectionsKt.reversed(ranked);
        } else {
            ordered = null;
        }
        return (ScanResult) CollectionsKt.getOrNull(ordered == null ? CollectionsKt.<ScanResult>emptyList() : ordered, 0);
    }

    /**
     * Orders regions by span, ascending, for the sort in pickBestCandidate().
     */
    public static final int compareSpan(OcrTask task, ScanResult a, ScanResult b) {
        return task.getSpan(a) - task.getSpan(b);
    }

    /**
     * The absolute value makes the span independent of bound order; start 40 and end 15 give 25.
     */
    public final int getSpan(ScanResult it) {
        return Math.abs(it.getBounds().getStart() - it.getBounds().getEnd());
    }
}
