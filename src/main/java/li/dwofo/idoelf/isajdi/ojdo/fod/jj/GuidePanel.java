/*
 * Decides whether to show one of three guide prompts and hands the display to GuideController.
 * onResume and onTemplateChanged call showIfNeeded, which checks the enabled flag and the pending
 * priority before calling showGuide. showGuide checks dismissal, container visibility, template
 * eligibility and RemoteConfig, then tries guides 1, 256 and 4096 in that order. userDismissed is
 * set by the cancel click and the confirm listener. pendingAnimation is set once guide 4096 is
 * scheduled. onViewReady must run before showGuide, because showGuide reads guideContainer without
 * a null check.
 */
package li.dwofo.idoelf.isajdi.ojdo.fod.jj;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenvolor.R;

import li.dwofo.idoelf.idoelf.FeatureFlags;
import li.app.core.feature.AppContext;
import li.protect.strings.runtime.StringDecoder;
import li.common.base.util.EventLogger;
import app.photo.editor.core.config.RemoteConfig;
import li.core.app.common.ui.host.PanelHost;
import li.core.app.common.ui.capture.guide.GuideController;
import li.app.editor.core.file.store.model.ref.FileRef;
import li.util.lang.text.check.core.TextRules;
import li.listener.guide.GuideAction;
import li.listener.guide.GuideClickListener;

public class GuidePanel extends BasePanel {
    public View confirmView;
    public View cancelView;
    public View guideContainer;
    public FileRef template;
    public boolean enabled = true;
    public GuideAction cancelCallback;
    public boolean userDismissed = false;
    public boolean emotion = false;
    public boolean pendingAnimation = false;

    static {
        StringDecoder.decode("");
    }

    /**
     * Stores the value as well as forwarding it, so onViewReady can apply a value that was set
     * before the guide view existed.
     */
    public void setEmotion(boolean emotion) {
        this.emotion = emotion;
        if (guideView != null) {
            guideView.setEmotion(emotion);
        }
    }

    private Context getContext() {
        return rootView != null ? rootView.getContext() : AppContext.get();
    }

    /**
     * Prefers the explicitly set template and falls back to the guide view's current one. It is
     * eligible only if it is present, not hidden, FeatureFlags is off and its key fails TextRules.
     */
    public final boolean canShowGuide() {
        FileRef t = template != null ? template : guideView.getCurrentTemplate();
        return t != null && !t.isHidden() && !FeatureFlags.isEnabled() && !TextRules.matches(t.getKey());
    }

    @Override
    public void onTemplateChanged(FileRef templateInfo) {
        super.onTemplateChanged(templateInfo);
        // Once guide 4096 has been scheduled, template changes no longer trigger a guide.
        if (!pendingAnimation) {
            showIfNeeded();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        guideContainer = rootView.findViewById(R.id.guide_container);
        guideContainer.setVisibility(View.VISIBLE);
        cancelView = rootView.findViewById(R.id.guide_cancel);
        cancelView.setOnClickListener(this);
        confirmView = rootView.findViewById(R.id.guide_confirm);
        confirmView.setOnClickListener(this);
        if (guideView != null) {
            guideView.setEmotion(emotion);
        }
    }

    /**
     * Created lazily and cached, so every guide receives the same callback instance. It hides the
     * current guide and re-runs showIfNeeded, but only while a root view exists.
     */
    public GuideAction getCancelListener() {
        if (cancelCallback == null) cancelCallback = s -> {
            if (rootView != null) {
                GuideController.hide();
                showIfNeeded();
            }
        };
        return cancelCallback;
    }

    public void setTemplate(FileRef info) {
        template = info;
    }

    public final void showGuide() {
        if (isDismissedByUser() || guideContainer.getVisibility() != View.VISIBLE || !canShowGuide()
                || rootView == null ||
                RemoteConfig.isEnabled())
            return;
        // Any current guide is hidden before a new one is chosen.
        GuideController.hide();
        if (GuideController.shouldShow(1)) {
            cancelView.post(() -> GuideController.show(getContext(), cancelView, getConfirmListener(),
                    getCancelListener(), 1, AppContext.get().getResources()
                            .getDimensionPixelSize(R.dimen.guide_offset)));
        } else if (GuideController.shouldShow(256)) {
            // For guide 256 with no items yet, nothing is shown. The cancel callback is passed to
            // the guide view later through a post.
            RecyclerView targetView = guideView.getGuideTargetView();
            int count = guideView.getDataCount();
            if (count > 0) {
                GuideController.show(getContext(), targetView, null,
                        guideView.getCurrentTemplate() != null ? getCancelListener() : null, 256, 0);
            } else {
                // no items yet; hand the callback to the view later
                guideView.post(() -> guideView.setCancelListener(getCancelListener()));
            }
        } else if (GuideController.shouldShow(4096) && guideView.getCurrentTemplate() !=
                null) {
            // Set before posting, so template changes stop re-triggering even before the guide
            // appears.
            pendingAnimation = true;
            confirmView.post(() -> GuideController.show(getContext(), confirmView,
                    getDismissListener(), s -> GuideController.hide(), 4096,
                    AppContext.get().getResources().getDimensionPixelSize(R.dimen.guide_offset)));
        }
    }

    @Override
    public void onLeave() {
        super.onLeave();
        if (guideView != null && RemoteConfig.isEnabled()) {
            guideView.clearGuide();
        }
    }

    /**
     * Returns a new listener on each call. It runs the onGuideDismiss hook first, then closes the
     * host, then logs the event.
     */
    public GuideClickListener getDismissListener() {
        return s -> {
            onGuideDismiss();
            if (host != null) {
                ((PanelHost) host).close();
            }
            EventLogger.log(StringDecoder.decode(""), null, null
                    , StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), null, null);
        };
    }

    @Override
    public void showIfNeeded() {
        if (!enabled) return;
        int priority = GuideController.getPending();
        // The pending value 4369 turns the panel off for good: enabled stays false, so every later
        // call returns immediately.
        if (priority == 4369) {
            enabled = false;
            return;
        }
        if (GuideController.isShowing()) return;
        // The two branches together mean: show unless the priority is high and an animation is
        // pending. For example, 300 with pendingAnimation set shows nothing, while 100 always
        // shows.
        if (isHighPriority(priority) && !pendingAnimation) {
            showGuide();
        } else if (!isHighPriority(priority)) {
            showGuide();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_cancel:
                if (host != null) {
                    // Sets the flag only when a host exists, so isDismissedByUser stays false
                    // otherwise.
                    userDismissed = true;
                    ((PanelHost) host).collapse();
                }
                break;
            case R.id.guide_confirm:
                onGuideDismiss();
                if (host != null) {
                    ((PanelHost) host).close();
                }
                break;
        }
    }

    /**
     * Empty hook that subclasses can override; it runs before the host is closed.
     */
    public void onGuideDismiss() {
    }

    @Override
    public void onResume() {
        super.onResume();
        showIfNeeded();
    }

    public final boolean isHighPriority(int priority) {
        // 257 counts as high and 256 does not.
        return priority >= 257;
    }

    public boolean isDismissedByUser() {
        // Suppresses guides only while both the local flag and GuideController flag 16 are set;
        // resetDismissed clears both.
        return userDismissed && GuideController.shouldShow(16);
    }

    public void resetDismissed() {
        userDismissed = false;
        GuideController.clear(16);
    }

    @Override
    public void onStatusChanged(int status) {
        // Status updates that arrive before onViewReady are ignored.
        if (guideContainer == null) {
            return;
        }
        switch (status) {
            case 0:
                guideContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Status 2 makes the container invisible, so showGuide returns early. Statuses 0
                // and 1 restore visibility, and other values change nothing.
                guideContainer.setVisibility(View.INVISIBLE);
                break;
            case 1:
                guideContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Passed as the confirm action of guide 1, which is anchored on the cancel view. It mirrors
     * the cancel click by marking the panel dismissed and collapsing the host, then logs the
     * event.
     */
    public GuideClickListener getConfirmListener() {
        return s -> {
            if (host != null) {
                userDismissed = true;
                ((PanelHost) host).collapse();
            }
            EventLogger.log(StringDecoder.decode(""), null, null,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), null, null);
        };
    }
}
