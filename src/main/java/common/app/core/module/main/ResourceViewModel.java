/*
 * Holds one shared import-screen state for the whole process and talks to the server for it. The
 * image path and chosen style index live on a single instance that the page and dialogs all reach
 * through Companion.getInstance. getCurrentItem turns the chosen index into an OrderItem. The
 * one-time guide and voucher prompts are tracked in the "import" preferences file. requestToken
 * and queryResult both go through call, which builds a request body from a string map and turns
 * ApiResponse failures into ApiException.
 */
package common.app.core.module.main;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.billing.core.vip.network.ApiResponse;
import app.core.main.flags.FeatureFlags;
import base.app.core.AppHolder;
import cn.fenvolor.R;
import common.app.core.module.network.ApiException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * The import screen's state: the image, the styles offered (R.array.import_options) and the one
 * chosen, and its calls to the app's server: a token for the job ("import/token"), then the
 * job's result ("import/result"; code 41104 while it isn't ready). The calls run on the IO
 * dispatcher; a server error comes back as ApiException.
 */
public final class ResourceViewModel {
    /**
     * Callers get the single instance through Companion.getInstance; nothing else creates one.
     */
    public static final Companion Companion = new Companion();
    private static final ResourceViewModel instance = new ResourceViewModel();

    /**
     * Both fields live on the shared instance, so a change made by one screen shows up in every
     * other. They are not saved anywhere and start over in a new process.
     */
    public String imagePath = "";
    public int selectedIndex;

    public static final class Companion {
        public final ResourceViewModel getInstance() {
            return instance;
        }
    }

    /**
     * Opens the preferences on each call; the guide and voucher keys both live in this "import"
     * file.
     */
    private static SharedPreferences prefs() {
        return AppHolder.getContext().getSharedPreferences("import", Context.MODE_PRIVATE);
    }

    public final List<String> getOptions() {
        return Arrays.asList(AppHolder.getContext().getResources().getStringArray(R.array.import_options));
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** The job for the chosen style: one image, at no price. */
    public final OrderItem getCurrentItem() {
        // Reads the style names fresh from resources each time, so the index is checked against
        // the current list.
        List<String> options = getOptions();
        // The id is the index plus one. For example, index 0 of three options gives OrderItem(1,
        // first name, 1, 0.0), while index 3 is past the end and gives null.
        return selectedIndex < options.size() ? new OrderItem(selectedIndex + 1, options.get(selectedIndex), 1, 0.0) : null;
    }

    public final void setImagePath(String path) {
        this.imagePath = path;
    }

    public final String getImagePath() {
        return imagePath;
    }

    /** The guide shows on the first import only. */
    public final boolean shouldShowGuide() {
        // Reads the flag before setting it, so the first call returns true and every later call
        // returns false. Merely asking therefore counts as the guide having been shown.
        boolean shown = prefs().getBoolean("guide_shown", false);
        prefs().edit().putBoolean("guide_shown", true).apply();
        return !shown;
    }

    /** The voucher offer shows once, and not to VIP users. */
    public final boolean shouldShowVoucherPrompt() {
        // Reading this does not record anything; markVoucherPromptShown must be called for the
        // prompt to stop showing.
        return !prefs().getBoolean("voucher_shown", false) && !FeatureFlags.isEnabled();
    }

    public final void markVoucherPromptShown() {
        prefs().edit().putBoolean("voucher_shown", true).apply();
    }

    /**
     * Returns through the coroutine continuation. A null answer gives a null TokenResult, and a
     * missing "token" field gives an empty string because optString defaults to "".
     */
    public final Object requestToken(String option, String itemId, Continuation<? super TokenResult> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            JSONObject answer = call("import/token", java.util.Map.of("option", option, "itemId", itemId));
            return answer == null ? null : new TokenResult(answer.optString("token"));
        }, continuation);
    }

    /**
     * Behaves like requestToken: a null answer gives null, and a missing "url" field gives an
     * empty URL.
     */
    public final Object queryResult(String token, Continuation<? super PageItem> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            JSONObject answer = call("import/result", java.util.Map.of("token", token));
            return answer == null ? null : new PageItem(answer.optString("url"));
        }, continuation);
    }

    /**
     * The first callback copies each param into the request's JSON body. The second keeps the
     * response data only when it is a JSONObject, so any other payload gives null.
     */
    private static JSONObject call(String path, java.util.Map<String, String> params) {
        try {
            return ApiClient.request(ServerConfig.getBaseUrl() + path, new kotlin.jvm.functions.Function1<Object, Object>() {
                @Override
                public Object invoke(Object request) {
                    JSONObject body = (JSONObject) request;
                    for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                        try {
                            // JSONObject.put declares a checked JSONException, which the
                            // callback's signature cannot throw, so it is wrapped.
                            body.put(entry.getKey(), entry.getValue());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }, new kotlin.jvm.functions.Function1<Object, Object>() {
                @Override
                public Object invoke(Object data) {
                    return data instanceof JSONObject ? data : null;
                }
            });
        } catch (ApiResponse e) {
            // Carries the server's code and message across into ApiException, which callers can
            // catch and inspect by code.
            throw sneakyThrow(new ApiException(e.getCode(), e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked ApiException leave a method that does not declare it.
        // The RuntimeException return type lets the caller write "throw", so the compiler treats
        // that branch as ending there.
        throw (T) thrown;
    }
}
