/*
 * Reads the listener's current adjustment into two copies: original, which a cancel restores, and
 * bean, which the slider edits. It then builds a row of Cancel, a 0..100 SeekBar and OK. Each
 * slider move maps progress to a 0..2 value, writes it to the one field that toolId picks and
 * hands bean to the listener, so the photo updates live. Cancel restores original through the
 * listener, reports onCancel and runs the close callback. OK only calls onConfirm and leaves
 * closing to the listener. applyRendererBean brings bean and the slider in line with a change made
 * elsewhere.
 */
package app.core.photo.edit.editor.tool;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.core.photo.edit.editor.base.ToolListener;
import app.menu.panel.ItemPanel;
import cn.fenvolor.R;
import li.imaging.lib.effects.color.model.ColorAdjustment;

/**
 * A tool that sets one value of the photo's colour adjustment with a slider: the photo follows the
 * slider; OK keeps the value, Cancel puts the photo back.
 */
public class RendererTool implements ItemPanel {
    public final int toolId;
    public final ToolListener listener;
    /**
     * The working copy; the listener receives this same object on every slider change.
     */
    public final ColorAdjustment bean = new ColorAdjustment();
    /**
     * The photo's adjustment as it was when the view was built; cancel sends it back.
     */
    public final ColorAdjustment original = new ColorAdjustment();
    public LinearLayout view;
    public SeekBar slider;
    public Runnable onClose;

    public RendererTool(int toolId, ToolListener listener) {
        this.toolId = toolId;
        this.listener = listener;
    }

    public View createView(Context context, Runnable onClose) {
        this.onClose = onClose;
        // Read once per createView call, so building the view again re-takes original from
        // whatever the photo shows at that point.
        ColorAdjustment current = listener.getEditRendererBean();
        original.copyFrom(current);
        bean.copyFrom(current);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.editor_cancel);
        cancel.setOnClickListener(v -> cancel());
        slider = new SeekBar(context);
        // Progress 0..100 divided by 50 gives values 0..2 in steps of 0.02, and progress 50 is the
        // value 1.
        slider.setMax(100);
        // Maps value to progress, e.g. 1.0 to 50 and 0.3 to 15. The change listener is attached
        // only afterwards, so this first position sends nothing to the listener.
        slider.setProgress(Math.round(getValue() * 50));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for changes made in code as well, since fromUser is not checked;
                // applyRendererBean's setProgress therefore also writes bean and calls
                // setEditRendererBean when the progress changes.
                setValue(progress / 50f);
                listener.setEditRendererBean(bean);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Button ok = new Button(context);
        ok.setText(R.string.editor_apply);
        // OK neither closes the tool nor restores anything; what follows is up to the listener's
        // onConfirm.
        ok.setOnClickListener(v -> listener.onConfirm());
        view.addView(cancel);
        // Zero width with weight 1 lets the slider take whatever room the two buttons leave.
        view.addView(slider, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        view.addView(ok);
        return view;
    }

    /** Takes the photo's adjustment (after an undo or redo) as the tool's own. */
    public void applyRendererBean(ColorAdjustment rendererBean) {
        bean.copyFrom(rendererBean);
        // slider stays null until createView runs, so before then only bean is updated.
        if (slider != null) {
            slider.setProgress(Math.round(getValue() * 50));
        }
    }

    public void cancel() {
        // The photo is restored before onCancel is reported and before the view closes.
        listener.setEditRendererBean(original);
        listener.onCancel();
        close();
    }

    @Override
    public void close() {
        // onClose stays null until createView runs, so closing before then does nothing.
        if (onClose != null) {
            onClose.run();
        }
    }

    /** The tool's value, 0..2 with 1 (0 for vignette and grain) as neutral. */
    public float getValue() {
        // Any toolId outside 41001..41007 falls to grain, the same as in setValue.
        switch (toolId) {
            case 41001: return bean.brightness;
            case 41002: return bean.contrast;
            case 41003: return bean.saturation;
            case 41004: return bean.temperature;
            case 41005: return bean.exposure;
            case 41006: return bean.sharpness;
            case 41007: return bean.vignette;
            default: return bean.grain;
        }
    }

    /**
     * Writes only the field that toolId selects and leaves the rest as they were taken from the
     * photo.
     */
    public void setValue(float value) {
        switch (toolId) {
            case 41001: bean.brightness = value; break;
            case 41002: bean.contrast = value; break;
            case 41003: bean.saturation = value; break;
            case 41004: bean.temperature = value; break;
            case 41005: bean.exposure = value; break;
            case 41006: bean.sharpness = value; break;
            case 41007: bean.vignette = value; break;
            default: bean.grain = value; break;
        }
    }
}
