/*
 * A bottom panel with two mutually exclusive offset options and a seek bar, each of which reports
 * its changes to the presenter. initViews binds the views, preselects offsetOneView and sets the
 * bar to 50. It also makes a larger touch area relay nearby touches to the bar. onClick dispatches
 * the close, confirm and offset clicks by view id, while the seek bar callbacks map to setFileId,
 * onTrackingStart and release. Each presenter use is guarded by a null check, so the panel still
 * responds to input when no presenter is attached.
 */
package app.main.feature.common.ui.panel.slider;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.fenvolor.R;

import app.photo.editor.base.util.display.DisplayUtils;
import li.protect.strings.runtime.StringDecoder;
import li.app.editor.core.ui.contract.FileActionView;
import li.base.info.ItemInfo;
import app.base.router.Router;
import li.base.panel.BasePanel;

public class SliderPanel extends BasePanel<FileActionView> implements View.OnClickListener ,
        SeekBar.OnSeekBarChangeListener {

    public TextView titleView;
    public ImageView offsetOneView ,offsetZeroView;
    public View closeButton,confirmButton;

    static {
        StringDecoder.decode("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.kn;
    }

    @Override
    public void initViews() {
        closeButton = root.findViewById(R.id.ig);
        confirmButton = root.findViewById(R.id.alw);
        titleView = root.findViewById(R.id.azk);
        offsetOneView = root.findViewById(R.id.a1m);
        offsetZeroView = root.findViewById(R.id.a1j);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        offsetOneView.setOnClickListener(this);
        offsetZeroView.setOnClickListener(this);
        SeekBar seekBar = root.findViewById(R.id.acu);
        seekBar.setOnSeekBarChangeListener(this);
        if (itemInfo != null) {
            titleView.setText(itemInfo.title);
        }
        // The change listener is already attached, so if the progress changes here it goes through
        // onProgressChanged to the presenter.
        seekBar.setProgress(50);
        updateOption(offsetOneView,true);
        updateOption(offsetZeroView,false);
        touchArea = root.findViewById(R.id.amv);
        // Touches close to the seek bar are passed on to it, with x clamped to its width
        touchArea.setOnTouchListener((v, event) ->{
            Rect seekBarRect = new Rect();
            seekBar.getHitRect(seekBarRect);
            // The margin is 50 px on each side. With a bar whose top is 400 and bottom is 440,
            // only touches with y from 350 to 490 are relayed. Returning false leaves any other
            // touch unhandled.
            if (event.getY() < seekBarRect.top - 50 || event.getY() > (seekBarRect.bottom + 50)) {
                return false;
            }
            // y is pinned to the bar's vertical centre so the bar always treats the touch as on
            // its track. x is made relative to the bar's left edge: with left 20 and width 300, a
            // touch at x 400 becomes 380 and is clamped to 300.
            float y = seekBarRect.top + seekBarRect.height() / 2;
            float x = event.getX() - seekBarRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekBarRect.width()) {
                x = seekBarRect.width();
            }
            // The new event keeps the original down time, event time, action and meta state, so
            // down, move and up sequences still drag the bar.
            return seekBar.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState()));
        });
    }

    @Override
    public void onHide() {

    }

    @Override
    public void setItemInfo(ItemInfo i) {
        itemInfo =  i;
        // titleView stays null until initViews runs, and initViews then applies the stored
        // itemInfo title itself.
        if (itemInfo != null && titleView != null) {
            titleView.setText(itemInfo.title);
        }
    }

    @Override
    public void onOpen() {
        Router.open(root);
    }

    public View touchArea;
    /**
     * The chosen option is marked selected and raised by 3 dp; the other gets zero elevation.
     * Callers pass one true and one false, so one option shows as chosen.
     */
    public final void updateOption(ImageView view,boolean update) {
        view.setSelected( update);
        if (update) {
            view.setElevation(DisplayUtils.dpToPx(root.getContext(),3f));
        } else {
            view.setElevation( 0f);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig:
                // presenter.close runs only in the callback that Router.close invokes, not
                // straight away.
                Router.close(root, () -> {
                    if (presenter != null) {
                        presenter.close();
                    }
                });
                break;
            case R.id.a1j:
                updateOption(offsetZeroView,true);
                updateOption(offsetOneView,false);
                if (presenter != null) {
                    presenter.setOffset(0);
                }
                break;
            case R.id.a1m:
                updateOption(offsetOneView,true);
                updateOption(offsetZeroView,false);
                if (presenter != null) {
                    presenter.setOffset(1);
                }
                break;
            case R.id.alw:
                if (presenter != null) {
                    presenter.confirm();
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (presenter != null) {
            presenter.setFileId(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.onTrackingStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (presenter != null) {
            presenter.release();
        }
    }
}
