/*
 * Shows a one-button dialog that logs a screen view and, on click, logs an event, dismisses itself
 * and finishes the host activity. onViewCreated also registers a dismiss listener that finishes
 * the activity when BaseDialog reports a dismiss, so closing the dialog another way still ends the
 * activity. Views are looked up through an id cache that onDestroyView clears.
 */
package feature.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fenvolor.R;

import li.protect.strings.runtime.StringDecoder;
import core.common.base.lib.analytics.EventLogger;
import core.common.base.lib.dialogs.BaseDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfoDialogFragment extends BaseDialog {

    /**
     * Stores only successful lookups and is cleared in onDestroyView, so views of a destroyed
     * hierarchy are not reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public static final Companion Companion;

    static {
        StringDecoder.decode("");
        Companion = new Companion(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f4;
    }

    public static final void onKnowClick(InfoDialogFragment infoDialogFragment, View view) {
        EventLogger.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, 122878, null);
        // The dismiss runs before the finish; getActivity() is read afterwards and may be null if
        // the fragment is already detached, and then only the dismiss happens.
        infoDialogFragment.dismissAllowingStateLoss();
        Activity activity = infoDialogFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findCachedView(com.filter.camera.lite.R.id.tvKnow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                InfoDialogFragment.onKnowClick(InfoDialogFragment.this, view2);
            }
        });
        addDismissListener(new BaseDialog.DismissListener() {
            @Override
            public void onCancel() {
                // Cancel keeps the interface's default behaviour, and only dismiss is handled
                // here.
                BaseDialog.DismissListener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onDismiss() {
                Activity activity = InfoDialogFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        EventLogger.logScreen(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, 4094, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public final InfoDialogFragment newInstance() {
            return new InfoDialogFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no view yet or an unknown id, the lookup gives null and stores nothing.
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the parent's teardown, so no stale views survive into a
        // recreated view.
        clearViewCache();
    }
}
