package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * Cleam: a clean, bright look (its curves map, a little more contrast and brightness).
 */
public class CleamFilter extends CurveToneFilter {

    public CleamFilter() {
        super();
    }

    /**
     * Tone values (0 = unchanged, see CurveToneFilter) and the mix of the look over the original.
     */
    public void setParam(float shadow, float highlight, float contrast, float saturation, float brightness, float ratio) {
        setTone(shadow, highlight, contrast, saturation, brightness, 0f, 0f);
        setRatio(ratio);
    }

    public void setCleamRatio(float ratio) {
        setRatio(ratio);
    }
}
