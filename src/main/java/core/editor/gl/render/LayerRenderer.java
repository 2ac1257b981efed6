/*
 * Commands come in through the synchronized enqueue on any thread and are drained at the start of
 * each onDrawFrame, applied in order, and the ones that changed layers are passed to the listener.
 * Layer state lives in three places: baseLayer (id -1), the ordered list of common layers found by
 * id, and watermark (id -2). The target and find methods send each command to one of these and
 * create a common layer on its first Modify. Export commands draw the chosen layers in order onto
 * a Canvas and hand the bitmap to bitmapCallback within the same call.
 */
package core.editor.gl.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import core.editor.gl.command.CommandType;
import core.editor.gl.command.LayerCommand;
import core.editor.gl.command.LayerTarget;
import core.editor.gl.command.params.CommandParams;

/**
 * The editor's layer renderer: it queues layer commands, applies them to its layers (background,
 * common layers by id, watermark) when a frame is drawn, and composes the layers into a bitmap for
 * the export commands. The surface itself is only cleared to the background colour; the layers
 * are composed on a Canvas.
 */
public class LayerRenderer implements GLSurfaceView.Renderer {

    /**
     * onLayerUpdate runs on the thread that calls onDrawFrame and receives only the commands that
     * changed layers in that frame; onInvalidate runs on whichever thread calls
     * setBackgroundColor.
     */
    public interface LayerListener {
        void onLayerUpdate(ArrayList<LayerCommand> layers);

        void onInvalidate();
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /** A layer as the renderer holds it. */
    public static class RenderLayer {
        /**
         * The ids -1 and -2 of the base and watermark layers are never added to the list, so find
         * can't return those two layers.
         */
        public final int id;
        public Bitmap bitmap;
        public Bitmap image;
        public Matrix matrix = new Matrix();
        public boolean visible = true;
        /**
         * This is the ItemParams object from the command's params, not a copy, so later edits to
         * it change how this layer is exported.
         */
        public CommandParams.ItemParams blend;
        public CommandParams params;

        public RenderLayer(int id) {
            this.id = id;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * Guarded by this object's lock: enqueue, release and the drain in onDrawFrame all hold it.
     */
    public final ArrayList<LayerCommand> queue = new ArrayList<>();
    /**
     * List order is drawing order when exporting: earlier layers are drawn first and sit under
     * later ones.
     */
    public final ArrayList<RenderLayer> layers = new ArrayList<>();
    public RenderLayer baseLayer = new RenderLayer(-1);
    public RenderLayer watermark = new RenderLayer(-2);
    public LayerListener listener;
    public BitmapCallback bitmapCallback;
    /**
     * RGBA components from 0 to 1, read at indexes 0 to 3 every frame, so a replacement array
     * needs at least four entries.
     */
    public float[] backgroundColor = {0f, 0f, 0f, 1f};
    /**
     * While true, onDrawFrame returns at once: queued commands wait and the surface is not
     * cleared.
     */
    public boolean paused;
    public int width;
    public int height;

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    public void setBitmapCallback(BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized void enqueue(LayerCommand command) {
        queue.add(command);
    }

    public RenderLayer getBaseLayer() {
        return baseLayer;
    }

    public ArrayList<RenderLayer> getLayers() {
        return layers;
    }

    public void setBackgroundColor(float[] color) {
        backgroundColor = color;
        if (listener != null) {
            listener.onInvalidate();
        }
    }

    /**
     * New base and watermark layers replace the old ones, dropping their bitmaps, matrices and
     * params.
     */
    public synchronized void release() {
        queue.clear();
        layers.clear();
        baseLayer = new RenderLayer(-1);
        watermark = new RenderLayer(-2);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (paused) {
            return;
        }
        ArrayList<LayerCommand> batch;
        // The queue is copied and cleared under the lock, so enqueue is not blocked while commands
        // are applied; anything enqueued after this waits for the next frame.
        synchronized (this) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        ArrayList<LayerCommand> changed = new ArrayList<>();
        for (LayerCommand command : batch) {
            // Order matters: a Remove followed by a Modify of the same id creates the layer again.
            if (apply(command)) {
                changed.add(command);
            }
        }
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (!changed.isEmpty() && listener != null) {
            listener.onLayerUpdate(changed);
        }
    }

    /** Applies one command; true when it changed the layers. */
    public boolean apply(LayerCommand command) {
        switch (command.getType()) {
            case RemoveAllCommon:
                layers.clear();
                return true;
            case Remove:
                // For an unknown id find returns null, and removing null from the list returns
                // false, so nothing is reported.
                return layers.remove(find(command.getLayerId(), false));
            case Switch:
                return move(command.getLayerId(), command.getIndex());
            case ExportOneLayerWithoutWatermark:
                RenderLayer one = find(command.getLayerId(), false);
                // An unknown id exports an empty array, which still delivers a blank bitmap.
                export(one == null ? new RenderLayer[0] : new RenderLayer[]{one});
                return false;
            case ExportAllLayers:
            case ExportAllLayersWithoutWatermark:
                ArrayList<RenderLayer> all = new ArrayList<>();
                // The base layer goes first and the watermark last, so the watermark is drawn over
                // everything else.
                all.add(baseLayer);
                all.addAll(layers);
                if (command.getType() == CommandType.ExportAllLayers) {
                    all.add(watermark);
                }
                export(all.toArray(new RenderLayer[0]));
                return false;
            default:
                // Modify, the only type not handled above, reports a change even when the command
                // has neither params nor matrix.
                modify(target(command), command);
                return true;
        }
    }

    public RenderLayer target(LayerCommand command) {
        if (command.getTarget() == LayerTarget.Background) {
            return baseLayer;
        }
        if (command.getTarget() == LayerTarget.Watermark) {
            return watermark;
        }
        // A new id is appended at the end of the list, so the new layer is drawn above the
        // existing common layers.
        return find(command.getLayerId(), true);
    }

    public RenderLayer find(int id, boolean create) {
        for (RenderLayer layer : layers) {
            if (layer.id == id) {
                return layer;
            }
        }
        if (!create) {
            return null;
        }
        RenderLayer layer = new RenderLayer(id);
        layers.add(layer);
        return layer;
    }

    /** Moves a layer one place up (index above 0) or down (below 0). */
    public boolean move(int id, int index) {
        RenderLayer layer = find(id, false);
        if (layer == null || index == 0) {
            return false;
        }
        int from = layers.indexOf(layer);
        // Example: with 3 layers and the layer at index 2, a positive index gives min(2, 3) = 2,
        // so to equals from and false is returned; at index 0 with a negative index, max(0, -1) =
        // 0 does the same.
        int to = Math.max(0, Math.min(layers.size() - 1, from + (index > 0 ? 1 : -1)));
        layers.remove(from);
        layers.add(to, layer);
        return from != to;
    }

    /** Layer-side flags go with the content params, content-side flags with the overlay params. */
    public void modify(RenderLayer layer, LayerCommand command) {
        if (command.getMatrix() != null) {
            layer.matrix = new Matrix(command.getMatrix());
        }
        CommandParams params = command.getParams();
        if (params == null) {
            // A command with a matrix but no params stops here and leaves the rest of the layer as
            // it was.
            return;
        }
        layer.params = params;
        LayerCommand.LayerFlags side = command.getFlags().getLayer();
        LayerCommand.LayerFlags over = command.getFlags().getContent();
        CommandParams.ContentParams content = params.getLayer().getContent();
        CommandParams.ContentParams overlay = params.getLayer().getOverlay();
        if (side.getWatermark().bitmap) {
            // When the flag is set but the mask is disabled, the layer's bitmap is cleared rather
            // than kept.
            layer.bitmap = content.getMask().enabled ? content.getMask().bitmap : null;
        }
        // The layer-side flag wins: when both flags are set, only the content blend is taken.
        if (side.getContent().enabled) {
            layer.blend = content.getBlend();
        } else if (over.getContent().enabled) {
            layer.blend = overlay.getBlend();
        }
        if (side.getTint().enabled) {
            layer.image = content.getImage().enabled ? content.getImage().bitmap : null;
        } else if (over.getTint().enabled) {
            layer.image = overlay.getImage().enabled ? overlay.getImage().bitmap : null;
        }
        if (over.getWatermark().visible) {
            layer.visible = overlay.getMask().visible;
        }
    }

    public void export(RenderLayer[] parts) {
        int w = width;
        int h = height;
        // The surface size comes first; the base bitmap's size is used only while no surface size
        // is known, and 1 x 1 when neither is available.
        if ((w <= 0 || h <= 0) && baseLayer.bitmap != null) {
            w = baseLayer.bitmap.getWidth();
            h = baseLayer.bitmap.getHeight();
        }
        Bitmap out = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (RenderLayer layer : parts) {
            Bitmap shown = layer.image != null ? layer.image : layer.bitmap;
            if (shown == null || !layer.visible) {
                continue;
            }
            CommandParams.ItemParams blend = layer.blend;
            boolean blended = blend != null && blend.enabled;
            // Example: an enabled blend with value 0.25 gives alpha round(63.75) = 64; a missing
            // or disabled blend draws fully opaque with the default mode.
            paint.setAlpha(blended ? Math.round(255 * blend.value) : 255);
            paint.setXfermode(blended && blend.mode != null ? new PorterDuffXfermode(blend.mode.mode) : null);
            canvas.drawBitmap(shown, layer.matrix, paint);
        }
        if (bitmapCallback != null) {
            // Without a callback the composed bitmap is dropped.
            bitmapCallback.onBitmap(out);
        }
    }
}
