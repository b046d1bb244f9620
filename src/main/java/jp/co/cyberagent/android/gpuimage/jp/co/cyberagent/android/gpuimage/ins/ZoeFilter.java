package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

/**
 * Zoe: a soft, faded look (its curves map, then lower contrast and saturation, a little brighter).
 */
public class ZoeFilter extends CurveToneFilter {

    public ZoeFilter() {
        super();
    }

    /**
     * Tone values (0 = unchanged, see CurveToneFilter) and the mix of the look over the original.
     */
    public void setParam(float shadow, float highlight, float contrast, float saturation, float brightness, float ratio) {
        setTone(shadow, highlight, contrast, saturation, brightness, 0f, 0f);
        setRatio(ratio);
    }

    public void setZoeRatio(float ratio) {
        setRatio(ratio);
    }
}
