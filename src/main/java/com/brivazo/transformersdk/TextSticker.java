/*
 * Builds and refreshes a text sticker. A template bitmap is scaled to screen density, padded, and
 * turned into a nine-patch background, and the sticker's text is drawn into a bitmap placed inside
 * the template's content area. buildContentView and updateContentText both call the static
 * buildTextContentTextView. That method measures and lays out the text layout, then writes its
 * measured width and height back into the boundary array it was given. The callers then read that
 * array to size the outer centered RelativeLayout. The template bitmap and boundary array are
 * stored in fields by buildContentView, so updateContentText only works after it has run.
 */
package com.brivazo.transformersdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.data.internal.Inset;
import com.brivazo.transformersdk.util.NinePatchUtil;
import com.brivazo.transformersdk.util.TransformerBitmapUtil;

/**
 * 文字Sticker
 */

public class TextSticker extends Sticker {

    /**
     * Kept from buildContentView so updateContentText can rebuild the text layout with the same
     * background.
     */
    private Bitmap mTemplateBitmap;
    /**
     * Width/height pair that buildTextContentTextView both reads, as the limit for text growth,
     * and overwrites with the measured layout size, so after each rebuild it holds the current
     * content size.
     */
    private int[] mBoundary;

    public TextSticker(Context context) {
        this(context, null);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public TextSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLimitInBoundary(false);
    }

    @Override
    void attach(Stage stage, Bitmap templateBitmap, StickerData stickerData, boolean canRemoved) {
        // Only sticker data of type 2 is accepted; any other type fails before the base class
        // attaches anything.
        if (stickerData.type != 2) {
            throw new IllegalArgumentException("Except a data of text sticker!");
        }

        super.attach(stage, templateBitmap, stickerData, canRemoved);
    }

    @Override
    protected View buildContentView(Bitmap templateBitmap, int[] boundary) {
        mTemplateBitmap = templateBitmap;
        mBoundary = boundary;
        StickerData stickerData = getStickerData();
        // This call replaces mBoundary's two entries with the measured layout size, so the values
        // read on the next two lines are the content's size, not the boundary passed in.
        View contentView = buildTextContentTextView(stickerData, mTemplateBitmap, mBoundary, getContext());
        int imageViewMaxWidth = mBoundary[0];
        int imageViewMaxHeight = mBoundary[1];
        // The text layout is wrapped in a centered container sized exactly to that measured
        // content.
        RelativeLayout container = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewMaxWidth, imageViewMaxHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(params);
        container.addView(contentView);
        return container;
    }

    /**
     * 更新文字内容
     */
    public void updateContentText(String textContent) {
        StickerData stickerData = getStickerData();
        // Empty text, or text equal to the current content, leaves the sticker untouched and no
        // layout is rebuilt.
        if (TextUtils.isEmpty(textContent) || stickerData.getTextContent().equals(textContent)) {
            return;
        }
        stickerData.setTextContent(textContent);
        // As in buildContentView, mBoundary first limits the text growth and is then overwritten
        // with the new measured size.
        View contentView = buildTextContentTextView(stickerData, mTemplateBitmap, mBoundary, getContext());
        int imageViewMaxWidth = mBoundary[0];
        int imageViewMaxHeight = mBoundary[1];
        RelativeLayout container = (RelativeLayout) getStickerInternal();
        // The previous text layout is found by the id that buildTextContentTextView assigns and
        // removed before the new one is added, so the container holds one text layout at a time.
        View prefLyt = container.findViewById(R.id.text_sticker_lyt);
        container.removeView(prefLyt);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewMaxWidth, imageViewMaxHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(params);
        container.addView(contentView);
        // Hands the newly measured size to the base class.
        updateContentView(mBoundary);
    }

    @Override
    protected int[] calcStickerBoundary(Bitmap templateBitmap) {
        return super.calcStickerBoundary(templateBitmap);
    }

    /**
     * Takes a percentage of totalVal and truncates toward zero: 155 and 10 give 15.5, which
     * becomes 15.
     */
    private static int calcPercentageValue(int totalVal, float percentage) {
        return (int) (totalVal * percentage / 100);
    }

    /**
     * 构成文字内容的控件
     */
    public static View buildTextContentTextView(StickerData stickerData, Bitmap templateBitmap, int[] target, Context context) {

        // Both insets are in percent of the background size; they go to the nine-patch builder,
        // and contentInset also sets the text margins below.
        Inset contentInset = stickerData.getContentInset();
        Inset stretchInset = stickerData.getStretchInset();

        RelativeLayout lyt_container = new RelativeLayout(context);
        // The id lets updateContentText find and remove this layout later.
        lyt_container.setId(R.id.text_sticker_lyt);
        //文字底图
        Bitmap textStickerBg = getTextStickerBg(templateBitmap, context.getResources());
        // Without a template bitmap the layout has no background, and the text image gets no
        // margins.
        if (textStickerBg != null) {
            lyt_container.setBackgroundDrawable(NinePatchUtil.buildNinePatchDrawable(stretchInset, contentInset, textStickerBg, context));
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        lyt_container.setLayoutParams(params);
        //文字底图上的文字
        Bitmap textContentImage = drawTextBitmap(stickerData, context, target);
        if (textContentImage != null) {
            ImageView iv_textContent = new ImageView(context);
            iv_textContent.setId(R.id.text_sticker_image);
            iv_textContent.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_textContent.setImageBitmap(textContentImage);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (textStickerBg != null) {
                // Left and top margins are inset percentages of the width and height, while right
                // and bottom inset values count from the left and top, so 100 minus them gives the
                // margin. For a 200-pixel-wide background with left 10 and right 80, the margins
                // are 20 and 40, leaving 140 pixels for the text.
                int left = calcPercentageValue(textStickerBg.getWidth(), contentInset.left);
                int top = calcPercentageValue(textStickerBg.getHeight(), contentInset.top);
                int right = calcPercentageValue(textStickerBg.getWidth(), 100 - contentInset.right);
                int buttom = calcPercentageValue(textStickerBg.getHeight(), 100 - contentInset.bottom);
                imageViewParams.setMargins(left,top,right,buttom);
            }
            iv_textContent.setLayoutParams(imageViewParams);
            lyt_container.addView(iv_textContent);
        }

        // Measuring with UNSPECIFIED specs and laying out at the origin gives the detached layout
        // its natural size before it is added anywhere.
        lyt_container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = lyt_container.getMeasuredWidth();
        int height = lyt_container.getMeasuredHeight();
        lyt_container.layout(0, 0, width, height);

        // The measured size is written back into the caller's array, and callers rely on this to
        // size their container.
        target[0] = width;
        target[1] = height;
        return lyt_container;
    }

    /**
     * 文字内容区域
     */
    @NonNull
    private static Bitmap drawTextBitmap(StickerData stickerData, Context context,int[] target) {
        Bitmap result = null;
        // No text, or a non-positive default size, yields no bitmap, and the caller then adds no
        // ImageView.
        if (!TextUtils.isEmpty(stickerData.getTextContent()) && stickerData.defaultTextSize > 0) {

            TextView textView = new TextView(context);
            textView.setText(stickerData.getTextContent());
            // textColor must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
            // IllegalArgumentException.
            textView.setTextColor(Color.parseColor(stickerData.textColor));
            // Growth starts at half the default size; setTextSize takes sp units.
            float textSize = stickerData.defaultTextSize / 2;
            textView.setTextSize(textSize);
            // A single character is centered; longer text is left-aligned.
            if (stickerData.getTextContent().length() == 1){
                textView.setGravity(Gravity.CENTER);
            }else{
                textView.setGravity(Gravity.LEFT);
            }
            int measuredWidth = 0;
            int measuredHeight = 0;
            // Each pass measures at the current size and then adds 1 sp. The loop stops once the
            // measured width reaches target[0] or the height reaches target[1]. With a default of
            // 20, the first pass uses 10 sp; if 14 sp is the first size whose width reaches
            // target[0], the loop ends with the view at 14 sp.
            while(measuredWidth < target[0] && measuredHeight < target[1]){
                textView.setTextSize(textSize);//字体从小到大，直到超过文字位置为止
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                measuredWidth = textView.getMeasuredWidth();
                measuredHeight = textView.getMeasuredHeight();
                textSize += 1;
            }

            textView.layout(0, 0, measuredWidth, measuredHeight);
            // The bitmap is exactly the last measured size, and FIT_XY then stretches it to the
            // content area.
            result = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            textView.draw(canvas);
        }
        return result;
    }

    /**
     * Returns null when there is no template bitmap or the density resize gives null; otherwise it
     * returns a density-scaled, padded copy.
     */
    private static Bitmap getTextStickerBg(Bitmap templateBitmap, Resources res) {
        Bitmap textStickerBg = null;
        if (templateBitmap != null) {
            textStickerBg = TransformerBitmapUtil.resizeByDensity(templateBitmap, res.getDisplayMetrics());
            if (textStickerBg != null) {
                // The scaled bitmap is copied into one 2 pixels larger in each dimension, leaving
                // a 1-pixel transparent border: a 100x40 image becomes 102x42 with its pixels at
                // offset (1,1).
                int bW = textStickerBg.getWidth() + 2;
                int bH = textStickerBg.getHeight() + 2;
                Bitmap tmpBmp = Bitmap.createBitmap(bW, bH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tmpBmp);
                canvas.drawARGB(0, 0, 0, 0);
                canvas.drawBitmap(textStickerBg, 1, 1, null);
                textStickerBg = tmpBmp;
            }
        }
        return textStickerBg;
    }

    public String getTextContent() {
        return getStickerData().getTextContent();
    }

    @Override
    protected void onEditStateChange(boolean isEditing) {
        super.onEditStateChange(isEditing);
    }
}
