/*
 * Draws a circular marker of radius circleSize centred in the view: a white hairline and a white
 * ring of strokeWidth around a circle filled with a resource colour, plus an optional icon in the
 * middle. setCircleSize resizes the view to the diameter, and setNeedCenterCross toggles the icon
 * and redraws.
 */
package fenvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.fenvolor.R;

public class CircleCrossView extends View {
    public int circleSize;
    public Paint paint;
    public int strokeWidth = 2;
    
    public CircleCrossView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    public void setCircleSize(int size) {
        this.circleSize = size;
        // Needs layout params already set, for example by a parent; size 30 makes the view 60 by
        // 60.
        this.getLayoutParams().width = size * 2;
        this.getLayoutParams().height = size * 2;
        requestLayout();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);

        paint.setStyle(Paint.Style.STROKE);
        // A stroke width of 0 draws a one-pixel hairline.
        paint.setStrokeWidth(0);
        canvas.drawCircle(getWidth()/2,getHeight()/2,circleSize-strokeWidth,paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The ring's centre line sits half a stroke outside the fill, so with circleSize 20 and
        // strokeWidth 2 the ring spans radius 18 to 20 and the fill has radius 18.
        canvas.drawCircle(getWidth()/2,getHeight()/2,circleSize-strokeWidth+strokeWidth/2f,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(),R.color.ol));
        canvas.drawCircle(getWidth()/2,getHeight()/2,circleSize-strokeWidth,paint);

        // 绘制居中图标
        if (needCenterCross) {
            // 图标未加载或已回收时重新加载
            if (centerBitmap == null || centerBitmap.isRecycled()) {
                // Decoded lazily on the first draw that needs it, and again after the bitmap is
                // recycled.
                centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a_p);
            }

            // Offsets by half the icon's size so the icon's centre lands on the view's centre.
            float left = getWidth() / 2f - centerBitmap.getWidth() / 2f;
            float top = getHeight() / 2f - centerBitmap.getHeight() / 2f;
            canvas.drawBitmap(centerBitmap, left, top, null);
        }
    }


    public Bitmap centerBitmap;


    public boolean needCenterCross = false;
    public void setNeedCenterCross(boolean needCross) {
        this.needCenterCross = needCross;
        invalidate();
    }

}
