package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Marks pox inside the regions the user chose: a pixel whose corner response is above the
 * threshold and the largest of its 3x3 neighbourhood gets red 1/255 (a mark that adds nothing
 * visible when the removal pass adds this output to its result). Alpha is 1.0 inside a chosen
 * region, which is where the removal pass works, and 254/255 elsewhere.
 */
public class GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter extends GPUImage3x3TextureSamplingFilter {

    public static final String POX_NMS_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 leftTextureCoordinate;\n" +
            "varying vec2 rightTextureCoordinate;\n" +
            "varying vec2 topTextureCoordinate;\n" +
            "varying vec2 topLeftTextureCoordinate;\n" +
            "varying vec2 topRightTextureCoordinate;\n" +
            "varying vec2 bottomTextureCoordinate;\n" +
            "varying vec2 bottomLeftTextureCoordinate;\n" +
            "varying vec2 bottomRightTextureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float threshold;\n" +
            "uniform vec3 regions[5];\n" +
            "void main()\n" +
            "{\n" +
            "    float c = texture2D(inputImageTexture, textureCoordinate).r;\n" +
            "    float m = max(max(max(texture2D(inputImageTexture, leftTextureCoordinate).r,\n" +
            "                          texture2D(inputImageTexture, rightTextureCoordinate).r),\n" +
            "                      max(texture2D(inputImageTexture, topTextureCoordinate).r,\n" +
            "                          texture2D(inputImageTexture, bottomTextureCoordinate).r)),\n" +
            "                  max(max(texture2D(inputImageTexture, topLeftTextureCoordinate).r,\n" +
            "                          texture2D(inputImageTexture, topRightTextureCoordinate).r),\n" +
            "                      max(texture2D(inputImageTexture, bottomLeftTextureCoordinate).r,\n" +
            "                          texture2D(inputImageTexture, bottomRightTextureCoordinate).r)));\n" +
            "    float inRegion = 0.0;\n" +
            "    for (int i = 0; i < 5; i++) {\n" +
            "        if (regions[i].z > 0.0 && distance(textureCoordinate, regions[i].xy) <= regions[i].z) {\n" +
            "            inRegion = 1.0;\n" +
            "        }\n" +
            "    }\n" +
            "    float pox = step(threshold, c) * step(m, c) * inRegion;\n" +
            "    gl_FragColor = vec4(pox / 255.0, 0.0, 0.0, inRegion > 0.5 ? 1.0 : 254.0 / 255.0);\n" +
            "}\n";

    private float mThreshold = 0.05f;
    private final float[] mRegions = new float[15];
    private int mThresholdLocation;
    private int mRegionsLocation;

    public GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter() {
        super(POX_NMS_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mThresholdLocation = GLES20.glGetUniformLocation(getProgram(), "threshold");
        mRegionsLocation = GLES20.glGetUniformLocation(getProgram(), "regions");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(mThresholdLocation, mThreshold);
        uploadRegions();
    }

    /**
     * Each region is {centre x, centre y, radius} in texture coordinates; a null or short array, or
     * a radius of 0, leaves that slot unused.
     */
    public void setChoosedRegionParam(float[] region1, float[] region2, float[] region3,
                                      float[] region4, float[] region5) {
        float[][] regions = {region1, region2, region3, region4, region5};
        for (int i = 0; i < regions.length; i++) {
            float[] region = regions[i];
            boolean valid = region != null && region.length >= 3;
            mRegions[i * 3] = valid ? region[0] : 0f;
            mRegions[i * 3 + 1] = valid ? region[1] : 0f;
            mRegions[i * 3 + 2] = valid ? region[2] : 0f;
        }
        uploadRegions();
    }

    private void uploadRegions() {
        final float[] regions = mRegions.clone();
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform3fv(mRegionsLocation, 5, regions, 0);
            }
        });
    }
}
