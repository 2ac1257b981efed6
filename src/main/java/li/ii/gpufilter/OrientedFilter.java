/*
 * Keeps a renderer together with a texture orientation and turns that orientation into a texture
 * transform for it. The orientation lives in an observable delegate whose change callback clears
 * the cached transform, so getOutputTexture rebuilds it from TransformFactory on the next read.
 * updateOrientation wraps its work in an action that the target runs with the animated flag; the
 * action sets the renderer's input, applies the transform, calls the onSizeChanged hook with the
 * target's size, then submits the renderer to one RenderQueue shared by every instance.
 */
package li.ii.gpufilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import com.core.graphics.geom.ImageOrientation;
import com.core.graphics.geom.TextureTransform;
import com.core.graphics.render.ItemPresenter;
import com.core.graphics.render.RenderQueue;
import com.core.graphics.render.RenderTarget;
import com.core.graphics.render.RendererProvider;
import com.core.graphics.render.Size;
import com.core.graphics.render.TransformFactory;

public class OrientedFilter implements RendererProvider, OrientationUpdater {
    public ItemPresenter renderer;
    public TextureTransform outputTexture;
    /**
     * Assigned in the constructor before the first applyOrientation call, since both orientation
     * accessors go through it.
     */
    public final ReadWriteProperty orientationDelegate;

    public static final KProperty[] PROPERTIES;
    public static final Companion COMPANION;
    public static final RenderQueue renderQueue;

    public final void applyOrientation(ImageOrientation value) {
        this.orientationDelegate.setValue(this, PROPERTIES[0], value);
    }

    public void setRenderer(ItemPresenter renderer) {
        this.renderer = renderer;
    }

    @Override
    public ItemPresenter getRenderer() {
        return this.renderer;
    }

    @Override
    public void updateOrientation(final int orientation, final RenderTarget target, boolean animated) {
        // Captures orientation and target, and nothing changes on the renderer until the target
        // invokes this action. The renderer must be non-null by then, as every step calls
        // getRenderer() without a check.
        final class UpdateAction extends Lambda implements Function0 {
            public final void update() {
                OrientedFilter.this.getRenderer().setInput(orientation);
                // Input and transform are set before the size hook and submission, so the renderer
                // is queued with the new state; reading getOutputTexture here rebuilds the
                // transform if the orientation changed since the last read.
                OrientedFilter.this.getRenderer().setTextureTransform(OrientedFilter.this.getOutputTexture());
                OrientedFilter.this.onSizeChanged(target.getWidth(), target.getHeight());
                OrientedFilter.COMPANION.getRenderQueue().submit(OrientedFilter.this.getRenderer());
            }

            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

            public UpdateAction() {
                super(0);
            }
        }
        target.runAction(animated, new UpdateAction());
    }

    static {
        // Reference to the delegated textureOrientation property, passed to the delegate on get/set.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl orientationReference = new MutablePropertyReference1Impl(OrientedFilter.class, "textureOrientation", "getTextureOrientation()Lcom/core/graphics/geom/ImageOrientation;", 0);
        Reflection.mutableProperty1(orientationReference);
        properties[0] = orientationReference;
        PROPERTIES = properties;
        COMPANION = new Companion((DefaultConstructorMarker)null);
        // Built once when the class loads, with a 1-by-1 Size; every instance submits to this same
        // queue.
        renderQueue = new RenderQueue(new Size(1, 1));
    }

    /**
     * Empty hook for subclasses, called from the update action with the target's width and height
     * just before submission.
     */
    public void onSizeChanged(int width, int height) {
    }

    public static final class Companion {
        public final RenderQueue getRenderQueue() {
            return OrientedFilter.renderQueue;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public final TextureTransform getOutputTexture() {
        // Null after construction and after every orientation change; the result of forOrientation
        // with false is cached until the next change.
        if (this.outputTexture == null) {
            this.outputTexture = TransformFactory.INSTANCE.forOrientation(this.getOrientation(), false);
        }

        return this.outputTexture;
    }

    public final ImageOrientation getOrientation() {
        return (ImageOrientation)this.orientationDelegate.getValue(this, PROPERTIES[0]);
    }

    public OrientedFilter(ItemPresenter renderer, ImageOrientation textureOrientation) {
        // The delegate starts at UP, and the constructor then sets the given orientation, which
        // fires afterChange and leaves the transform to be built lazily.
        ImageOrientation initialOrientation = ImageOrientation.UP;
        // A new orientation invalidates the cached transform; it is rebuilt on next access.
        this.orientationDelegate = new ObservableProperty<ImageOrientation>(initialOrientation) {
            @Override
            public void afterChange(KProperty<?> property, ImageOrientation oldValue, ImageOrientation newValue) {
                OrientedFilter.this.outputTexture = null;
            }
        };
        this.setRenderer(renderer);
        this.applyOrientation(textureOrientation);
    }

    // Default-argument constructor: bit 2 of the mask selects ImageOrientation.UP.
    public OrientedFilter(ItemPresenter renderer, ImageOrientation textureOrientation, int mask, DefaultConstructorMarker constructorMarker) {
        this(renderer, (mask & 2) != 0 ? ImageOrientation.UP : textureOrientation);
    }
}
