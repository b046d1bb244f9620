package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * YourFace (travel): a bright, airy look with softened highlights (its curves map and tone values).
 */
public class YourFaceFilter extends CurveToneFilter {

    public YourFaceFilter() {
        super();
    }

    /**
     * Tone values (0 = unchanged, see CurveToneFilter) and the mix of the look over the original.
     */
    public void setParam(float shadow, float highlight, float contrast, float saturation, float brightness, float warmth, float hue, float ratio) {
        setTone(shadow, highlight, contrast, saturation, brightness, warmth, hue);
        setRatio(ratio);
    }

    public void setYourFaceRatio(float ratio) {
        setRatio(ratio);
    }
}
