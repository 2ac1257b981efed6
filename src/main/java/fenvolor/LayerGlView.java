/*
 * Builds layer-editing commands for a GLES 2 renderer and draws them in an Android GL surface
 * view. Each public edit method fills a fresh LayerCommand with a type, a target or layer id,
 * parameter values and a matching tree of flags, then calls dispatch. dispatch enqueues the
 * command on the renderer and requests a frame. The renderer reports back through two listeners
 * wired in initRenderer: layer-list changes go to the attached LayerOperation, and exported
 * bitmaps go to whichever export callback was stored last. A layer index of -1 selects the
 * background instead of a numbered layer in most methods.
 */
package fenvolor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.ArrayList;

import core.util.common.drawable.blur.layer.BlurredLayerDrawable;
import core.editor.base.geometry.placement.LayerPlacement;
import app.editor.image.core.layer.item.TransformableItem;
import core.editor.gl.render.LayerRenderer;
import core.editor.gl.command.LayerCommand;
import core.editor.gl.command.LayerTarget;
import core.editor.gl.command.CommandType;
import core.editor.gl.model.filter.FilterPresenter;
import core.editor.gl.model.filter.FloatParams;
import core.editor.gl.command.params.CommandParams;
import core.editor.base.blend.mode.BlendMode;
import core.editor.base.image.process.LayerBitmapProcessor;
import core.util.common.graphics.bitmap.BitmapUtils;
import li.imaging.lib.effects.color.model.ColorAdjustment;
import core.adjust.image.filter.model.data.FileSelectionRule;
import lut.core.model.color.ColorLut;

public final class LayerGlView extends GLSurfaceView {
    /**
     * Optional collaborator that receives layer-list updates and is asked to invalidate after
     * watermark and visibility edits; every use is null-checked, so edits still work without one.
     */
    public LayerOperation layerOperation;

    /**
     * Created with the view and passed to setRenderer in initRenderer; every command in this view
     * goes through it.
     */
    public LayerRenderer renderer = new LayerRenderer();

    /**
     * Holds one export callback at a time; exportOneLayer and exportAllLayers overwrite it, and
     * the renderer's bitmap listener forwards each delivered bitmap here. Nothing shown clears it
     * after delivery.
     */
    public LayerRenderer.BitmapCallback exportBitmapCallback;

    /**
     * Clears the paused flag before calling release; this is the only shown place that sets it
     * back to false after pauseRenderer. Called from onDetachedFromWindow.
     */
    public final void releaseRenderer() {
        this.renderer.setPaused(false);
        this.renderer.release();
    }

    /**
     * Only sets a flag on the renderer; how it is honoured lives inside LayerRenderer.
     * releaseRenderer is the shown counterpart that unsets it.
     */
    public final void pauseRenderer() {
        this.renderer.setPaused(true);
    }

    /**
     * Sends a RemoveAllCommon command with no parameters; it is queued like any other command, so
     * it takes effect in the order it was dispatched.
     */
    public final void clearCommonLayers() {
        LayerCommand it = new LayerCommand();
        it.setType(CommandType.RemoveAllCommon);
        dispatch(it);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final void initRenderer() {
        // GLSurfaceView requires the client version and config chooser to be set before
        // setRenderer, and setRenderer may be called only once, so initRenderer must run exactly
        // once after construction.
        setEGLContextClientVersion(2);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        setRenderer(renderer);
        // In RENDERMODE_WHEN_DIRTY a frame is drawn only when requestRender is called, which is
        // why dispatch and onInvalidate call it after every change.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Asks the platform to keep the EGL context across onPause so textures need not be
        // rebuilt; the device may still drop it.
        setPreserveEGLContextOnPause(true);
        renderer.setListener( new LayerRenderer.LayerListener() {
            @Override
            public void onLayerUpdate(ArrayList<LayerCommand> layers) {
                // Read through the getter on each update, so a LayerOperation attached after
                // initRenderer still receives the list.
                LayerOperation layerOperation = getLayerOperation();
                if (layerOperation != null) {
                    layerOperation.onLayersChanged(layers);
                }
            }

            @Override
            public void onInvalidate() {
                // Draws one frame now and schedules a second one 500 ms later on the view's
                // message queue, giving a second redraw for any state that was not ready on the
                // first frame.
                LayerGlView.this.requestRender();
                LayerGlView.this.postDelayed(()-> {  LayerGlView.this.requestRender(); }, 500);
            }
        });
        renderer.setBitmapCallback( new LayerRenderer.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // Looked up per delivery, so the bitmap goes to the callback stored by the latest
                // export call, not the one present when this listener was set.
                LayerRenderer.BitmapCallback callback = getExportBitmapCallback();
                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Builds a Modify command that moves a layer. The third argument becomes the command's layer
     * id, while the first is stored as the params layer index. When b is true the placement goes
     * into the content mask and the shade flag is raised under the layer flags; when false it goes
     * into the overlay mask with the shade flag under the content flags. applyLayerMatrixFinal
     * passes true and applyLayerMatrixDraft passes false.
     */
    public final void applyLayerMatrix(int layerId, LayerPlacement layerPlacement, int layerIndex, Matrix matrix, boolean b) {
        LayerCommand it = new LayerCommand();
        // Every Modify command in this view starts from fresh CommandParams built with these same
        // constructor arguments, so values not set below keep their defaults.
        it.setParams(new CommandParams(null, 0, null, 7, null));
        it.setType(CommandType.Modify);
        it.setLayerId( layerIndex);
        it.setMatrix(matrix);
        if (b) {
            it.getFlags().getLayer().getWatermark().setShade(true);
        } else {
            it.getFlags().getContent().getWatermark().setShade(true);
        }
        CommandParams params = it.getParams();
        // The null check guards the rest of the block; if params were null, the command would
        // still be dispatched with only its type, id, matrix and flag.
        if (params != null) {
            params.setLayerIndex(layerId);
            if (b) {
                params.getLayer().getContent().getMask().setPlacement(layerPlacement);
            } else {
                params.getLayer().getOverlay().getMask().setPlacement(layerPlacement);
            }
        }
        this.dispatch(it);
    }

    /**
     * Static bridge used by the matrix-change listener installed in setLayerOperationView; a null
     * rectangle is ignored, so no crop command is sent.
     */
    public static final void onCropChanged(LayerGlView view, RectF rectF) {
        if (rectF == null) {
            return;
        }
        view.applyCropRect(rectF);
    }

    public final LayerRenderer.BitmapCallback getExportBitmapCallback() {
        return exportBitmapCallback;
    }

    public final void setExportBitmapCallback(LayerRenderer.BitmapCallback callback) {
        this.exportBitmapCallback = callback;
    }

    /**
     * Turns a crop rectangle into a background placement. The rectangle is set on an empty
     * placement, then fit scales it to the current view width and height; before the view is laid
     * out both are 0. The fitted placement goes into the overlay mask, with the shade flag raised
     * under the content flags.
     */
    public final void applyCropRect(RectF rectF) {
        LayerPlacement layerPlacement = new LayerPlacement(null, null, null, null, 15, null);
        layerPlacement.setRect(rectF);
        // The fitted copy returned by fit is used from here on; the placement that holds the raw
        // rectangle is not sent.
        LayerPlacement mayNewPlacement = layerPlacement.fit(this.getWidth(), this.getHeight());
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setTarget( LayerTarget.Background);
        command.setType( CommandType.Modify);
        command.getFlags().getContent().getWatermark().setShade(true);
        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getMask().setPlacement(mayNewPlacement);
        }

        this.dispatch( command);
    }

    public final LayerOperation getLayerOperation() {
        return this.layerOperation;
    }

    public final void setLayerOperation(LayerOperation layerOperation) {
        this.layerOperation = layerOperation;
    }

    /**
     * Unlike setLayerOperation, this also registers a matrix-change listener that routes every
     * rectangle through onCropChanged into applyCropRect. Passing null only detaches the field; a
     * listener already registered on an earlier LayerOperation is not removed here.
     */
    public final void setLayerOperationView(LayerOperation layerOperation) {
        this.layerOperation = layerOperation;
        if (layerOperation != null) {
            layerOperation.setOnMatrixChangeListener(rectF -> onCropChanged(this, rectF));
        }
    }

    /**
     * The single exit point for every command in this view: the renderer receives it first, then
     * requestRender asks for a frame so the change is drawn in WHEN_DIRTY mode.
     */
    public final void dispatch(LayerCommand cmd) {
        this.renderer.enqueue(cmd);
        this.requestRender();
    }


    /**
     * Loads the background content with a bitmap, placement and filter, and sets a normal blend at
     * full strength (1.0). The flag tree marks the watermark bitmap, enabled and shade, the layer
     * as active, and the content enabled, image and bitmap parts. setLayerImage builds the same
     * command for a numbered layer.
     */
    public final void setBackgroundBitmapParams(Bitmap bm, LayerPlacement layerPlacement, FilterPresenter imageFilterModel) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Background);

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getContent().getMask().setEnabled(true);
            params.getLayer().getContent().getMask().setBitmap(bm);
            params.getLayer().getContent().getMask().setEnabled(true);
            params.getLayer().getContent().getMask().setPlacement(layerPlacement);
            params.getLayer().getContent().setFilter(imageFilterModel);
            params.getLayer().getContent().getBlend().setEnabled(true);
            params.getLayer().getContent().getBlend().setMode(BlendMode.Normal);
            params.getLayer().getContent().getBlend().setValue(1.0F);

        }
        command.getFlags().getLayer().getWatermark().setBitmap(true);
        command.getFlags().getLayer().getWatermark().setEnabled(true);
        command.getFlags().getLayer().getWatermark().setShade(true);
        command.getFlags().getLayer().setActive(true);
        command.getFlags().getLayer().getContent().setEnabled(true);
        command.getFlags().getLayer().getContent().setImage(true);
        command.getFlags().getLayer().getContent().setBitmap(true);
        this.dispatch(command);
    }

    /**
     * Puts a bitmap into the background overlay effect with the given mask value, or disables that
     * effect when bm is null. resetLayerFlags then turns off the overlay image and shade before
     * dispatch.
     */
    public final void setBackgroundBitmap(Bitmap bm, float mask, String path) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Background);

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getImage().setEnabled(false);
            // A null bitmap disables the effect rather than storing null, so the mask value is
            // also left untouched in that case.
            if (bm == null) {
                params.getLayer().getOverlay().getEffect().setEnabled(false);
            } else {
                params.getLayer().getOverlay().getEffect().setBitmap(bm);
                params.getLayer().getOverlay().getEffect().setEnabled(true);
                params.getLayer().getOverlay().getEffect().setMask(mask);
            }
        }
        command.getFlags().getContent().getBlur().setBitmap(true);
        command.getFlags().getContent().getBlur().setEnabled(true);
        command.getFlags().getContent().getBlur().setMask(true);
        command.getFlags().getContent().getTint().setEnabled(true);
        this.resetLayerFlags(command);
        this.dispatch(command);
    }


    /**
     * Sets or clears the effect bitmap on one side of a layer; -1 targets the background. When
     * overlay is true the bitmap goes into the content params and the blur and tint flags are
     * raised under the layer flags; when false it goes into the overlay params with the flags
     * under the content flags. Either way a null bitmap disables the effect.
     */
    public final void setLayerBitmap(int layerIndex,  boolean overlay, Bitmap bm, float mask, String path) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        if (-1 == layerIndex) {
            command.setTarget(LayerTarget.Background);
        } else {
            command.setLayerId( layerIndex);
        }
        command.setType(CommandType.Modify);
        if (overlay) {
            CommandParams params = command.getParams();
            if (params != null) {
                params.getLayer().getContent().getImage().setEnabled(false);
                if (bm == null) {
                    params.getLayer().getContent().getEffect().setEnabled(false);
                } else {
                    params.getLayer().getContent().getEffect().setBitmap(bm);
                    params.getLayer().getContent().getEffect().setEnabled(true);
                    params.getLayer().getContent().getEffect().setMask(mask);
                }
            }

            command.getFlags().getLayer().getBlur().setBitmap(true);
            command.getFlags().getLayer().getBlur().setEnabled(true);
            command.getFlags().getLayer().getBlur().setMask(true);
            command.getFlags().getLayer().getTint().setEnabled(true);
        } else {
            CommandParams params = command.getParams();
            if (params != null) {
                params.getLayer().getOverlay().getImage().setEnabled(false);
                if (bm == null) {
                    params.getLayer().getOverlay().getEffect().setEnabled(false);
                } else {
                    params.getLayer().getOverlay().getEffect().setBitmap(bm);
                    params.getLayer().getOverlay().getEffect().setEnabled(true);
                    params.getLayer().getOverlay().getEffect().setMask(mask);
                }
            }
            command.getFlags().getContent().getBlur().setBitmap(true);
            command.getFlags().getContent().getBlur().setEnabled(true);
            command.getFlags().getContent().getBlur().setMask(true);
            command.getFlags().getContent().getTint().setEnabled(true);
        }

        // Runs in both branches, so the overlay image and shade are cleared even when overlay is
        // true and the bitmap went into the content params.
        this.resetLayerFlags(command);
        this.dispatch(command);
    }

    /**
     * Shared helper that turns off the overlay image and effect and sets the effect bitmap to null
     * on a command the caller already built. It does not dispatch; applyLayerMask calls it after
     * filling the shade values, which it leaves untouched.
     */
    public final void clearLayerMask(LayerCommand it) {
        CommandParams params = it.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getImage().setEnabled(false);
            params.getLayer().getOverlay().getEffect().setBitmap(null);
            params.getLayer().getOverlay().getEffect().setEnabled(false);
        }

        it.getFlags().getContent().getBlur().setBitmap(true);
        it.getFlags().getContent().getBlur().setEnabled(true);
        it.getFlags().getContent().getTint().setEnabled(true);
    }

    /**
     * Shared helper that disables the overlay image and shade and drops the shade image, then
     * raises the content effect and tint flags. Callers set their effect values first and call
     * this before dispatch, so the effect they just set survives.
     */
    public final void resetLayerFlags(LayerCommand command) {
        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getImage().setEnabled(false);
            params.getLayer().getOverlay().getShade().setEnabled(false);
            params.getLayer().getOverlay().getShade().setImage(null);
        }
        command.getFlags().getContent().getEffect().setEnabled(true);
        command.getFlags().getContent().getTint().setEnabled(true);
    }

    /**
     * Uses the caller's params as they are, without the fresh CommandParams the other methods
     * create; it only adds the Modify type, the Watermark target and the watermark bitmap, enabled
     * and shade flags.
     */
    public final void setWatermarkLayer(CommandParams params) {
        LayerCommand command = new LayerCommand();
        command.setParams(params);
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Watermark);

        command.getFlags().getContent().getWatermark().setBitmap(true);
        command.getFlags().getContent().getWatermark().setEnabled(true);
        command.getFlags().getContent().getWatermark().setShade(true);

        this.dispatch(command);
        // After queueing, asks the attached LayerOperation to invalidate so it can redraw
        // alongside the GL frame; skipped when none is attached.
        LayerOperation layerOperation = this.layerOperation;
        if (layerOperation != null) {
            layerOperation.invalidate();
        }
    }

    /**
     * Same values and flags as setBackgroundBitmapParams, but sent to the layer id instead of the
     * background target; layerIndex is passed on with no -1 check.
     */
    public final void setLayerImage(int layerIndex, Bitmap bm, LayerPlacement layerPlacement, FilterPresenter filterPresenter) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setLayerId( layerIndex);
        command.setType(CommandType.Modify);

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getContent().getMask().setBitmap( bm);
            params.getLayer().getContent().getMask().setEnabled( true);
            params.getLayer().getContent().getMask().setPlacement(layerPlacement);

            params.getLayer().getContent().setFilter( filterPresenter);
            params.getLayer().getContent().getBlend().setEnabled( true);
            params.getLayer().getContent().getBlend().setMode( BlendMode.Normal);
            params.getLayer().getContent().getBlend().setValue( 1.0f);
        }
        command.getFlags().getLayer().getWatermark().setBitmap( true);
        command.getFlags().getLayer().getWatermark().setEnabled( true);
        command.getFlags().getLayer().getWatermark().setShade( true);
        command.getFlags().getLayer().setActive( true);
        command.getFlags().getLayer().getContent().setEnabled( true);
        command.getFlags().getLayer().getContent().setImage( true);
        command.getFlags().getLayer().getContent().setBitmap( true);

        this.dispatch(command);
    }


    /**
     * Sends only a new filter and the layer-active flag. An index of -1 selects the background
     * target; any other value becomes the layer id. The drawable argument is not read.
     */
    public final void setLayerParams(int layerIndex,  BlurredLayerDrawable dstBitmapDrawable, FilterPresenter filterPresenter) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        if (layerIndex == -1) {
           command.setTarget(LayerTarget.Background);
        } else  {
            command.setLayerId( layerIndex);
        }
        command.getFlags().getLayer().setActive(true);
        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getContent().setFilter( filterPresenter);
        }

        this.dispatch(command);
    }

    /**
     * Targets the background while also writing layerIndex into the params; the placement goes
     * into the content mask and the matrix onto the command, with the watermark enabled and shade
     * flags raised.
     */
    public final void setLayerMatrix(int layerIndex, LayerPlacement layerPlacement, Matrix matrix) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setTarget( LayerTarget.Background);
        command.setMatrix(matrix);

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getContent().getMask().setEnabled(true);
            params.getLayer().getContent().getMask().setPlacement(layerPlacement);
            params.setLayerIndex(layerIndex);
        }
        command.getFlags().getLayer().getWatermark().setEnabled(true);
        command.getFlags().getLayer().getWatermark().setShade(true);

        this.dispatch(command);
    }

    /**
     * Moves the watermark: the placement goes into the overlay mask, and only the shade flag under
     * the content flags is raised.
     */
    public final void setWatermarkMatrix(int layerIndex, LayerPlacement layerPlacement, Matrix matrix) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Watermark);
        command.setMatrix(matrix);
        command.getFlags().getContent().getWatermark().setShade(true);

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getMask().setPlacement(layerPlacement);
            params.setLayerIndex(layerIndex);
        }

        this.dispatch(command);
    }

    /**
     * Sets blend mode and strength on one side of a layer; -1 selects the background. With
     * applyToContent the content blend is written and the content part of the layer flags is
     * raised; otherwise the overlay blend is written and the content part of the content flags is
     * raised. In both cases the value is stored as given, with no clamping.
     */
    public final void setLayerBlendMode(int layerIndex, BlendMode blendMode, float value, boolean applyToContent) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        if (layerIndex == -1) {
            command.setTarget(LayerTarget.Background);
        } else {
            command.setLayerId(layerIndex);
        }
        if (applyToContent) {
            command.getFlags().getLayer().getContent().setEnabled(true);
            command.getFlags().getLayer().getContent().setImage(true);
            command.getFlags().getLayer().getContent().setBitmap(true);
            CommandParams params = command.getParams();
            if (params != null) {
                params.getLayer().getContent().getBlend().setEnabled(true);
                params.getLayer().getContent().getBlend().setMode(blendMode);
                params.getLayer().getContent().getBlend().setValue(value);
            }
        } else {
            command.getFlags().getContent().getContent().setEnabled(true);
            command.getFlags().getContent().getContent().setImage(true);
            command.getFlags().getContent().getContent().setBitmap(true);
            CommandParams params = command.getParams();
            if (params != null) {
                params.getLayer().getOverlay().getBlend().setEnabled(true);
                params.getLayer().getOverlay().getBlend().setMode(blendMode);
                params.getLayer().getOverlay().getBlend().setValue(value);
            }
        }

        this.dispatch(command);
    }

    /**
     * Same as applyLayerMatrix with b true: content mask placement and layer-side shade flag.
     */
    public final void applyLayerMatrixFinal(int layerId, LayerPlacement layerPlacement2, int layerIndex, Matrix matrix2) {
        this.applyLayerMatrix(layerId, layerPlacement2, layerIndex, matrix2, true);
    }

    /**
     * Same as applyLayerMatrix with b false: overlay mask placement and content-side shade flag.
     */
    public final void applyLayerMatrixDraft(int layerId, LayerPlacement layerPlacement2, int layerIndex, Matrix matrix2) {
        this.applyLayerMatrix(layerId, layerPlacement2, layerIndex, matrix2, false);
    }


    /**
     * Sends a shade mask as a byte array with a float value. -1 selects the background; any other
     * id selects a Common target with that layer id. The overlay image and effect are disabled, so
     * only the shade is left active on the overlay.
     */
    public final void applyLayerMask(int layerId,  float shadeLutColor, byte[] byteArray) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        if (layerId == -1) {
            command.setTarget(LayerTarget.Background);
        } else {
            command.setTarget(LayerTarget.Common);
            command.setLayerId( layerId);
        }

        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getImage().setEnabled( false);
            params.getLayer().getOverlay().getEffect().setEnabled( false);
            params.getLayer().getOverlay().getShade().setImage( byteArray);
            params.getLayer().getOverlay().getShade().setEnabled( true);
            params.getLayer().getOverlay().getShade().setValue( shadeLutColor);
        }
        command.getFlags().getContent().getEffect().setImage( true);
        command.getFlags().getContent().getEffect().setEnabled( true);
        command.getFlags().getContent().getEffect().setBitmap(true);
        // Runs after the shade values are written; it clears only the image and effect, so the
        // shade image and value set just above reach the renderer unchanged.
        this.clearLayerMask(command);
        this.dispatch(command);
    }

    /**
     * Applies a colour lookup table to a layer by processing its current bitmap on the calling
     * thread. With no model or no table the chosen side's image and effect are disabled and the
     * command is sent at once. Otherwise the source bitmap is read from the renderer, processed
     * and sent as the new image. No command is sent if the source is null or empty, or if
     * processing returns null.
     */
    public final void applyLayerFilter(int layerIndex, boolean isOverlay,  FileSelectionRule imageFilterModel) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        // The id is set even for -1; the Background target set next is what marks that case.
        command.setLayerId( layerIndex);
        if (-1 == layerIndex) {
           command.setTarget(LayerTarget.Background);
        }
        ColorLut lut = (imageFilterModel != null)? imageFilterModel.lut : null;
        // Covers both a null imageFilterModel and a model without a table; either case removes the
        // current filter result instead of applying a new one.
        if (lut == null) {
            if (isOverlay) {
                CommandParams params2 = command.getParams();
                if (params2 != null) {
                    params2.getLayer().getContent().getImage().setEnabled( false);
                    params2.getLayer().getContent().getEffect().setEnabled( false);
                }
                command.getFlags().getLayer().getTint().setEnabled( true);
                command.getFlags().getLayer().getBlur().setEnabled( true);
            } else {
                CommandParams params2 = command.getParams();
                if (params2 != null) {
                    params2.getLayer().getOverlay().getImage().setEnabled( false);
                    params2.getLayer().getOverlay().getEffect().setEnabled( false);
                }
                command.getFlags().getContent().getTint().setEnabled( true);
                command.getFlags().getContent().getBlur().setEnabled( true);
            }
            dispatch(command);
            return;
        }
        // Reads the current bitmap straight from the renderer's state: the base layer for -1,
        // otherwise the entry at layerIndex in its layer list.
        Bitmap bitmap = (-1 == layerIndex) ? renderer.getBaseLayer().getBitmap() : renderer.getLayers().get(layerIndex).getBitmap();
        if ((bitmap != null) && !BitmapUtils.isEmptyBitmap(bitmap)) {
            LayerBitmapProcessor processor = new LayerBitmapProcessor();
            processor.setBitmap(bitmap);
            Bitmap nBitmap = processor.process(lut);
            // The processor is released once the result is taken, before the null check, so it is
            // freed on both outcomes.
            processor.release();
            if (nBitmap == null) {
                return;
            }
            if (isOverlay) {
                CommandParams params = command.getParams();
                if (params != null) {
                    params.getLayer().getContent().getImage().setEnabled( true);
                    params.getLayer().getContent().getImage().setBitmap( nBitmap);
                    params.getLayer().getContent().getEffect().setEnabled( false);
                }
                command.getFlags().getLayer().getTint().setEnabled( true);
                // The tint value flag is raised only on this path, where a new image is supplied;
                // the no-table path raises just the tint and blur enabled flags.
                command.getFlags().getLayer().getTint().setValue( true);
                command.getFlags().getLayer().getBlur().setEnabled( true);
            } else {
                CommandParams params = command.getParams();
                if (params != null) {
                    params.getLayer().getOverlay().getImage().setEnabled( true);
                    params.getLayer().getOverlay().getImage().setBitmap( nBitmap);
                    params.getLayer().getOverlay().getEffect().setEnabled( false);
                }
                command.getFlags().getContent().getTint().setEnabled( true);
                command.getFlags().getContent().getTint().setValue( true);
                command.getFlags().getContent().getBlur().setEnabled( true);
            }

            this.dispatch(command);
        }
    }

    /**
     * Shows or hides one layer through the overlay mask's visible value; no target is set, only
     * the layer id. After queueing, the attached LayerOperation, if any, is asked to invalidate.
     */
    public final void setLayerVisible(boolean visible, int layerIndex) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getMask().setVisible( visible);
        }
        command.getFlags().getContent().getWatermark().setVisible( true);
        command.setLayerId( layerIndex);
        command.setType(CommandType.Modify);
        this.dispatch(command);
        LayerOperation layerOperation = this.layerOperation;
        if (layerOperation != null) {
            layerOperation.invalidate();
        }
    }

    /**
     * Colour adjustment for a numbered layer; it differs from applyBackgroundColorAdjustment only
     * in setting a layer id instead of the Background target.
     */
    public final void applyLayerColorAdjustment(ColorAdjustment adjustment,  int layerIndex, BlurredLayerDrawable bitmapDrawables) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setLayerId( layerIndex);

        this.applyColorAdjustment(command, adjustment, bitmapDrawables);
        this.dispatch(command);
    }

    /**
     * Colour adjustment for the background target, built through the same applyColorAdjustment as
     * numbered layers.
     */
    public final void applyBackgroundColorAdjustment(ColorAdjustment adjustment, BlurredLayerDrawable bitmapDrawables) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Background);

        this.applyColorAdjustment(command, adjustment, bitmapDrawables);
        this.dispatch(command);
    }

    /**
     * Maps a ColorAdjustment onto one side of the command. A non-null drawable selects the content
     * adjustments with flags under the layer flags; null selects the overlay adjustments with
     * flags under the content flags. Only the drawable's nullness is used. The flags for all eight
     * adjustments are raised in both cases, so each one is sent either enabled with a value or
     * disabled. Comparisons are exact, so 1.0001 counts as changed.
     */
    public final void applyColorAdjustment(LayerCommand layerCommand, ColorAdjustment adjustment,  BlurredLayerDrawable bitmapDrawables) {
        // A neutral value (1, or 0 for vignette and grain) disables the matching adjustment.
        if (bitmapDrawables != null) {
            layerCommand.getFlags().getLayer().getAdjustments().getBrightness().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getBrightness().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getContrast().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getContrast().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getSaturation().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getSaturation().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getTemperature().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getTemperature().setStartValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getTemperature().setEndValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getExposure().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getExposure().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getSharpness().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getSharpness().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getVignette().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getVignette().setValue( true);
            layerCommand.getFlags().getLayer().getAdjustments().getGrain().setEnabled( true);
            layerCommand.getFlags().getLayer().getAdjustments().getGrain().setValue( true);
            CommandParams params6 = layerCommand.getParams();
            if (params6 != null) {
                if (adjustment.brightness == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getBrightness().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getBrightness().setEnabled(true);
                    // Centres on 0 and halves the range: brightness 1.4 gives (1.4 - 1) * 0.5 =
                    // 0.2, and 0.6 gives -0.2.
                    params6.getLayer().getContent().getAdjustments().getBrightness().setValue((adjustment.brightness - 1) * 0.5F);
                }
                if (adjustment.contrast == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getContrast().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getContrast().setEnabled(true);
                    // Contrast and saturation are sent as given, still centred on 1.
                    params6.getLayer().getContent().getAdjustments().getContrast().setValue(adjustment.contrast);
                }
                if (adjustment.saturation == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getSaturation().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getSaturation().setEnabled(true);
                    params6.getLayer().getContent().getAdjustments().getSaturation().setValue(adjustment.saturation);
                }
                if (adjustment.temperature == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getTemperature().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getTemperature().setEnabled(true);
                    FloatParams temperature = params6.getLayer().getContent().getAdjustments().getTemperature();
                    // The same centred value goes into both start and end: temperature 1.2 gives
                    // 0.2 for each.
                    temperature.setStartValue(adjustment.temperature - 1);
                    params6.getLayer().getContent().getAdjustments().getTemperature().setEndValue(adjustment.temperature - 1);
                }
                if (adjustment.exposure == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getExposure().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getExposure().setEnabled(true);
                    // Exposure and sharpness are centred on 0 without scaling: 0.7 gives -0.3.
                    params6.getLayer().getContent().getAdjustments().getExposure().setValue(adjustment.exposure - 1);
                }
                if (adjustment.sharpness == 1.0F) {
                    params6.getLayer().getContent().getAdjustments().getSharpness().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getSharpness().setEnabled(true);
                    params6.getLayer().getContent().getAdjustments().getSharpness().setValue(adjustment.sharpness - 1);
                }
                if (adjustment.vignette == 0.0F) {
                    params6.getLayer().getContent().getAdjustments().getVignette().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getVignette().setEnabled(true);
                    // Vignette 0 is neutral; nonzero values map downward: 0.6 gives (1 - 0.3) *
                    // 0.5 = 0.35, and 1.0 gives 0.25.
                    params6.getLayer().getContent().getAdjustments().getVignette().setValue((1.0F - adjustment.vignette * 0.5F) * 0.5F);
                }
                if (adjustment.grain == 0.0F) {
                    params6.getLayer().getContent().getAdjustments().getGrain().setEnabled(false);
                } else {
                    params6.getLayer().getContent().getAdjustments().getGrain().setEnabled(true);
                    // Grain is halved: 0.8 gives 0.4.
                    params6.getLayer().getContent().getAdjustments().getGrain().setValue(adjustment.grain * 0.5F);
                }
            }
        } else {
            layerCommand.getFlags().getContent().getAdjustments().getBrightness().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getBrightness().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getContrast().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getContrast().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getSaturation().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getSaturation().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getTemperature().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getTemperature().setStartValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getTemperature().setEndValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getExposure().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getExposure().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getSharpness().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getSharpness().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getVignette().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getVignette().setValue( true);
            layerCommand.getFlags().getContent().getAdjustments().getGrain().setEnabled( true);
            layerCommand.getFlags().getContent().getAdjustments().getGrain().setValue( true);
            CommandParams params6 = layerCommand.getParams();
            if (params6 != null) {
                if (adjustment.brightness == 1.0F) {
                    // The overlay branch uses the same centring and scaling for brightness,
                    // contrast, saturation, temperature, exposure, sharpness, vignette and grain
                    // as the content branch.
                    params6.getLayer().getOverlay().getAdjustments().getBrightness().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getBrightness().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getBrightness().setValue((adjustment.brightness - 1) * 0.5F);
                }
                if (adjustment.contrast == 1.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getContrast().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getContrast().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getContrast().setValue(adjustment.contrast);
                }
                if (adjustment.saturation == 1.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getSaturation().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getSaturation().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getSaturation().setValue(adjustment.saturation);
                }
                if (adjustment.temperature == 1.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getTemperature().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getTemperature().setEnabled(true);
                    FloatParams temperature = params6.getLayer().getOverlay().getAdjustments().getTemperature();
                    temperature.setStartValue(adjustment.temperature - 1);
                    params6.getLayer().getOverlay().getAdjustments().getTemperature().setEndValue(adjustment.temperature - 1);
                }
                if (adjustment.exposure == 1.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getExposure().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getExposure().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getExposure().setValue(adjustment.exposure - 1);
                }
                if (adjustment.sharpness == 1.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getSharpness().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getSharpness().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getSharpness().setValue(adjustment.sharpness - 1);
                }
                if (adjustment.vignette == 0.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getVignette().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getVignette().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getVignette().setValue((1.0F - adjustment.vignette * 0.5F) * 0.5F);
                }
                if (adjustment.grain == 0.0F) {
                    params6.getLayer().getOverlay().getAdjustments().getGrain().setEnabled(false);
                } else {
                    params6.getLayer().getOverlay().getAdjustments().getGrain().setEnabled(true);
                    params6.getLayer().getOverlay().getAdjustments().getGrain().setValue(adjustment.grain * 0.5F);
                }
            }
        }
    }

    /**
     * Stores cb as the export callback, then queues an ExportOneLayerWithoutWatermark command for
     * the given layer id. The bitmap arrives through the renderer's bitmap listener set in
     * initRenderer, so initRenderer must have run. A later export call replaces cb before it is
     * called.
     */
    public final void exportOneLayer(int layerIndex, LayerRenderer.BitmapCallback cb) {
        this.setExportBitmapCallback(cb);
        LayerCommand cmd = new LayerCommand();
        cmd.setType(CommandType.ExportOneLayerWithoutWatermark);
        cmd.setLayerId( layerIndex);
        dispatch(cmd);
    }

    /**
     * true sends a Modify command that sets the content mask bitmap to null and disables it, with
     * the watermark enabled and bitmap flags raised; -1 also sets the Background target. false
     * sends a Remove command for the id instead.
     */
    public final void setLayerEnabled(int idx,  boolean enabled) {
        LayerCommand command = new LayerCommand();
        if (enabled) {
            command.setParams(new CommandParams(null, 0, null, 7, null));
            command.setLayerId( idx);
            if (idx == -1) {
                command.setTarget( LayerTarget.Background);
            }
            command.setType( CommandType.Modify);
            CommandParams params = command.getParams();
            if (params != null) {
                params.getLayer().getContent().getMask().setBitmap( null);
                params.getLayer().getContent().getMask().setEnabled( false);
            }
            command.getFlags().getLayer().getWatermark().setEnabled( true);
            command.getFlags().getLayer().getWatermark().setBitmap( true);

        } else {
            command.setParams(new CommandParams(null, 0, null, 7, null));
            command.setLayerId( idx);
            command.setType( CommandType.Remove);
        }

        this.dispatch(command);
    }

    /**
     * Sends a Switch command; the direction travels in the command index and the layer in its id.
     * The meaning of the index values is left to the renderer.
     */
    public final void switchLayer(int layerIdx,  int upOrDown) {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        command.setLayerId(layerIdx);
        command.setType( CommandType.Switch);
        command.setIndex( upOrDown);
        this.dispatch(command);
    }

    /**
     * Sends a watermark command with the overlay mask disabled in params and the watermark enabled
     * flag raised, then asks the attached LayerOperation, if any, to invalidate.
     */
    public final void showWatermark() {
        LayerCommand command = new LayerCommand();
        command.setParams(new CommandParams(null, 0, null, 7, null));
        CommandParams params = command.getParams();
        if (params != null) {
            params.getLayer().getOverlay().getMask().setEnabled( false);
        }
        command.setType(CommandType.Modify);
        command.setTarget(LayerTarget.Watermark);
        command.getFlags().getContent().getWatermark().setEnabled( true);
        this.dispatch(command);

        LayerOperation layerOperation = this.layerOperation;
        if (layerOperation != null) {
            layerOperation.invalidate();
        }
    }

    /**
     * Same callback handling as exportOneLayer; hasWm chooses between the export type that
     * includes the watermark and the one that leaves it out.
     */
    public final void exportAllLayers(boolean hasWm, LayerRenderer.BitmapCallback cb) {
        this.setExportBitmapCallback(cb);
        LayerCommand cmd = new LayerCommand();
        if (hasWm) {
            cmd.setType(CommandType.ExportAllLayers);
        } else {
            cmd.setType(CommandType.ExportAllLayersWithoutWatermark);
        }
        this.dispatch(cmd);
    }

    /**
     * Public entry for commands the caller has already built; they follow the same
     * enqueue-and-request path as the view's own commands.
     */
    public final void submitCommand(LayerCommand command) {
        dispatch(command);
    }

    /**
     * Handed straight to the renderer; nothing is queued and no frame is requested here.
     */
    public final void setGLBackgroundColor(float[] colorUnselected) {
        renderer.setBackgroundColor(colorUnselected);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the superclass detach handling, so the renderer is released whenever the view
        // leaves the window.
        this.releaseRenderer();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Passes the new width and height to the renderer from the UI thread, with null in
            // place of the GL10 argument; for a layout from 0 to 1080 wide the width is 1080. Only
            // done when the bounds changed.
            renderer.onSurfaceChanged( null,  right - left, bottom - top);
        }
    }

    /**
     * Inflation constructor only; the renderer is not attached until initRenderer is called.
     */
    public LayerGlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
