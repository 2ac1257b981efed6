package fenvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.core.edit.ui.panel.frame.FrameItem;
import app.camera.core.edit.ui.panel.frame.FrameStorage;
import cn.fenvolor.R;

/**
 * The frame panel's list: a close cell, then one cell for each frame kept on the device
 * (the folders under FrameStorage's frame folder). A click on a frame hands it to the frame
 * click; the close cell runs the close callback.
 */
public class FrameListView extends LinearLayout {
    public final List<FrameItem> frames = new ArrayList<>();
    private Function1 onFrameClick;
    private Function0 closeMenu;

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnFrameClick(Function1 onFrameClick) {
        this.onFrameClick = onFrameClick;
    }

    public void setCloseMenu(Function0 closeMenu) {
        this.closeMenu = closeMenu;
    }

    /** Lists the frames of the given group; the state view shows when there are none. */
    public void loadFrames(ReloadStateView stateView, int position) {
        release();
        File[] dirs = FrameStorage.INSTANCE.getFrameDir("").listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (int i = 0; i < dirs.length; i++) {
                FrameItem frame = new FrameItem(position, dirs[i].getName(), i, dirs[i].getName());
                frame.fileName = dirs[i].getName();
                frames.add(frame);
            }
        }
        addCell(getContext().getString(R.string.editor_close), v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        for (FrameItem frame : frames) {
            addCell(frame.name, v -> {
                if (onFrameClick != null) {
                    onFrameClick.invoke(frame);
                }
            });
        }
        stateView.setLayoutState(frames.isEmpty() ? ReloadStateView.LayoutState.EMPTY
                : ReloadStateView.LayoutState.CONTENT);
    }

    private void addCell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(24, 24, 24, 24);
        cell.setOnClickListener(click);
        addView(cell);
    }

    /** Drops the listed frames and their bitmaps. */
    public void release() {
        for (FrameItem frame : frames) {
            if (frame.bitmap != null) {
                frame.bitmap.recycle();
            }
        }
        frames.clear();
        removeAllViews();
    }
}
