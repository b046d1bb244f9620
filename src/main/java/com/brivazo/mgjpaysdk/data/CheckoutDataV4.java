/*
 * Holds the cashier desk's data. Most getters for nested objects create an empty default on first
 * read and store it, so callers can chain calls like getResult().getPrice() without null checks.
 * The exceptions are the top banner and the image back dialog, whose getters return null to mean
 * absent. A few string getters fall back to "" and the rest may return null. The image dialog's
 * sizes are converted to device pixels on every read, and colour strings are parsed on every read
 * with a fixed fallback.
 */
package com.brivazo.mgjpaysdk.data;

import android.graphics.Color;

import com.bellano.model.MGBaseData;
import com.brivazo.mgjpfbasesdk.banner.data.CommonBanner;
import com.brivazo.mgjpfbasesdk.utils.ColorUtils;
import com.brivazo.mgjpfbasesdk.utils.PFServerSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier desk's data (Gson model): price, pay items in groups, banners, back dialog and pay
 * countdown.
 */
public class CheckoutDataV4 extends MGBaseData {
    private Result result;

    /**
     * The empty Result is stored in the field, so repeated calls return the same object and
     * changes made through it are kept.
     */
    public Result getResult() {
        if (result == null) {
            result = new Result();
        }
        return result;
    }

    /**
     * The banner above the desk; null when there is none.
     */
    public CommonBanner getTopCommonBannerData() {
        // This goes through getResult, so the Result is never null, but topBanner has no default
        // and may be null.
        return getResult().topBanner;
    }

    public static class Result {
        private Price price;
        /**
         * The outer list holds groups and each inner list holds the items of one group.
         */
        private List<List<Item>> itemList;
        private LiyifengDialog liyifengbanner;
        private Banner banner;
        private CheckStandBanner checkstandBanner;
        /**
         * Result has no getter for this field; only the outer getTopCommonBannerData reads it.
         */
        private CommonBanner topBanner;
        /** seconds left to pay; 0 or less shows no countdown */
        public long payTimeCountdown;

        public Price getPrice() {
            if (price == null) {
                price = new Price();
            }
            return price;
        }

        /**
         * An absent list becomes an empty outer list, but the inner lists are returned as parsed,
         * without a default.
         */
        public List<List<Item>> getItemList() {
            if (itemList == null) {
                itemList = new ArrayList<List<Item>>();
            }
            return itemList;
        }

        /**
         * The image back dialog; null when there is none.
         */
        public LiyifengDialog getLiyifengbanner() {
            return liyifengbanner;
        }

        /**
         * A defaulted Banner has isShow false, so a missing banner reads as hidden rather than as
         * null.
         */
        public Banner getBanner() {
            if (banner == null) {
                banner = new Banner();
            }
            return banner;
        }

        public CheckStandBanner getCheckstandBanner() {
            if (checkstandBanner == null) {
                checkstandBanner = new CheckStandBanner();
            }
            return checkstandBanner;
        }
    }

    public static class Price {
        private String finalPrice;

        /**
         * This may return null; only the Price object itself is defaulted, not its string.
         */
        public String getFinalPrice() {
            return finalPrice;
        }
    }

    /**
     * One pay way: its type key (overagePay, shortCutPayBank, mailoPay, otherPayment ...) and data.
     */
    public static class Item {
        private String type;
        private Data data;

        public String getType() {
            // A missing type becomes "", so comparing it against a key such as "overagePay" never
            // has to handle null.
            return type == null ? "" : type;
        }

        public Data getData() {
            if (data == null) {
                data = new Data();
            }
            return data;
        }
    }

    public static class Data {
        /**
         * Missing flags read as false and a missing maibeiStatus reads as 0, which is none of the
         * listed states.
         */
        public boolean isStartFold;
        public boolean isDisabled;
        public boolean isChecked;
        public boolean isRecommand;
        public boolean showCheckstandBanner;
        public boolean isMailoOpen;
        public boolean isNeedSmsVerify;
        /** Maibei state: 1 open by link, 2 pre-credit, 3 protocols to agree */
        public int maibeiStatus;
        public String name;
        public String idNum;
        public String phone;
        private String title;
        private String desc;
        private String icon;
        private String price;
        private String couponDesc;
        private String payUrl;
        private String bankLogo;
        private String bankName;
        private String cardNo;
        private String bindId;
        private String outPayType;
        private ImgInfo tagImg;
        private ImgInfo operatorBtn;

        /**
         * title, icon, price, couponDesc, payUrl, bankLogo, bankName and bindId may all be null;
         * only desc, cardNo and outPayType fall back to "".
         */
        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo == null ? "" : cardNo;
        }

        public String getBindId() {
            return bindId;
        }

        public String getOutPayType() {
            return outPayType == null ? "" : outPayType;
        }

        /**
         * A missing image yields an ImgInfo whose img and link are null and whose w and h are 0,
         * so a non-null result does not mean an image exists.
         */
        public ImgInfo getTagImg() {
            if (tagImg == null) {
                tagImg = new ImgInfo();
            }
            return tagImg;
        }

        public ImgInfo getOperatorBtn() {
            if (operatorBtn == null) {
                operatorBtn = new ImgInfo();
            }
            return operatorBtn;
        }
    }

    /**
     * An image with its design size, and the link it opens.
     */
    public static class ImgInfo {
        private String img;
        /**
         * These are design sizes exactly as sent; unlike the image dialog's sizes, they are not
         * converted to device pixels.
         */
        public int w;
        public int h;
        public String link;

        public String getImg() {
            return img;
        }
    }

    /**
     * The image back dialog: images and their design sizes and margins.
     */
    public static class LiyifengDialog {
        /**
         * Only isShow is public; the images and sizes are private and read through getters, and
         * the sizes are only ever returned converted.
         */
        public boolean isShow;
        private String dialogImg;
        private String okBtnImg;
        private String cancelBtnImg;
        private int dialogImgWidth;
        private int dialogImgHeight;
        private int okBtnWidth;
        private int okBtnHeight;
        private int cancelBtnWidth;
        private int cancelBtnHeight;
        private int okBtnLeftMargin;
        private int okBtnRightMargin;
        private int okBtnBottomMargin;

        public String getDialogImg() {
            return dialogImg;
        }

        public String getOkBtnImg() {
            return okBtnImg;
        }

        public String getCancelBtnImg() {
            return cancelBtnImg;
        }

        /**
         * This converts the stored design size on every call and never exposes the raw value. A
         * size missing from the payload reaches the converter as 0.
         */
        public int getDialogImgWidth() {
            return PFServerSizeUtils.getFinalSizeInDevice(dialogImgWidth);
        }

        public int getDialogImgHeight() {
            return PFServerSizeUtils.getFinalSizeInDevice(dialogImgHeight);
        }

        public int getOkBtnWidth() {
            return PFServerSizeUtils.getFinalSizeInDevice(okBtnWidth);
        }

        public int getOkBtnHeight() {
            return PFServerSizeUtils.getFinalSizeInDevice(okBtnHeight);
        }

        public int getCancelBtnWidth() {
            return PFServerSizeUtils.getFinalSizeInDevice(cancelBtnWidth);
        }

        public int getCancelBtnHeight() {
            return PFServerSizeUtils.getFinalSizeInDevice(cancelBtnHeight);
        }

        public int getOkBtnLeftMargin() {
            return PFServerSizeUtils.getFinalSizeInDevice(okBtnLeftMargin);
        }

        public int getOkBtnRightMargin() {
            return PFServerSizeUtils.getFinalSizeInDevice(okBtnRightMargin);
        }

        public int getOkBtnBottomMargin() {
            return PFServerSizeUtils.getFinalSizeInDevice(okBtnBottomMargin);
        }
    }

    /**
     * The tip bar at the top of the desk.
     */
    public static class Banner {
        public boolean isShow;
        private String desc;
        private String descFontColor;
        private String bgdColor;
        private String icon;
        private String bgdImg;
        private int width;
        private int height;

        public String getDesc() {
            return desc;
        }

        /**
         * Color.BLACK is passed to ColorUtils.parseColorSafely as the fallback for the text
         * colour. The string is parsed again on each call.
         */
        public int getDescFontColor() {
            return ColorUtils.parseColorSafely(descFontColor, Color.BLACK);
        }

        /**
         * Color.TRANSPARENT is passed as the fallback for the background colour.
         */
        public int getBgdColor() {
            return ColorUtils.parseColorSafely(bgdColor, Color.TRANSPARENT);
        }

        public String getIcon() {
            return icon;
        }

        public String getBgdImg() {
            return bgdImg;
        }

        /**
         * width and height are returned raw, unlike LiyifengDialog's sizes, which go through
         * PFServerSizeUtils.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Colours of the red packet bar shown under the selected pay item.
     */
    public static class CheckStandBanner {
        private String bgdColor;
        private String textColor;

        /**
         * This uses the same fallbacks as Banner: transparent for the background and black for the
         * text.
         */
        public int getBgdColor() {
            return ColorUtils.parseColorSafely(bgdColor, Color.TRANSPARENT);
        }

        public int getTextColor() {
            return ColorUtils.parseColorSafely(textColor, Color.BLACK);
        }
    }
}
