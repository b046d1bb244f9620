/*
 * Lets the user compose a share post from edited images, a text description, labels and up to five
 * linked stocks, then uploads the images and submits the post. handlerIntent reads the incoming
 * tag, an existing share order to edit, or an editor carrying images; onCreate restores saved
 * state; initContent wires both grids and fills the screen when editing. Photo picking and
 * re-editing report back through onNewIntent by publish type, while stock, label and text-insert
 * screens report back through onActivityResult. The publish button runs prepareSubmit, then
 * startUpload, then one worker thread per image not yet uploaded; completion counters decide when
 * submit posts the result. The editor image list, selectedStocks, labelItem and tagInfos are
 * shared by all of these steps.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.GridImageAdapter;
import com.belvitix.customer.biz.social.publishshare.adapter.GridStockAdapter;
import com.belvitix.customer.biz.social.publishshare.api.PublishOrderAPI;
import com.belvitix.customer.biz.social.publishshare.api.model.ShareLableListItem;
import com.belvitix.customer.biz.social.publishshare.api.resp.ShareOrderSaveNewResp;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.belvitix.customer.biz.social.publishshare.view.GridViewForScrollView;
import com.ixronex.baseui.BaseAct;
import com.ixronex.debug.TDebug;
import com.ixronex.directions.GuideImpl;
import com.ixronex.manager.datacache.TSPreferenceManager;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImageTools;
import com.taltedex.amutil.MineTextUtil;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;
import com.ixronex.view.RelativeLayoutKeyboardListener;
import com.ixronex.view.TopBar;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.brivazo.imsdk.utils.ImageHelper;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShareItemStock;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.ShareLablesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for the label and stock rows, as the guide-click listener that
 * chains the help overlays, and as the soft keyboard listener that shows or hides the keyboard
 * panel.
 */
public class ShareAddAct extends BaseAct implements View.OnClickListener,
        GuideImpl.OnGuideClicListener, RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener {

    /**
     * Extra in which the label-selection screen returns the chosen labels as JSON; for
     * REQUEST_TAGS, onActivityResult parses it into a ShareLableListItem.
     */
    public static final String TAGS_EXTRA_KEY = "set_tags";
    /**
     * Request codes told apart in onActivityResult: REQUEST_TAGS goes with the label screen and
     * REQUEST_STOCK with the stock picker, and a REQUEST_INSERT_TEXT result carries an id and name
     * that are inserted at the cursor.
     */
    public static final int REQUEST_TAGS = 6988;
    public static final int REQUEST_STOCK = 6978;
    public static final int REQUEST_INSERT_TEXT = 100;

    TopBar topbar;
    // 描述信息
    EditText contentEdit;
    TextView tipView;
    // 标签
    private LinearLayout labelLayout;
    // 标签
    private ShareLablesView labelsView;
    /**
     * Current label selection. It is sent as JSON to the label screen, its tag ids begin the
     * submitted tags string, and it is saved across state loss.
     */
    ShareLableListItem labelItem = new ShareLableListItem();
    /**
     * Set from the tag_id and tag_name URI query parameters. When tagId is non-empty, initContent
     * seeds one label from it, so it must be a decimal integer for Integer.valueOf.
     */
    private String tagId = "";
    private String tagName = "";
    private LinearLayout stockLayout;
    private RelativeLayout keyboardPanel;
    private ImageView helpIcon;
    private RelativeLayoutKeyboardListener keyboardListener;
    int maxTextLength = 500;
    //所有关联商品
    public ArrayList<StockModelSimple> selectedStocks = new ArrayList<StockModelSimple>();
    GridImageAdapter imageAdapter;
    private GridStockAdapter stockAdapter;
    private GridViewForScrollView imageGrid;
    private GridViewForScrollView stockGrid;
    /**
     * Decides whether onStart opens the photo picker by itself. Every path that leaves for another
     * screen sets SelectOver first, so coming back does not reopen the picker.
     */
    SelectType selectType;
    /**
     * Maps image keys from parseImageKey to tag info. It is filled by countPendingImages and by
     * upload callbacks, never cleared, and sent to the server as JSON.
     */
    Map<String, Object> tagInfos = new HashMap<>();
    /**
     * Non-null only when a published share arrives for editing. isEditing follows it, and shareId
     * is passed to the submit call.
     */
    ShareOrderWholeItem shareOrder;
    boolean isEditing;
    String shareId;
    /**
     * Holds the EditedImageData list that the image grid shows. Intents replace it or append to
     * it, and it is saved as a parcelable.
     */
    EditorImpl editor = new EditorImpl(true);
    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // The tag is taken only when tag_id is non-empty; tag_name is copied as-is and may be
        // null.
        if(uri!=null&&!TextUtils.isEmpty(uri.getQueryParameter("tag_id"))){
            tagId = uri.getQueryParameter("tag_id");
            tagName = uri.getQueryParameter("tag_name");
        }

        // The default makes onStart open the photo picker; a transferred editor with images
        // switches it to SelectOver, because the images are already there.
        selectType = SelectType.SelectImage;
        if(intent!=null){
            // A share_data extra switches the screen to edit mode, and its tag list is filtered
            // right away.
            shareOrder = ((ShareOrderWholeItem) intent.getSerializableExtra("share_data"));

            if(shareOrder!=null){
                isEditing = true;
                shareId = shareOrder.id;
                //过滤掉收藏分提
                filterTagList(shareOrder.tagList);

            }

            int publishType = intent.getIntExtra("jalvatro_publish_type",-1);
            // Publish type 3 adopts the transferred editor only when it holds at least one image;
            // otherwise the fresh editor stays.
            if(3==publishType){
                EditorImpl transferredEditor = intent.getParcelableExtra("transfer_edit_flag");

                if(transferredEditor!= null && !ArrayUtils.isEmpty(transferredEditor.getEditedData())){
                    editor = transferredEditor;
                    selectType = SelectType.SelectOver;
                }
            }
        }
    }

    /**
     * Rebuilds shareOrder.tagList, keeping only labels whose url is non-empty and whose lowercased
     * url does not contain collectionUrlKeyword. For example, a url ending in ShareListCollection
     * becomes sharelistcollection and is dropped, and a label with no url is dropped too. A null
     * list is left untouched.
     */
    private void filterTagList(ArrayList<ShareLabel> tags) {
        if(tags!=null){
            ArrayList<ShareLabel> shareLabels = new ArrayList<>();
            for(int i = 0;i<tags.size();i++){
                ShareLabel shareLabel = tags.get(i);
                if(!TextUtils.isEmpty(shareLabel.url)&&!shareLabel.url.toLowerCase().contains(collectionUrlKeyword)){
                    shareLabels.add(shareLabel);
                }
            }
            shareOrder.tagList= shareLabels;
        }
        
    }

    /**
     * Binds the views and the top bar actions. The left button finishes with no confirmation,
     * unlike the back key, and the right publish button starts prepareSubmit.
     */
    private void initViews() {
        topbar = (TopBar) findViewById(R.id.topbar);
        contentEdit = (EditText) findViewById(R.id.content);
        tipView = (TextView) findViewById(R.id.tip);
        imageGrid = (GridViewForScrollView) findViewById(R.id.image_grid);
        labelLayout = (LinearLayout) findViewById(R.id.label_layout);
        labelsView = (ShareLablesView) findViewById(R.id.labels_view);

        stockLayout = (LinearLayout) findViewById(R.id.stock_layout);
        stockGrid = (GridViewForScrollView) findViewById(R.id.stock_grid);

        topbar.setTitle("");
        topbar.setBtnLeft(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAddAct.this.finish();
            }
        });
        topbar.setRightBtn("发布", new OnClickListener() {
            @Override
            public void onClick(final View v) {
                prepareSubmit();
            }
        });
        topbar.setRightBtnColor(getResources().getColor(R.color.red));
        keyboardPanel = (RelativeLayout) findViewById(R.id.keyboard_panel);
        helpIcon = (ImageView) findViewById(R.id.help_icon);
        helpIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toWebView(ShareAddAct.this, CommonApiConstants.FILLREAVEWPAGE);
            }
        });
        // The keyboard listener reports soft keyboard show and hide to onSoftKeyboardUp and
        // onSoftKeyboardDown.
        keyboardListener = (RelativeLayoutKeyboardListener) findViewById(R.id.keyboard_listener);
        keyboardListener.setAllowIntercept(false);
        keyboardListener.setOnSoftKeyboardChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated and before initLocation creates the location client,
        // so the map SDK is ready for both.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.jalvatro_act_shareadd);
        //添加百度地图定位信息
        initLocation();
        initViews();

        // 恢复activity引用
        if (savedInstanceState != null) {

            // Decodes the int written by onSaveInstanceState: 1 is SelectImage, 2 SelectStock, 3
            // SelectTag, and 4 or a missing key (default 4) is SelectOver.
            if(savedInstanceState.getInt("share_add_selecttype",4)==1){
                selectType = SelectType.SelectImage;
            }else if(savedInstanceState.getInt("share_add_selecttype",4)==2){
                selectType = SelectType.SelectStock;
            }else if(savedInstanceState.getInt("share_add_selecttype",4)==3){
                selectType = SelectType.SelectTag;
            }else{
                selectType = SelectType.SelectOver;
            }
            selectedStocks = (ArrayList<StockModelSimple>) savedInstanceState.getSerializable("share_add_stockmodelsimples");
            labelItem = (ShareLableListItem) savedInstanceState.getSerializable("share_add_tags");
            // A missing editor falls back to an empty one so later code can read its list.
            editor = savedInstanceState.getParcelable("share_add_editorimpl");
            if(editor == null){
                editor = new EditorImpl(true);
            }
            
            TDebug.e(TAG, "onCreate get the savedInstanceState+" +
                    "selectType=" + selectType + "+shareLableListItem=" + labelItem+"editor"+editor);
            // On restore the adapters are created here with the saved data; initContent creates
            // them only while they are still null, so this data is kept.
            imageAdapter = new GridImageAdapter(this);
            imageGrid.setAdapter(imageAdapter);

            if (imageAdapter != null) {
                imageAdapter.setImageList(editor.getEditedData());
                imageAdapter.notifyDataSetChanged();
            }

            stockAdapter = new GridStockAdapter(this);

            stockGrid.setAdapter(stockAdapter);

            if(stockAdapter!=null){
                stockAdapter.setStockList(selectedStocks);
                stockAdapter.notifyDataSetChanged();
                // The stock grid is made visible here only when restored stocks exist.
                if (!ArrayUtils.isEmpty(selectedStocks)) {
                    stockGrid.setVisibility(View.VISIBLE);
                }
            }
        }

        submitComment = new SubmitComment();
        initContent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Results from the photo picker and image editor arrive here. Type 3 replaces the editor,
        // type 5 replaces one image at a position, type 4 appends the picked images, and any other
        // type returns early without refreshing and without calling super.
        int publishType = intent.getIntExtra("jalvatro_publish_type",-1);

        if(3==publishType){
            EditorImpl transferredEditor = intent.getParcelableExtra("transfer_edit_flag");
            if(transferredEditor!= null && !ArrayUtils.isEmpty(transferredEditor.getEditedData())){
                editor = transferredEditor;
            }
        }else if(5==publishType){
            EditedImageData editedData = intent.getParcelableExtra("jalvatro_imgeedit_data_item");
            int editPostion = intent.getIntExtra("jalvatro_imgeedit_data_item_position",-1);

            // The replacement happens only when the position fits the current list; for a list of
            // 3, position 2 is replaced and position 3 or -1 is ignored.
            if(editedData != null && editor != null && !ArrayUtils.isEmpty(editor.getEditedData())
                    && -1 != editPostion && editPostion < editor.getEditedData().size()){
                editor.getEditedData().set(editPostion, editedData);
            }

        }else if(4==publishType){
            EditorImpl transferredEditor = intent.getParcelableExtra("transfer_edit_flag");

            if(transferredEditor!= null && !ArrayUtils.isEmpty(transferredEditor.getEditedData())){
                // When the editor already has images, the new ones are added after them; otherwise
                // the transferred editor is adopted whole.
                if(editor!=null&&!ArrayUtils.isEmpty(editor.getEditedData())){
                    editor.getEditedData().addAll(transferredEditor.getEditedData());
                }else{
                    editor = transferredEditor;
                }
            }
        }else{
            return;
        }

        if (!ArrayUtils.isEmpty(editor.getEditedData())) {
            TDebug.d("wh","label array = "+new Gson().toJson(editor.getEditedData().get(0).getLabelDataList()));
        }
        // Refreshes the grid for every handled type so it shows the current editor list.
        imageAdapter.setImageList(editor.getEditedData());
        imageAdapter.notifyDataSetChanged();

        super.onNewIntent(intent);
    }

    /**
     * Seeds the label from the URI tag, hooks the row and grid click handlers and creates any
     * adapter that restoring did not. In edit mode it fills the screen last, after both adapters
     * are attached.
     */
    private void initContent() {
        if (!TextUtils.isEmpty(tagId)) {
            labelItem.tags = new ArrayList<>();
            ShareLabel label = new ShareLabel();
            // Builds a one-label selection from the URI tag; setLabelItem then shows it.
            label.id = Integer.valueOf(tagId);
            label.tag_name = tagName;
            labelItem.tags.add(label);
            setLabelItem(labelItem);
        }
        // 描述信息
        contentEdit.setSelection(0);

        labelLayout.setOnClickListener(this);

        stockLayout.setOnClickListener(this);

        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A transparent selector removes the grid press highlight.
        imageGrid.setSelector(new ColorDrawable(0));
        stockGrid.setSelector(new ColorDrawable(0));

        if (imageAdapter == null) {
            imageAdapter = new GridImageAdapter(this);
        }
        if(stockAdapter == null){
            stockAdapter =  new GridStockAdapter(this);
        }
        imageGrid.setAdapter(imageAdapter);
        if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())) {
            imageAdapter.setImageList(editor.getEditedData());
            imageAdapter.notifyDataSetChanged();
        }

        // Tapping an image cell opens a dialog offering delete, upload and edit for that position.
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int index,
                                    long id) {
                LableDataChooseDialog dialog = new LableDataChooseDialog(ShareAddAct.this,v,0,
                        new LableDataChooseDialog.ChooseCallBack() {
                            //删除图片
                            @Override
                            public void onDeleteClicked() {
                                MGVegetaGlass.instance().event("10002017");
                                if (!ArrayUtils.isEmpty(editor.getEditedData())) {
                                    // Removes the tapped image from the editor list and rebinds
                                    // the adapter to the shortened list.
                                    editor.getEditedData().remove(index);
                                    imageAdapter.setImageList(editor.getEditedData());
                                    imageAdapter.notifyDataSetChanged();
                                }
                            }

                            //上传完成编辑过的图片
                            @Override
                            public void onUploadClicked() {
                                MGVegetaGlass.instance().event("10002018");
                                // 从相册选择图片
                                selectType = SelectType.SelectOver;
                                // The current image count is passed to the picker; onNewIntent
                                // handles type 4 by appending.
                                int selectCount = 0;
                                if(!ArrayUtils.isEmpty(editor.getEditedData())){
                                    selectCount = editor.getEditedData().size();
                                }
                                // type 4: the picked images are appended (onNewIntent)
                                TS2Act.toPhotoSelect(ShareAddAct.this, 4, editor,
                                        selectCount, 4, null);
                            }


                            @Override
                            public void onEditClicked() {
                                //跳转导入编辑器
                                MGVegetaGlass.instance().event("10002016");
                                // type 5: the edited image comes back for this position (onNewIntent)
                                TS2Act.toReEdited(ShareAddAct.this, 5, editor, index);

                            }
                        });
                // 判断该图是否在传递数据中。在传递数据中，则显示上传按钮，否则不显示
                if(index == 0){
                    dialog.setWarnVisible(true);
                }
                // An existing image with reeditData 1, which buildEditedImages sets for images of
                // the share being edited, gets upload and force-upload with edit hidden. The cell
                // one past the last image gets upload only.
                if(index < editor.getEditedData().size()){
                    EditedImageData data = editor.getEditedData().get(index);
                    if(data.reeditData == 1){
                        dialog.isForceRemove = true;
                        dialog.setUploadVisibility(true);
                        dialog.setForceUploadVisbile(true);
                        dialog.setEditVisbile(false);
                    }
                }else if(index == editor.getEditedData().size()){
                    dialog.setUploadVisibility(true);
                    dialog.isForceRemove = true;
                }
                dialog.show();
            }

        });
        stockGrid.setAdapter(stockAdapter);
        stockGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int index,
                                    long id) {
                // The cell one past the last stock adds stocks: with 5 already chosen it shows a
                // toast, otherwise it opens the stock picker for REQUEST_STOCK.
                if(index==selectedStocks.size()){
                    if(!ArrayUtils.isEmpty(selectedStocks)&&selectedStocks.size()>=5){
                        ToastUtils.myToast(ShareAddAct.this, "最多选择5个哦～");
                    }else{
                        MGVegetaGlass.instance().event("10002020");
                        // 添加商品关联
                        selectType = SelectType.SelectOver;
                        TS2Act.toShareAddStock(ShareAddAct.this,selectedStocks, REQUEST_STOCK);
                    }
                }else if(!ArrayUtils.isEmpty(selectedStocks)&& index <selectedStocks.size()){
                    // An existing stock whose id matches the special constant opens that schema
                    // URI; any other stock opens its detail page.
                    if(selectedStocks.get(index).id.equals(CommonApiConstants.GOTRUE_STOCKID)){
                        TS2Act.toUri(ShareAddAct.this, CommonApiConstants.GOTRUE_SCHEMA);
                    }else{
                        TS2Act.toStockDetail(ShareAddAct.this, selectedStocks.get(index).id, "", "");
                    }
                }
            }

        });
        // Edit mode fills text, images, stocks and labels from the share order only after both
        // adapters exist.
        if(isEditing){
            fillFromShareOrder(shareOrder);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (SelectType.SelectImage == selectType && !isEditing) {
            // 从相册选择图片
            selectType = SelectType.SelectStock;
            TS2Act.toPhotoSelect(this, 3, editor, 0, 5, null);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.label_layout:
                // 标签选择
                MGVegetaGlass.instance().event("10002019");
                selectType = SelectType.SelectOver;
                TS2Act.toShareLableSelect(this,new Gson().toJson(labelItem),tagId,
                        REQUEST_TAGS);
                break;
            case R.id.stock_layout:
                // 添加商品关联
                if(!ArrayUtils.isEmpty(selectedStocks)&&selectedStocks.size()>=5){
                    ToastUtils.myToast(ShareAddAct.this, "最多选择5个哦～");
                }else{
                    MGVegetaGlass.instance().event("10002020");
                    selectType = SelectType.SelectOver;
                    TS2Act.toShareAddStock(ShareAddAct.this,selectedStocks, REQUEST_STOCK);
                }

                break;
        }
    }

    /**
     * Stores the selection, possibly null, and shows the label view only when it has at least one
     * tag; otherwise the view is hidden.
     */
    void setLabelItem(ShareLableListItem lableItem) {
        this.labelItem = lableItem;
        if (lableItem != null && !ArrayUtils.isEmpty(lableItem.tags)) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setData(lableItem.tags,2,0, Utils.getColor(R.color.red),false);
        } else {
            labelsView.setVisibility(View.GONE);
        }
        
    }
    /**
     * Unlike setLabelItem, this keeps the existing labelItem and replaces its tags only when the
     * list is non-empty.
     */
    void setLabels(ArrayList<ShareLabel> labels) {
        if (labels != null && !ArrayUtils.isEmpty(labels)) {
            labelsView.setVisibility(View.VISIBLE);
            labelItem.tags = labels;
            labelsView.setData(labels,2,0, Utils.getColor(R.color.red),false);
        } else {
            labelsView.setVisibility(View.GONE);
        }
    }

    SubmitComment submitComment;

    /**
     * Request fields for submit: stock_id and tags are comma-separated ids, review_detail is the
     * text as markup, and strUrl is a bracketed list of quoted upload URLs.
     */
    static class SubmitComment {
        String stock_id;
        String review_detail;
        String tags;
        String strUrl;
    }

    /**
     * Compared against lowercased label urls in filterTagList, so it must stay lowercase to match.
     */
    String collectionUrlKeyword = "sharelistcollection";
    /**
     * Checks, builds and then uploads. At least one image is required, and outside edit mode at
     * least one image must carry a label. It then builds the tags and stock id strings and hands
     * over to startUpload.
     */
    final void prepareSubmit() {
        submitComment = new SubmitComment();
        if ((editor == null || ArrayUtils.isEmpty(editor.getEditedData()))) {
            ToastUtils.myToast(ShareAddAct.this, "请上传至少一张图片哦～");
            return;
        }
        
        if(imageAdapter!=null&&!imageAdapter.updateLabelState()&&!isEditing){
            ToastUtils.myToast(this, "至少一张图片得有标签哦～");
            return;
        }

        // The cast relies on an EditText's editable being a SpannableStringBuilder, the platform
        // default.
        submitComment.review_detail = MineTextUtil.toMarkup((SpannableStringBuilder) contentEdit.getEditableText());

        // The label ids come first, then the tagId of every sticker with nature 1. For example,
        // labels 7 and 9 plus a sticker tagId 12 give 7,9,12, and with no labels the result is
        // just 12.
        StringBuilder tagBuilder = new StringBuilder();
        if(!ArrayUtils.isEmpty(labelItem.tags)){
            for(int i=0;i<labelItem.tags.size();i++){
                if(i!=0){
                    tagBuilder.append(",");
                }
                tagBuilder.append(""+labelItem.tags.get(i).id);
            }
        }

        if(editor != null && editor.getEditedData() != null){
            List<EditedImageData> editedList =  editor.getEditedData();
            for (int i = 0; i < editedList.size(); i++) {
                EditedImageData imageData = editedList.get(i);
                if(imageData.getStickerList() != null){
                    int len = imageData.getStickerList().size();
                    for (int j = 0; j < len; j++) {
                        StickerData sd = imageData.getStickerList().get(j);
                        if(sd.nature == 1){
                            if(!TextUtils.isEmpty(sd.tagId)){
                                if(tagBuilder.length() > 0){
                                    tagBuilder.append(",").append(sd.tagId);
                                }else{
                                    tagBuilder.append(sd.tagId);
                                }
                            }
                        }
                    }
                }
            }
        }

        submitComment.tags = tagBuilder.toString();

        if(!ArrayUtils.isEmpty(selectedStocks)){
            StringBuilder stockIds = new StringBuilder();
            for (int i = 0; i < selectedStocks.size(); i++) {

                // Each id gets a leading comma and the first character is cut off afterwards; ids
                // A and B give ,A,B and then A,B. With no stocks, stock_id stays null.
                stockIds.append(",");
                stockIds.append(""+selectedStocks.get(i).id);
            }

            if (selectedStocks.size() > 0 && stockIds.length() > 1) {
                submitComment.stock_id = stockIds.toString().substring(1,
                        stockIds.length());
            }
        }

        // Disabled to stop a second submission. It is enabled again whenever the upload or the
        // submit stops without finishing.
        topbar.getBtnTextRight().setEnabled(false);
        startUpload();
    }

    /**
     * Builds a location text and posts the share. With a known location and a non-empty country,
     * the country name compared here gives city plus street, and any other country gives country
     * plus city; otherwise the text is empty. On failure it shows the error message and re-enables
     * the publish button.
     */
    final private void submit() {

        String cityName="";
        BDLocation location = locationClient.getLastKnownLocation();
        if(location!=null){
            String coutryName = location.getCountry();
            if(!TextUtils.isEmpty(coutryName)){
                if(coutryName.equals("中国")){
                    cityName = location.getCity()+location.getStreet();
                }else{
                    cityName = location.getCountry()+location.getCity();
                }
            }

        }
        showProgressDialog(false,"保存信息..");
        Gson gson = new Gson();
        TDebug.d("wh","tags = "+ tagInfos);
        // The tagInfos map goes out as JSON. shareId is null for a new post and the share id in
        // edit mode.
        PublishOrderAPI.submit_share(this.getClass(), "2", submitComment.stock_id,
                submitComment.review_detail, submitComment.strUrl,
                submitComment.tags, gson.toJson(tagInfos), new HttpCallBackBiz<ShareOrderSaveNewResp>() {
                    @Override
                    public void onSuccess(ShareOrderSaveNewResp resp) {
                        // 成功
                        hiddenProgressDialog();
                        ToastUtils.myToast(ShareAddAct.this, "我的晒单等审核通过就能看到啦～");
                        ShareAddAct.this.finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.myToast(ShareAddAct.this, e.getMessage());
                        hiddenProgressDialog();
                        topbar.getBtnTextRight().setEnabled(true);

                    }
                },cityName,shareId);
    }

    /**
     * Counts images already uploaded plus finished callbacks. It drives the progress text and
     * tells onImageUploaded when every image is accounted for. uploadSuccess turns false after any
     * failed upload.
     */
    int uploadedCount;
    boolean uploadSuccess;


    /**
     * Only RESULT_OK results are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        TDebug.e(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            SpannableStringBuilder builder ;
            switch (requestCode) {
                case REQUEST_INSERT_TEXT:
                    if(data != null){
                        // Inserts the returned item as a span at the cursor and puts the cursor
                        // one character past the insertion point. LinkMovementMethod lets the
                        // spans receive clicks.
                        builder = (SpannableStringBuilder) contentEdit.getEditableText();
                        String id = data.getStringExtra("id");
                        String name = data.getStringExtra("name");
                        int startPosition = contentEdit.getSelectionStart();
                        builder = MineTextUtil.insertImageSpan(this,startPosition,name,id,builder);
                        contentEdit.setText(builder);
                        contentEdit.setMovementMethod(LinkMovementMethod.getInstance());
                        contentEdit.setSelection(startPosition+1);
                    }

                    break;
                case REQUEST_STOCK:
                    ArrayList<StockModelSimple> tempStocks = (ArrayList<StockModelSimple>) data
                            .getSerializableExtra("select_stock_modle_list");

                    // A null or empty result becomes an empty list, and mergeStocks then leaves
                    // the current stocks unchanged.
                    if(ArrayUtils.isEmpty(tempStocks)){
                        tempStocks = new ArrayList<StockModelSimple>();
                    }

                    selectedStocks = mergeStocks(tempStocks,selectedStocks);

                    stockAdapter.setStockList(selectedStocks);
                    stockAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_TAGS:
                    // The returned JSON replaces the whole label selection.
                    String labelItem = data.getStringExtra(TAGS_EXTRA_KEY);
                    ShareLableListItem item = new Gson().fromJson(labelItem, ShareLableListItem.class);
                    setLabelItem(item);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns the number of images still to upload, counting those with reeditData 1 as already
     * uploaded. For each of those it records its key in tagInfos, using the edited share's tag
     * info when present and an empty string otherwise. For example, 4 images with 2 already
     * uploaded return 2.
     */
    private int countPendingImages() {
        int uploadedImageCount = 0;
        for (int i = 0; i < editor.getEditedData().size(); i++) {
            EditedImageData data = editor.getEditedData().get(i);
            if (data.reeditData == 1) {
                String key = parseImageKey(data.imagePathOriginal);
                if (key != null) {
                    if(shareOrder!=null&& shareOrder.getTagInfos()!=null){
                        tagInfos.put(key,shareOrder.getTagInfos().get(key));
                    }else{
                        tagInfos.put(key,"");
                    }
                    TDebug.d("json"," key:"+key+" 对应的json："+new Gson().toJson(tagInfos));
                }

                uploadedImageCount++;
            }
        }
        // The result is the total count minus the images already uploaded.
        return editor.getEditedData().size() - uploadedImageCount;
    }

    private int pendingUploadCount;

    /**
     * With nothing pending, builds strUrl from every image's upload path and submits at once. A
     * missing path stops with a toast and re-enables the publish button. Otherwise it resets the
     * counters, pre-counts uploaded images, and starts one thread per image still pending.
     */
    private void startUpload(){
        if (!ArrayUtils.isEmpty(editor.getEditedData())) {
            // 上传图片， 统计图片已有tags
            pendingUploadCount = countPendingImages();
            if (pendingUploadCount == 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    if (TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
                        ToastUtils.myToast(ShareAddAct.this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        topbar.getBtnTextRight().setEnabled(true);
                        return;
                    }
                    builder.append(",");
                    // Paths a and b build ,"a","b"; dropping the first character and wrapping in
                    // brackets gives ["a","b"].
                    builder.append("\"" + editor.getEditedData().get(i).imagePathUpload + "\"");
                }
                if (editor.getEditedData().size() > 0 && builder.length() > 1) {
                    submitComment.strUrl = builder.toString().substring(1,
                            builder.length());
                }
                submitComment.strUrl = "[" + submitComment.strUrl + "]";
                submit();
                return;
            }

            // The progress text starts at 1 over the total image count.
            showProgressDialog(false, "上传图片.." + 1
                    + "/" + editor.getEditedData().size());

            uploadedCount = 0;
            uploadSuccess = true;
            uploadFailed = false;
            finishedUploadCount = 0;
            for (int i = 0; i < editor.getEditedData().size(); i++) {

                EditedImageData data = editor.getEditedData().get(i);
                if (data.reeditData == 1) {
                    uploadedCount++;
                    // Already-uploaded images are counted as both uploaded and finished up front,
                    // so the completion checks compare against the full list size.
                    finishedUploadCount++;
                } else {
                    final int index = i;
                    Thread thread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            uploadImage(editor.getEditedData().get(index), index);
                        }
                    });
                    thread.start();
                }
            }
        }
    }

    /**
     * Loads the cached edited bitmap stored next to the edited file with a _bat suffix and
     * compresses it to JPEG under the size limit. Without a cached bitmap it decodes the edited
     * file within 800 by 1000 under the same limit. On success it records the returned URL as the
     * upload path and adds its key to tagInfos with an empty value.
     */
    final private void uploadImage(final EditedImageData data, int position) {

        // 优先使用缓存的编辑图片
        Bitmap bmp = ImageBatFileHelper.loadImageBatFile(data.imagePathEdited + "_bat",null);

        byte[] bt =  null;
        if(bmp == null){
            bt = ImageHelper.decodeBitmapFromFileWithLQByteArr(data.imagePathEdited,
                    Bitmap.CompressFormat.JPEG,800,1000,
                    1572864, 100);
        }else{
            bt = ImageTools.compressToLimit(bmp, Bitmap.CompressFormat.JPEG,
                    1572864, 100);
        }

        com.taltedex.net.volley.HttpCallBackBiz<UploadPicResp> callback = new com.taltedex.net.volley.HttpCallBackBiz<UploadPicResp>() {

            @Override
            public void onSuccess(UploadPicResp result) {
                if(result != null && result.getRst() != null){
                    String strUrl = result.getRst().getPic();

                    // A success with an empty URL leaves imagePathUpload empty, and
                    // onImageUploaded then reports that image as not yet uploaded.
                    if(!TextUtils.isEmpty(strUrl)){
                        data.imagePathUpload = strUrl;
                        String key = parseImageKey(strUrl);
                        if(key != null){
                            tagInfos.put(key,"");
                        }
                    }
                }
                finishedUploadCount++;
                // onImageUploaded must run before checkUploadFinished: it builds strUrl and can
                // set uploadFailed, and checkUploadFinished reads that flag to decide whether to
                // submit.
                onImageUploaded();
                checkUploadFinished();
            }

            @Override
            public void onFail(Exception e) {
                uploadSuccess = false;
                uploadFailed = true;
                finishedUploadCount++;
                onImageUploaded();
                checkUploadFinished();
            }
        };
        
        PublishOrderAPI.uploadPicByByte(this.getClass(), bt, callback);
    }

    int finishedUploadCount;
    boolean uploadFailed;
    /**
     * Updates progress to the number of completed images plus one over the total, but only while
     * fewer than 5 have completed. Once every image is counted, it builds strUrl from all upload
     * paths; a missing path sets uploadFailed, hides the dialog and re-enables the publish button.
     */
    final void onImageUploaded() {
        uploadedCount++;
        if (uploadedCount < 5) {
            showProgressDialog(false, "上传图片.." + (uploadedCount + 1)
                    + "/" + editor.getEditedData().size());
        }

        if (uploadedCount == editor.getEditedData().size()) {
            // 检查是否有图片没有上传成功
            if (editor != null && !ArrayUtils.isEmpty(editor.getEditedData())) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    if (TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
                        ToastUtils.myToast(ShareAddAct.this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        uploadFailed = true;
                        hiddenProgressDialog();
                        topbar.getBtnTextRight().setEnabled(true);
                        return;
                    }
                    builder.append(",");
                    builder.append("\"" + editor.getEditedData().get(i).imagePathUpload + "\"");
                }
                if (editor.getEditedData().size() > 0 && builder.length() > 1) {
                    submitComment.strUrl = builder.toString().substring(1,
                            builder.length());
                }
                submitComment.strUrl = "[" + submitComment.strUrl + "]";
            }

            // After any failed upload, the dialog is hidden and the publish button enabled again,
            // while checkUploadFinished shows its own retry toast.
            if (!uploadSuccess) {
                hiddenProgressDialog();
                ToastUtils.myToast(ShareAddAct.this, "图片上传失败");
                topbar.getBtnTextRight().setEnabled(true);
            }

        }
    }

    @Override
    public void onClick(int position) {
        switch (position) {
            case R.drawable.jalvatro_ic_shareadd_tips:
                setGuide(R.drawable.jalvatro_ic_shareadd_label, findViewById(R.id.label_layout),
                        (FrameLayout) findViewById(R.id.keyboard_listener).getParent(), Gravity.LEFT
                                | Gravity.BOTTOM, this.getClass(), -15,
                        1);
                break;
            case R.drawable.jalvatro_ic_shareadd_label:
                setGuide(R.drawable.jalvatro_ic_shareadd_stock, findViewById(R.id.shareadd_stock_image),
                        (FrameLayout) findViewById(R.id.keyboard_listener).getParent(), Gravity.LEFT
                                | Gravity.BOTTOM, this.getClass(), 5,
                        1);
                break;
        }

    }


    private enum SelectType {
        SelectImage, SelectTag, SelectStock, SelectOver;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(SelectType.SelectImage == selectType){
            outState.putInt("share_add_selecttype",1);
        }else if(SelectType.SelectStock==selectType){
            outState.putInt("share_add_selecttype",2);
        }else if(SelectType.SelectTag ==selectType){
            outState.putInt("share_add_selecttype",3);
        }else{
            outState.putInt("share_add_selecttype",4);
        }

        outState.putParcelable("share_add_editorimpl",editor);
        outState.putSerializable("share_add_tags",labelItem);
        outState.putSerializable("share_add_stockmodelsimples",selectedStocks);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监控/拦截/屏蔽返回键
           
            showDialog("确定放弃发表？",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            },new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    
                }
            });
        }
        return true;
    }

    /**
     * Returns the last path segment up to its last underscore, or up to its first dot when no
     * underscore follows the first character. For example, /p/abc_800.jpg gives abc and /p/abc.jpg
     * gives abc. Empty input gives null, and a name with neither separator makes substring throw.
     */
    private String parseImageKey(String path) {
        String key = null;
        if (TextUtils.isEmpty(path)) {
            return key;
        }

        String temp = path.substring(path.lastIndexOf("/") + 1, path.length());
        int index = temp.lastIndexOf("_");
        if (index > 0) {
            key = temp.substring(0, index);
        } else {
            key = temp.substring(0, temp.indexOf("."));
        }

        return key;
    }

    // 所有图片处理完毕后，全部成功则提交
    final void checkUploadFinished() {
        // Acts only once the finished count reaches the list size: any failure shows a retry
        // toast, and otherwise the post is submitted.
        if (finishedUploadCount == editor.getEditedData().size() && uploadFailed) {
            ToastUtils.myToast(ShareAddAct.this, "有图片上传失败，请重试。");
        } else if (finishedUploadCount == editor.getEditedData().size() && !uploadFailed) {
            submit();
        }
    }

    /**
     * Created in initLocation, started on every resume and stopped in stopLocation; submit reads
     * its last known location.
     */
    LocationClient locationClient;

    private ShareAddAct.MyLocationListenner locationListener = new ShareAddAct.MyLocationListenner(this);

    @Override
    protected void onDestroy() {
        stopLocation();
        TSPreferenceManager.instance().setBoolean("has_lable",false);
        super.onDestroy();
    }

    /**
     * Unregisters the listener before stopping the client; any exception is printed and swallowed.
     */
    final void stopLocation() {
        try{
            if(locationClient!=null){
                if(locationListener!=null){
                    locationClient.unRegisterLocationListener(locationListener);
                }
                locationClient.stop();
            }

        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onSoftKeyboardUp() {
        this.keyboardPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardDown() {
        // INVISIBLE keeps the panel's layout space while the keyboard is hidden.
        this.keyboardPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onmLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Appends each picked stock whose id is not already chosen, keeping the existing order, and
     * mutates and returns realStocks. When realStocks is empty, the picked list itself is
     * returned. For example, [A,B] plus [B,C] gives [A,B,C], and an empty pick leaves [A,B]
     * unchanged.
     */
    private ArrayList<StockModelSimple> mergeStocks(ArrayList<StockModelSimple> tempStocks, ArrayList<StockModelSimple> realStocks) {
        if(!ArrayUtils.isEmpty(realStocks)||!ArrayUtils.isEmpty(tempStocks)){
            
            if(ArrayUtils.isEmpty(realStocks)&&!ArrayUtils.isEmpty(tempStocks)){
                realStocks = tempStocks;
            }else if(!ArrayUtils.isEmpty(tempStocks)||ArrayUtils.isEmpty(realStocks)){
                ArrayList<Integer> removeIndex = new ArrayList<Integer>();
                for(int i = 0;i<tempStocks.size();i++){
                    for(int j = 0;j<realStocks.size();j++){
                        StockModelSimple simpleReal =  realStocks.get(j);
                        StockModelSimple simpleTemp = tempStocks.get(i);
                        if(simpleReal.id.equals(simpleTemp.id)){
                            removeIndex.add(i);
                        }
                    }
                }
                for(int index=0;index<tempStocks.size();index++){
                    if(!removeIndex.contains(index)){
                        realStocks.add(tempStocks.get(index));
                    }
                }
            }
        }

        return realStocks;
    }

    // 用已发布的晒单内容填充页面
    private void fillFromShareOrder(ShareOrderWholeItem item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.review_detail)) {
                SpannableStringBuilder builder = MineTextUtil.buildSpannable(this, item.review_detail, true);
                contentEdit.setText(builder);
                contentEdit.setMovementMethod(LinkMovementMethod.getInstance());
                contentEdit.setSelection(builder.length());
            }
            imageAdapter.setImageList(buildEditedImages(item));
            imageAdapter.notifyDataSetChanged();
            stockAdapter.setStockList(collectStocks(item));
            stockAdapter.notifyDataSetChanged();
            setLabels(item.tagList);
        }
    }

    /**
     * Wraps each image URL as an already-uploaded EditedImageData, taking the original and upload
     * path from the same index of original_imgs when present. It appends them to the editor list,
     * creating it if null, and clears item.imgs so a repeat call adds nothing. The adapter gets
     * the editor's own list.
     */
    private List<EditedImageData> buildEditedImages(ShareOrderWholeItem item) {
        ArrayList<EditedImageData> images = new ArrayList<>();
        if (ArrayUtils.isEmpty(item.imgs)) {
            return images;
        }
        for (int i = 0; i < item.imgs.size(); i++) {
            EditedImageData data = new EditedImageData();
            data.imagePathEdited = item.imgs.get(i);
            data.reeditData = 1;
            if (item.original_imgs != null && i < item.original_imgs.size()) {
                data.imagePathOriginal = item.original_imgs.get(i);
                data.imagePathUpload = item.original_imgs.get(i);
            }
            images.add(data);
        }
        if (editor.getEditedData() == null) {
            editor.setImageList(new ArrayList<EditedImageData>());
        }
        editor.getEditedData().addAll(images);
        item.imgs.clear();
        return editor.getEditedData();
    }

    /**
     * Adds each share stock's stockInfo to selectedStocks and clears the source list. It returns
     * selectedStocks, or null when the share has no stocks.
     */
    private ArrayList<StockModelSimple> collectStocks(ShareOrderWholeItem item) {
        if (selectedStocks == null) {
            selectedStocks = new ArrayList<>();
        }
        if (item != null && !ArrayUtils.isEmpty(item.shareStockList)) {
            for (int i = 0; i < item.shareStockList.size(); i++) {
                ShareItemStock stock = item.shareStockList.get(i);
                if (stock.stockInfo != null) {
                    StockModelSimple stockInfo = stock.stockInfo;
                    selectedStocks.add(stockInfo);
                }
            }
            item.shareStockList.clear();
            return selectedStocks;
        }
        return null;
    }

    /**
     * Ignores plain location updates, and on the first non-null POI result it unregisters itself
     * and stops the client through the activity it holds.
     */
    public static class MyLocationListenner implements BDLocationListener {
        public ShareAddAct shareAddAct;
        public MyLocationListenner(ShareAddAct shareAddAct) {
            this.shareAddAct = shareAddAct;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;
        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null){
                return ;
            }
            shareAddAct.locationClient.unRegisterLocationListener(shareAddAct.locationListener);
            shareAddAct.locationClient.stop();
        }
    }

    /**
     * Sets up the client for GPS with gcj02 coordinates, a 30000 ms scan span, and full address
     * data, so country, city and street can be read in submit.
     */
    private void initLocation(){

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this.locationListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        option.setScanSpan(30000);
        option.setAddrType("all");
        locationClient.setLocOption(option);
    }


    @Override
    protected void onResume() {
        // The client is started on every resume, and stopLocation in onDestroy ends it.
        if(locationClient!=null){
            locationClient.start();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
