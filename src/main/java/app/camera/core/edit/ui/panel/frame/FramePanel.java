/*
 * Shows a frame-picker panel that hosts a FrameListView and forwards frame choices, confirm and
 * close to a StickerCloseListener. initViews wires the close and confirm buttons and the retry
 * view, sets the title, calls bindFrameView and then reports onOpen. bindFrameView reads position
 * each time it runs, so setPosition must be called before initViews or a retry for the value to
 * apply. The close button closes through Router.closePanel with a callback that reports close,
 * while the list's own close menu reports close directly.
 */
package app.camera.core.edit.ui.panel.frame;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import cn.fenvolor.R;

import app.camera.core.util.DensityUtil;
import app.editor.core.main.sticker.listener.StickerCloseListener;
import app.base.nav.Router;
import app.base.panel.BasePanel;

import fenvolor.FrameListView;
import fenvolor.ReloadStateView;

public final class FramePanel extends BasePanel<StickerCloseListener> {
    public TextView titleView;
    /**
     * Passed to loadFrames on each bind; it is 0 unless setPosition is called.
     */
    public int position;
    public ReloadStateView reloadView;
    public FrameListView frameView;

    @Override
    public int getLayoutId() {
        return R.layout.panel_frame;
    }

    @Override
    public void onDismiss() {
        FrameListView frameView = this.frameView;
        if (frameView != null) {
            // Null when initViews never ran, so the list is released only if it was found.
            frameView.release();
        }
    }

    @Override
    public int getPanelHeight(View view) {
        // A fixed 160 dp height, converted through DensityUtil with the view's context.
        return (int) DensityUtil.dpToPx(view.getContext(), 160.0f);
    }

    @Override
    public void initViews() {
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick());
        // The confirm button calls requestReload, which only reports confirm to the listener and
        // does not reload frames.
        rootView.findViewById(R.id.iv_confirm).setOnClickListener(v -> onReloadClick());
        titleView = rootView.findViewById(R.id.tv_title);
        frameView = rootView.findViewById(R.id.frame_list_view);
        reloadView = rootView.findViewById(R.id.reload_state_view);
        // When the retry view is absent, bindFrameView skips loading but still sets the callbacks.
        if (reloadView != null){
            reloadView.setReloadOnclickListener(new ReloadStateView.OnReloadClickListener() {
                @Override
                public void onReload() {
                    bindFrameView();
                }
            });
        }

        if (itemInfo != null && titleView != null) {
            titleView.setText(this.itemInfo.title);
        }
        // Frames are bound after the title is set, and onOpen is reported last.
        bindFrameView();
        if (listener != null) {
            listener.onOpen();
        }
    }

    public final void requestClose() {
        // The listener's close runs from the callback handed to Router.closePanel, not here; the
        // lambda returns Unit.INSTANCE as the Kotlin function type requires.
        Router.closePanel(rootView,()->{
            dismissDialog();
            return Unit.INSTANCE;
        });
    }

    public final void setPosition(int position){
        this.position = position;
    }

    private void dismissDialog() {
        StickerCloseListener callback = listener;
        if (callback != null) {
            callback.close();
        }
    }



    private void onCloseClick() {
        requestClose();
    }

    private void onReloadClick() {
        requestReload();
    }

    public final void requestReload() {
        StickerCloseListener callback = listener;
        if (callback != null) {
            callback.confirm();
        }
    }

    public final void bindFrameView() {
        if (reloadView != null && frameView != null) {
            // Loading needs both views, and the retry view is passed to the list together with the
            // position.
            frameView.loadFrames(reloadView, position);
        }
        if (frameView != null) {
            // The cast assumes the list passes FrameItem objects; returning Unit.INSTANCE
            // satisfies Kotlin's Function1.
            frameView.setOnFrameClick(new Function1() {

                @Override
                public Object invoke(Object frame) {
                    StickerCloseListener callback = FramePanel.this.listener;
                    if (callback != null) {
                        callback.onFrameSelected((FrameItem) frame);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        if (frameView != null) {
            // The list's close menu calls listener.close directly and does not go through the
            // Router.closePanel path that the close button uses.
            frameView.setCloseMenu(new Function0() {
                @Override
                public Object invoke() {
                    StickerCloseListener callback = FramePanel.this.listener;
                    if (callback != null) {
                        callback.close();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
