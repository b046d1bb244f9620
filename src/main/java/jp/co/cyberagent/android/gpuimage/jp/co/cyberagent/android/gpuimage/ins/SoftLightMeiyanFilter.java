package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * Beauty with a soft-light glow: the same edge-keeping skin smoothing as WhiteMeiyanFilter, then
 * the smoothed image soft-light blended over itself (richer tones, a gentle glow), mixed in by
 * half the smooth size.
 */
public class SoftLightMeiyanFilter extends WhiteMeiyanFilter {

    public static final String SOFT_LIGHT_MEIYAN_FRAGMENT_SHADER = SMOOTH_FUNCTIONS +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = smoothSkin(source.rgb);\n" +
            "    vec3 softLight = (1.0 - 2.0 * c) * c * c + 2.0 * c * c;\n" +
            "    softLight = mix(c, 1.0 - (1.0 - c) * (1.0 - softLight), 0.5);\n" +
            "    gl_FragColor = vec4(mix(c, softLight, smoothSize * 0.5), source.a);\n" +
            "}\n";

    public SoftLightMeiyanFilter() {
        super(SOFT_LIGHT_MEIYAN_FRAGMENT_SHADER);
    }
}
