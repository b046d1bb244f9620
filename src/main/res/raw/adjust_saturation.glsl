// Saturation filter: mixes each pixel with its luminance; u_SaturationRatio runs from -1 (grey) to 1 (twice as saturated).
precision mediump float;
varying highp vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform float u_SaturationRatio;
const vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main() {
    vec4 color = texture2D(sTexture, vTextureCoord);
    float luminance = dot(color.rgb, W);
    gl_FragColor = vec4(mix(vec3(luminance), color.rgb, u_SaturationRatio + 1.0), color.a);
}
