/*
 * Holds an image layer whose bitmap can be erased by freehand strokes, either shown live or baked
 * into a new bitmap. Strokes arrive through setStrokes. drawContent then draws the color-filtered
 * bitmap into an offscreen layer and clears each stroke's path out of it; with no strokes, it
 * composites the bitmap using the outline's blend mode and opacity. There are two commit paths:
 * applyStrokes redraws the strokes onto a copy of the bitmap, and commitFrame cuts out a mask
 * frame, which prepareMaskFrames and then renderFrame must have produced first. strokePaint,
 * matrixValues and strokePath are scratch state shared by drawStroke and drawStrokeRaw, and
 * commitFrame also uses strokePaint.
 */
package app.editor.image.core.layer.item;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.photo.editor.base.sticker.EditPathState;
import app.photo.editor.base.sticker.IdGenerator;
import app.editor.image.core.data.cache.BitmapCache;
import app.editor.image.core.data.adjust.settings.AdjustSettings;
import li.editor.core.widget.model.ImageData;
import li.imaging.lib.effects.color.util.ColorFilterFactory;
import li.imaging.lib.effects.color.model.ColorAdjustment;

public class BrushLayer extends TransformableItem {

    // 基础渲染工具
    public Paint paint;
    /**
     * Built by rebuildColorFilter from the layer's own adjustment or, failing that, from the
     * outline's; null when neither exists.
     */
    public ColorMatrixColorFilter colorFilter;
    /**
     * Finished strokes to erase. applyStrokes sets this to null, so every reader checks for null.
     */
    public List<EditPathState> strokes = new ArrayList<>();
    /**
     * Stroke still in progress, drawn after the finished ones; null when there is none.
     */
    public EditPathState currentStroke;
    public ColorAdjustment adjustment;
    /**
     * Scratch matrix that drawStrokeRaw reuses to hold the inverse of each stroke's matrix, so no
     * matrix is allocated per stroke.
     */
    public Matrix transform2 = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, shared by drawStroke and drawStrokeRaw.
     */
    public final float[] matrixValues = new float[9];
    public Bitmap sourceBitmap;
    public PorterDuffXfermode blendXfermode;
    
    // 手绘编辑专用的画笔和路径对象
    public Paint strokePaint;
    public Path strokePath = new Path();
    /**
     * Created lazily on the first erase and reused afterwards; CLEAR makes the drawn pixels
     * transparent instead of painting them.
     */
    public PorterDuffXfermode clearXfermode;
    /**
     * Soft edge given to strokes whose maskType is 0.
     */
    public BlurMaskFilter blurFilter = new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL);
    
    // 图层蒙版帧，四个帧轮流使用
    public Bitmap maskFrame0;
    public Bitmap maskFrame1;
    public Bitmap maskFrame2;
    public Bitmap maskFrame3;
    /**
     * The counter only grows; renderFrame picks a frame by its value modulo 4, so a value of 5
     * selects maskFrame1.
     */
    public int frameCounter = 0; // 当前帧计数器
    
    // 最近一次渲染的蒙版帧
    public Bitmap renderedFrame;

    public BrushLayer(ImageData outline, Bitmap source) {
        this.outline = outline;
        
        // 初始化基础绘制工具
        paint = new Paint();
        paint.setAntiAlias(true);

        // With no source the constructor stops here, leaving sourceBitmap, colorFilter and
        // strokePaint null. drawContent then draws nothing and both dimensions report 0.
        if (source == null) {
            return;
        }
        
        // 创建一个源位图的副本，确保后续操作不会修改原始位图
        sourceBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        // Needs outline to be assigned first, because it reads and may create
        // outline.adjustSettings.
        rebuildColorFilter();
        
        // 初始化手绘编辑相关工具
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(Color.RED); // 默认笔刷颜色
    }

    @Override
    public int getLayerType() {
        return 1;
    }

    @Override
    public int getHeight() {
        return sourceBitmap == null ? 0 : sourceBitmap.getHeight();
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        // Selection drives visibility: isVisible returns this same flag.
        outline.effective = isSelected;
    }

    @Override
    public int getWidth() {
        return sourceBitmap == null ? 0 : sourceBitmap.getWidth();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void drawContent(@NonNull Canvas canvas, int currentAlpha) {
        if (sourceBitmap == null) {
            return;
        }

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();

        // bl is true when there is anything to erase, which selects the stroke preview over the
        // plain blended draw.
        boolean bl = (strokes != null && !strokes.isEmpty()) || currentStroke != null;
        
        if (bl) {
            // The offscreen layer makes the CLEAR strokes below erase only this bitmap's pixels,
            // not what is already on the canvas beneath. restoreToCount then composites the
            // result.
            final int sc = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);
            canvas.save();
            // Applies the color adjustment and drops any blend mode that the other branch left on
            // the shared paint.
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            Matrix matrix = getMatrix();
            canvas.drawBitmap(sourceBitmap, matrix, paint);
            canvas.restore();
            
            if (strokes != null) {
                for (EditPathState stroke : strokes) {
                    drawStroke(canvas, stroke);
                }
            }
            // drawStroke ignores null, so a missing current stroke is allowed here.
            drawStroke(canvas, currentStroke);
            
            canvas.restoreToCount(sc);
        } else {
            if (outline.adjustSettings != null) {
                blendMode = outline.adjustSettings.getBlendMode();
                if (blendMode != null) {
                    blendXfermode = new PorterDuffXfermode(blendMode);
                } else {
                    blendXfermode = null;
                }
                // Opacity is a percentage mapped to 0 to 255 with integer math; for example, 60
                // gives 60 * 255 / 100 = 153.
                paint.setAlpha(outline.adjustSettings.opacity * 255 / 100);
            } else {
                blendXfermode = null;
                paint.setAlpha(255);
            }

            // Blend mode and opacity sit on the saveLayer paint, so they are applied once, when
            // the offscreen layer is composited onto the canvas.
            paint.setXfermode(this.blendXfermode);
            paint.setColorFilter(null);
            int sc = canvas.saveLayer(0, 0, width, height, paint, Canvas.ALL_SAVE_FLAG);
            // Inside the layer the bitmap is drawn fully opaque with no blend mode; otherwise
            // opacity and blending would be applied twice.
            paint.setAlpha(255);
            paint.setColorFilter(colorFilter);
            paint.setXfermode(null);
            Matrix matrix = getMatrix();
            canvas.drawBitmap(sourceBitmap, matrix, paint);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public boolean isVisible() {
        return outline.effective;
    }

    @Override
    public int getMaxAlpha() {
        if (outline.adjustSettings != null) {
            // Same percentage-to-alpha mapping as drawContent; for example, 50 gives 127 after
            // integer division.
            return outline.adjustSettings.opacity * 255 / 100;
        } else {
            return 255;
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }
    
    @Override
    public Bitmap getBitmap() {
        return sourceBitmap;
    }
    
    @Override
    public void setBitmap(Bitmap bitmap) {
        // Replaces the reference only; the color filter and the mask frames are not rebuilt here.
        this.sourceBitmap = bitmap;
    }
    
    public void setStrokes(List<EditPathState> strokes, EditPathState currentStroke) {
        // The list can be null after applyStrokes, hence this check and the lazy recreation below.
        if (this.strokes != null) {
            this.strokes.clear();
        }
        if (strokes != null && !strokes.isEmpty()) {
            if (this.strokes == null) {
                this.strokes = new ArrayList<>();
            }
            // Adds the caller's stroke objects themselves; only the list belongs to this layer.
            this.strokes.addAll(strokes);
        }
        if (currentStroke != null) {
            // Reuses the existing current-stroke object through copyFrom, and calls copy() only
            // when there is none yet.
            if (this.currentStroke == null) {
                this.currentStroke = currentStroke.copy();
            } else {
                this.currentStroke.copyFrom(currentStroke);
            }
        } else {
            this.currentStroke = null;
        }

    }

    public void reset() {
        if (strokes != null) {
            strokes.clear();
        }
        currentStroke = null;

        // Also drops the mask frames, so prepareMaskFrames has to run again before renderFrame.
        clearMaskFrames();
    }

    public boolean applyStrokes() {
        // Returns false when there is nothing to bake, leaving the bitmap untouched.
        if ((strokes == null || strokes.isEmpty()) && currentStroke == null) {
            return false;
        }
        // Works on a copy and swaps it in at the end; sourceBitmap must be non-null here. The
        // alpha flag below lets CLEAR produce transparent pixels.
        Bitmap bitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!bitmap.hasAlpha()) {
            bitmap.setHasAlpha(true);
        }
        Canvas canvas = new Canvas(bitmap);
        // Turns off anti-aliasing and bitmap filtering for every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Matrix matrix = getMatrix();
        Matrix matrix2 = new Matrix();
        matrix.invert(matrix2);
        // The canvas gets the inverse of the layer matrix, which cancels the getMatrix() that
        // drawStroke applies. Each path therefore lands in bitmap coordinates through only the
        // inverse of its own matrix.
        canvas.setMatrix(matrix2);

        if (strokes != null) {
            for (EditPathState stroke : strokes) {
                drawStroke(canvas, stroke);
            }
        }
        drawStroke(canvas, currentStroke);
        canvas.concat(matrix);
        // The strokes are now part of the bitmap. The list becomes null rather than empty, which
        // setStrokes and the null checks handle.
        strokes = null;
        currentStroke = null;
        sourceBitmap = bitmap;
        return true;
    }

    /**
     * Erases one stroke's path from the canvas. The CLEAR mode is attached to strokePaint on
     * every call.
     */
    public final void drawStroke(Canvas canvas, EditPathState stroke) {
        if (stroke == null) return;
        
        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);

        // maskType 0 gives a blurred edge and 1 a hard edge; any other value keeps whatever mask
        // filter the previous stroke left on strokePaint.
        switch (stroke.maskType) {
            case 0:
                strokePaint.setMaskFilter(blurFilter);
                break;
            case 1:
                strokePaint.setMaskFilter(null);
                break;
        }

        // The combined matrix sends the path first through the inverse of the stroke's matrix,
        // then through the layer matrix.
        Matrix scaleMatrix = relativeMatrix(getMatrix(), stroke.matrix);
        scaleMatrix.getValues(matrixValues);
        // Width is sortIndex times the combined x scale. With unrotated matrices, sortIndex 20,
        // layer scale 2 and stroke scale 4 give 20 * 2 / 4 = 10.
        float realScale = stroke.sortIndex * matrixValues[Matrix.MSCALE_X];
        strokePaint.setStrokeWidth(realScale);
        // Writes into the shared strokePath, so the stroke's own path stays unchanged.
        stroke.path.transform(scaleMatrix, strokePath);
        canvas.drawPath(strokePath, strokePaint);
    }

    public Matrix relativeMatrix(Matrix matrix1, Matrix matrix2) {
        // Returns matrix1 times the inverse of matrix2, so points pass through the inverse of
        // matrix2 first; returns null if either argument is null.
        if (matrix2 == null || matrix1 == null) {
            return null;
        }
        Matrix inverseMatrix = new Matrix();
        matrix2.invert(inverseMatrix);
        Matrix relativeMatrix = new Matrix(matrix1);
        relativeMatrix.preConcat(inverseMatrix);
        return relativeMatrix;
    }
    
    public void rebuildColorFilter() {
        // Creates adjustSettings as a side effect; drawContent and getMaxAlpha read it without a
        // null check on that path.
        if (outline.adjustSettings == null) {
            outline.adjustSettings = new AdjustSettings();
        }
        // An adjustment set through setAdjustment takes priority over the outline's.
        if (adjustment != null) {
            colorFilter = ColorFilterFactory.createFilter(adjustment);
        } else if (outline.colorAdjustment != null) {
            colorFilter = ColorFilterFactory.createFilter(outline.colorAdjustment);
        } else {
            colorFilter = null;
        }
    }

    public void saveToCache() {
        if (sourceBitmap != null) {
            // Each call stores the bitmap under a fresh key and overwrites outline.cacheKey, so
            // the outline refers to the latest entry.
            outline.cacheKey = String.valueOf(IdGenerator.nextUpperId());
            BitmapCache.getInstance().put(outline.cacheKey, sourceBitmap);
        }
    }
    
    @Override
    public void release() {
        super.release();
        // Drops the reference only; width and height then report 0 and drawContent draws nothing.
        sourceBitmap = null;
    }

    public ColorAdjustment getEditState() {
        // Same priority as rebuildColorFilter. The outline's adjustment is created on demand, so
        // the result is never null.
        if (adjustment != null) {
            return adjustment;
        }
        if (outline.colorAdjustment == null) {
            outline.colorAdjustment = new ColorAdjustment();
        }
        return outline.colorAdjustment;
    }

    public void setAdjustment(ColorAdjustment colorAdjustment) {
        if (adjustment == null) {
            adjustment = new ColorAdjustment();
        }
        // Copies the values into a layer-owned object through copyFrom, then rebuilds the filter
        // so the change shows on the next draw.
        adjustment.copyFrom(colorAdjustment);
        rebuildColorFilter();
    }
    
    // ==================== 手绘编辑DIY相关方法 ====================
    
    /**
     * 准备蒙版帧位图
     */
    public void prepareMaskFrames() {
        // Removes the CLEAR mode that drawStroke or commitFrame left on the shared paint, so
        // renderFrame paints stroke coverage into the frames instead of erasing it.
        strokePaint.setXfermode(null);
        if (sourceBitmap == null) {
            return;
        }
        // 四个帧都已存在时不再重新创建
        if (maskFrame0 == null || maskFrame1 == null || maskFrame2 == null || maskFrame3 == null) {
            // 创建4个ALPHA_8帧
            maskFrame0 = sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
            // Each frame is an ALPHA_8 copy the size of the source. renderFrame wipes a frame
            // before drawing, so only its size and format matter.
            maskFrame1 = sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
            maskFrame2 = sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
            maskFrame3 = sourceBitmap.copy(Bitmap.Config.ALPHA_8, true);
        }
    }
    
    /**
     * 把笔迹渲染到轮到的蒙版帧上
     */
    public Bitmap renderFrame(EditPathState currentStroke, List<EditPathState> historyStrokes) {
        // 选择当前帧
        Bitmap targetFrame = null;
        // Needs the frames from prepareMaskFrames. Frames rotate by counter modulo 4; for example,
        // a counter of 6 picks maskFrame2 and then becomes 7.
        switch (frameCounter % 4) {
            case 0:
                targetFrame = maskFrame0;
                break;
            case 1:
                targetFrame = maskFrame1;
                break;
            case 2:
                targetFrame = maskFrame2;
                break;
            case 3:
                targetFrame = maskFrame3;
                break;
        }
        Canvas canvas = new Canvas(targetFrame);
        // Wipes the frame completely, so every call rebuilds it from all history strokes plus the
        // current one.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        
        // 绘制所有历史笔迹
        if (historyStrokes != null) {
            for (EditPathState stroke : historyStrokes) {
                drawStrokeRaw(canvas, stroke);
            }
        }
        
        // 绘制当前笔迹
        drawStrokeRaw(canvas, currentStroke);
        
        frameCounter++;
        // Kept for commitFrame, which erases the source using the frame returned here.
        renderedFrame = targetFrame;
        return targetFrame;
    }

    public final void drawStrokeRaw(Canvas canvas, EditPathState stroke) {
        if (stroke == null) return;
        stroke.matrix.getValues(matrixValues);
        // 笔迹宽度按笔迹矩阵的缩放换算到位图坐标
        float realScale = stroke.sortIndex / getMatrixScale(stroke.matrix);
        strokePaint.setStrokeWidth(realScale);

        // Same maskType handling as in drawStroke.
        switch (stroke.maskType) {
            case 0:
                strokePaint.setMaskFilter(blurFilter);
                break;
            case 1:
                strokePaint.setMaskFilter(null);
                break;
        }

        transform2.reset();
        // Only the inverse of the stroke's matrix is applied, with no layer matrix, so paths land
        // in the frame's bitmap coordinates.
        stroke.matrix.invert(transform2);
        stroke.path.transform(transform2, strokePath);
        canvas.drawPath(strokePath, strokePaint);
    }

    /**
     * 按参数提交蒙版帧或直接合并笔迹
     */
    public boolean commit(boolean brushGroupEnable) {
        // brushGroupEnable selects the mask-frame commit; otherwise the strokes are redrawn onto
        // the bitmap.
        if (brushGroupEnable) {
            return commitFrame();
        } else {
            return applyStrokes();
        }
    }
    
    /**
     * 用最近渲染的蒙版帧擦除源位图
     */
    public boolean commitFrame() {
        // There is nothing to commit unless renderFrame has run since the frames were last
        // cleared.
        if (renderedFrame == null) {
            return false;
        }
        Bitmap source = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (!source.hasAlpha()) {
            source.setHasAlpha(true);
        }
        Canvas canvas = new Canvas(source);
        if (clearXfermode == null) {
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        }
        strokePaint.setXfermode(clearXfermode);
        // For a mirrored outline the frame is flipped horizontally: scale by -1, then shift by the
        // width. With a width of 400, x = 10 maps to 390.
        if (outline.mirrored) {
            Matrix matrix = new Matrix();
            matrix.setScale(-1, 1);
            matrix.postTranslate(renderedFrame.getWidth(), 0);
            // Drawn with CLEAR, the strokes in the frame are cut out of the source copy.
            canvas.drawBitmap(renderedFrame, matrix, strokePaint);
        } else {
            canvas.drawBitmap(renderedFrame, 0, 0, strokePaint);
        }
        sourceBitmap = source;
        // Frames are dropped after the commit, so the next session recreates them from the new
        // source.
        clearMaskFrames();
        return true;
    }
    
    /**
     * 清理蒙版帧资源
     */
    public final void clearMaskFrames() {
        maskFrame0 = null;
        maskFrame1 = null;
        maskFrame2 = null;
        maskFrame3 = null;
        renderedFrame = null;
    }
}
