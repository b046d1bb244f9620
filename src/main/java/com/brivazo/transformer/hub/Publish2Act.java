/*
 * Static helpers that open other screens by firing ACTION_VIEW intents on amcustomerurl URIs,
 * putting each screen's arguments into extras under fixed string keys. Photo select and re-edit
 * call context.startActivity directly and swallow any exception. Stock select, label search and
 * mine shop hand the intent and a request code to TS2Act.jumpForResult. Share-add checks login
 * first.
 */
package com.brivazo.transformer.hub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.usercenter.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 跳转管理类，每个参数的确切意义由跳转前说明
 * 跳转参考方式：
 * 分别采用Intent.ACTION_VIEW方式跳转
 */
public class Publish2Act {

    /*********************************************** 相册选择器跳转模块 ********************************************************/

    public static void toPhotoSelect(Context context, int imageInFromPublish, int publishRetImageCount, int stageShowGoods,
                               Parcelable parcelable){
        // Passes null goods id and name, so no goods tag is added, and the next overload fills in
        // onlyCrop as false.
        toPhotoSelect(context, imageInFromPublish, publishRetImageCount, stageShowGoods, parcelable, null, null);
    }

    public static void toPhotoSelect(Context context, int imageInFromPublish, int publishRetImageCount, int stageShowGoods
            , Parcelable parcelable, String goodId, String goodName){
        // Defaults onlyCrop to false.
        toPhotoSelect(context, imageInFromPublish, publishRetImageCount, stageShowGoods, parcelable, goodId, goodName, false);
    }

    public static void toPhotoSelect(Context context, int imageInFromPublish, int publishRetImageCount, int stageShowGoods
            , Parcelable parcelable, boolean onlyCrop){
        // No goods tag, since both id and name are null.
        toPhotoSelect(context, imageInFromPublish, publishRetImageCount, stageShowGoods, parcelable, null, null, onlyCrop);
    }

    /**
     * 跳转到选图界面
     * @param context context
     * @param imageInFromPublish 发布类型
     * @param publishRetImageCount 发布中的图片数量
     * @param stageShowGoods 图片数量限制标记
     * @param parcelable 标签数据
     * @param goodId 商品id
     * @param goodName 商品名
     * @param onlyCrop 是否只做剪切
     */
    public static void toPhotoSelect(Context context, int imageInFromPublish, int publishRetImageCount, int stageShowGoods
            , Parcelable parcelable, String goodId, String goodName, boolean onlyCrop){
        // Any exception thrown while building or starting the intent, such as no activity matching
        // the URI, is caught and ignored, so the call just does nothing.
        try{
            Uri uri = Uri.parse("amcustomerurl://imagepick");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.putExtra("jalvatro_publish_type", imageInFromPublish);
            intent.putExtra("image_count_in_publish", publishRetImageCount);
            intent.putExtra("image_count_limit_flag", stageShowGoods);
            // The receiving screen reads these exact key strings, so they must match on both
            // sides.
            intent.putExtra("lable_data", parcelable);
            // The goods tag is added only when both values are non-empty. An id of 12 with an
            // empty name adds neither extra.
            if (!TextUtils.isEmpty(goodId) && !TextUtils.isEmpty(goodName)){
                intent.putExtra("transformer_share_good_tag_id", goodId);
                intent.putExtra("transformer_share_good_tag_name", goodName);
            }
            // Always written; every shorter overload passes false.
            intent.putExtra("only_crop", onlyCrop);
            context.startActivity(intent);
        } catch (Exception ex) {}
    }

    /*********************************************** 剪切/编辑跳转模块 ********************************************************/

    /**
     * 跳转到剪切/编辑界面
     * @param context  context
     * @param inputType 发布类型
     * @param parcelable picker/editor
     * @param data 点击第几个进入编辑的下标
     */
    public static void toReEdited(Context context, int inputType, Parcelable parcelable, int data) {
        try {
            Uri uri = Uri.parse("amcustomerurl://imagedit");
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // The parcelable may be a picker or an editor. The pick-image flag is fixed to false
            // on this path.
            intent.putExtra("transfer_edit_flag", parcelable);
            intent.putExtra("edit_pick_image_flag", false);
            intent.putExtra("jalvatro_publish_type", inputType);
            // Index of the tapped image the edit screen opens on.
            intent.putExtra("jalvatro_imgeedit_data_item_position", data);
            context.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /*********************************************** 添加商品跳转模块 ********************************************************/
    /**
     * @param context context
     * @param stockModles 已选货品列表
     * @param requestCode requestCode
     * @param skipType 选择货品的类型
     * @param selectType 来源，为0时带上已选货品列表
     */
    public static void toShareAddStockSelect(Context context,
                                             ArrayList<StockModelSimple> stockModles, int requestCode, int skipType, int selectType) {
        Uri uri = Uri.parse("amcustomerurl://shareaddstockselect");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.putExtra("select_stock_type", skipType);
        intent.putExtra("select_stock_from", selectType);
        // The chosen stock list is attached only when selectType is 0; any other source opens with
        // no preselected list.
        if (selectType == 0){
            intent.putExtra("select_stock_modle_list", stockModles);
        }
        // The request code goes with the intent so the caller can match the reply.
        TS2Act.jumpForResult(context, intent, requestCode);
    }

    /*********************************************** 标签打标跳转模块 ********************************************************/

    /**
     * @param context context
     * @param requestCode requestCode
     * @param search_type 搜索标签的分类,品牌or分类
     * @param modelBrand 品牌
     * @param modelCategory 分类
     */
    public static void toLabelSearch(Context context, int requestCode, int search_type,
                                     LabelBrandModel modelBrand,
                                     LabelCateModel modelCategory) {
        // Both models share one bundle, and the search type tells the screen whether it is a brand
        // or a category search.
        Bundle bundle = new Bundle();
        bundle.putParcelable("label_search_brand", modelBrand);
        bundle.putParcelable("label_search_cate", modelCategory);
        bundle.putInt("label_search_type", search_type);
        toLabelSearch(context, requestCode, bundle);
    }

    /**
     * The location variant uses the same type key as the brand and category variant.
     */
    public static void toLabelSearch(Context context, int requestCode,int label_type,LabelLocationModel location) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("label_search_location",location);
        bundle.putInt("label_search_type",label_type);
        toLabelSearch(context,requestCode,bundle);
    }

    /**
     * Both label search overloads end here. Every entry in the bundle is copied onto the intent as
     * extras.
     */
    public static void toLabelSearch(Context context, int requestCode,Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://lableseacher"));
        intent.putExtras(bundle);
        TS2Act.jumpForResult(context, intent, requestCode);
    }

    /*********************************************** 自动分享跳转模块 ********************************************************/
    public static void toMineShop(Context context,
                                  ArrayList<StockModelSimple> selectModelList, int requestCode, String user_id) {
        Uri uri = Uri.parse("amcustomerurl://mineshop");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The user id travels under the buyer_id key.
        intent.putExtra("buyer_id", user_id);
        intent.putExtra("select_stock_modle_list", selectModelList);
        TS2Act.jumpForResult(context, intent, requestCode);
    }

    public static void toShareAdd(Context context, HashMap<String, Serializable> stockModleInfo) {
        // A logged-in user reaches the share screen with the stock info map. Otherwise the login
        // screen opens and the map is not passed on.
        if (UserManager.isLogin(context)) {
            Uri uri = Uri.parse("amcustomerurl://shareadd");
            TS2Act.toUriWithIntent(context,uri.toString(), stockModleInfo);
        }else{
            TS2Act.toLogin(context);
        }
    }


}
