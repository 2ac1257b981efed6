/*
 * A mutable list of PointF points that EditPathState copies along with its path.
 */
package app.photo.editor.base.sticker;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径点集合
 */
public class PointPath {
    // 点集合
    public List<PointF> points = new ArrayList<>();

    /**
     * The list ends with the source's points in the same order but holds the same PointF objects,
     * so changing a point's coordinates shows in both; copyFrom(this) empties the list.
     */
    public void copyFrom(PointPath originalState) {
        points.clear();
        points.addAll(originalState.points);
    }
}
