/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.feed.util;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class AdUtils {
    private AdUtils() {
    }

    public static String ecpmToString(MediationAdEcpmInfo info) {
        return info.getSdkName() + "/" + info.getSlotId() + "/" + info.getEcpm();
    }

    public static String getSlotId(MediationBaseManager manager) {
        MediationAdEcpmInfo info = manager.getShowEcpm();
        return info == null ? null : info.getSlotId();
    }

    public static Double getEcpmPrice(MediationBaseManager manager) {
        MediationAdEcpmInfo info = manager.getShowEcpm();
        if (info == null || info.getEcpm() == null) {
            return null;
        }
        try {
            return Double.valueOf(info.getEcpm());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int getAdTypeValue(AdFormat format) {
        return format.value;
    }

    public static String getCodeIdFor(MediationBaseManager manager, AdFormat format) {
        String slotId = getSlotId(manager);
        return slotId == null ? null : format.name().toLowerCase() + ":" + slotId;
    }

    public static void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
