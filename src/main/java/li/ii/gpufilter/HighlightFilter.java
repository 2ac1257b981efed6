package li.ii.gpufilter;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import com.core.graphics.render.ShaderFilter;

/**
 * Adds hightlights to every RGB channel, and the key must match that shader name exactly. A value
 * of 0, the one given here, leaves the image unchanged; 1 lifts every channel to at least 1, which is
 * full white on a normalized target. Alpha is kept.
 */
public final class HighlightFilter extends ShaderFilter {
   public HighlightFilter() {
      super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("hightlights", 0.0F)));
   }
}
