package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * Meishi (food): a warm, saturated, punchy look for food (its curves map and tone values).
 */
public class MeishiFilter extends CurveToneFilter {

    public MeishiFilter() {
        super();
    }

    /**
     * Tone values (0 = unchanged, see CurveToneFilter) and the mix of the look over the original.
     */
    public void setParam(float shadow, float highlight, float contrast, float saturation, float brightness, float warmth, float ratio) {
        setTone(shadow, highlight, contrast, saturation, brightness, warmth, 0f);
        setRatio(ratio);
    }

    public void setMeishiRatio(float ratio) {
        setRatio(ratio);
    }
}
