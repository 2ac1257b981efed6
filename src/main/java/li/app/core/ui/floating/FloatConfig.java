/*
 * Holds the mutable state a floating view is built from: the view, its top-left offset, an
 * optional dragger and an optional click callback. Setters return the same instance for chaining.
 * The window and the dragger read and rewrite this same object, so an offset set here is the one
 * that positioning clamps and stores back.
 */
package li.app.core.ui.floating;

import android.view.View;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import li.app.core.ui.floating.drag.FloatDragger;

/**
 * 悬浮窗配置项。
 *
 * 职责：
 * 1) 持有渲染悬浮窗所需的基础配置（视图对象、偏移、拖拽器与点击回调）；
 * 2) 仅负责“配置提供”，具体渲染逻辑交由窗体控制器实现；
 * 3) 被窗体控制器与拖拽器共享读取。
 *
 * 设计要点：
 * - 可写入的配置使用 Setter 设置并支持链式调用，便于集中管理；
 */
public final class FloatConfig {

    public View view;

    public FloatDragger dragger;

    /**
     * Starts at (0, 0) and is replaced as a whole by setOffset rather than changed in place.
     */
    public Pair<Integer, Integer> offset = new Pair(0, 0);

    public Function1<? super View, Unit> clickListener;

    public final FloatConfig setDragger(FloatDragger param) {
        dragger = param;
        return this;
    }

    public final FloatDragger getDragger() {
        return dragger;
    }

    public final FloatConfig setClickListener(Function1<? super View, Unit> param) {
        clickListener = param;
        return this;
    }

    public final View getView() {
        return view;
    }

    public final Pair<Integer, Integer> getOffset() {
        return offset;
    }

    public final Function1<View, Unit> getClickListener() {
        return (Function1<View, Unit>)clickListener;
    }

    public final FloatConfig setOffset(int x, int y) {
        this.offset = new Pair(x, y);
        return this;
    }

    public final FloatConfig setView(View param) {
        view = param;
        return this;
    }
}
