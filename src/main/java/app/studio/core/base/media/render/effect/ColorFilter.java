/*
 * Recolours each frame through a lookup image bound as a second texture. The lookup is decoded
 * from a drawable resource lazily, on the first setUniforms after setResource, and released when
 * the resource changes or the filter is released. The shader scales blue to 0..63 and picks the
 * tiles for its floor and its ceil. It samples red and green inside each tile and blends the two
 * by the fraction, while alpha passes through.
 */
package app.studio.core.base.media.render.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.core.graphics.render.Texture;

import app.graphics.gl.engine.base.filter.overlay.OverlayRenderer;

/**
 * A colour look from a lookup image (a drawable of 8 x 8 tiles of 64 x 64: blue picks the tile,
 * red and green the place in it).
 */
public class ColorFilter extends OverlayRenderer {
    /**
     * Each tile is an eighth of the image in both directions, and inTile adds half a texel of a
     * 512-texel image so samples hit texel centres. Example: blue 0.5 gives 31.5, so tiles (7,3)
     * and (0,4) are mixed half and half.
     */
    public static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D lookupTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    float blue = color.b * 63.0;\n"
            + "    vec2 q1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n"
            + "    vec2 q2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n"
            + "    vec2 inTile = 0.5 / 512.0 + (63.0 / 512.0) * color.rg;\n"
            + "    vec4 c1 = texture2D(lookupTexture, q1 * 0.125 + inTile);\n"
            + "    vec4 c2 = texture2D(lookupTexture, q2 * 0.125 + inTile);\n"
            + "    gl_FragColor = vec4(mix(c1, c2, fract(blue)).rgb, color.a);\n"
            + "}\n";

    /**
     * Drawable id of the lookup image; while it is 0 no lookup is loaded or bound.
     */
    public int resource;
    public Texture lookup;

    public ColorFilter(Context context) {
        super(context, FRAGMENT_SHADER);
    }

    /** Takes another lookup image; it is loaded at the next draw. */
    public void setResource(int resource) {
        if (this.resource != resource && lookup != null) {
            lookup.release();
            lookup = null;
        }
        this.resource = resource;
    }

    @Override
    public void setUniforms() {
        // If decoding returns null, lookup stays null and decoding is tried again on each draw.
        if (lookup == null && resource != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
            if (bitmap != null) {
                lookup = new Texture(bitmap, null);
            }
        }
        if (lookup != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookup.textureId);
            // The sampler uniform takes the texture unit number, 1, not the texture id.
            GLES20.glUniform1i(program.getUniformLocation("lookupTexture"), 1);
        }
    }

    @Override
    public void release() {
        if (lookup != null) {
            lookup.release();
            lookup = null;
        }
        super.release();
    }
}
