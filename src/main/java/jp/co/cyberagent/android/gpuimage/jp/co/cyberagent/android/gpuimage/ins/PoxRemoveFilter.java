/*
 * Blends a detection texture (first input) with the original image (second input) to paint over
 * detected spots. The shader acts only where the detection alpha is 1. There it scans a square of
 * ±radius pixels for the first sample with a nonzero red value. When it finds one, it averages an
 * 11×11 block of the original image around that offset, moved radius pixels to the left. The
 * output colour is the detection rgb plus that average (or the original colour when nothing is
 * found), and it keeps the detection alpha. The Java side sets the radius uniform from setRadius
 * and the one-pixel steps from the output size.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

public class PoxRemoveFilter extends GPUImageTwoInputFilter {

  /**
   * The scan goes in rising i, then rising j, so the hit used is the one with the smallest
   * horizontal offset. The 11×11 average divides the sum of 121 samples by 121.
   */
  private static final String REMOVE_POX_FRAGMENT =""
      + "precision mediump float;\n"
      + "varying mediump vec2 textureCoordinate;\n"
      + "varying mediump vec2 textureCoordinate2;\n"
      + "uniform sampler2D inputImageTexture;\n"
      + "uniform sampler2D inputImageTexture2;\n"
      + "uniform mediump int radius;\n"
      + "uniform mediump float oneDivWidth;\n"
      + "uniform mediump float oneDivHeight;\n"
      + "const mediump int AVARAGE_RADIUS = 5;\n"
      + "mediump float getGaussWeight(mediump float currentPos, mediump float delta) \n"
      + "{ \n"
      + "return exp(-(currentPos * currentPos) / (2.0 * delta * delta)); \n"
      + "}\n"
      + "void main()\n"
      + "{\n"
      + "    mediump vec4 color = texture2D(inputImageTexture, textureCoordinate).rgba;\n"
      + "    mediump vec3 result = texture2D(inputImageTexture2, textureCoordinate).rgb;\n"
      + "    mediump vec2 leftShift = vec2(-float(radius) * oneDivWidth, 0.0);\n"
      + "    mediump vec2 shift = vec2(0.0, 0.0);\n"
      + "    mediump int surroundPox = 0;\n"
      + "    if(color.a == 1.0)\n"
      + "    {\n"
      + "        mediump int suroundPox = 0;\n"
      + "        mediump vec2 recordXY;\n"
      + "\n"
      + "        for(mediump int i = -radius; i <= radius; i++) \n"
      + "        {\n"
      + "                for(mediump int j = -radius; j <= radius; j++)\n"
      + "                {\n"
      + "                        shift = vec2(float(i) * oneDivWidth, float(j) * oneDivHeight);\n"
      + "                        mediump float value = texture2D(inputImageTexture, textureCoordinate + shift).r;\n"
      + "                        if(value != 0.0){\n"
      + "                            surroundPox = 1;\n"
      + "                            recordXY = shift;\n"
      + "                            break;\n"
      + "                        }\n"
      + "                }\n"
      + "                if(surroundPox == 1)\n"
      + "                {  break; }\n"
      + "        }\n"
      + "        mediump vec3 sumColor = vec3(0.0, 0.0, 0.0);\n"
      + "        if(surroundPox == 1)\n"
      + "        {\n"
      + "            for(int indexX = -AVARAGE_RADIUS; indexX <= AVARAGE_RADIUS; indexX++)\n"
      + "            {\n"
      + "                for(int indexY = -AVARAGE_RADIUS; indexY <= AVARAGE_RADIUS; indexY++)\n"
      + "                {\n"
      + "                    mediump vec2 shiftColor = vec2(float(indexX) * oneDivWidth, float(indexY) * oneDivHeight);\n"
      + "                    sumColor += texture2D(inputImageTexture2, textureCoordinate + shift + leftShift + shiftColor).rgb;\n"
      + "                }\n"
      + "            }\n"
      + "            result = sumColor / vec3((AVARAGE_RADIUS * 2 + 1) * (AVARAGE_RADIUS * 2 + 1));\n"
      + "        } \n"
      + "    }\n"
      + "\n"
      + "    gl_FragColor = vec4(color.rgb + result.rgb, color.a);\n"
      + "} ";

  /**
   * Scales the 0..1 value given to setRadius into a pixel radius.
   */
  private static final int MAX_RADIUS = 15;

  /**
   * Pixel radius of the search window; it starts at 1, so the shader scans a 3×3 block until
   * setRadius is called.
   */
  private int mRadius;
  private int mRadiusLoc;
  /**
   * One pixel's width in texture coordinates; it stays 0 until onOutputSizeChanged runs.
   */
  private float mOneDivWidth;
  private int mOneDivWidthLoc;
  private float mOneDivHeight;
  private int mOneDivHeightLoc;

  public PoxRemoveFilter(){
    super(REMOVE_POX_FRAGMENT);
    try {
      Class<BreakPreverified> ignored = BreakPreverified.class;
    } catch (Throwable e) {
    }
    mRadius = 1;
  }

  @Override
  public void onInit() {
    super.onInit();
    // Uniform locations exist only after super.onInit links the program, so the values cached
    // before init are pushed here.
    mRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "radius");
    setInteger(mRadiusLoc, mRadius);
    mOneDivWidthLoc = GLES20.glGetUniformLocation(mGLProgId, "oneDivWidth");
    setFloat(mOneDivWidthLoc, mOneDivWidth);
    mOneDivHeightLoc = GLES20.glGetUniformLocation(mGLProgId, "oneDivHeight");
    setFloat(mOneDivHeightLoc, mOneDivHeight);
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);
    // For example, a width of 720 gives a step of about 0.00139, so an offset of i pixels is i
    // times that step.
    mOneDivWidth = 1.0f / width;
    mOneDivHeight = 1.0f / height;
    setFloat(mOneDivWidthLoc, mOneDivWidth);
    setFloat(mOneDivHeightLoc, mOneDivHeight);
  }

  @Override
  public void onDestroy() {
  }

  /** The original input, read as the second texture (the caller's texture). */
  public void setTextureId(int textureId) {
    // Sets the second input directly, bypassing the usual second-input setup; the
    // detect-and-remove group calls this before each remove pass.
    mFilterSourceTexture2 = textureId;
  }

  public void setRadius(float radius) {
    // The cast truncates toward zero. For example, 1.0 gives 15 and 0.1 gives (int) 1.5 = 1.
    // Anything below 1/15 gives 0, which makes the shader test only the centre pixel.
    mRadius = (int) (radius * MAX_RADIUS);
    setInteger(mRadiusLoc, mRadius);
  }


}
