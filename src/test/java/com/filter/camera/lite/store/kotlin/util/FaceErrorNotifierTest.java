/*
 * Checks that each FaceErrorNotifier handler turns an ApiResponse code into a toast only for the
 * codes it owns, and compares the toast text with the app's string resources. The shown helper
 * clears earlier toasts, calls the handler with a fresh scope, then drains the main looper so a
 * toast posted there exists before it is read.
 */
package com.filter.camera.lite.store.kotlin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.core.vip.network.ApiResponse;
import cn.fenvolor.R;

import java.util.function.BiConsumer;

import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaceErrorNotifierTest {

    private static final FaceErrorNotifier.Companion NOTIFIER = FaceErrorNotifier.companion;

    /**
     * Returns null when no toast appeared; the assertions use this for codes a handler ignores.
     */
    private static String shown(BiConsumer<ApiResponse, CoroutineScope> call, int code) {
        ShadowToast.reset();
        call.accept(new ApiResponse(code, "error"), NOTIFIER.createScope());
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    @Test
    public void faceFusionErrorShowsItsMessage() {
        assertEquals(text(R.string.face_fusion_408_error_msg), shown(NOTIFIER::videoV2FaceFusion, 408));
        assertEquals(text(R.string.face_fusion_604_error_msg), shown(NOTIFIER::videoV2FaceFusion, 604));
        assertNull(shown(NOTIFIER::videoV2FaceFusion, 500));
    }

    @Test
    public void eachRequestShowsOnlyItsOwnCodes() {
        assertEquals(text(R.string.changeface_record_result_421_error_msg), shown(NOTIFIER::changeFaceRecordResult, 421));
        assertEquals(text(R.string.v2_goods_44005_error_msg), shown(NOTIFIER::v2Goods, 44005));
        assertEquals(text(R.string.sticker_list_10003_error_msg), shown(NOTIFIER::stickerList, 10003));
        // 44005 belongs to v2Goods, so the sticker list handler is expected to show nothing for
        // it.
        assertNull(shown(NOTIFIER::stickerList, 44005));
    }
}
