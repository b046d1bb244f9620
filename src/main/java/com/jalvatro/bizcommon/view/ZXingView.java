/*
 * Builds a poster view: a picture in a white frame, with a row beneath it holding a description, a
 * price and a QR code. It can then turn the laid-out view into a Bitmap. init sizes each part once
 * from the screen width. setData fills the text and QR image at once, then loads the picture
 * asynchronously. Only after the picture arrives is the content resized and the whole view
 * captured, with the result or a failure reported through the CreateQRViewListener set beforehand.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.jalvatro.bizcommon.R;
import com.taltedex.amutil.ZXingUtil;

public class ZXingView extends FrameLayout {


    Context context;

    ImageView ivContent;
    LinearLayout llBottom;
    TextView tvDesc;
    LinearLayout llQRcontainer;
    ImageView ivZxing;
    //在商品二维码的外层添加一个价格文本
    RelativeLayout rlText;
    TextView tvPrice;
    //背景图片的边缘
    int mImageWhiteWidth;
    //背景图片的宽度
    int mImageWidth;
    //生成二维码的长宽
    int zxingImgSize = 300;
    //二维码外层的背景
    int mViewWidth;

    public ZXingView(Context context) {
        super(context);
        init(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The context is stored first because getScreenWidth reads it below; without it that
        // method returns 0.
        this.context = context;
        inflate(getContext(), R.layout.view_zxing2, this);

        ivContent = (ImageView) findViewById(R.id.iv_content);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        llQRcontainer = (LinearLayout) findViewById(R.id.ll_qr_container);
        ivZxing = (ImageView) findViewById(R.id.iv_zxing);
        rlText = (RelativeLayout) findViewById(R.id.rl_text);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        //外层背景
        setBackgroundColor(Color.WHITE);
        //宽和高   背景
        int screenWith = getScreenWidth();
        // On a 1080 px screen this gives an 842 px wide view (1080 * 0.78 = 842.4, truncated),
        // with a fixed height of 500 px in its params.
        mViewWidth = (int) (screenWith * 0.78f);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mViewWidth, 500);
        setLayoutParams(params);
        //背景图片的边缘宽度
        mImageWhiteWidth = (int) (0.02f * screenWith);
        //背景图片的宽度
        mImageWidth = mViewWidth - mImageWhiteWidth * 2;
        //宽和高   背景图片
        ViewGroup.LayoutParams image_params = ivContent.getLayoutParams();
        // On a 1080 px screen the white edge is 21 px (21.6 truncated) and the picture gets 842 -
        // 2 * 21 = 800 px.
        image_params.width = mImageWidth;
        //图片距离view的内间距
        setPadding(mImageWhiteWidth, mImageWhiteWidth, mImageWhiteWidth, mImageWhiteWidth);

        //宽和高  设置品牌名称  和  二维码  那一行 的宽高
        ViewGroup.LayoutParams bottom_params = llBottom.getLayoutParams();
        bottom_params.width = mImageWidth;

        //设置品牌名称的宽度
        ViewGroup.LayoutParams desc_params = tvDesc.getLayoutParams();
        // The description and the price share the width left beside the QR column, e.g. 800 - 300
        // = 500 px in the 1080 px example.
        desc_params.width = mImageWidth - zxingImgSize;
        ViewGroup.LayoutParams price_params = tvPrice.getLayoutParams();
        price_params.width = mImageWidth - zxingImgSize;
        //设置二维码的宽度
        ViewGroup.LayoutParams zxing_params = llQRcontainer.getLayoutParams();
        zxing_params.width = zxingImgSize;
    }

    public void setData(ZXingViewModle modle) {
        // Without a model or a picture source nothing is shown and neither listener callback
        // fires.
        if (modle == null)
            return;
        if (TextUtils.isEmpty(modle.img))
            return;
        if (!TextUtils.isEmpty(modle.link)) {
            // The link is encoded into a 300x300 px QR image; an empty link or a null bitmap
            // leaves the QR view as it was.
            Bitmap zxingBitamp = ZXingUtil.createQrCode(getContext(), modle.link, zxingImgSize, zxingImgSize);
            if (zxingBitamp != null) {
                ivZxing.setImageBitmap(zxingBitamp);
            }
        }
        tvDesc.setText(modle.desc);
        if (!TextUtils.isEmpty(modle.price)) {
            // The ￥ sign is added only when the text has none, e.g. "99" becomes "￥99" while "￥99"
            // is kept; an empty price leaves the previous text.
            if (modle.price.contains("￥")) {
                tvPrice.setText(modle.price);
            } else {
                tvPrice.setText("￥" + modle.price);
            }
        }
        // The picture loads asynchronously, so setData returns before the poster is complete, and
        // only a listener set before the load finishes hears the result.
        ImageRequestUtils.requestBitmap(context, modle.img, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                ivContent.setImageBitmap(bitmap);
                // Resizing happens before the capture so that the snapshot is laid out around the
                // picture's own proportions.
                fixContentSize(bitmap.getWidth(), bitmap.getHeight());
                if (createQRViewListener != null) {
                    createQRViewListener.onComplete(getSelfBitmap());
                }
            }

            @Override
            public void onFailed() {
                if (createQRViewListener != null) {
                    createQRViewListener.onFail();
                }
            }
        });

    }

    public int getScreenWidth() {
        int screenWidth = 0;
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
        }
        return screenWidth;
    }

    final void fixContentSize(float width, float height) {
        if (height == 0 || width == 0) {
            return;
        }
        // The height keeps the bitmap's proportions at the fixed picture width, e.g. a 600x900
        // bitmap gives t = 1.5 and, with an 800 px width, a height of 1200 px; a zero side returns
        // early and avoids dividing by zero.
        float t = height / width;
        int h = (int) (t * mImageWidth);
        ivContent.getLayoutParams().height = h;
        ivContent.getLayoutParams().width = mImageWidth;
    }

    /**
     * view转bitmap
     */
    public Bitmap getSelfBitmap() {
        // 打开图像缓存  将该视图缓存到bitmap中
        this.setDrawingCacheEnabled(true);
        // 测算View大小
        this.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 指定整个View的大小 参数是左上角 和右下角的坐标
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        // Measuring with UNSPECIFIED lets the view take the natural size of its content, and the
        // layout at the origin gives the cache that size; the returned bitmap is the view's
        // drawing cache.
        this.buildDrawingCache();
        return this.getDrawingCache();
    }

    CreateQRViewListener createQRViewListener;

    public void setCreateQRViewListener(CreateQRViewListener createQRViewListener) {
        this.createQRViewListener = createQRViewListener;
    }

    public interface CreateQRViewListener {
        void onComplete(Bitmap bitmap);

        void onFail();
    }

    /**
     * Input for setData: img is the picture source passed to ImageRequestUtils and is required,
     * link feeds the QR code, and desc and price fill the text row.
     */
    public static class ZXingViewModle {
        public String img;
        public String desc;
        public String link;
        public String price;
    }

}
