/*
 * Lets a customer rate an order on three star bars and, depending on the page mode, write a
 * comment, attach up to five edited images and pick tags, then sends everything to the server.
 * handlerIntent reads the order id and page mode from the data URI. onCreate either loads that
 * order or, with no id, opens order selection. In that case onActivityResult and onNewIntent then
 * chain the photo picker and the tag picker. loadOrder fills the screen and wires the inputs
 * through initViews. submit validates, uploads each image and counts the callbacks in
 * onImageUploaded, then calls sendComment. selectType, pageType, orderId, editor and the tags
 * survive recreation through onSaveInstanceState.
 */
package com.belvitix.customer.biz.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ShareLableListItem;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.ShareOrderSaveResp;
import com.belvitix.customer.api.resp.TradeCommentResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.biz.share.ShareOrderResultAct;
import com.belvitix.customer.biz.share.add.GridImageAdapter;
import com.belvitix.customer.biz.share.add.GridViewForScrollView;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.ShareLablesView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.image.WebImageView;
import com.google.gson.Gson;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformersdk.data.EditedImageData;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.Serializable;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 评价用户发布的晒单，并分享
 */
@ContentView(R.layout.order_comment)
public class OrderCommentAct extends BaseAct implements View.OnClickListener {
    /**
     * Request code for the tag-selection screen; onActivityResult reads its result from the
     * SET_TAGS_KEY extra.
     */
    public static final int REQUEST_TAGS = 6990;
    /**
     * Extra that carries the chosen tags as Gson JSON, decoded into a ShareLableListItem.
     */
    public static final String SET_TAGS_KEY = "set_tags";
    /**
     * Request code for the order-selection screen that onCreate opens when no order id is known.
     */
    public static final int REQUEST_ORDER = 6997;
    @InjectView(R.id.tv_Tips)
    TextView tv_Tips;//温馨提示
    /**
     * Shows how many characters remain, or a red limit notice once the text reaches
     * maxCommentLength; set in afterTextChanged.
     */
    @InjectView(R.id.tv_hasnum)
    TextView tv_hasnum;
    @InjectView(R.id.et_comment)
    EditText et_comment;
    @InjectView(R.id.tv_comment_submit)
    TextView tv_comment_submit;
    /**
     * Passed to the photo picker as the image limit; the current count is passed alongside it.
     */
    private final int maxImageCount = 5;
    @InjectView(R.id.noScrollgridview)
    private GridViewForScrollView noScrollgridview;
    /**
     * Created either in the restore branch of onCreate or in initViews; initViews reuses an
     * existing adapter so restored images stay listed.
     */
    private GridImageAdapter imageAdapter;
    @InjectView(R.id.shareLablesView)
    private ShareLablesView shareLablesView;
    //标签列表
    ShareLableListItem shareLableItem = new ShareLableListItem();
    /**
     * Clicking this row opens tag selection with the current tags serialized as JSON.
     */
    @InjectView(R.id.lay_tags)
    private LinearLayout lay_tags;
    /**
     * Comes from the URI "id" parameter, from saved state, or from the chosen order's first SKU
     * id; when empty on first creation, order selection is opened instead.
     */
    private String orderId;
    /**
     * Replaced by a fresh instance on every submit, so the ratings loadOrder copies into the first
     * instance are not what gets sent; submit reads the bars again.
     */
    SubmitComment submitComment;

    @InjectView(R.id.topbar)
    private TopBar mTopBar;

    /**
     * Visible only in the two AddShare modes, where the ratings are read-only.
     */
    @InjectView(R.id.tv_has_commented)
    private TextView tv_has_commented;

    @InjectView(R.id.img_sku)
    private WebImageView img_sku;
    @InjectView(R.id.tv_title)
    private TextView tv_title;
    @InjectView(R.id.tv_price)
    private TextView tv_price;

    /**
     * Read by submit with an int cast, so a half-star value is truncated; for example, 3.5 becomes
     * 3. A value of 0 blocks submission.
     */
    @InjectView(R.id.rb_comment0)
    RatingBar rb_comment0;//描述
    @InjectView(R.id.rb_comment1)
    RatingBar rb_comment1;//物流
    @InjectView(R.id.rb_comment2)
    RatingBar rb_comment2;//服务


    /**
     * Number of upload callbacks that have succeeded in the current submission. Submission goes
     * ahead only when it equals the size of editor.getEditedData().
     */
    int uploadIndex;

    /**
     * Set when a file cannot be read or an upload fails in the current submission; later
     * successes are then ignored.
     */
    boolean uploadFailed;

    /**
     * The Comment modes let the user set ratings. The AddShare modes show ratings already stored
     * in the order's share info as indicators. mType is the value matched against the URI "type"
     * parameter.
     */
    public enum PageType {
        Comment("comment"), AddShare("addshare"), CommentFromTab("commentfromtab"), AddShareFromTab("addsharefromtab");
        public final String mType;

        PageType(String type) {
            this.mType = type;
        }
    }

    /**
     * Default when the URI has no data; stays unchanged if "type" matches none of the four values.
     */
    PageType pageType = PageType.Comment;

    /**
     * Values handed to submit_comment in sendComment. The comment and strUrl default to empty
     * strings and tags stays null when no tags are chosen.
     */
    public static class SubmitComment implements Serializable {
        public String order_id;
        public String comment = "";
        public String strUrl = "";
        public String tags;
        public int rating_desc;
        public int rating_shipped;
        public int rating_attitude;

    }

    /**
     * Set only by a successful loadOrder; sendComment reads shareInfo.id and stockInfo.name from
     * it, so a submit needs a loaded order.
     */
    TradeCommentResp tradeComment;
    /**
     * Holds the list of edited images shown in the grid; onNewIntent replaces it, extends it or
     * changes one entry, and the upload mutates its entries.
     */
    EditorImpl editor = new EditorImpl(true);

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // Without a data URI, orderId and pageType keep their current values.
        if (data == null) return;
        // An empty "id" leaves any existing order id in place.
        if (!TextUtils.isEmpty(data.getQueryParameter("id")))
            this.orderId = data.getQueryParameter("id");
        // Each comparison is independent. An unknown non-empty value changes nothing, while a
        // missing or empty "type" selects AddShareFromTab in the else branch.
        if (!TextUtils.isEmpty(data.getQueryParameter("type"))) {
            if (data.getQueryParameter("type").equals(PageType.AddShare.mType))
                pageType = PageType.AddShare;
            if (data.getQueryParameter("type").equals(PageType.Comment.mType))
                pageType = PageType.Comment;
            if (data.getQueryParameter("type").equals(PageType.CommentFromTab.mType))
                pageType = PageType.CommentFromTab;
            if (data.getQueryParameter("type").equals(PageType.AddShareFromTab.mType))
                pageType = PageType.AddShareFromTab;
        } else {
            pageType = PageType.AddShareFromTab;
        }
    }

    /**
     * Tracks the automatic step chain used when the order comes from the selection screen.
     * onCreate sets SelectImage when it opens order selection. onActivityResult moves to SelectTag
     * when it opens the photo picker. onNewIntent moves to SelectOver when it opens tag selection.
     * Manual grid or tag clicks jump straight to SelectOver so the chain stops.
     */
    public enum SelectType {
        SelectOrder("SelectOrder"), SelectImage("SelectImage"), SelectTag("SelectTag"), SelectOver("SelectOver");
        public final String mType;

        SelectType(String type) {
            this.mType = type;
        }
    }

    /**
     * Limit enforced by the TextWatcher in initViews; the same value drives the remaining-count
     * label.
     */
    int maxCommentLength = 500;
    SelectType selectType = SelectType.SelectOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset first so a fresh start always begins at SelectOrder before any restored value is
        // applied.
        selectType = SelectType.SelectOrder;
        if (savedInstanceState != null) {
            // The codes 1 to 4 mirror onSaveInstanceState. A missing key defaults to 4, which maps
            // to SelectOver and AddShareFromTab.
            if (savedInstanceState.getInt("share_add_selecttype", 4) == 1) {
                selectType = SelectType.SelectOrder;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 2) {
                selectType = SelectType.SelectImage;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 3) {
                selectType = SelectType.SelectTag;
            } else {
                selectType = SelectType.SelectOver;
            }
            if (savedInstanceState.getInt("share_add_pagetype", 4) == 1) {
                pageType = PageType.Comment;
            } else if (savedInstanceState.getInt("share_add_pagetype", 4) == 2) {
                pageType = PageType.AddShare;
            } else if (savedInstanceState.getInt("share_add_pagetype", 4) == 3) {
                pageType = PageType.CommentFromTab;
            } else {
                pageType = PageType.AddShareFromTab;
            }
            orderId = savedInstanceState.getString("share_add_order_id");
            shareLableItem = (ShareLableListItem) savedInstanceState.getSerializable("share_add_tags");
            // The parcelable may be absent from the bundle; a fresh editor keeps later editor.getEditedData()
            // calls from hitting null.
            editor = savedInstanceState.getParcelable("share_add_editorimpl");
            if (editor == null)
                editor = new EditorImpl(true);
            TDebug.log(TAG, "onCreate get the savedInstanceState" + "+" + "selectType=" + selectType + "+" + "shareLableListItem=" + shareLableItem + "editor" + editor);
            // The adapter is built here so restored images appear even before loadOrder finishes
            // and initViews runs.
            imageAdapter = new GridImageAdapter(this);
            noScrollgridview.setAdapter(imageAdapter);
            if (imageAdapter != null) {
                imageAdapter.setImageList(editor.getEditedData());
                imageAdapter.notifyDataSetChanged();
            }
        }
        // initTopBar applies pageType to the rating bars, so it must run after the restore above.
        initTopBar();
        submitComment = new SubmitComment();
        // With an order id the data is loaded. Only on a first creation without one is order
        // selection launched. A restored screen without an id waits for results instead.
        if (!TextUtils.isEmpty(orderId)) {
            loadOrder();
        } else if (savedInstanceState == null) {
            // Marks that the order result should be followed by opening the photo picker; see
            // onActivityResult.
            selectType = SelectType.SelectImage;
            startActivityForResult(new Intent(this, com.belvitix.customer.biz.social.publishshare.activity.ShareAddOrderSelectAct.class), REQUEST_ORDER);
        }
    }

    /**
     * Fetches the trade-comment data for orderId. The submit button, tag row, text limit and grid
     * are wired only in initViews after a successful response.
     */
    void loadOrder() {
        TSAppUtil.getApp(this)
                .getApi()
                .tradeComment(getClass(), orderId,
                        new HttpCallBackBiz() {
                            @Override
                            public void onSuccess(BaseResp data) {
                                this.handleTradeComment((TradeCommentResp) data);
                            }

                            public void handleTradeComment(TradeCommentResp data) {
                                // Drops the answer when it is null or the activity is closing,
                                // leaving the screen unwired.
                                if (data == null || isFinishing()) return;
                                tradeComment = data;
                                initViews();
                                showStockInfo(tradeComment.getRst().stockInfo); //展示根sku信息
                                //界面数据赋值
                                tv_Tips.setText(tradeComment.getRst().tips);
                                // In AddShare modes with stored share info, the existing ratings
                                // are shown on the read-only bars.
                                if ((pageType == PageType.AddShare || pageType == PageType.AddShareFromTab) && tradeComment.getRst().shareInfo != null) {
                                    submitComment.rating_desc = tradeComment.getRst().shareInfo.rating_desc;
                                    submitComment.rating_shipped = tradeComment.getRst().shareInfo.rating_shipped;
                                    submitComment.rating_attitude = tradeComment.getRst().shareInfo.rating_attitude;
                                    rb_comment0.setRating(submitComment.rating_desc);
                                    rb_comment1.setRating(submitComment.rating_shipped);
                                    rb_comment2.setRating(submitComment.rating_attitude);
                                }
                            }

                            @Override
                            public void onFail(Exception exception) {
                                // Only BizException messages are shown; other failures leave the
                                // screen silently unloaded.
                                if (exception instanceof BizException) {
                                    Utils.showToast(OrderCommentAct.this, exception.getMessage());
                                }
                            }
                        });
    }

    /**
     * Receives results from the image editor. jalvatro_publish_type 0 replaces the whole editor, 2
     * swaps one image at a position, and 1 appends camera images. Any other value, including a
     * missing extra, returns without touching the grid.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        int editType = intent.getIntExtra("jalvatro_publish_type", 0);
        if (0 == editType) {
            EditorImpl edit_edit = intent.getParcelableExtra("transfer_edit_flag");
            // An incoming editor with no images is ignored so the current selection is kept.
            if (edit_edit != null && !ArrayUtils.isNullOrEmpty(edit_edit.getEditedData())) {
                editor = edit_edit;
            }
        } else if (2 == editType) {
            EditedImageData data = intent.getParcelableExtra("jalvatro_imgeedit_data_item");
            int pos = intent.getIntExtra("jalvatro_imgeedit_data_item_position", -1);
            // The position must be within the current list; for example, pos 3 with 3 images, or
            // the default -1, is ignored.
            if (data != null && null != editor && !ArrayUtils.isNullOrEmpty(editor.getEditedData()) && -1 != pos && pos < editor.getEditedData().size()) {
                editor.getEditedData().set(pos, data);
            }
        } else if (1 == editType) {
            EditorImpl camera_edit = intent.getParcelableExtra("transfer_edit_flag");
            if (camera_edit != null && !ArrayUtils.isNullOrEmpty(camera_edit.getEditedData())) {
                // When nothing is selected yet, the camera editor is adopted as is; otherwise its
                // images are appended. For example, 2 existing images plus 1 from the camera gives
                // 3.
                if (editor == null || ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                    editor = camera_edit;
                } else {
                    editor.getEditedData().addAll(camera_edit.getEditedData());
                }
            }
        } else {
            return;
        }

        if (imageAdapter != null) {
            imageAdapter.setImageList(editor.getEditedData());
            imageAdapter.notifyDataSetChanged();
        }

        // Continues the automatic chain. If onActivityResult opened the picker (SelectTag) and
        // images and an order id now exist, the step moves to SelectOver and tag selection opens
        // once.
        if ((pageType == PageType.CommentFromTab || pageType == PageType.AddShareFromTab) && SelectType.SelectTag == selectType) {
            if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                if (!TextUtils.isEmpty(orderId)) {
                    selectType = SelectType.SelectOver;
                    TS2Act.toShareLableSelect(this, new Gson().toJson(shareLableItem), null, REQUEST_TAGS);
                }
            }
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Closes this screen when any bus poster sends an Intent whose action is
     * "shareadd_order_select_finish"; other intents are ignored.
     */
    @Subscribe
    public void onSelectFinish(Intent intent) {
        if (intent != null) {
            if ("shareadd_order_select_finish".equals(intent.getAction())) {
                finish();
            }
        }
    }

    /**
     * The left button asks for confirmation; only the positive choice finishes, and the negative
     * listener does nothing, so the dialog just closes.
     */
    private void initTopBar() {
        mTopBar.setTitle("评价晒单");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定放弃编辑？", new DialogInterface.OnClickListener() {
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
        // Applies the current mode to the rating bars; onActivityResult calls updatePageType again
        // after an order is picked.
        updatePageType(pageType);
    }

    /**
     * AddShare modes show the "already commented" label and make all three bars indicators;
     * Comment modes hide the label and make them editable.
     */
    private void updatePageType(PageType type) {
        if (type == PageType.AddShare || type == PageType.AddShareFromTab) {
            tv_has_commented.setVisibility(View.VISIBLE);
            rb_comment0.setIsIndicator(true);
            rb_comment1.setIsIndicator(true);
            rb_comment2.setIsIndicator(true);
        } else {
            tv_has_commented.setVisibility(View.GONE);
            rb_comment0.setIsIndicator(false);
            rb_comment1.setIsIndicator(false);
            rb_comment2.setIsIndicator(false);
        }
    }

    final void initViews() {
        et_comment.setSelection(0);
        tv_comment_submit.setOnClickListener(this);
        lay_tags.setOnClickListener(this);
        // Keeps the remaining-count label current and cuts text that grows beyond
        // maxCommentLength.
        et_comment.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 500 characters the label shows the limit notice; otherwise it shows
                // the difference, for example 480 characters shows 20.
                if (maxCommentLength - s.length() == 0) {
                    tv_hasnum.setText(Html.fromHtml(String.format("<font color='red'>%s </font>", "已达字数上限")));
                } else {
                    tv_hasnum.setText(maxCommentLength - s.length() + "");
                }
                selectionStart = et_comment.getSelectionStart();
                selectionEnd = et_comment.getSelectionEnd();
                // Deletes the excess just before the cursor. For example, with the limit at 500,
                // text of 505 characters and the cursor at 300 loses characters 295 to 300. If the
                // start would be negative, the delete throws, the catch swallows it and the text
                // stays as is.
                if (previousText.length() > maxCommentLength) {
                    try {
                        s.delete(selectionStart - (previousText.length() - maxCommentLength), selectionEnd);
                        selectionStart = selectionEnd;
                        // setText runs this watcher again; on that pass the length is 500, so the
                        // limit notice shows and nothing more is deleted.
                        et_comment.setText(s);
                        et_comment.setSelection(selectionStart);
                    } catch (Exception e) {

                    }
                }
            }
        });
        noScrollgridview = (GridViewForScrollView) findViewById(R.id.noScrollgridview);
        // A transparent selector hides the default press highlight on grid cells.
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (imageAdapter == null) {
            imageAdapter = new GridImageAdapter(this);
        }
        noScrollgridview.setAdapter(imageAdapter);
        // A click on the cell whose index equals the image count, or on any cell when there are no
        // images, opens the photo picker with the current count and maxImageCount. A click on an
        // existing image opens it for re-editing with type 2, which returns through onNewIntent.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set to SelectOver so onNewIntent will not auto-open tag selection after a manual
                // image pick.
                selectType = SelectType.SelectOver;
                int picturesCount = 0;
                if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                    picturesCount = editor.getEditedData().size();
                }
                if (editor == null || ArrayUtils.isNullOrEmpty(editor.getEditedData()) || position == editor.getEditedData().size()) {
                    TS2Act.toPhotoSelect(OrderCommentAct.this, 1, editor, picturesCount, maxImageCount, null);
                } else {
                    if (editor != null && editor.getEditedData() != null && position < editor.getEditedData().size()) {
                        EditedImageData data = (EditedImageData) editor.getEditedData().get(position);
                        TS2Act.toReEdited(OrderCommentAct.this, 2, data, position);
                    }
                }
            }
        });

    }


    /**
     * A null stock model leaves the product image, title and price untouched; the price is shown
     * with a yuan sign prefix.
     */
    private void showStockInfo(StockModelSimple msg) { //展示根sku信息
        if (null != msg) {
            img_sku.setImageUrl(msg.getWholeImg());
            tv_title.setText(msg.name);
            tv_price.setText("￥" + msg.priceout);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_submit://提交
                submit();
                break;
            case R.id.lay_tags://标签
                // Set to SelectOver so the automatic chain does not open tag selection a second
                // time.
                selectType = SelectType.SelectOver;
                TS2Act.toShareLableSelect(OrderCommentAct.this, new Gson().toJson(shareLableItem), null, REQUEST_TAGS);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the item even when it is null; the tag view is shown only when there is at least one
     * tag.
     */
    void setShareLables(ShareLableListItem shareLableItem) {
        this.shareLableItem = shareLableItem;
        if (shareLableItem != null && !ArrayUtils.isNullOrEmpty(shareLableItem.tags)) {
            shareLablesView.setVisibility(View.VISIBLE);
            shareLablesView.setData(shareLableItem.tags, false);
        } else {
            shareLablesView.setVisibility(View.GONE);
        }
    }

    /**
     * Validation order is ratings, then at least one image, then non-blank text, then a minimum
     * length; each failure shows a toast and returns with the button still enabled.
     */
    private void submit() { //检查--上传图片--提交添加后数据到服务器
        submitComment = new SubmitComment();
        submitComment.order_id = orderId;
        submitComment.rating_desc = (int) rb_comment0.getRating();
        submitComment.rating_shipped = (int) rb_comment1.getRating();
        submitComment.rating_attitude = (int) rb_comment2.getRating();
        //仅评分（无图片、评论和标签）时直接提交
        if ((pageType == PageType.Comment || pageType == PageType.CommentFromTab) &&
                (editor.getEditedData() == null || (ArrayUtils.isNullOrEmpty(editor.getEditedData()) && TextUtils.isEmpty(et_comment.getText().toString().trim()))) &&
                        (shareLableItem == null || ArrayUtils.isNullOrEmpty(shareLableItem.tags))
                ) {
            // Reached only in Comment modes when there are no images and no text (or the image
            // list is null) and no tags. This rating-only path skips uploads and sends an empty
            // comment and strUrl, provided every rating is at least 1.
            if (submitComment.rating_attitude == 0 || submitComment.rating_desc == 0 || submitComment.rating_shipped == 0) {
                Utils.showToast(this, "评分至少是1哦～");
                return;
            } else {
                tv_comment_submit.setEnabled(false);
                sendComment();
                return;
            }
        }
        // Every other case needs all three ratings of at least 1, at least one image, non-blank
        // text, and at least 10 by Utils.getCharLength of the trimmed text.
        if (submitComment.rating_attitude == 0 || submitComment.rating_desc == 0 || submitComment.rating_shipped == 0) {
            Utils.showToast(this, "评分至少是1哦～");
            return;
        }
        if (editor.getEditedData() == null || ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
            Utils.showToast(this, "请上传至少一张晒单图片哦～");
            return;
        }
        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
            Utils.showToast(this, "别忘了填写晒单心得哦～");
            return;
        }
        if (Utils.getCharLength(et_comment.getText().toString().trim()) < 10) {
            Utils.showToast(this, "评价内容过短");
            return;
        }
        //submit tags is string use ","split
        submitComment.comment = et_comment.getText().toString();
        // Tag ids are joined with commas by prefixing each with "," and dropping the first
        // character; for example, ids 3 and 7 give ",3,7", which becomes "3,7".
        if (!ArrayUtils.isNullOrEmpty(shareLableItem.tags)) {
            StringBuilder indexs = new StringBuilder();
            for (int i = 0; i < shareLableItem.tags.size(); i++) {
                indexs.append(",").append(shareLableItem.tags.get(i).id + "");
            }
            if (shareLableItem.tags.size() > 0 && indexs.length() > 1) {
                submitComment.tags = indexs.toString().substring(1, indexs.length());
            }
        }
        // The button stays disabled until a sendComment callback or a failed upload enables it.
        tv_comment_submit.setEnabled(false);
        uploadImages();//上传图片--提交添加后数据到服务器
    }

    /**
     * Posts the collected values together with the loaded share info id; the progress dialog hides
     * and the button is enabled again on both success and failure.
     */
    private void sendComment() {
        showProgressDialog(false, "保存信息..");
        TSAppUtil.getApp(this).getApi()
                .submit_comment(getClass(), orderId,
                        tradeComment.getRst().shareInfo.id,
                        submitComment.comment,
                        submitComment.strUrl,
                        submitComment.tags,
                        submitComment.rating_desc,
                        submitComment.rating_shipped,
                        submitComment.rating_attitude,
                        new HttpCallBackBiz() {
                            @Override
                            public void onSuccess(BaseResp data) {
                                this.handleSaveResult((ShareOrderSaveResp) data);
                            }

                            public void handleSaveResult(ShareOrderSaveResp data) {
                                hiddenProgressDialog();
                                tv_comment_submit.setEnabled(true);
                                // Two refresh intents go out on the bus so other screens
                                // subscribed to these actions can reload.
                                Intent orderListIntent = new Intent("action_show_order_list_refresh");
                                TSAppUtil.getBus().post(orderListIntent);
                                Intent orderDetailIntent = new Intent("action_show_order_detail_refresh");
                                TSAppUtil.getBus().post(orderDetailIntent);
                                // An empty comment means the rating-only path, which just shows
                                // thanks. Otherwise the result screen is opened with the first
                                // image's uploaded URL and a detail link built from the returned
                                // share id.
                                if (TextUtils.isEmpty(submitComment.comment)) {
                                    Utils.showToast(OrderCommentAct.this, "感谢您的评价！");
                                } else {
                                    ShareOrderResultAct.launch(OrderCommentAct.this,
                                            submitComment.order_id,
                                            tradeComment.getRst().stockInfo.name,
                                            submitComment.comment,
                                            ((EditedImageData) editor.getEditedData().get(0)).imagePathUpload,//first pic
                                            "http://m.shop.example/customer-orderShare-detail.html?shareId=" + data.getRst().getShareOrderId());
                                }
                                // The screen closes after success in both branches.
                                finish();
                            }

                            @Override
                            public void onFail(Exception exception) {
                                hiddenProgressDialog();
                                tv_comment_submit.setEnabled(true);
                                if (exception instanceof BizException) {
                                    Utils.showToast(OrderCommentAct.this, exception.getMessage());
                                }
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For example, cancelling order selection leaves
        // the screen with no order and nothing loaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAGS:
                    setShareLables(new Gson().fromJson(data.getStringExtra(SET_TAGS_KEY), ShareLableListItem.class));
                    break;
                case REQUEST_ORDER: {
                    // The chosen order arrives as JSON. Its first SKU id becomes orderId, and
                    // whether it can take a share decides between AddShareFromTab and
                    // CommentFromTab.
                    ShowOrderItem item = new Gson().fromJson(data.getStringExtra("select_order_modle"), ShowOrderItem.class);
                    orderId = item.getFirstSKUId();
                    pageType = item.getCanAddShare() ? PageType.AddShareFromTab : PageType.CommentFromTab;
                    updatePageType(pageType);
                    loadOrder();//数据加载
                    // When onCreate started the chain (SelectImage), the step moves to SelectTag
                    // and the photo picker opens with type 0 and a count of 0. Its result replaces
                    // the editor in onNewIntent.
                    if ((pageType == PageType.AddShareFromTab || pageType == PageType.CommentFromTab) && SelectType.SelectImage == selectType) {
                        selectType = SelectType.SelectTag;
                        TS2Act.toPhotoSelect(this, 0, editor, 0, maxImageCount, null);
                    }
                }
                break;
            }
        }
    }

    /**
     * All uploads are started at once and completions are counted in onImageUploaded, whatever
     * their order. A file that throws here, or a failed upload, ends the submission: the dialog is
     * hidden, submit is enabled again and sendComment is not called.
     */
    private void uploadImages() {
        // Each upload resets the counter and failure flag, and the dialog starts at "1/N" for N
        // images.
        if (!ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
            uploadIndex = 0;
            uploadFailed = false;
            showProgressDialog(false, "上传图片.." + (uploadIndex + 1) + "/" + editor.getEditedData().size());
            // Files are read and encoded one after another in this loop. When one throws, the
            // images before it already have requests in flight, and their later successes are
            // ignored because onUploadFailed has set uploadFailed.
            for (int i = 0; i < editor.getEditedData().size(); i++) {
                final EditedImageData data = (EditedImageData) editor.getEditedData().get(i);
                try {
                    uploadImage(data, i + 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    onUploadFailed();
                    Utils.showToast(this, "第" + (i + 1) + "张图片读取失败");
                    return;
                }
            }
        }
    }

    /**
     * Can run several times in one submission, once per failed image; each run repeats the same
     * resets.
     */
    private void onUploadFailed() {
        uploadFailed = true;
        hiddenProgressDialog();
        tv_comment_submit.setEnabled(true);
    }

    /**
     * Encodes the local file as base64 behind a PNG data-URI prefix and removes every newline from
     * the result before sending it.
     */
    private void uploadImage(final EditedImageData data, int index) throws IOException {
        String bitmapStr = data.imagePathUpload;
        String base64StrSrc = "data:image/png;base64," + Utils.encodeFileToBase64(bitmapStr);
        base64StrSrc = base64StrSrc.replace("\n", "");
        uploadPic(data, base64StrSrc, index);
    }

    /**
     * index is 1-based and only used in the failure toast.
     */
    private void uploadPic(final EditedImageData data, final String imgUrl, final int index) {
        getAPI().uploadPic(getClass(), imgUrl,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        this.handleUploadResp((UploadPicResp) resp);
                    }

                    public void handleUploadResp(UploadPicResp resp) {
                        // An answer without a result counts as a failed upload.
                        if (resp.getRst() == null) {
                            onUploadFailed();
                            return;
                        }
                        // Replaces the local path with the server's picture URL. strUrl is built
                        // from it later, and the result screen uses the first one.
                        data.imagePathUpload = resp.getRst().getPic();
                        onImageUploaded();
                    }

                    @Override
                    public void onFail(Exception exception) {
                        onUploadFailed();
                        if (exception instanceof BizException) {
                            Utils.showToast(OrderCommentAct.this, "第" + index + "张图片上传失败，" + exception.getMessage());
                        }
                    }
                });
    }

    /**
     * Counts finished uploads. Completions can arrive in any order, and only the one that brings
     * the count to the list size goes on to build strUrl and send.
     */
    final void onImageUploaded() {
        if (uploadFailed) return;
        uploadIndex++;
        showProgressDialog(false, "上传图片.." + (uploadIndex + 1) + "/" + editor.getEditedData().size());
        if (uploadIndex == editor.getEditedData().size()) {  //提交添加
            //construct pics
            if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                StringBuilder indexs = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    EditedImageData data = (EditedImageData) editor.getEditedData().get(i);
                    // An image still without a URL stops the send with a toast; the dialog stays
                    // up and the button stays disabled.
                    if (TextUtils.isEmpty(data.imagePathUpload)) {
                        Utils.showToast(this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        return;
                    }
                    // Each URL is quoted and comma-prefixed; the first comma is dropped and
                    // brackets are added. For example, u1 and u2 become ["u1","u2"].
                    indexs.append(",").append("\"" + ((EditedImageData) editor.getEditedData().get(i)).imagePathUpload + "\"");
                }
                if (editor.getEditedData().size() > 0 && indexs.length() > 1) {
                    submitComment.strUrl = indexs.toString().substring(1, indexs.length());
                }
                submitComment.strUrl = "[" + submitComment.strUrl + "]";
            }
            sendComment();//提交添加后数据到服务器
        }
    }

    /**
     * Writes the same 1 to 4 codes that onCreate reads back, along with the order id, editor and
     * tags; any other selectType or pageType is saved as 4.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate) {
        if (SelectType.SelectOrder == selectType) {
            outstate.putInt("share_add_selecttype", 1);
        } else if (SelectType.SelectImage == selectType) {
            outstate.putInt("share_add_selecttype", 2);
        } else if (SelectType.SelectTag == selectType) {
            outstate.putInt("share_add_selecttype", 3);
        } else {
            outstate.putInt("share_add_selecttype", 4);
        }
        if (PageType.Comment == pageType) {
            outstate.putInt("share_add_pagetype", 1);
        } else if (PageType.AddShare == pageType) {
            outstate.putInt("share_add_pagetype", 2);
        } else if (PageType.CommentFromTab == pageType) {
            outstate.putInt("share_add_pagetype", 3);
        } else {
            outstate.putInt("share_add_pagetype", 4);
        }
        outstate.putString("share_add_order_id", orderId);
        outstate.putParcelable("share_add_editorimpl", editor);
        outstate.putSerializable("share_add_tags", shareLableItem);
        super.onSaveInstanceState(outstate);
    }

    /**
     * The back key shows the same confirmation as the top-bar left button and returns true so the
     * default back handling does not run; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog("确定放弃编辑？", new DialogInterface.OnClickListener() {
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
}
