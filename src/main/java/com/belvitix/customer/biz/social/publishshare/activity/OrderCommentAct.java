/*
 * Screen where a buyer either rates an order (good, neutral or bad, three star bars and text) or
 * adds a photo share to an order whose rating already exists, then sends it to the server.
 * handlerIntent reads the order id and page type from the launching URI. onCreate restores any
 * saved state, builds the views and calls loadTradeComment; its response fills the product card
 * and chooses between the editable rating picker and a read-only summary. Pictures arrive through
 * onNewIntent into the shared editor that backs the grid adapter. On submit, each picture is
 * uploaded on its own thread, and the last upload callback assembles strUrl and the label map
 * before calling submit, which needs commentResp from an earlier successful load.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.GridImageAdapter;
import com.belvitix.customer.biz.social.publishshare.api.PublishOrderAPI;
import com.belvitix.customer.biz.social.publishshare.api.resp.ShareOrderSaveNewResp;
import com.belvitix.customer.biz.social.publishshare.api.resp.TradeCommentResp;
import com.belvitix.customer.biz.social.publishshare.view.GridViewForScrollView;
import com.ixronex.baseui.BaseAct;
import com.ixronex.debug.TDebug;
import com.ixronex.image.WebImageView;
import com.brivazo.transformersdk.label.model.LabelData;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.taltedex.amutil.manager.TSEvent;
import com.ixronex.net.volley.BizException;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.ixronex.net.volley.response.BaseResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImageTools;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.google.gson.Gson;
import com.brivazo.imsdk.utils.ImageHelper;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformersdk.data.EditedImageData;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum.PageType;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Layout is injected from act_ordercomment, and the fields marked with InjectView are bound to
 * their views before onCreate's code after super runs.
 */
@ContentView(R.layout.act_ordercomment)
public class OrderCommentAct extends BaseAct implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches for the order-selection result.
     */
    public static final int REQUEST_SELECT_ORDER = 6997;
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.img_sku)
    private WebImageView img_sku;
    @InjectView(R.id.tv_title)
    private TextView tv_title;
    @InjectView(R.id.tv_price)
    private TextView tv_price;

    @InjectView(R.id.rb_comment0)
    RatingBar rb_comment0;
    @InjectView(R.id.rb_comment1)
    RatingBar rb_comment1;
    @InjectView(R.id.rb_comment2)
    RatingBar rb_comment2;
    @InjectView(R.id.et_comment)
    EditText et_comment;
    @InjectView(R.id.tv_hasnum)
    TextView tv_hasnum;
    @InjectView(R.id.tv_comment_submit)
    TextView tv_comment_submit;

    private TextView tvGood, tvNeutral, tvBad;
    private Drawable drawableGoodNormal, drawableGoodActive, drawableNeutralNormal, drawableNeutralActive, drawableBadNormal, drawableBadActive;
    private LinearLayout layEvaluateOptions, layEvaluated;
    private TextView tvEvaluateResult, tvCreateTime;

    @InjectView(R.id.ll_buyer_rating)
    private LinearLayout layBuyerRating;
    @InjectView(R.id.tv_has_commented)
    private TextView tv_has_commented;

    @InjectView(R.id.noScrollgridview)
    private GridViewForScrollView noScrollgridview;
    /**
     * Grid adapter that shows the editor's image list; it is created either while restoring state
     * in onCreate or lazily in initCommentView, and reused after that.
     */
    private GridImageAdapter imageAdapter;

    /**
     * Upper bound on pictures, passed to the photo picker together with the current count.
     */
    private final int maxImageCount = 5;
    /**
     * Tag data from the last trade-comment response, wrapped by toLableData and handed to the
     * photo picker.
     */
    LabelData.LabelInfo tagInfo;

    private String orderId;

    /**
     * Last successful trade-comment response; submit reads shareInfo.id from it, so a submit
     * before any load has succeeded has no share id to send.
     */
    TradeCommentResp commentResp;

    /**
     * Maps a key derived from each uploaded picture's path (see getPicKey) to that picture's label
     * list; submit sends it as a JSON string.
     */
    Map<String, Object> lableDataMap = new HashMap<>();
    AllEnum.PageType pageType = AllEnum.PageType.Comment;
    SelectType selectType = SelectType.SelectOrder;
    /**
     * Character limit that the comment TextWatcher enforces and counts down from.
     */
    int maxCommentLength = 500;

    /**
     * Holds the values being collected for the next submit; validateAndSubmit replaces it, keeping
     * only stock_evaluate.
     */
    OrderCommentAct.SubmitComment submitComment;
    /**
     * Holds the edited pictures; it is replaced, patched or appended to by onNewIntent and saved
     * as a Parcelable in onSaveInstanceState.
     */
    EditorImpl editor = new EditorImpl(true);

    /**
     * Tracks how far the order and picture selection has progressed; onSaveInstanceState stores it
     * as codes 1, 2 and 3, and onCreate reads them back.
     */
    public enum SelectType {
        SelectOrder("SelectOrder"), SelectImage("SelectImage"), SelectOver("SelectOver");
        public final String mType;

        private SelectType(String mType) {
            this.mType = mType;
        }
    }

    /**
     * Serializable holder for one submission; comment and strUrl start empty, so a submission
     * without pictures sends an empty strUrl.
     */
    public static class SubmitComment implements Serializable {
        public String order_id;
        public String comment = "";
        public String strUrl = "";
        //1:好评，2：中评，3：差评
        public int stock_evaluate = 1;
        /**
         * Star ratings are stored as whole numbers; validateAndSubmit truncates the float rating,
         * so 3.5 stars becomes 3.
         */
        public int rating_desc;
        public int rating_shipped;
        public int rating_attitude;
    }

    @Override
    protected boolean needEventBus() {
        // Returning true opts this screen into the event bus, so that onSelectFinished, marked
        // with Subscribe, can receive posted intents.
        return true;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                this.orderId = uri.getQueryParameter("id");
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                if (uri.getQueryParameter("type").equals("addshare")) {
                    this.pageType = AllEnum.PageType.AddShare;
                }
                if (uri.getQueryParameter("type").equals("comment")) {
                    this.pageType = AllEnum.PageType.Comment;
                }

                if (uri.getQueryParameter("type").equals("commentfromtab")) {
                    this.pageType = AllEnum.PageType.CommentFromTab;
                }

                if (uri.getQueryParameter("type").equals("addsharefromtab")) {
                    this.pageType = AllEnum.PageType.AddShareFromTab;
                }

            } else {
                //默认是发表分享
                this.pageType = AllEnum.PageType.AddShareFromTab;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectType = SelectType.SelectOrder;
        if (savedInstanceState != null) {
            // Code 1 restores SelectOrder and 2 restores SelectImage; anything else, including the
            // default 3 when the key is absent, gives SelectOver. For example, a saved 2 brings
            // back SelectImage.
            if (savedInstanceState.getInt("share_add_selecttype", 3) == 1) {
                selectType = SelectType.SelectOrder;
            } else if (savedInstanceState.getInt("share_add_selecttype", 3) == 2) {
                selectType = SelectType.SelectImage;
            } else {
                selectType = SelectType.SelectOver;
            }
            // Page type codes mirror onSaveInstanceState: 1 Comment, 2 AddShare, 3 CommentFromTab,
            // and any other value, including the default 4, gives AddShareFromTab.
            if (savedInstanceState.getInt("share_add_pagetype", 4) == 1) {
                pageType = AllEnum.PageType.Comment;
            } else if (savedInstanceState.getInt("share_add_pagetype", 4) == 2) {
                pageType = AllEnum.PageType.AddShare;
            } else if (savedInstanceState.getInt("share_add_pagetype", 4) == 3) {
                pageType = AllEnum.PageType.CommentFromTab;
            } else {
                pageType = AllEnum.PageType.AddShareFromTab;
            }
            orderId = savedInstanceState.getString("share_add_order_id");

            // The saved editor may be missing from the bundle, so a fresh one is created and the
            // grid never works with a null editor.
            editor = savedInstanceState.getParcelable("share_add_editorimpl");
            if (editor == null) {
                editor = new EditorImpl(true);
            }

            TDebug.e(TAG, "onCreate get the savedInstanceState+selectType=" + selectType + "editor" + editor);
            // The adapter is built here only on a restore, so that the restored pictures show at
            // once; initCommentView keeps this instance because it only creates one when the field
            // is null.
            imageAdapter = new GridImageAdapter(this);
            noScrollgridview.setAdapter(imageAdapter);
            if (imageAdapter != null) {
                imageAdapter.setImageList(editor.getEditedData());
                imageAdapter.notifyDataSetChanged();
            }
        }

        initViews();
        submitComment = new SubmitComment();
        loadTradeComment();
    }

    void loadTradeComment() {
        // Fetches the trade and comment data for orderId; onActivityResult calls it again after a
        // new order is picked.
        PublishOrderAPI.tradeComment(this.getClass(), orderId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp result) {
                onTradeCommentResult((TradeCommentResp) result);
            }

            public void onTradeCommentResult(TradeCommentResp resp) {
                // Results that arrive after the screen has started finishing are dropped, so no
                // views are touched on a closing activity.
                if (resp != null && !isFinishing()) {
                    commentResp = resp;
                    tagInfo = commentResp.rst.tagInfo;
                    // Runs on every successful load, so the text watcher and click listeners are
                    // set up again each time this response is handled.
                    initCommentView();
                    showStockInfo(commentResp.getRst().stockInfo);
                    showTradeComment(commentResp);
                    // On share pages the ratings already given are copied into both submitComment
                    // and the read-only star bars, so that validateAndSubmit reads them back from
                    // the bars unchanged.
                    if (pageType == AllEnum.PageType.AddShare || pageType == AllEnum.PageType.AddShareFromTab) {
                        if (commentResp.getRst().shareInfo != null) {
                            submitComment.rating_desc = commentResp.getRst().shareInfo.rating_desc;
                            submitComment.rating_shipped = commentResp.getRst().shareInfo.rating_shipped;
                            submitComment.rating_attitude = commentResp.getRst().shareInfo.rating_attitude;
                            rb_comment0.setRating(submitComment.rating_desc);
                            rb_comment1.setRating(submitComment.rating_shipped);
                            rb_comment2.setRating(submitComment.rating_attitude);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only business errors show a toast; other failures leave the screen as it is,
                // with no message.
                if (e instanceof BizException) {
                    ToastUtils.myToast(OrderCommentAct.this, e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        int result = intent.getIntExtra("jalvatro_publish_type", 0);

        // Code 0 replaces the whole editor, but only when the incoming one has pictures, so an
        // empty result keeps the current set.
        if (result == 0) {
            EditorImpl tempEditor = intent.getParcelableExtra("transfer_edit_flag");
            if (tempEditor != null && !ArrayUtils.isEmpty(tempEditor.getEditedData())) {
                editor = tempEditor;
            }
        } else if (2 == result) {
            EditedImageData editedImageData = intent.getParcelableExtra("jalvatro_imgeedit_data_item");
            int position = intent.getIntExtra("jalvatro_imgeedit_data_item_position", -1);
            if (editedImageData != null && editor != null && !ArrayUtils.isEmpty(editor.getEditedData())
                    && -1 != position && position < editor.getEditedData().size()) {

                editor.getEditedData().set(position, editedImageData);
            }
        } else if (1 == result) {
            EditorImpl tempEditor = intent.getParcelableExtra("transfer_edit_flag");
            if (tempEditor != null && !ArrayUtils.isEmpty(tempEditor.getEditedData())) {
                if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())) {
                    editor.getEditedData().addAll(tempEditor.getEditedData());
                } else {
                    editor = tempEditor;
                }
            }
        } else {
            // Unknown codes return before the grid refresh, so the grid does not change.
            return;
        }

        if (imageAdapter != null) {
            imageAdapter.setImageList(editor.getEditedData());
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Event-bus handler: finishes this screen when the posted intent has the
     * order-selection-finished action, and ignores every other action.
     */
    @Subscribe
    public void onSelectFinished(Intent intent){
        if(intent!=null&&"shareadd_order_select_finish".equals(intent.getAction())){
               finish();
        }
    }


    private void initViews() {
        layEvaluateOptions = (LinearLayout) findViewById(R.id.lay_evaluate_options);
        tvGood = (TextView) findViewById(R.id.tv_good);
        tvNeutral = (TextView) findViewById(R.id.tv_neutral);
        tvBad = (TextView) findViewById(R.id.tv_bad);
        layEvaluated = (LinearLayout) findViewById(R.id.lay_evaluated);
        tvEvaluateResult = (TextView) findViewById(R.id.tv_evaluate_result);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        mTopBar.setTitle("评价晒单");
        // The top bar's left button asks for confirmation first; only the positive choice
        // finishes, and the negative one just closes the dialog.
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定放弃发表？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        // Runs before initDrawables; the drawables are used later, by showTradeComment, once the
        // network response arrives.
        setupViewsForPageType(pageType);

        initDrawables();
    }

    private void initDrawables() {
        drawableGoodNormal = getResources().getDrawable(R.drawable.order_good_normal);
        drawableGoodActive = getResources().getDrawable(R.drawable.order_good_active);
        drawableNeutralNormal = getResources().getDrawable(R.drawable.order_neutral_normal);
        drawableNeutralActive = getResources().getDrawable(R.drawable.order_neutral_active);
        drawableBadNormal = getResources().getDrawable(R.drawable.order_bad_normal);
        drawableBadActive = getResources().getDrawable(R.drawable.order_bad_active);
        // Compound drawables set with setCompoundDrawables are drawn only with bounds, so each
        // icon gets a 17dp square, converted to pixels once.
        int dp = Utils.dip2px(this, 17);
        drawableGoodNormal.setBounds(0, 0, dp, dp);
        drawableGoodActive.setBounds(0, 0, dp, dp);
        drawableNeutralNormal.setBounds(0, 0, dp, dp);
        drawableNeutralActive.setBounds(0, 0, dp, dp);
        drawableBadNormal.setBounds(0, 0, dp, dp);
        drawableBadActive.setBounds(0, 0, dp, dp);
    }

    private void setupViewsForPageType(AllEnum.PageType pageType) {
        // Share pages show the already-commented note and make the star bars indicators that the
        // user cannot change; comment pages make them editable.
        if (pageType == AllEnum.PageType.AddShare || pageType == AllEnum.PageType.AddShareFromTab) {
            //发表晒单
            tv_has_commented.setVisibility(View.VISIBLE);
            rb_comment0.setIsIndicator(true);
            rb_comment1.setIsIndicator(true);
            rb_comment2.setIsIndicator(true);
        } else {
            tv_has_commented.setVisibility(View.GONE);
            rb_comment0.setIsIndicator(false);
            rb_comment1.setIsIndicator(false);
            rb_comment2.setIsIndicator(false);
            //评价
        }
    }

    final void initCommentView() {
        et_comment.setSelection(0);
        tv_comment_submit.setOnClickListener(this);
        et_comment.addTextChangedListener(new TextWatcher() {
            // The TextWatcher saves the text from onTextChanged so that afterTextChanged can
            // compare its length against the limit.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the characters left, for example 500 minus 120 typed gives 120
                // less than the limit, that is 380; at exactly 0 it shows a red limit message
                // instead of the number.
                if (maxCommentLength - s.length() == 0) {
                    tv_hasnum.setText(Html.fromHtml(String.format("<font color='red'>%s </font>", "已达字数上限")));
                } else {
                    tv_hasnum.setText("" + (maxCommentLength - s.length()));

                }

                selectionStart = et_comment.getSelectionStart();
                selectionEnd = et_comment.getSelectionEnd();
                // Text over the limit is cut just before the cursor. For example, pasting up to
                // length 503 with the cursor at 503 deletes from 500 to 503, leaving the first 500
                // characters; any exception from the edit is swallowed.
                if (lastText.length() > maxCommentLength) {
                    try {
                        s.delete(
                                selectionStart - (lastText.length() - maxCommentLength),
                                selectionEnd);
                        int tempSelection = selectionEnd;
                        et_comment.setText(s);
                        et_comment.setSelection(tempSelection);
                    } catch (Exception e) {
                    }
                }
            }
        });

        noScrollgridview = (GridViewForScrollView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (imageAdapter == null) {
            imageAdapter = new GridImageAdapter(OrderCommentAct.this);
        }

        noScrollgridview.setAdapter(imageAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Any tap in the grid sets SelectOver, so after this onActivityResult never opens
                // the picker on its own.
                selectType = SelectType.SelectOver;
                int selectImageCount = 0;
                if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())) {
                    selectImageCount = editor.getEditedData().size();
                }

                // A position equal to the picture count, or any position when there are no
                // pictures, opens the picker with the current count and the limit of 5. For
                // example, with 3 pictures, taps at 0 to 2 re-edit that picture and a tap at 3
                // picks more.
                if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())
                        && position != editor.getEditedData().size()) {
                    if (editor != null && editor.getEditedData() != null && position < editor.getEditedData().size()) {
                        EditedImageData editedImageData = editor.getEditedData().get(position);
                        // Request type 2 makes the re-edited picture come back through onNewIntent
                        // as a single replacement at this position.
                        TS2Act.toReEdited(OrderCommentAct.this, 2, editedImageData, position);
                    }
                } else {
                    TS2Act.toPhotoSelect(OrderCommentAct.this, 1, editor, selectImageCount, maxImageCount, toLableData(tagInfo));
                }


            }
        });

    }

    private void showStockInfo(StockModelSimple stockInfo) {
        // A null stock leaves the card's placeholders untouched; the price is shown with a yen
        // sign before it.
        if (stockInfo != null) {
            img_sku.setImageUrl(stockInfo.getWholeImg());
            tv_title.setText(stockInfo.name);
            tv_price.setText("¥" + stockInfo.priceout);
        }
    }

    private void showTradeComment(TradeCommentResp commentResp) {
        // Nothing is shown or reset unless the response carries shareInfo, which both branches
        // read.
        if (commentResp != null && commentResp.getRst() != null
                && commentResp.getRst().shareInfo != null) {

            // Share pages hide the picker and buyer ratings and show the earlier verdict: 1, 2 and
            // 3 as in SubmitComment's codes, 4 as the default good verdict, and anything else as
            // blank.
            if (pageType == AllEnum.PageType.AddShare || pageType == AllEnum.PageType.AddShareFromTab) {
                layEvaluated.setVisibility(View.VISIBLE);
                layEvaluateOptions.setVisibility(View.GONE);
                layBuyerRating.setVisibility(View.GONE);
                int stockEvaluate = commentResp.getRst().shareInfo.stock_evaluate;
                switch (stockEvaluate) {
                    case 1:
                        tvEvaluateResult.setText("好评！");
                        break;
                    case 2:
                        tvEvaluateResult.setText("中评！");
                        break;
                    case 3:
                        tvEvaluateResult.setText("差评！");
                        break;
                    case 4:
                        tvEvaluateResult.setText("默认好评！");
                        break;
                    default:
                        tvEvaluateResult.setText("");
                        break;
                }
                // create_time is turned into a string and formatted by Utils.getLongDayTime.
                tvCreateTime.setText(Utils.getLongDayTime("" + commentResp.getRst().shareInfo.create_time));
            } else {
                // Comment pages show the three options with good selected, and reset
                // stock_evaluate to 1 to match what is highlighted.
                layEvaluateOptions.setVisibility(View.VISIBLE);
                layEvaluated.setVisibility(View.GONE);
                tvGood.setOnClickListener(this);
                tvNeutral.setOnClickListener(this);
                tvBad.setOnClickListener(this);
                //默认好
                tvGood.setTextColor(getResources().getColor(R.color.bottom_bar_text));
                tvNeutral.setTextColor(getResources().getColor(R.color.light_gray));
                tvBad.setTextColor(getResources().getColor(R.color.light_gray));
                tvGood.setCompoundDrawables(drawableGoodActive, null, null, null);
                tvNeutral.setCompoundDrawables(drawableNeutralNormal, null, null, null);
                tvBad.setCompoundDrawables(drawableBadNormal, null, null, null);
                submitComment.stock_evaluate = 1;


            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_good:
                tvGood.setTextColor(getResources().getColor(R.color.bottom_bar_text));
                tvNeutral.setTextColor(getResources().getColor(R.color.light_gray));
                tvBad.setTextColor(getResources().getColor(R.color.light_gray));
                tvGood.setCompoundDrawables(drawableGoodActive, null, null, null);
                tvNeutral.setCompoundDrawables(drawableNeutralNormal, null, null, null);
                tvBad.setCompoundDrawables(drawableBadNormal, null, null, null);
                submitComment.stock_evaluate = 1;
                et_comment.setHint("分享下您的心得吧～");
                break;
            case R.id.tv_neutral:
                tvGood.setTextColor(getResources().getColor(R.color.light_gray));
                tvNeutral.setTextColor(getResources().getColor(R.color.bottom_bar_text));
                tvBad.setTextColor(getResources().getColor(R.color.light_gray));
                tvGood.setCompoundDrawables(drawableGoodNormal, null, null, null);
                tvNeutral.setCompoundDrawables(drawableNeutralActive, null, null, null);
                tvBad.setCompoundDrawables(drawableBadNormal, null, null, null);
                submitComment.stock_evaluate = 2;
                et_comment.setHint("亲，您的宝贝不满意，可以与卖家协商或者发起售后维权哟～");
                break;
            case R.id.tv_bad:
                tvGood.setTextColor(getResources().getColor(R.color.light_gray));
                tvNeutral.setTextColor(getResources().getColor(R.color.light_gray));
                tvBad.setTextColor(getResources().getColor(R.color.bottom_bar_text));
                tvGood.setCompoundDrawables(drawableGoodNormal, null, null, null);
                tvNeutral.setCompoundDrawables(drawableNeutralNormal, null, null, null);
                tvBad.setCompoundDrawables(drawableBadActive, null, null, null);
                submitComment.stock_evaluate = 3;
                et_comment.setHint("亲，您的宝贝不满意，可以与卖家协商或者发起售后维权哟～");
                break;
            case R.id.tv_comment_submit:
                // When pictures are attached, at least one of them needs a label; otherwise a
                // toast is shown and nothing is sent. Without pictures this check is skipped.
                if (editor != null && editor.getEditedData() != null && editor.getEditedData().size() > 0) {
                    if (!checkAndSaveHasLable(editor.getEditedData())) {
                        ToastUtils.myToast(getApplicationContext(), "至少要为选择的图片添加品牌标签哟");
                        return;
                    }
                }

                validateAndSubmit();
                break;
        }
    }

    private void validateAndSubmit() {
        // The rating choice is carried over to the new SubmitComment, while every other field is
        // rebuilt from the current views.
        int status = submitComment.stock_evaluate;
        submitComment = new SubmitComment();
        submitComment.stock_evaluate = status;
        submitComment.order_id = orderId;
        submitComment.rating_desc = (int) rb_comment0.getRating();
        submitComment.rating_shipped = (int) rb_comment1.getRating();
        submitComment.rating_attitude = (int) rb_comment2.getRating();

        // Comment pages need all three star ratings above zero; share pages instead need at least
        // a picture or some non-blank text.
        if (pageType == AllEnum.PageType.Comment || pageType == AllEnum.PageType.CommentFromTab) {

            if (submitComment.rating_attitude == 0 || submitComment.rating_desc == 0 || submitComment.rating_shipped == 0) {
                ToastUtils.myToast(this, "买手评价还没评哦～");
                return;
            }
        } else {
            if ((editor.getEditedData() == null || ArrayUtils.isEmpty(editor.getEditedData()))
                    && TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                ToastUtils.myToast(this, "请至少填写评价内容或上传一张图片哦~");
                return;
            }
        }

        // The trimmed text is only used for the emptiness check; the comment is sent untrimmed.
        submitComment.comment = et_comment.getText().toString();
        if (editor.getEditedData() == null || ArrayUtils.isEmpty(editor.getEditedData())) {
            submit();
        } else {
            try {

                // The submit button stays disabled during the upload; the final upload callbacks
                // or submit's callbacks enable it again.
                tv_comment_submit.setEnabled(false);
                uploadImages();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void submit() {
        // The boolean argument is true for both share page types and switches the request between
        // share and comment. The label map is sent as JSON and is empty when no picture was
        // uploaded.
        showProgressDialog(false, "保存信息..");
        PublishOrderAPI.submit_comment(this.getClass(),
                pageType == PageType.AddShare || pageType == PageType.AddShareFromTab,
                orderId,
                commentResp.getRst().shareInfo.id, submitComment.stock_evaluate, submitComment.comment, submitComment.strUrl,
                submitComment.rating_desc, submitComment.rating_shipped, new Gson().toJson(lableDataMap),
                submitComment.rating_attitude, new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp result) {
                        onSubmitSuccess((ShareOrderSaveNewResp) result);
                    }

                    public void onSubmitSuccess(ShareOrderSaveNewResp resp) {
                        hiddenProgressDialog();
                        tv_comment_submit.setEnabled(true);

                        // Two refresh intents are posted on the event bus so that order list and
                        // order detail screens subscribed to those actions can reload.
                        TSEvent.getBus().post(new Intent("action_show_order_list_refresh"));

                        TSEvent.getBus().post(new Intent("action_show_order_detail_refresh"));

                        ToastUtils.myToast(OrderCommentAct.this, "感谢您的评价！");
                        //经验判断
                        CommunityLevelHelper.getInstance().doWith(OrderCommentAct.this, resp.getRst().getCommunity());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hiddenProgressDialog();
                        tv_comment_submit.setEnabled(true);
                        if (e instanceof BizException) {
                            ToastUtils.myToast(OrderCommentAct.this, e.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful order selection is handled. The chosen order arrives as JSON, orderId
        // becomes its first SKU id, and the page becomes AddShareFromTab when sharing is allowed,
        // otherwise CommentFromTab.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_ORDER:
                    String selectOrderInfo = data.getStringExtra("select_order_modle");
                    Gson gson = new Gson();
                    ShowOrderItem showOrderItem = gson.fromJson(selectOrderInfo, ShowOrderItem.class);
                    orderId = showOrderItem.getFirstSKUId();
                    pageType = showOrderItem.getCanAddShare() ? AllEnum.PageType.AddShareFromTab : AllEnum.PageType.CommentFromTab;
                    setupViewsForPageType(pageType);
                    loadTradeComment();
                    // The picker opens automatically only when selectType is still SelectImage,
                    // and it starts from a count of 0 with request type 0, so its result replaces
                    // the editor's pictures.
                    if ((pageType == AllEnum.PageType.AddShareFromTab || pageType == AllEnum.PageType.CommentFromTab)
                            && SelectType.SelectImage == selectType) {
                        selectType = SelectType.SelectOver;
                        TS2Act.toPhotoSelect(this, 0, editor, 0, maxImageCount, toLableData(tagInfo));
                    }

                    break;
            }
        }
    }

    /**
     * Shared by the upload callbacks of one submit: the number of finished uploads and whether all
     * of them succeeded; uploadImages resets both.
     */
    int uploadedCount;
    boolean uploadSuccess;

    /**
     * Starts one thread per picture and passes a 1-based index for messages. onImageUploaded
     * counts the callbacks and acts when the count reaches the list size.
     */
    private void uploadImages() throws IOException {
        List<EditedImageData> images = editor.getEditedData();
        if (!ArrayUtils.isEmpty(images)) {
            showProgressDialog(false, "上传图片..1/" + images.size());

            uploadSuccess = true;
            uploadedCount = 0;
            for (int i = 0; i < images.size(); i++) {
                final int index = i;
                Thread uploadthread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            uploadImage(editor.getEditedData().get(index), index + 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                uploadthread.start();
            }
        }
    }

    final void uploadImage(final EditedImageData data, final int index) throws IOException {
        byte[] imgbyte = null;

        // 使用合成以后的编辑大图
        String sharedImgPath = data.imagePathEdited;
        // Uses the prepared file at the edited path plus "_bat" when it loads; otherwise the
        // edited file is decoded directly with the 800 and 1000 arguments.
        Bitmap bitmap = ImageBatFileHelper.loadImageBatFile(sharedImgPath + "_bat", null);

        if (bitmap == null) {
            // Both paths pass the same limit expression, 600 * 1024 * 1024 / 400, which evaluates
            // to 1572864, with a quality of 100 and JPEG format.
            imgbyte = ImageHelper.decodeBitmapFromFileWithLQByteArr(sharedImgPath, Bitmap.CompressFormat.JPEG
                    , 800, 1000, 600 * 1024 * 1024 / 400, 100);
        } else {
            imgbyte = ImageTools.compressToLimit(bitmap, Bitmap.CompressFormat.JPEG, 600 * 1024 * 1024 / 400, 100);
        }

        com.taltedex.net.volley.HttpCallBackBiz<UploadPicResp> onImageUploadFinished = new com.taltedex.net.volley.HttpCallBackBiz<UploadPicResp>() {
            @Override
            public void onSuccess(UploadPicResp result) {
                onUploadSuccess(result);
            }

            // Label data is stored only when a key can be derived from the returned path, so a
            // response without a result stores no labels for that picture but still counts it.
            public void onUploadSuccess(UploadPicResp uploadPicResp) {
                // The uploaded path is stored on the image itself (empty when the answer has no
                // result), and onImageUploaded checks it for every image before it builds strUrl.
                data.imagePathUpload = uploadPicResp.getRst() != null ? uploadPicResp.getRst().getPic() : "";

                if (uploadPicResp.getRst() != null) {
                    String picKey = getPicKey(uploadPicResp.getRst().getPic());
                    if (picKey != null) {
                        lableDataMap.put(picKey, data.getLabelDataList());
                        TDebug.d("json", " key:" + picKey + " 对应的json：" + new Gson().toJson(lableDataMap));
                    }
                }

                onImageUploaded();
            }

            @Override
            public void onFail(Exception e) {
                uploadSuccess = false;
                onImageUploaded();
                mTopBar.getBtnTextRight().setEnabled(true);
                ToastUtils.myToast(OrderCommentAct.this, "第" + index + "张图片上传失败，" + e.getMessage());
            }
        };


        PublishOrderAPI.uploadPicByByte(this.getClass(), imgbyte, onImageUploadFinished);
    }

    /**
     * Called once per upload, on success or failure. The progress text shows the next number, and
     * the work below runs only when the count equals the picture count.
     */
    final void onImageUploaded() {
        uploadedCount++;
        showProgressDialog(false, "上传图片.." + (uploadedCount + 1) + "/" + editor.getEditedData().size());

        if (uploadedCount == editor.getEditedData().size()) {
            if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())) {
                StringBuilder temp = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {

                    // Every picture must have an upload path before anything is sent; the first
                    // missing one, named by its 1-based position, stops the batch and restores the
                    // button.
                    if (TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
                        tv_comment_submit.setEnabled(true);
                        hiddenProgressDialog();
                        ToastUtils.myToast(OrderCommentAct.this,
                                "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        return;
                    }
                    temp.append(",");
                    temp.append("\"" + editor.getEditedData().get(i).imagePathUpload + "\"");
                }
                if (editor.getEditedData().size() > 0 && temp.length() > 1) {
                    // Drops the leading comma, and the next statement adds brackets, so the
                    // uploaded paths "a" and "b" become ["a","b"], a JSON array string. If there
                    // are no images, strUrl stays "" and becomes "[]".
                    submitComment.strUrl = temp.toString().substring(1, temp.length());
                }
                submitComment.strUrl = "[" + submitComment.strUrl + "]";
            }

            // A failed upload anywhere in the batch blocks the submit even when the paths were
            // built; otherwise the comment goes out with the JSON array in strUrl.
            if (!uploadSuccess) {
                tv_comment_submit.setEnabled(true);
                hiddenProgressDialog();
                ToastUtils.myToast(OrderCommentAct.this, "图片上传失败");
            } else {
                submit();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        if (SelectType.SelectOrder == selectType) {
            outState.putInt("share_add_selecttype", 1);
        } else if (SelectType.SelectImage == selectType) {
            outState.putInt("share_add_selecttype", 2);
        } else {
            outState.putInt("share_add_selecttype", 3);
        }
        if (PageType.Comment == pageType) {
            outState.putInt("share_add_pagetype", 1);
        } else if (PageType.AddShare == pageType) {
            outState.putInt("share_add_pagetype", 2);
        } else if (PageType.CommentFromTab == pageType) {
            outState.putInt("share_add_pagetype", 3);
        } else {
            outState.putInt("share_add_pagetype", 4);
        }
        outState.putString("share_add_order_id", orderId);

        outState.putParcelable("share_add_editorimpl", editor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed and shows the same confirmation as the top bar; other
        // keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("确定放弃发表？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private LabelData toLableData(LabelData.LabelInfo tagInfo) {
        // Returns null when no tag info has loaded yet, so the photo picker gets no label data.
        LabelData lableData = null;
        if (tagInfo != null) {
            lableData = new LabelData();
            lableData.tagInfo = tagInfo;
        }
        return lableData;
    }

    /**
     * Takes the last path segment and cuts it at its last underscore, or at its first dot if there
     * is no underscore past position 0. For example, "a/b/abc_800.jpg" gives "abc" and "a/abc.jpg"
     * gives "abc"; an empty path gives null.
     */
    private String getPicKey(String picUrl) {
        String picKey = null;
        if (TextUtils.isEmpty(picUrl)) {
            return null;
        } else {
            picKey = picUrl.substring(picUrl.lastIndexOf("/") + 1, picUrl.length());
            int lastIndex = picKey.lastIndexOf("_");
            picKey = lastIndex > 0 ? picKey.substring(0, lastIndex) : picKey.substring(0, picKey.indexOf("."));
            return picKey;
        }
    }

    /**
     * Returns true as soon as any picture has a non-empty label list. The result is also saved
     * under "has_lable", and onDestroy sets that preference back to false.
     */
    public boolean checkAndSaveHasLable(List<EditedImageData> editedDatas) {
        boolean hasSetLable = false;

        for (int i = 0; i < editedDatas.size(); i++) {
            if (!ArrayUtils.isEmpty(editedDatas.get(i).getLabelDataList())) {
                hasSetLable = true;
                break;
            }
        }

        //缓存是否设置标签
        TSPreferenceManager.instance().setBoolean("has_lable", hasSetLable);
        return hasSetLable;

    }


    @Override
    protected void onDestroy() {
        TSPreferenceManager.instance().setBoolean("has_lable", false);
        super.onDestroy();
    }
}
