/*
 * Builds a GPU contrast filter: the vertex shader maps positions and texture coordinates through
 * two 3x3 affine matrices, and the fragment shader scales each RGB channel's distance from 0.5 by
 * filter_contrast while keeping alpha. The uniform starts at 1.0, which leaves colors unchanged.
 */
package li.ii.gpufilter;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import com.core.graphics.render.ShaderFilter;

public final class ContrastFilter extends ShaderFilter {
   public ContrastFilter() {
      // With filter_contrast at 2, a channel of 0.75 becomes (0.25 * 2) + 0.5 = 1.0 and a channel
      // of 0.25 becomes 0.0, while values below 1 pull colors toward mid-gray.
      super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float filter_contrast;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * filter_contrast + vec3(0.5)), textureColor.w);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("filter_contrast", 1.0F)));
   }
}
