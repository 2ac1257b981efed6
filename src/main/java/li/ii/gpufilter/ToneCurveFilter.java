/*
 * Applies a per-channel tone curve read from a texture: the fragment shader uses each input
 * channel value as the horizontal coordinate on row 0 of toneCurveTexture and takes the same
 * channel from that sample, keeping alpha. The curve comes from a Bitmap that is wrapped in a
 * Texture and handed over through the extra-texture overrides, together with the sampler's uniform
 * location.
 */
package li.ii.gpufilter;

import android.graphics.Bitmap;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.core.graphics.render.ShaderFilter;
import com.core.graphics.render.Texture;

public final class ToneCurveFilter extends ShaderFilter {
    public Texture texture;
    // Uniform location of the tone curve sampler, -1 when the shader has none.
    public int textureId = -1;
    public Bitmap bitmap;

    /**
     * Builds the texture lazily from the bitmap and caches it; returns null while no bitmap has
     * been set.
     */
    public final Texture obtainTexture() {
        if (this.texture == null) {
            Bitmap curveBitmap = this.bitmap;

            if (curveBitmap == null) {
                return null;
            }

            this.texture = new Texture(curveBitmap, null, 2, (DefaultConstructorMarker) null);
        }

        return this.texture;
    }

    @Override
    public Texture getExtraTexture() {
        return this.obtainTexture();
    }

    /**
     * A null bitmap is ignored and keeps the current curve; otherwise the old texture is released
     * and the new one is built at once rather than lazily.
     */
    public final void setBitmap(Bitmap valueOfBitmap) {
        if (valueOfBitmap != null) {
            this.bitmap = valueOfBitmap;
            Texture oldTexture = this.texture;
            if (oldTexture != null) {
                oldTexture.release();
            }

            Bitmap newBitmap = this.bitmap;

            this.texture = new Texture(newBitmap, null, 2, (DefaultConstructorMarker) null);
        }

    }

    @Override
    public Integer getExtraTextureLocation() {
        // Maps the -1 sentinel to null.
        return this.textureId != -1 ? Integer.valueOf(this.textureId) : null;
    }

    public ToneCurveFilter() {
        // For a red value of 0.5, the shader samples the curve at (0.5, 0.0) and outputs that
        // texel's red component. The empty map means no float uniforms are set.
        super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n         varying highp vec2 textureCoordinate;\n         uniform sampler2D inputImageTexture;\n         uniform sampler2D toneCurveTexture;\n\n         void main()\n         {\n             lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n             lowp float redCurveValue = texture2D(toneCurveTexture, vec2(textureColor.r, 0.0)).r;\n             lowp float greenCurveValue = texture2D(toneCurveTexture, vec2(textureColor.g, 0.0)).g;\n             lowp float blueCurveValue = texture2D(toneCurveTexture, vec2(textureColor.b, 0.0)).b;\n\n             gl_FragColor = vec4(redCurveValue, greenCurveValue, blueCurveValue, textureColor.a);\n         }\n         ", new HashMap<String, Object>());

        // Looked up after the superclass constructor has run, because that constructor provides
        // the program.
        this.textureId = this.getProgram().getUniformLocation("toneCurveTexture");
    }
}
