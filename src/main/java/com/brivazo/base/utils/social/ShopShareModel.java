/*
 * Builds a shop share card sized to 78% of the screen width and fills it asynchronously from a
 * ShareShopData. setData starts parallel image requests for the shop avatar, the header
 * background, up to three goods images, up to three service icons and a QR code for the share
 * link. Each success callback records progress in a boolean or counter and calls checkComplete,
 * and each failure calls notifyFailed. Goods images are painted into one shared offscreen bitmap
 * whose layout depends on how many were requested. Once every flag and counter matches,
 * checkComplete rounds that bitmap, shows it and calls notifyComlete.
 */
package com.brivazo.base.utils.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;
import com.brivazo.base.R;
import com.brivazo.base.utils.web.QRCodeUtils;
import com.brivazo.mgshare.QRCodeImageRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShopShareModel extends ShareModel {
    Context mCtx;

    ImageView mShopAvatar;
    ImageView mMGLogo;
    private TextView mShopName;
    private TextView mShopSales;
    private TextView mShopCollect;
    private RelativeLayout mShopHeaderRL;
    private RelativeLayout mQRCodeLy;
    private RelativeLayout serviceRL;
    ImageView mQRCodeImage;
    private View mDouble12Banner;
    private ImageView mXdIcon;
    ImageView mHeaderBg;
    private RelativeLayout mHeaderBottomRL;
    private View mHeaderBottomBG;
    private TextView mTips;
    private ImageView goodsTop3;
    ImageView serviceIcon1,serviceIcon2,serviceIcon3;
    private TextView serviceTxt1,serviceTxt2,serviceTxt3;
    /**
     * Counts goods images already painted into mBitmap; checkComplete waits until it equals
     * goodSize.
     */
    int goodReadyFlag = 0;
    /**
     * Counts service icons loaded so far; checkComplete waits until it equals serviceSize, so with
     * no service tags both stay 0 and the condition holds at once.
     */
    int serviceReadyFlag;
    int goodSize = 0;
    private int serviceSize;
    /**
     * Width of the whole card in pixels, the base from which every other size in init is derived.
     */
    int viewWidth;
    boolean mQRCodeReady;
    int goodsWidth,goods23Height;//goods23Height 是有3张图片时右侧两张图片各自的高度
    int goodsHeight ,headerHeight;//goodsHeight正好是大的那个竖着的长方形图片的高度
    /**
     * Uses the same formula as goodsHeight, so in the three-image layout the left image is a
     * square of goodsHeight by goodsHeight.
     */
    int goods1Width;
    /**
     * Read inside the header image callback, so setNeedCorner has an effect only if it is called
     * before that image arrives.
     */
    boolean isCorner = false;
    boolean mHeaderBgReady;
    boolean mShopAvatarReady;
    /**
     * Offscreen canvas target shared by the three goods callbacks; it is allocated once in init at
     * goodsWidth by goodsHeight and rounded by checkComplete.
     */
    private Bitmap mBitmap;


    public ShopShareModel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ShopShareModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopShareModel(Context context) {
        super(context);
        init(context);
    }


    /**
     * All sizes are computed here from the screen width before any data arrives, so the goods
     * callbacks can draw into fixed rectangles later.
     */
    private void init(Context ctx) {
        mCtx = ctx;
        View v = inflate(mCtx, R.layout.mg_shop_share_model, this);
        mShopHeaderRL = (RelativeLayout) v.findViewById(R.id.shop_share_header_layout);
        mHeaderBottomRL = (RelativeLayout) v.findViewById(R.id.shop_share_header_bottom_rl);
        mHeaderBottomBG = v.findViewById(R.id.shop_share_header_bottom_bg);
        mShopAvatar = (ImageView) v.findViewById(R.id.shop_share_avatar);
        mShopName = (TextView) v.findViewById(R.id.shop_share_name);
        mShopSales = (TextView) v.findViewById(R.id.shop_share_sales);
        mShopCollect = (TextView) v.findViewById(R.id.shop_share_collect_count);
        mXdIcon = (ImageView) v.findViewById(R.id.shop_share_header_xd_icon);
        mMGLogo = (ImageView) v.findViewById(R.id.shop_share_brivazo_logo);
        mDouble12Banner = v.findViewById(R.id.detail_share_1212_banner);

        mQRCodeImage = (ImageView) v.findViewById(R.id.user_share_qrcode);
        mQRCodeLy = (RelativeLayout) v.findViewById(R.id.user_share_qrcode_ly);
        mTips = (TextView) v.findViewById(R.id.user_share_tips);
        mHeaderBg = (ImageView) v.findViewById(R.id.shop_share_header_bg);
        goodsTop3 = (ImageView) v.findViewById(R.id.shop_share_goods_top3);
        serviceRL = (RelativeLayout) v.findViewById(R.id.shop_share_service_layout);
        serviceIcon1 = (ImageView) v.findViewById(R.id.shop_share_service_img1);
        serviceIcon2 = (ImageView) v.findViewById(R.id.shop_share_service_img2);
        serviceIcon3 = (ImageView) v.findViewById(R.id.shop_share_service_img3);
        serviceTxt1 = (TextView) v.findViewById(R.id.shop_share_service_txt1);
        serviceTxt2 = (TextView) v.findViewById(R.id.shop_share_service_txt2);
        serviceTxt3 = (TextView) v.findViewById(R.id.shop_share_service_txt3);

        // Example: on a 1080 px wide screen viewWidth is (int)(842.4) = 842; if dip2px(16) gives
        // 48, goodsWidth is 794.
        viewWidth = (int) (ScreenTools.instance(mCtx).getScreenWidth() * 0.78);
        //商品图片区域的总宽度
        goodsWidth = viewWidth - ScreenTools.instance(mCtx).dip2px(16);
        // With goodsWidth 794 this gives 794*475/718 = 525 after integer division.
        goodsHeight = goodsWidth * 475 / 718;
        goods1Width = goodsWidth * 475 / 718;
        // The 2dp gap splits the right column between two stacked images: with goodsHeight 525 and
        // a 6 px gap, each is (525-6)/2 = 259 px.
        goods23Height = (goodsHeight - ScreenTools.instance(mCtx).dip2px(2)) / 2;
        mBitmap = Bitmap.createBitmap(goodsWidth, goodsHeight, Bitmap.Config.ARGB_8888);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // When setNeedCorner was not used, the header callback later replaces this background with
        // plain white.
        setBackgroundResource(R.drawable.shop_share_model_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsTop3.getLayoutParams();
        layoutParams.height = goodsHeight;
        layoutParams.width = goodsWidth;
        //头图以宽充满方式设置，宽度给定，高度按 750:280 的比例设置
        headerHeight = viewWidth * 280 / 750;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mShopHeaderRL
                .getLayoutParams();
        layoutParams2.height = headerHeight;
        layoutParams2.width = viewWidth;
        // Header children scale with the header height: for 314 the avatar is 145 px square, the
        // bottom background 152 px, the bottom layout 174 px and the icon 49 px square.
        mShopAvatar.getLayoutParams().height = mShopAvatar.getLayoutParams().width = layoutParams2.height * 130/ 280;
        mHeaderBottomBG.getLayoutParams().height = layoutParams2.height * 136/ 280;
        mHeaderBottomRL.getLayoutParams().height = layoutParams2.height * 156/ 280;
        mXdIcon.getLayoutParams().height = mXdIcon.getLayoutParams().width = layoutParams2.height * 44/ 280;
        serviceRL.getLayoutParams().width = viewWidth ;

        mQRCodeLy.getLayoutParams().width = viewWidth;
    }

    @Override
    public int getAllHeight() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return getMeasuredHeight();
    }

    @Override
    void setData(ShareBaseData baseData) {
        if (baseData != null) {
            final ShareShopData data = (ShareShopData) baseData;
            // The tag logo only sets an image; its success never calls checkComplete, so
            // completion does not wait for it, but its failure still calls notifyFailed.
            if (data.tagLogo != null) {
                ShareShopData.TagLogo tagLogo = data.tagLogo;
                ViewGroup.LayoutParams params = mMGLogo
                        .getLayoutParams();
                // Given sizes are halved and then scaled by screen density: a height of 88 becomes
                // 44 and, at density 3, (int)(132 + 0.5) = 132 px.
                if (tagLogo.getH() > 0) {
                    params.height = convertToPhoneSize(tagLogo.getH() / 2);
                }
                if (tagLogo.getW() > 0) {
                    params.width = convertToPhoneSize(tagLogo.getW() / 2);
                }
                ImageRequestUtils.requestBitmap(mCtx, tagLogo.getImg(), new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // When the inherited mBreakIfActivityFinish flag is set and the activity
                        // is finishing, the result is dropped; the cast assumes mCtx is an
                        // Activity.
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            mMGLogo.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
            // Adds 16dp of padding above and below the QR code block.
            mQRCodeLy.setPadding(0, ScreenTools.instance(mCtx).dip2px(16), 0, ScreenTools.instance(mCtx).dip2px(16));

            mShopName.setText(data.name);
            // Counts go through translateNum, so a large value is abbreviated before it is
            // appended to the label.
            mShopSales.setText(mCtx.getString(R.string.share_shop_shop_sales) + translateNum(data.saleCnt));
            mShopCollect.setText(mCtx.getString(R.string.share_shop_shop_collect) + translateNum(data.collectedCnt));
            ImageRequestUtils.requestBitmap(mCtx, data.logo, new ImageRequestUtils.OnRequestListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                    if (bitmap != null) {
                        mShopAvatar.setImageBitmap(bitmap);
                        mShopAvatarReady = true;
                        checkComplete();
                    }
                }

                @Override
                public void onFailed() {
                    notifyFailed();
                }
            });
            // The header background is one of the three single images that checkComplete waits
            // for.
            ImageRequestUtils.requestBitmap(mCtx, data.shopSign, new ImageRequestUtils.OnRequestListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                    if (bitmap != null) {
                        // In the rounded case the image is first stretched onto a fresh viewWidth
                        // by headerHeight bitmap, so the corner mask matches the header size
                        // exactly.
                        if (isCorner) {
                            Bitmap bitmap2 = Bitmap.createBitmap(viewWidth, headerHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap2);
                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            Rect desRect = new Rect();
                            desRect.top = 0;
                            desRect.left = 0;
                            desRect.right = viewWidth;
                            desRect.bottom = headerHeight;
                            // A null source rectangle draws the whole bitmap, scaled to fill the
                            // destination without keeping its aspect ratio.
                            canvas.drawBitmap(bitmap, null, desRect, paint);
                            // Passing false selects clipTop, so only the two top corners get the
                            // 10dp radius and the bottom edge stays square.
                            mHeaderBg.setImageBitmap(setCornerBitmap(false,bitmap2, 10));
                        } else {
                            mHeaderBg.setImageBitmap(bitmap);
                            // Without rounding the card background is set to white, replacing the
                            // drawable chosen in init.
                            setBackgroundColor(Color.WHITE);
                        }
                        mHeaderBgReady = true;
                        checkComplete();
                    }
                }
                @Override
                public void onFailed() {
                    notifyFailed();
                }
            });
            // When the list is null or empty, goodSize stays 0, so the goods condition in
            // checkComplete is met without any request.
            if (data.qrcodeImage != null && data.qrcodeImage.size() > 0) {
                goodsTop3.setVisibility(VISIBLE);
                requestGoodsBitmap(data.qrcodeImage);
            }
            //根据分享链接生成二维码
            QRCodeImageRequest.get("200",
                    data.linkUrl,
                    new QRCodeImageRequest.QRcodeCallback() {
                        // A null or recycled QR bitmap counts as a failure, so checkComplete is
                        // never reached through this path.
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap == null || bitmap.isRecycled()) {
                                notifyFailed();
                                return;
                            }
                            // The logo is overlaid on the QR bitmap before it is shown, and only
                            // after that is the QR flag set.
                            mQRCodeImage.setImageBitmap(QRCodeUtils.addQRCodeLogo(getContext(), bitmap));
                            mQRCodeReady = true;
                            checkComplete();
                        }

                    });
            // Service tags are requested last, but all requests run concurrently, so their order
            // of completion is not fixed.
            requestServiceBitmap(data);
        }
    }

    /**
     * Each of the three slots fills its text at once and loads its icon asynchronously; only
     * loaded icons count toward serviceReadyFlag.
     */
    private void requestServiceBitmap(ShareShopData data) {
        //店铺服务标签，最多显示3个
        if (data.qrcodeService != null && data.qrcodeService.size() > 0) {
            // Caps the count at 3: a list of five tags gives serviceSize 3, and the rest are
            // ignored.
            serviceSize = data.qrcodeService.size() <=3?data.qrcodeService.size():3;
            serviceRL.setVisibility(VISIBLE);
            if(serviceSize>0){
                serviceIcon1.setVisibility(VISIBLE);
                serviceTxt1.setVisibility(VISIBLE);
                serviceTxt1.setText(data.qrcodeService.get(0).getContent());
                ImageRequestUtils.requestBitmap(mCtx, data.qrcodeService.get(0).getImg(), new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            serviceIcon1.setImageBitmap(bitmap);
                            serviceReadyFlag++;
                            checkComplete();
                        }
                    }
                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
            if(serviceSize>1){
                serviceIcon2.setVisibility(VISIBLE);
                serviceTxt2.setVisibility(VISIBLE);
                serviceTxt2.setText(data.qrcodeService.get(1).getContent());
                ImageRequestUtils.requestBitmap(mCtx, data.qrcodeService.get(1).getImg(), new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            serviceIcon2.setImageBitmap(bitmap);
                            serviceReadyFlag++;
                            checkComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
            if(serviceSize>2){
                serviceIcon3.setVisibility(VISIBLE);
                serviceTxt3.setVisibility(VISIBLE);
                serviceTxt3.setText(data.qrcodeService.get(2).getContent());
                ImageRequestUtils.requestBitmap(mCtx, data.qrcodeService.get(2).getImg(), new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            serviceIcon3.setImageBitmap(bitmap);
                            serviceReadyFlag++;
                            checkComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });

            }
        } else {
            // With no tags the row is hidden and serviceSize keeps its default 0.
            serviceRL.setVisibility(GONE);
        }
    }

    /**
     * All callbacks paint into the same mBitmap, and each picks its rectangle from the final
     * goodSize, so goodSize must be set before any request is started.
     */
    private void requestGoodsBitmap(ArrayList<String> urlLs) {
        // goodSize is the list size capped at three, the most images that are requested.
        if (urlLs != null && urlLs.size() != 0) {
            // One Canvas and Paint are captured by all three callbacks, since they draw into
            // disjoint regions of the same bitmap.
            final Canvas canvas = new Canvas(mBitmap);
            final Paint paint = new Paint();
            goodSize = Math.min(urlLs.size(), 3);
            if (goodSize > 0) {
                ImageRequestUtils.requestBitmap(mCtx, urlLs.get(0), new ImageRequestUtils.OnRequestListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            Rect desRect = new Rect();
                            // The first image fills the whole area when it is alone, the left half
                            // when there are two, and the left square when there are three.
                            switch (goodSize) {
                                case 1:
                                    desRect.top = 0;
                                    desRect.left = 0;
                                    desRect.bottom = goodsHeight;
                                    desRect.right = goodsWidth;
                                    // Center-cropping to the exact rectangle keeps the aspect
                                    // ratio; if the crop returns null, nothing is drawn but the
                                    // image still counts as ready.
                                    Bitmap bitmap2 = resizeBitmapByCenterCrop(bitmap, desRect.width(), desRect.height());
                                    if (bitmap2 != null) {
                                        canvas.drawBitmap(bitmap2, null, desRect, paint);
                                    }
                                    break;
                                case 2:
                                    desRect.top = 0;
                                    desRect.left = 0;
                                    desRect.bottom = goodsHeight;
                                    // Example: (794 - 6) / 2 = 394, so the left half spans 0 to
                                    // 394.
                                    desRect.right = (goodsWidth - ScreenTools.instance(mCtx).dip2px(2)) / 2;
                                    Bitmap bitmap3 = resizeBitmapByCenterCrop(bitmap, desRect.width(), desRect.height());
                                    if (bitmap3 != null) {
                                        canvas.drawBitmap(bitmap3, null, desRect, paint);
                                    }
                                    break;
                                case 3:
                                    desRect.top = 0;
                                    desRect.left = 0;
                                    desRect.bottom = goodsHeight;
                                    desRect.right = goods1Width;
                                    // In the three-image layout the image is drawn without
                                    // center-crop, so it is stretched to goods1Width by
                                    // goodsHeight.
                                    canvas.drawBitmap(bitmap, null, desRect, paint);
                                    break;
                                default:break;
                            }
                            // The counter is bumped after drawing, so checkComplete never sees a
                            // count higher than the number of painted images.
                            goodReadyFlag++;
                            checkComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
            if (goodSize > 1) {
                ImageRequestUtils.requestBitmap(mCtx, urlLs.get(1), new ImageRequestUtils.OnRequestListener() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            Rect desRect = new Rect();
                            switch (goodSize) {
                                case 2:
                                    desRect.top = 0;
                                    // Example: 794/2 + 3 = 400, so the right half spans 400 to 794
                                    // and leaves a 6 px gap after the left half's 394.
                                    desRect.left = goodsWidth / 2 + ScreenTools.instance(mCtx).dip2px(1.0f);
                                    desRect.bottom = goodsHeight;
                                    desRect.right = goodsWidth;
                                    Bitmap bitmap2 = resizeBitmapByCenterCrop(bitmap, desRect.width(), desRect.height());
                                    if (bitmap2 != null) {
                                        canvas.drawBitmap(bitmap2, null, desRect, paint);
                                    }
                                    break;
                                case 3:
                                    desRect.top = 0;
                                    // The right column starts 2dp after the square: 525 + 6 = 531,
                                    // spanning 531 to 794 and 0 to 259 vertically.
                                    desRect.left = goods1Width + ScreenTools.instance(mCtx).dip2px(2);
                                    desRect.bottom = goods23Height;
                                    desRect.right = goodsWidth;
                                    canvas.drawBitmap(bitmap, null, desRect, paint);
                                    break;
                                default:break;
                            }
                            goodReadyFlag++;
                            checkComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
            if (goodSize > 2) {
                ImageRequestUtils.requestBitmap(mCtx, urlLs.get(2), new ImageRequestUtils.OnRequestListener() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mBreakIfActivityFinish && ((Activity) mCtx).isFinishing()) return;
                        if (bitmap != null) {
                            Rect desRect = new Rect();
                            switch (goodSize) {
                                case 3:
                                    // The lower right image starts below the upper one plus the
                                    // gap: 259 + 6 = 265, down to 525.
                                    desRect.top = goods23Height + ScreenTools.instance(mCtx).dip2px(2);
                                    desRect.left = goods1Width + ScreenTools.instance(mCtx).dip2px(2);
                                    desRect.bottom = goodsHeight;
                                    desRect.right = goodsWidth;
                                    canvas.drawBitmap(bitmap, null, desRect, paint);
                                    break;
                                default:break;
                            }
                            goodReadyFlag++;
                            checkComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        notifyFailed();
                    }
                });
            }
        }

    }

    @Override
    public Bitmap getSelfBitmap() {
        // The QR block gets a white background before the parent captures the view, so the capture
        // does not show through there.
        mQRCodeLy.setBackgroundColor(Color.parseColor("#ffffff"));
        Bitmap bitmap = super.getSelfBitmap();
        // The tip text changes only after the capture, so the returned bitmap still shows the
        // previous text.
        mTips.setText(R.string.to_collect);
        return bitmap;
    }

    /**
     * Only affects the header if called before the header image arrives, which in practice means
     * before setData.
     */
    public void setNeedCorner(boolean isCorner) {
        this.isCorner = isCorner;
    }

    /**
     * The mask is painted in opaque black first. SRC_IN then keeps only the pixels of bitmap that fall
     * inside the mask, which gives the rounded shape. The xfermode must be set after the mask is
     * drawn, or the mask itself would be composited. cornerRadius is in dp. On any exception the
     * input bitmap is returned unchanged.
     */
    public Bitmap setCornerBitmap(boolean isGoodsImage, Bitmap bitmap,int cornerRadius) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            cornerRadius = ScreenTools.instance(mCtx).dip2px(cornerRadius);
            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff000000;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, w, h);
            // Clears the new bitmap to fully transparent, so whatever the mask does not cover
            // stays transparent.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setAntiAlias(true);
            //设置画笔颜色，这里设置了一个颜色画笔
            paint.setColor(color);
            if (isGoodsImage) {
              clipAll(canvas,paint,cornerRadius,w,h);
            } else {
               clipTop(canvas,paint,cornerRadius,w,h);
            }
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
           return output;
        }catch (Exception e){
            return bitmap;
        }
    }

    /**
     * Example for a 842x314 header with a 30 px radius: a square-cornered rectangle covers rows 30
     * to 314, and a rounded rectangle covers rows 0 to 60, so only the top corners are rounded.
     */
    private void clipTop(Canvas canvas,Paint paint,int r,int w,int h){
        RectF rectF = null;
        Rect rect = null;
        rect = new Rect(0, r, w, h);
        canvas.drawRect(rect, paint);
        rectF = new RectF(0, 0, w, r * 2);
        canvas.drawRoundRect(rectF, r, r, paint);
    }

    /**
     * A single rounded rectangle over the whole bitmap rounds all four corners, as used for the
     * goods image.
     */
    private void clipAll(Canvas canvas,Paint paint,int r,int w,int h){
        RectF rectF = null;
        rectF = new RectF(0, 0, w, h);
        canvas.drawRoundRect(rectF, r, r, paint);
    }

    /**
     * Called by every counted success callback; only the call that finds all three flags set and
     * both counters matched shows the goods image and reports completion.
     */
    final void checkComplete() {
        if (mShopAvatarReady && mQRCodeReady && mHeaderBgReady && goodReadyFlag == goodSize && serviceReadyFlag == serviceSize && mBitmap != null) {
            // The goods bitmap gets all four corners rounded with a 6dp radius before it is shown.
            goodsTop3.setImageBitmap(setCornerBitmap(true, mBitmap, 6));
            notifyComlete();
        }
    }

    /**
     * Scales the source so it covers the target, then centers it and lets the overflow fall
     * outside; a null source or zero target size returns null.
     */
    public Bitmap resizeBitmapByCenterCrop(Bitmap srcBitmap, int newWidth, int newHeight) {
        if (srcBitmap ==null||newWidth==0||newHeight==0)return null;
        Matrix matrix = new Matrix();
        float scale;
        float deltaX = 0, deltaY = 0;
        int oriWidth = srcBitmap.getWidth();
        int oriHeight = srcBitmap.getHeight();
        // Compares aspect ratios by cross-multiplication to avoid division: a 1000x500 source into
        // 200x400 gives 400000 > 100000, so the source is wider and is scaled by height.
        if (oriWidth * newHeight > newWidth * oriHeight) {
            scale = (float) newHeight / oriHeight;
            // Continuing the example: scale 0.8 makes the source 800 wide, so deltaX = (200 - 800)
            // * 0.5 = -300, shifting it left to center it.
            deltaX = (newWidth - oriWidth * scale) * 0.5f;
        } else {
            scale = (float) newWidth / oriWidth;
            deltaY = (newHeight - oriHeight * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // Adding 0.5 and casting truncates toward zero, so -300 becomes -299 while positive
        // offsets round to nearest.
        matrix.postTranslate((int) (deltaX + 0.5f), (int) (deltaY + 0.5f));
        Bitmap dstbmp =Bitmap.createBitmap(newWidth, newHeight, srcBitmap.getConfig());
        Canvas canvas = new Canvas(dstbmp);
        canvas.drawBitmap(srcBitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG));
        // Detaches the canvas from dstbmp once drawing is done.
        canvas.setBitmap(null);
        return dstbmp;
    }

    /**
     * Multiplies by display density and rounds to the nearest pixel, for example 44 at density 3
     * gives 132.
     */
    private int convertToPhoneSize(int goodsSize) {
        float scale = getResources().getDisplayMetrics().density;

        return (int) ((goodsSize * scale) + 0.5f);
    }

    /**
     * Values from 100000 up are shown in units of ten thousand with at most one decimal and the 万
     * suffix: 123456 becomes 12.3456 and then "12.3万". Smaller values are returned as plain
     * digits, such as 99999 staying "99999".
     */
    public static String translateNum(int num) {
        float newNum = (float) num / (float) 10000;
        DecimalFormat df = new DecimalFormat(".#");

        String text = "" + num;
        // newNum reaches 10 exactly at num 100000, which is where abbreviation starts.
        if (newNum >= 10) {
            text = df.format(newNum);
            // Drops a trailing ".0" so a whole number of ten-thousands is shown without a decimal.
            int dotZeroIndex = text.indexOf(".0");
            if (dotZeroIndex != -1)
                text = text.substring(0, dotZeroIndex);
            text += "万";
        }
        return text;
    }
}
