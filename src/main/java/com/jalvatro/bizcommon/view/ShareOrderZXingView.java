/*
 * Builds an off-screen share card for an order post and renders it to a bitmap. setData fills the
 * inflated layout with an avatar, a tinted user name, a QR code for the model's URL, like and
 * comment counts, a description and one square labeled image per URL. It then measures and lays
 * itself out at screen width, and image and avatar bitmaps arrive later through async request
 * callbacks. getSnapShot measures again and draws the scroll content into a 750-pixel-wide bitmap.
 * Call setData before getSnapShot; a snapshot shows only the bitmaps whose callbacks have already
 * run.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.transformersdk.label.view.ImageViewWithLabel;
import com.brivazo.transformersdk.util.LabelUtils;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ZXingUtil;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;

public class ShareOrderZXingView extends LinearLayout{

	/**
	 * Output width in pixels, whatever the screen width. On a 1080-pixel screen getSnapShot scales
	 * by 750/1080 ≈ 0.694.
	 */
	final static int SNAP_WIDTH = 750;
	
	private ScrollView scrollView;
    WebImageView imAvatar;
    LinearLayout imgLabelRoot;
	private ImageView imZxing;
	private TextView tvUserName;
	private TextView tvLikeNum;
	private TextView tvCommentNum;
	private TextView tvContent;
	
	
	public ShareOrderZXingView(Context context) {
		super(context);
		init();
	}
	
	public ShareOrderZXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public ShareOrderZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Each constructor calls this, so the child view fields are set before setData or getSnapShot
	 * use them.
	 */
	private void init() {
		inflate(getContext(), R.layout.view_zx_shareorder, this);
		scrollView = (ScrollView) findViewById(R.id.root_scroll);
		imAvatar = (WebImageView) findViewById(R.id.im_avatar);
		tvUserName = (TextView) findViewById(R.id.tv_user_name);
		imgLabelRoot = (LinearLayout) findViewById(R.id.img_label_root);
		tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
		tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
		tvContent = (TextView) findViewById(R.id.tv_content);
		imZxing = (ImageView) findViewById(R.id.im_zxing);
	}

	public void setData(ShareOrderShareModel model) {
        // 设置圆形头像
        ImageRequestUtils.requestBitmap(getContext(), TSConst.IMG_HOST + model.avatar, new ImageRequestUtils.OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                imAvatar.setImageBitmap(Utils.getCircleBitmap(bitmap));
            }

            @Override
            public void onFailed() {

            }
        });
		
		// The name is never null past this point, so userName.length() below cannot throw. A null
		// or empty model name gives "".
		String userName = "";
		if (TextUtils.isEmpty(model.name)) {
			userName = "";
		} else {
			userName = model.name;
		}
		SpannableStringBuilder desc = new SpannableStringBuilder("by ");
		desc.append(userName);
		desc.append(" from示例商城");

		/*** 使同一个TextView内字符串的不同部分显示不同颜色 ***/
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4d4d4d"));
		// The span starts at 3, just after the three characters of "by ", so only the name is
		// tinted. For the name "Ann" it covers indices 3 to 6. An empty name gives an empty span.
		desc.setSpan(colorSpan, 3, userName.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		tvUserName.setText(desc);
		// 二维码
        // 二维码制作
        float zxWrapRatio = 140 / 375.f;
        // The QR side is 140/375 of the screen width. A 1080-pixel screen gives 403.2, which
        // rounds to 403, and the square bitmap is that many pixels per side.
        int zxWidth = Math.round(zxWrapRatio * Utils.getScreenWith(TSAppUtil.application));
		Bitmap zxbitmap = ZXingUtil.createQrCode(getContext(), model.url, zxWidth, zxWidth);
		imZxing.setImageBitmap(zxbitmap);
		//  点赞数评论数文字
		tvLikeNum.setText(model.likeNum + "个赞");
		tvCommentNum.setText(model.commentNum + "个评论");
		// 描述
		tvContent.setText(model.desc);
		
		
		// 所有图片的加载
		if (!ArrayUtils.isListEmpty(model.imgsWholeUrl)) {
			for (String imgUrl : model.imgsWholeUrl) {
				ImageViewWithLabel imgLabel = new ImageViewWithLabel(getContext());
				LinearLayout.LayoutParams layoutParams =
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = Utils.dip2px(10.0f);
				imgLabel.setLayoutParams(layoutParams);
				imgLabel.setAspectRatio(1, 1);
                // Only the labels that LabelUtils matches to this image URL within
                // model.labelDatas are attached.
                imgLabel.attach((ArrayList) LabelUtils.getImageLabels(imgUrl, model.labelDatas));
				imgLabelRoot.addView(imgLabel);
			}

            // 重新测量并布局
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Utils.getScreenWith(TSAppUtil.application), MeasureSpec.EXACTLY);
            // The exact screen width and unbounded height let the content take its full natural
            // height, not the visible area. Laying out here gives the new image views a size
            // before any bitmap is set.
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(widthMeasureSpec, heightMeasureSpec);
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

			// 加载图片
			for (int i = 0; i < model.imgsWholeUrl.size(); i++) {
				final String imgUrl = model.imgsWholeUrl.get(i);
                // The loop index is captured so each callback fills the child at the same position
                // it was added to in the loop above.
                final int index = i;
                ImageRequestUtils.requestBitmap(getContext(), TSConst.IMG_HOST + imgUrl, new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        ((ImageViewWithLabel) imgLabelRoot.getChildAt(index)).setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
			}
		}
	}

    public Bitmap getSnapShot() {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                Utils.getScreenWith(TSAppUtil.application), MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // The height comes from the scroll view's first child, so content taller than the scroll
        // view is still fully captured.
        int heightTotal = scrollView.getChildAt(0).getMeasuredHeight();

		float scaleRatio = 1.f * SNAP_WIDTH / Utils.getScreenWith(TSAppUtil.application);
		// The height is scaled by the same ratio as the width. For example, content 2000 pixels
		// tall on a 1080-pixel screen becomes a bitmap about 1389 pixels tall.
		Bitmap bitmap = Bitmap.createBitmap(SNAP_WIDTH, Math.round(heightTotal * scaleRatio), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
		canvas.scale(scaleRatio, scaleRatio);
        scrollView.getChildAt(0).draw(canvas);
        return bitmap;
    }
}
