/*
 * Darkens the image toward black with distance from its center, keeping alpha; innerRadius sets
 * where darkening starts and alpha sets how strong it gets, with defaults of 0.7 and 0.5.
 */
package li.ii.gpufilter;

import kotlin.collections.MapsKt;

import kotlin.TuplesKt;

import com.core.graphics.render.ShaderFilter;

public final class VignetteFilter extends ShaderFilter {
   public VignetteFilter() {
      // toUnit maps a coordinate (x, y) to √2·(x − 0.5, y − 0.5), so the center of the unit square
      // has length 0 and each corner has length 1. At a corner, ratio is 1 and the mix factor 1 ×
      // 0.5 halves the color. At an edge midpoint the length is about 0.707, giving a ratio of
      // about 0.024 and almost no change.
      super("\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ", "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float innerRadius;\n        uniform lowp float alpha;\n\n        const mediump mat3 toUnit = mat3(1.414213562373095, 0, 0, 0, 1.414213562373095, 0, -0.7071067811865475, -0.7071067811865475, 0);\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            mediump vec2 p = (toUnit * vec3(textureCoordinate.xy, 1)).xy;\n            mediump float length = sqrt(p.x * p.x + p.y * p.y);\n            float ratio = 0.0;\n            if (length > innerRadius) { // innerRadius can not equal to 1\n                ratio = (length - innerRadius) / (1.0 - innerRadius);\n            }\n            lowp vec4 textureColor2 = vec4(0, 0, 0, ratio);\n            gl_FragColor = vec4(mix(textureColor.rgb, textureColor2.rgb, textureColor2.a * alpha), textureColor.a);\n        }\n        ", MapsKt.mapOf(TuplesKt.to("innerRadius", 0.7F), TuplesKt.to("alpha", 0.5F)));
   }
}
