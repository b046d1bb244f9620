package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * Mild: a gentle, low-saturation look with deep shadows (its curves map and tone values).
 */
public class MildFilter extends CurveToneFilter {

    public MildFilter() {
        super();
    }

    /**
     * Tone values (0 = unchanged, see CurveToneFilter) and the mix of the look over the original.
     */
    public void setParam(float shadow, float highlight, float contrast, float saturation, float brightness, float ratio) {
        setTone(shadow, highlight, contrast, saturation, brightness, 0f, 0f);
        setRatio(ratio);
    }

    public void setMildRatio(float ratio) {
        setRatio(ratio);
    }
}
