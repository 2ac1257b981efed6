package com.core.graphics.render;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

/**
 * A drawing surface of a given size. An animated action runs when a short animation ends,
 * any other at once.
 */
public class RenderTarget {
    public int width;
    public int height;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void runAction(boolean animated, Function0<?> action) {
        if (!animated) {
            action.invoke();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                action.invoke();
            }
        });
        animator.start();
    }
}
