/*
 * Builds a share post from picked images, chosen stocks, optional tags and a comment, then uploads
 * the images and submits the post. On first start, onStart opens the photo picker. The picker's
 * result arrives in onNewIntent, which opens stock selection; that result in onActivityResult then
 * opens tag selection, with selectType tracking how far this chain has gone. selectType, editor,
 * selectedStocks and selectedLabel are saved in onSaveInstanceState and restored in onCreate, so
 * the chain can resume after the activity is recreated. Submitting validates the input and fires
 * one upload per image; each completion goes through onImageUploaded, which calls postShare once
 * every image has a server URL.
 */
package com.belvitix.customer.biz.share.add;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ShareLable;
import com.belvitix.customer.api.model.ShareLableListItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.ShareOrderSaveResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.biz.share.ShareOrderResultAct;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.directions.GuideImpl;
import com.belvitix.customer.view.ShareLablesView;
import com.belvitix.customer.view.TopBar;
import com.google.gson.Gson;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformersdk.data.EditedImageData;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * RoboGuice inflates the layout and fills the InjectView fields before onCreate's body uses them.
 * The View click handler serves the tags and stocks rows, and the int click handler serves the
 * guide overlay.
 */
@ContentView(R.layout.share_add_activity)
public class ShareAddAct extends BaseAct implements View.OnClickListener, GuideImpl.OnGuideClicListener {

    /**
     * Request codes passed to TS2Act when opening the pickers and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_STOCK = 6978;//选择商品
    public static final int REQUEST_TAGS = 6988;//选择标签

    /**
     * Extra key under which the tag picker returns the chosen labels as a Gson JSON string.
     */
    public static final String SET_TAGS_KEY = "set_tags";

    @InjectView(R.id.topbar)
    TopBar mTopBar;

    @InjectView(R.id.gridview)
    private GridViewForScrollView noScrollgridview;
    @InjectView(R.id.et_comment)
    EditText et_comment;
    @InjectView(R.id.tv_hasnum)
    TextView tv_hasnum;
    @InjectView(R.id.lay_tags)
    private LinearLayout lay_tags;//分享 标签
    @InjectView(R.id.shareLablesView)
    private ShareLablesView shareLablesView;

    @InjectView(R.id.gridview_stock)
    private GridViewForScrollView noScrollgridviewStock;
    @InjectView(R.id.lay_stocks)
    private LinearLayout lay_stocks;//选择的商品

    private GridStockAdapter stockAdapter;
    private GridImageAdapter imageAdapter;

    private final int maxImageCount = 5;

    /**
     * Current tag choice. It is sent to the tag picker as JSON, restored from saved state, and its
     * tags ids become SubmitComment.tags.
     */
    ShareLableListItem selectedLabel = new ShareLableListItem();

    /**
     * Filled only from a deep link carrying tag_id, otherwise both stay empty. tagId is also
     * passed to the tag picker on every open.
     */
    private String tagId = "", tagName = "";

    /**
     * Request payload rebuilt on each submit. submit fills review_detail, stock_id and tags,
     * onImageUploaded fills strUrl, and postShare sends them.
     */
    public static class SubmitComment implements Serializable {
        public int shareSource;
        public String stock_id = "";
        public String tags;
        public String review_detail = "";
        public String strUrl = "";
    }

    SubmitComment submitComment;

    //记住selectStock的状态值，在图片编辑后重新启动后选择商品
    public enum SelectType {
        /**
         * SelectImage means the photo picker has not been opened yet, SelectStock and SelectTag
         * mean that picker is next in the automatic chain, and SelectOver stops the chain.
         */
        SelectImage("SelectImage"),
        SelectStock("SelectStock"),
        SelectTag("SelectTag"),
        SelectOver("SelectOver");
        public final String mType;

        SelectType(String type) {
            mType = type;
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only a non-empty tag_id is taken; tagName is read as given and may be null when the link
        // lacks it.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("tag_id"))) {
            tagId = uri.getQueryParameter("tag_id");
            tagName = uri.getQueryParameter("tag_name");
        }
    }

    /**
     * Step of the automatic picker chain; it is set in onCreate, advanced in onStart, onNewIntent
     * and onActivityResult, and set to SelectOver by any manual picker tap.
     */
    SelectType selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start begins at SelectImage so the first onStart opens the photo picker; a
        // restore overwrites this below.
        selectType = SelectType.SelectImage;
        if (savedInstanceState != null) {
            // Decodes the codes written by onSaveInstanceState: 1, 2 and 3 map to the first three
            // steps, and anything else, including the default 4 for a missing key, maps to
            // SelectOver.
            if (savedInstanceState.getInt("share_add_selecttype", 4) == 1) {
                selectType = SelectType.SelectImage;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 2) {
                selectType = SelectType.SelectStock;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 3) {
                selectType = SelectType.SelectTag;
            } else {
                selectType = SelectType.SelectOver;
            }
            selectedStocks = (ArrayList<StockModelSimple>) savedInstanceState.getSerializable("share_add_stockmodelsimples");
            selectedLabel = (ShareLableListItem) savedInstanceState.getSerializable("share_add_tags");
            editor = savedInstanceState.getParcelable("share_add_editorimpl");
            // Falls back to an empty editor when the saved parcel is missing, so later
            // getEditedData calls have an object to use.
            if (editor == null) {
                editor = new EditorImpl(true);
            }
            TDebug.log(TAG, "onCreate get the savedInstanceState+selectType=" + selectType + "+shareLableListItem=" + selectedLabel + "editor" + editor);
            // Adapters are built here with the restored images and stocks; initListeners creates
            // adapters only when these are still null, so the restored data is kept.
            imageAdapter = new GridImageAdapter(this);
            noScrollgridview.setAdapter(imageAdapter);
            if (imageAdapter != null) {
                imageAdapter.setImageList(editor.getEditedData());
                imageAdapter.notifyDataSetChanged();
            }

            stockAdapter = new GridStockAdapter(this);
            noScrollgridviewStock.setAdapter(stockAdapter);
            if (stockAdapter != null) {
                stockAdapter.setStockList(selectedStocks);
                stockAdapter.notifyDataSetChanged();
            }
        }
        initTopBar();
        submitComment = new SubmitComment();
        initListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The type echoes the request type given to TS2Act: 3 for the first photo pick in onStart,
        // 4 for adding from the image grid, 5 for re-editing one image.
        int type = intent.getIntExtra("jalvatro_publish_type", -1);
        if (3 == type) {//选择图片
            EditorImpl parcelableData = intent.getParcelableExtra("transfer_edit_flag");
            // An empty or missing pick result leaves the current editor unchanged.
            if (parcelableData != null && !ArrayUtils.isNullOrEmpty(parcelableData.getEditedData())) {
                editor = parcelableData;
            }
        } else if (5 == type) {//图片编辑
            EditedImageData editImage = intent.getParcelableExtra("jalvatro_imgeedit_data_item");
            int posi = intent.getIntExtra("jalvatro_imgeedit_data_item_position", -1);
            // posi defaults to -1 when the extra is absent; the range check stops set from
            // throwing on a stale or missing position.
            if (editImage != null && editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())
                    && -1 != posi && posi < editor.getEditedData().size()) {
                editor.getEditedData().set(posi, editImage);
            }
        } else if (4 == type) {//追加图片
            EditorImpl parcelableData = intent.getParcelableExtra("transfer_edit_flag");
            if (parcelableData != null && !ArrayUtils.isNullOrEmpty(parcelableData.getEditedData())) {
                // New picks are appended to the existing images; when none exist the returned
                // editor replaces the current one.
                if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                    editor.getEditedData().addAll(parcelableData.getEditedData());
                } else {
                    editor = parcelableData;
                }
            }
        } else {
            // Other types return before the adapter refresh and before calling super.
            return;
        }

        imageAdapter.setImageList(editor.getEditedData());
        imageAdapter.notifyDataSetChanged();

        // Continues the chain after the first photo pick: opens stock selection and moves to
        // SelectTag so the stock result in onActivityResult opens the tag picker next.
        if (SelectType.SelectStock == selectType) {
            TS2Act.toShareAddStock(this, selectedStocks, REQUEST_STOCK);
            selectType = SelectType.SelectTag;

        }

        super.onNewIntent(intent);
    }

    /**
     * 标题栏
     */
    private void initTopBar() {
        mTopBar.setTitle("");
        // The left button asks for confirmation before finishing; the negative button only
        // dismisses the dialog.
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("确定放弃编辑？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareAddAct.this.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        });
        // The publish button stays disabled from a passing submit until the upload or post
        // callbacks enable it again.
        mTopBar.setRightBtn("发布", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    //设置标签名称和id
    private void initListeners() {

        // A deep-linked tag becomes the initial selection; tagId must be numeric for
        // Integer.valueOf to parse it.
        if (!TextUtils.isEmpty(tagId)) {
            selectedLabel.tags = new ArrayList<ShareLable>();
            ShareLable shareLable = new ShareLable();
            shareLable.id = Integer.valueOf(tagId);
            shareLable.tag_name = tagName;
            selectedLabel.tags.add(shareLable);
            showLabels(selectedLabel);

        }

        et_comment.setSelection(0);
        lay_tags.setOnClickListener(this);
        lay_stocks.setOnClickListener(this);

        // Shows the remaining character count out of maxCommentLength and trims input beyond it.
        // For example, 480 characters shows 20, and exactly 500 shows the red limit text.
        et_comment.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxCommentLength - s.length() == 0) {
                    tv_hasnum.setText(Html.fromHtml(String.format("<font color='red'>%s </font>", "已达字数上限")));
                } else {
                    tv_hasnum.setText(maxCommentLength - s.length() + "");
                }
                selectionStart = et_comment.getSelectionStart();
                selectionEnd = et_comment.getSelectionEnd();
                // Removes the overflow just before the cursor. With 503 characters and the cursor
                // at 503, tempSelection is 500, so characters 500 to 503 are deleted and the
                // cursor goes back to 500.
                if (previousText.length() > maxCommentLength) {
                    try {
                        int tempSelection = selectionStart - (previousText.length() - maxCommentLength);
                        s.delete(tempSelection,
                                selectionEnd);
                        // setText runs this watcher again, but the text now equals the limit, so
                        // no second trim happens.
                        et_comment.setText(s);
                        et_comment.setSelection(tempSelection);
                    } catch (Exception e) {
                    }
                }
            }
        });
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridviewStock.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Created only when onCreate did not restore state and build them already.
        if (null == imageAdapter) {
            imageAdapter = new GridImageAdapter(this);
        }
        if (stockAdapter == null) {
            stockAdapter = new GridStockAdapter(this);
        }
        noScrollgridview.setAdapter(imageAdapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A manual tap ends the automatic chain so returning from the picker or editor
                // does not open the stock picker again.
                selectType = SelectType.SelectOver;
                int imageSize = 0;
                if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                    imageSize = editor.getEditedData().size();
                }

                // With no images, or on the cell whose position equals the image count, the picker
                // opens in append mode (type 4) with the current count and a limit of 5. Tapping
                // an existing image opens it for re-editing (type 5) at its position.
                if (editor == null || ArrayUtils.isNullOrEmpty(editor.getEditedData())
                        || position == editor.getEditedData().size()) {
                    TS2Act.toPhotoSelect(ShareAddAct.this, 4, editor, imageSize, 5, null);
                } else {
                    if (editor != null && editor.getEditedData() != null && position < editor.getEditedData().size()) {
                        EditedImageData cuttedData = (((EditedImageData) editor.getEditedData().get(position)));
                        TS2Act.toReEdited(ShareAddAct.this, 5, cuttedData, position);
                    }
                }
            }
        });

        noScrollgridviewStock.setAdapter(stockAdapter);
        noScrollgridviewStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell at position equal to the stock count opens the stock picker; taps
                // on chosen stocks do nothing here.
                if (position == selectedStocks.size()) {//选择货品
                    selectType = SelectType.SelectOver;
                    TS2Act.toShareAddStock(ShareAddAct.this, selectedStocks, REQUEST_STOCK);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible; moving to SelectStock before
        // launching means the picker opens automatically only once.
        if (SelectType.SelectImage == selectType) {
            selectType = SelectType.SelectStock;
            TS2Act.toPhotoSelect(this, 3, editor, 0, 5, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_tags://选择标签
                selectType = SelectType.SelectOver;
                // Sends the current labels as JSON, plus the deep-link tag id, so the picker can
                // show what is already chosen.
                TS2Act.toShareLableSelect(this, new Gson().toJson(selectedLabel), tagId, REQUEST_TAGS);
                break;
            case R.id.lay_stocks://选择商品
                // Caps the choice at 5 stocks; when 5 are already chosen a toast is shown instead
                // of opening the picker.
                if (ArrayUtils.isNullOrEmpty(this.selectedStocks) || this.selectedStocks.size() < 5) {
                    selectType = SelectType.SelectOver;
                    TS2Act.toShareAddStock(this, selectedStocks, REQUEST_STOCK);
                } else {
                    Utils.showToast(this, "最多选择5个哦～");
                }
                break;
        }
    }

    void showLabels(ShareLableListItem shareLableListItem) {
        // The item is stored even when it has no tags; in that case the label view is hidden.
        selectedLabel = shareLableListItem;
        if (shareLableListItem == null || ArrayUtils.isNullOrEmpty(shareLableListItem.tags)) {
            shareLablesView.setVisibility(View.GONE);
        } else {
            shareLablesView.setVisibility(View.VISIBLE);
            shareLablesView.setData(shareLableListItem.tags, false);
        }
    }

    /**
     * Limit read by the comment watcher.
     */
    int maxCommentLength = 500;

    final void submit() {
        // A fresh payload per attempt keeps values from an earlier failed attempt out. Checks run
        // in order (empty comment, fewer than 10 by Utils.getCharLength, no image, no stock), and
        // only the first failing one is shown as a toast.
        submitComment = new SubmitComment();
        //评论内容
        if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
            Utils.showToast(this, "别忘了填写心得哦～");
        } else if (Utils.getCharLength(et_comment.getText().toString().trim()) < 10) {
            Utils.showToast(this, "评价内容过短");
        } else if (editor == null || ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
            Utils.showToast(this, "请上传至少一张图片哦～");
        } else if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
            Utils.showToast(this, "请至少选择一件商品哦～");
        } else {
            // The untrimmed text is submitted; trimming was used only for the checks.
            submitComment.review_detail = et_comment.getText().toString();
            if (!ArrayUtils.isNullOrEmpty(selectedLabel.tags)) {
                // Each id gets a leading comma that substring(1) drops afterwards: tags 3 and 7
                // give ",3,7" and then "3,7".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectedLabel.tags.size(); i++) {
                    ids.append(",").append(selectedLabel.tags.get(i).id + "");
                }
                if (selectedLabel.tags.size() > 0 && ids.length() > 1) {
                    submitComment.tags = ids.toString().substring(1, ids.length());
                }
            }
            if (!ArrayUtils.isNullOrEmpty(selectedStocks)) {
                // Same joining for stocks: ids 12 and 40 give stock_id "12,40".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectedStocks.size(); i++) {
                    ids.append(",").append(selectedStocks.get(i).id + "");
                }
                if (selectedStocks.size() > 0 && ids.length() > 1) {
                    submitComment.stock_id = ids.toString().substring(1, ids.length());
                }
            }
            // Blocks repeat taps while uploading. Upload failures and postShare's callbacks enable
            // the button again.
            mTopBar.getmBtnTextRight().setEnabled(false);
            // The post itself is sent only after every image has a server URL; see
            // onImageUploaded.
            uploadAllImages();
        }
    }

    /**
     * Replaced by each stock-picker result; a null or empty result becomes a new empty list, so
     * the size checks in the grid click and onClick have a list to use.
     */
    public ArrayList<StockModelSimple> selectedStocks = new ArrayList<>();

    private void postShare() {
        showProgressDialog(false, "保存信息..");
        // All values come from submitComment as filled by submit and onImageUploaded; both
        // callbacks hide the progress dialog and enable publish again.
        TSAppUtil.getApp(this).getApi().submit_share(getClass(), "2", submitComment.stock_id,
                submitComment.review_detail, submitComment.strUrl, submitComment.tags, new HttpCallBackBiz() {


                    @Override
                    public void onSuccess(BaseResp response) {
                        onOrderSaved((ShareOrderSaveResp) response);
                    }

                    @Override
                    public void onFail(Exception e) {
                        hiddenProgressDialog();
                        mTopBar.getmBtnTextRight().setEnabled(true);
                        // Only BizException messages are shown; other failures just enable publish
                        // again.
                        if (e instanceof BizException) {
                            Utils.showToast(ShareAddAct.this, e.getMessage());
                        }
                    }

                    // After a save, posts order-list and order-detail refresh intents on the app
                    // bus, opens the result screen with the new share id and the first image's
                    // uploaded URL, then finishes.
                    public void onOrderSaved(ShareOrderSaveResp resp) {
                        hiddenProgressDialog();
                        mTopBar.getmBtnTextRight().setEnabled(true);
                        //发布成功，订单列表刷新
                        Intent intent = new Intent("action_show_order_list_refresh");
                        TSAppUtil.getBus().post(intent);
                        //发布成功，订单详情刷新
                        Intent intentDetail = new Intent("action_show_order_detail_refresh");
                        TSAppUtil.getBus().post(intentDetail);
                        ShareOrderResultAct.launch(ShareAddAct.this, resp.getRst().getShareOrderId() + "",
                                "我的发布", submitComment.review_detail, ((EditedImageData) editor.getEditedData().get(0)).imagePathUpload, "http://m.shareapp.example/customer-orderShare-detail.html?shareId=" + resp.getRst().getShareOrderId());
                        ShareAddAct.this.finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TDebug.log(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker also stops the automatic chain at that step, since selectType is not
        // advanced.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_STOCK:
                selectedStocks =
                        (ArrayList<StockModelSimple>) data
                                .getSerializableExtra("select_stock_modle_list");
                if (ArrayUtils.isNullOrEmpty(selectedStocks)) {
                    selectedStocks = new ArrayList<StockModelSimple>();
                }
                stockAdapter.setStockList(selectedStocks);
                stockAdapter.notifyDataSetChanged();
                // Continues the chain set up in onNewIntent: after the stock choice, the tag
                // picker opens once and the chain ends.
                if (SelectType.SelectTag == selectType) {
                    selectType = SelectType.SelectOver;
                    TS2Act.toShareLableSelect(this, new Gson().toJson(selectedLabel), tagId, REQUEST_TAGS);
                }
                break;
            case REQUEST_TAGS:
                ShareLableListItem item =
                        new Gson().fromJson(data.getStringExtra(SET_TAGS_KEY), ShareLableListItem.class);
                showLabels(item);
                break;
            default:
                break;
        }

    }

    /**
     * Holds the picked or edited images. Each image's imagePathUpload starts as a local path and
     * is replaced by the server URL once uploaded.
     */
    EditorImpl editor = new EditorImpl(true);

    /**
     * Count of finished uploads, not the index of an image; callbacks may finish in any order.
     */
    int uploadIndex;

    private void uploadAllImages() {
        if (!ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
            // The counter is reset, then every upload is started in the loop without waiting for
            // the previous one; the dialog first reads "1/n".
            uploadIndex = 0;
            showProgressDialog(false, "上传图片.." + (uploadIndex + 1) + "/" + editor.getEditedData().size());
            for (int i = 0; i < editor.getEditedData().size(); i++) {
                try {
                    uploadImage((EditedImageData) editor.getEditedData().get(i), i + 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    hiddenProgressDialog();
                    mTopBar.getmBtnTextRight().setEnabled(true);
                    Utils.showToast(this, "第" + (i + 1) + "张图片上传失败，" + e.getMessage());
                    return;
                }
            }
        }
    }

    private void uploadImage(EditedImageData editImage, int index) throws IOException {
        // An image whose path already starts with http was uploaded on an earlier attempt, so it
        // is counted as done without uploading again; this lets a retry after a partial failure
        // upload only the rest.
        if (editImage.imagePathUpload != null && editImage.imagePathUpload.startsWith("http")) {
            onImageUploaded();
            return;
        }
        // The file is sent as a base64 data URI, with line breaks removed from the encoded text.
        String b64 = Utils.encodeFileToBase64(editImage.imagePathUpload);
        b64 = "data:image/png;base64," + b64;
        b64 = b64.replace("\n", "");
        uploadImageData(editImage, b64, index);
    }

    private void uploadImageData(final EditedImageData editImage, String b64, final int index) {
        getAPI().uploadPic(getClass(), b64, new HttpCallBackBiz() {

            @Override
            public void onSuccess(BaseResp resp) {
                onPicUploaded((UploadPicResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                hiddenProgressDialog();
                mTopBar.getmBtnTextRight().setEnabled(true);
                // index is already 1-based, so it is shown as is.
                Utils.showToast(ShareAddAct.this, "第" + (index) + "张图片上传失败，" + e.getMessage());
            }

            public void onPicUploaded(UploadPicResp resp) {
                // Storing the returned URL is what lets a later retry skip this image in
                // uploadImage.
                editImage.imagePathUpload = resp.getRst().getPic();
                onImageUploaded();
            }

        });
    }

    final void onImageUploaded() {
        // With 3 images, the first two completions update the dialog to "2/3" and "3/3"; the third
        // makes the count equal the size and moves on to posting.
        uploadIndex++;
        if (uploadIndex < editor.getEditedData().size()) {
            showProgressDialog(false, "上传图片.." + (uploadIndex + 1) + "/" + editor.getEditedData().size());
        }
        // Equality makes this branch run once per upload round, on the completion that brings the
        // count to the image total.
        if (uploadIndex == editor.getEditedData().size()) {

            if (editor != null && !ArrayUtils.isNullOrEmpty(editor.getEditedData())) {
                StringBuilder pics = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    // An image still holding an empty path stops the submit with a toast naming
                    // it.
                    if (TextUtils.isEmpty(((EditedImageData) editor.getEditedData().get(i)).imagePathUpload)) {
                        Utils.showToast(this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        return;
                    } else {
                        // Each URL is quoted; with URLs a and b this builds ,"a","b", and after
                        // the first comma is cut and brackets are added strUrl becomes ["a","b"].
                        pics.append(",").append("\"" + ((EditedImageData) editor.getEditedData().get(i)).imagePathUpload + "\"");
                    }
                }
                // 图片地址以 JSON 数组形式提交
                if (editor.getEditedData().size() > 0 && pics.length() > 1) {
                    submitComment.strUrl = pics.toString().substring(1, pics.length());
                }
                submitComment.strUrl = "[" + submitComment.strUrl + "]";
            }
            postShare();
        }
    }

    @Override
    public void onClick(int type) {
        switch (type) {
            case R.drawable.share_order_detail_guide_one:
                setGuide(R.drawable.share_order_detail_guide_second, findViewById(R.id.lay_tags), (FrameLayout) findViewById(R.id.top_bar).getParent(), Gravity.BOTTOM | Gravity.LEFT, getClass(), -15, 1);
                break;
            case R.drawable.share_order_detail_guide_second:
                setGuide(R.drawable.share_order_detail_guide_third, findViewById(2131493130), (FrameLayout) findViewById(R.id.top_bar).getParent(), Gravity.BOTTOM | Gravity.LEFT, getClass(), 5, 1);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The codes written here must match the decoding in onCreate, which maps 1, 2 and 3 back
        // to these steps and anything else to SelectOver.
        if (SelectType.SelectImage == selectType) {
            outState.putInt("share_add_selecttype", 1);
        } else if (SelectType.SelectStock == selectType) {
            outState.putInt("share_add_selecttype", 2);
        } else if (SelectType.SelectTag == selectType) {
            outState.putInt("share_add_selecttype", 3);
        } else {
            outState.putInt("share_add_selecttype", 4);
        }
        // Saving the editor, labels and stocks lets onCreate rebuild both grids and the label
        // choice after recreation, for example while a picker is open.
        outState.putParcelable("share_add_editorimpl", editor);
        outState.putSerializable("share_add_tags", selectedLabel);
        outState.putSerializable("share_add_stockmodelsimples", selectedStocks);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showDialog("确定放弃编辑？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ShareAddAct.this.finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // Back asks for confirmation before finishing instead of closing at once.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
