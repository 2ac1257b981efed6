/*
 * Keeps one editable path snapshot: a Path, its PointPath points, its own Matrix, and two ordering
 * ints. copy makes an independent snapshot and copyFrom overwrites this one in place. Static icon
 * sizes start at fixed defaults and are rescaled from the screen width by updateIconSizes.
 */
package app.photo.editor.base.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;

import com.bramerel.edit.free.CameraApp;

import app.photo.editor.base.util.display.DisplayUtils;

/**
 * 路径编辑状态，可复制与还原
 */
public class EditPathState {
    // 路径
    public Path path;

    // 点集合
    public PointPath points;
    // 矩阵
    public Matrix matrix;
    public int sortIndex;
    public int drawOrder;
    public int maskType;

    /**
     * The defaults 20 and 100 apply until updateIconSizes runs; ICON_SIZE_DIFFERENCE is kept equal
     * to MAX_ICON_SIZE minus MIN_ICON_SIZE.
     */
    public static int MIN_ICON_SIZE = 20;
    public static int MAX_ICON_SIZE = 100;
    public static int ICON_SIZE_DIFFERENCE = 100 - 20;

    /**
     * 构造函数
     *
     * @param defaultIconRadius 初始 sortIndex
     * @param treeLevel         初始 drawOrder
     * @param matrix            复制的矩阵
     */
    public EditPathState(int defaultIconRadius, int treeLevel, Matrix matrix) {
        path = new Path();
        points = new PointPath();
        this.sortIndex = defaultIconRadius;
        this.drawOrder = treeLevel;
        // The matrix is copied, so later changes to the caller's matrix do not affect this state.
        this.matrix = new Matrix(matrix);
    }

    /**
     * Example for a 1080 px wide screen: MIN = 27, MAX = 140, then capped at dpToPx(40) (120 if
     * that returns 120), giving a difference of 93.
     */
    public static void updateIconSizes(Context context) {
        float screenWidth = DisplayUtils.getScreenWidth(context);
        MIN_ICON_SIZE = (int) (0.025F * screenWidth);

        MAX_ICON_SIZE = (int) (screenWidth * 0.13F);
        MAX_ICON_SIZE = (int) Math.min(MAX_ICON_SIZE, DisplayUtils.dpToPx(context, 40));

        ICON_SIZE_DIFFERENCE = MAX_ICON_SIZE - MIN_ICON_SIZE;
    }

    /**
     * Example: width 1080 gives 205, and since 1080 > 720 it is capped at dpToPx(50); width 720
     * gives 136 with no cap.
     */
    public static int getIconSize() {
        int context = (int) ((float)  DisplayUtils.getScreenWidth(CameraApp.getGlobalContext()) * 0.19f);
        if (DisplayUtils.getScreenWidth(CameraApp.getGlobalContext()) > 720) {
            context = (int) Math.min(context,  DisplayUtils.dpToPx(CameraApp.getGlobalContext(), 50));
        }
        return context;
    }

    /**
     * Neither copy nor copyFrom carries maskType, so a copy has maskType 0.
     */
    public EditPathState copy() {
        EditPathState copy = new EditPathState(sortIndex, drawOrder, matrix);
        copy.path.addPath(path);
        copy.points.copyFrom(points);
        return copy;
    }

    public void copyFrom(EditPathState originalState) {
        // addPath appends, so the reset is needed or old segments would remain; calling
        // copyFrom(this) therefore leaves the path and points empty.
        path.reset();
        path.addPath(originalState.path);
        sortIndex = originalState.sortIndex;
        drawOrder = originalState.drawOrder;
        matrix.set(originalState.matrix);
        points.copyFrom(originalState.points);
    }
}
