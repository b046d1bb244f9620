/*
 * Runs the screen where a user composes a share post: edited images, a comment with @-mentions, up
 * to five linked stocks, and selectable topic tags, then uploads and submits it. Images come from
 * a picker and editor reached through Publish2Act and return through onNewIntent, while stocks and
 * mentioned users return through onActivityResult. On publish, generateReqParams builds the
 * comment, tag and stock strings; upImages uploads new images on worker threads; and the upload
 * callbacks share counters and call submit once every image has finished. A post opened for
 * re-editing is rebuilt by setReEditData, and its server images are marked reeditData 1 so they
 * are not uploaded again. A Baidu location client runs while the screen is resumed, and submit
 * reads its last known location.
 */
package com.brivazo.transformer.publishshare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.baseui.BaseAct;
import com.ixronex.directions.GuideImpl;
import com.ixronex.view.ExpandGridView;
import com.ixronex.view.RelativeLayoutKeyboardListener;
import com.ixronex.view.TopBar;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.brivazo.imsdk.utils.ImageHelper;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.transformer.hub.TransformerConst;
import com.brivazo.transformer.publishshare.adapter.GridImageAdapter;
import com.brivazo.transformer.publishshare.adapter.GridStockAdapter;
import com.brivazo.transformer.publishshare.api.PublishOrderAPI;
import com.brivazo.transformer.publishshare.api.model.ShareLabelListItem;
import com.brivazo.transformer.publishshare.api.resp.ShareOrderSaveNewResp;
import com.brivazo.transformer.publishshare.api.resp.ShareTagsResp;
import com.brivazo.transformer.publishshare.view.ShareAddLabelView;
import com.brivazo.transformer.publishshare.view.ShareLabelImageView;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.data.StickerData;
import com.brivazo.transformersdk.util.ImageOperatorInternal;
import com.brivazo.transformersdk.util.LabelUtils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.commonapi.modle.ShareItemStock;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImageTools;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transform说-发布分享界面
 */
public class ShareAddAct extends BaseAct implements View.OnClickListener, GuideImpl.OnGuideClicListener,
        RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener {

    public static final String TAG = "ShareAddAct";

    /**
     * Request code for the follow-list picker; its result is inserted into the comment as a
     * mention span.
     */
    public static final int REQUEST_CODE_SET_USER = 100;
    /**
     * Request code shared by the stock selector and the mine-shop picker; both results are merged
     * through filterSameStock.
     */
    public static final int REQUEST_CODE_SET_STOCKS = 6978;
    TopBar mTopBar;
    EditText et_comment;
    private ExpandGridView noScrollgridview;
    ShareAddLabelView mLineOneLabelView;
    ShareAddLabelView mLineTwoLabelView;
    private LinearLayout lay_stocks;
    private ExpandGridView noScrollgridviewStock;
    private TextView mTipsTv;
    private RelativeLayout rlBottomBar;
    private ImageView ivAt;
    private LinearLayout mMineShopLl;
    private View mMineShopDivider;
    /**
     * Maximum comment length enforced by the text watcher in initData; the limit toast fires when
     * the length is exactly this value.
     */
    int num = 500;
    /**
     * Stocks linked to the post, joined into a comma-separated id list by generateReqParams and
     * saved across process recreation.
     */
    public ArrayList<StockModelSimple> stockModelSimples = new ArrayList<StockModelSimple>();
    GridImageAdapter adapter;
    private GridStockAdapter adapterStock;
    /**
     * Tracks how far the screen has moved through its flow; onSaveInstanceState stores it as 1 to
     * 4 in declaration order and onCreate maps it back.
     */
    public enum SelectType {
        SelectImage("SelectImage"), SelectStock("SelectStock"), SelectTag("SelectTag"), SelectOver("SelectOver");

        SelectType(String type) {
            mType = type;
        }
        public final String mType;
    }
    /**
     * Set to SelectImage by handlerIntent; onStart acts on that value only once, because it moves
     * the state on immediately.
     */
    SelectType selectType;
    /**
     * Cap on linked stocks, checked before either stock picker is opened.
     */
    private int mMaxStockSelected = 5;
    private SubmitComment mComment;
    /**
     * Number of images that still need uploading, as returned by handlePreUploadImg.
     */
    private int uploadSize;

    /**
     * Number of images whose upload has ended, whether it succeeded or failed; already-uploaded
     * images are counted up front, so checkoutUploadResult can compare this value with the total.
     */
    int count;
    /**
     * Finished-image counter that drives the progress text in upSingleImageOver; it is seeded the
     * same way as count.
     */
    int overNum;
    boolean reEdition;
    /**
     * Set by any failed upload callback, so that checkoutUploadResult withholds submission.
     */
    boolean hasError;
    /**
     * Cleared by any failed upload; upSingleImageOver reads it to show the failure toast once all
     * images have finished.
     */
    boolean statusSuccess;
    String shareId;
    ShareOrderWholeItem reEditData;
    /**
     * Maps an image key to that image's label data; it is filled by handlePreUploadImg and the
     * upload callbacks, then serialized with Gson in submit.
     */
    Map<String, Object> jsonMap = new HashMap<String, Object>();
    /**
     * Optional preset tag taken from the launch URI; initData turns it into the first entry of the
     * tag list.
     */
    private String tag_id = "";
    private String tag_name = "";
    /**
     * Holds the edited images; it can be replaced or extended by onNewIntent and is restored from
     * the saved state.
     */
    EditorImpl editor = new EditorImpl(true);
    /**
     * Tags whose url contains this text, compared case-insensitively, are dropped from a re-edited
     * post by checkoutTags.
     */
    String userTag = "sharelistcollection";
    private String mQuitTip;
    /**
     * Created in initMap, started in onResume and stopped in quitBaiduMap; submit reads only its
     * last known location.
     */
    LocationClient mLocClient;
    private MyLocationListener myListener = new MyLocationListener();

    private RelativeLayoutKeyboardListener relativeLayoutKeyboardListener;
    /**
     * Both the tags shown in the two label rows and their selection state live in this item's tags
     * list.
     */
    ShareLabelListItem mShareLabelListItem = new ShareLabelListItem();

    private static final String ACTION_REFRESH = "action_show_order_list_refresh";
    private static final String MINE_SHARE_DETAIL_REEDIT = "mine_share_detail_reedit";

    /**
     * The map SDK is initialized before the layout is inflated and before initMap creates the
     * location client. Views are bound before any saved state is restored into them. When a saved
     * state exists, the adapters are created here, so that initData's null checks reuse them
     * rather than building empty ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.act_share_add);
        initMap();
        initView();
        if (savedInstanceState != null) {
            // The default of 4 makes a missing key restore as SelectOver, matching the value
            // onSaveInstanceState writes for that state.
            if (savedInstanceState.getInt("share_add_selecttype", 4) == 1) {
                selectType = SelectType.SelectImage;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 2) {
                selectType = SelectType.SelectStock;
            } else if (savedInstanceState.getInt("share_add_selecttype", 4) == 3) {
                selectType = SelectType.SelectTag;
            } else {
                selectType = SelectType.SelectOver;
            }

            stockModelSimples = (ArrayList<StockModelSimple>) savedInstanceState.getSerializable("share_add_stockmodelsimples");
            mShareLabelListItem = (ShareLabelListItem) savedInstanceState.getSerializable("share_add_tags");

            // Falls back to an empty editor if none was saved, so later calls to getEditedData
            // have an object to work on.
            editor = savedInstanceState.getParcelable("share_add_editorimpl");
            if (editor == null) {
                editor = new EditorImpl(true);
            }
            adapter = new GridImageAdapter(this);
            noScrollgridview.setAdapter(adapter);
            if (adapter != null) {
                adapter.setData(editor.getEditedData());
                adapter.notifyDataSetChanged();
            }
            adapterStock = new GridStockAdapter(this);
            noScrollgridviewStock.setAdapter(adapterStock);
            if (adapterStock != null) {
                adapterStock.setData(stockModelSimples);
                adapterStock.notifyDataSetChanged();
            }
        }
        // A fresh holder is made here and again on every publish tap, so values from an earlier
        // attempt are not reused.
        mComment = new SubmitComment();
        initData();


    }

    /**
     * Reads the launch data. A URI tag_id preselects a tag, a share_data extra switches to re-edit
     * mode, and publish type 3 with a non-empty editor skips the automatic photo picker by setting
     * SelectOver.
     */
    @Override
    public void handlerIntent(Intent data, Uri uri) {
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("tag_id"))) {
            tag_id = uri.getQueryParameter("tag_id");
            tag_name = uri.getQueryParameter("tag_name");
        }
        // Starting as SelectImage is what lets onStart open the photo picker automatically for a
        // new post.
        selectType = SelectType.SelectImage;
        if (data != null) {
            reEditData = (ShareOrderWholeItem) data.getSerializableExtra("share_data");
            if (reEditData != null) {
                reEdition = true;
                shareId = reEditData.id;
                // Runs before initData copies reEditData.tagList into the label list, so the
                // filtered tags are the ones that appear.
                checkoutTags(reEditData.tagList);
            }
            if (3 == data.getIntExtra("jalvatro_publish_type", -1)) {
                EditorImpl parcelableExtra = data.getParcelableExtra("transfer_edit_flag");
                boolean notEmpty = parcelableExtra != null && !ArrayUtils.isListEmpty(parcelableExtra.getEditedData());
                if (notEmpty) {
                    editor = parcelableExtra;
                    selectType = SelectType.SelectOver;
                }
            }
        }
    }

    /**
     * Binds views and wires the top bar, the @ button and the keyboard listener; initData later
     * fills these views with data.
     */
    private void initView() {
        mTopBar = (TopBar) findViewById(R.id.topbar);
        et_comment = (EditText) findViewById(R.id.et_comment);
        noScrollgridview = (ExpandGridView) findViewById(R.id.noScrollgridview);
        mLineOneLabelView = (ShareAddLabelView) findViewById(R.id.v_share_add_label_line_one);
        mLineOneLabelView.setOnTagClickListener(mOnTagClickListener);
        mLineTwoLabelView = (ShareAddLabelView) findViewById(R.id.v_share_add_label_line_two);
        mLineTwoLabelView.setOnTagClickListener(mOnTagClickListener);
        lay_stocks = (LinearLayout) findViewById(R.id.lay_stock_select);
        lay_stocks.setOnClickListener(this);
        mMineShopDivider = findViewById(R.id.v_share_add_mine_shop_divider);
        mMineShopLl = (LinearLayout) findViewById(R.id.ll_share_add_mine_shop);
        // noScrollgridviewStock
        noScrollgridviewStock = (ExpandGridView) findViewById(R.id.noScrollgridview_stock);
        mTopBar.setTitle("");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        // The publish button logs analytics events, using type 4 for a re-edit and 3 for a new
        // post, and then starts validation and upload through generateReqParams.
        mTopBar.setRightBtn("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<String, Object>();
                if (reEdition) {
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("id", reEditData.id);
                    MGVegetaGlass.instance().event("00000160", param);
                    map.put("type", 4);
                } else {
                    map.put("type", 3);
                }
                MGVegetaGlass.instance().event("00000170", map);
                Map<String, Object> param1 = new HashMap<String, Object>();
                param1.put("user_id", UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("10002030", param1);
                generateReqParams();
            }
        });
        mTopBar.setRightBtnColor(getResources().getColor(R.color.color_fa565a));
        mTipsTv = (TextView) findViewById(R.id.tv_share_add_bottom_tips);
        mTipsTv.setOnClickListener(this);
        // Colors the tip text from index 5 to the end, so only the part after the first five
        // characters is highlighted.
        SpannableString ss = new SpannableString("淘帮主教你轻松上精选");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#728ed2")), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipsTv.setText(ss);
        rlBottomBar = (RelativeLayout) findViewById(R.id.rl_bottom_bar);
        ivAt = (ImageView) findViewById(R.id.iv_at);
        ivAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGVegetaGlass.instance().event("10002021");
                TS2Act.toFollowListForResult(ShareAddAct.this, UserManager.getUserId(TSAppUtil.application), REQUEST_CODE_SET_USER, 1);
            }
        });

        // The root layout reports keyboard changes to onSoftKeyboardUp and onSoftKeyboardDown,
        // which toggle the bottom bar.
        relativeLayoutKeyboardListener = (RelativeLayoutKeyboardListener) findViewById(R.id.rl_whole);
        relativeLayoutKeyboardListener.setAllowIntercept(false);
        relativeLayoutKeyboardListener.setOnSoftKeyboardChangedListener(this);
    }

    /**
     * Handles results from the image editor, which come back as new intents. Type 3 replaces the
     * editor, type 5 replaces one image at a given position, and type 4 appends images. Any other
     * type returns before the grid is refreshed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type = intent.getIntExtra("jalvatro_publish_type", -1);
        if (3 == type) {
            EditorImpl parcelableExtra = intent.getParcelableExtra("transfer_edit_flag");

            if (parcelableExtra != null && !ArrayUtils.isListEmpty(parcelableExtra.getEditedData())) {
                editor = parcelableExtra;
            }
        } else if (5 == type) {
            EditedImageData reEditImageItem = intent.getParcelableExtra("jalvatro_imgeedit_data_item");
            int index = intent.getIntExtra("jalvatro_imgeedit_data_item_position", -1);

            // The position must be inside the current list; otherwise the re-edited image is
            // dropped and the grid simply redraws unchanged data.
            if (reEditImageItem != null && editor != null && !ArrayUtils.isListEmpty(editor.getEditedData()) && index != -1 && index < editor.getEditedData().size()) {
                editor.getEditedData().set(index, reEditImageItem);
            }
        } else if (4 == type) {
            EditorImpl editorImpl = intent.getParcelableExtra("transfer_edit_flag");
            if (editorImpl != null && !ArrayUtils.isListEmpty(editorImpl.getEditedData())) {
                // Appends when images already exist; with an empty editor the incoming editor is
                // taken as a whole.
                if (editor != null && !ArrayUtils.isListEmpty(editor.getEditedData())) {
                    editor.getEditedData().addAll(editorImpl.getEditedData());
                } else {
                    editor = editorImpl;
                }
            }
        } else {
            return;
        }
        adapter.setData(editor.getEditedData());
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the screen after initView: the preset tag, the mine-shop entry, the comment length
     * watcher, both grids, the re-edit data, and finally a request for the server tag list.
     */
    private void initData() {
        mQuitTip = getString(R.string.tv_share_add_quit_tip);
        if (!TextUtils.isEmpty(tag_id)) {
            mShareLabelListItem.tags = new ArrayList<ShareLabel>();
            ShareLabel label = new ShareLabel();
            // tag_id must parse as an integer here, since it becomes the label's numeric id.
            label.id = Integer.valueOf(tag_id);
            label.tag_name = tag_name;
            mShareLabelListItem.tags.add(label);
        }
        // The mine-shop entry and its divider are shown, and made clickable, only for users with a
        // buyer id.
        if (UserManager.hasBuyerId()) {
            mMineShopLl.setVisibility(View.VISIBLE);
            mMineShopDivider.setVisibility(View.VISIBLE);
            mMineShopLl.setOnClickListener(this);
        } else {
            mMineShopLl.setVisibility(View.GONE);
            mMineShopDivider.setVisibility(View.GONE);
        }
        et_comment.setSelection(0);

        // Keeps the comment at most num characters by trimming whatever was just typed or pasted
        // beyond the limit.
        et_comment.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            public void afterTextChanged(Editable s) {
                if ((num - s.length()) == 0) {
                    ToastUtils.showToast(ShareAddAct.this, "已达字数上限");
                }
                selectionStart = et_comment.getSelectionStart();
                selectionEnd = et_comment.getSelectionEnd();
                // temp is the full text after the change, as captured in onTextChanged. Example:
                // at 495 characters, pasting 10 at the end gives 505, so the overflow is 5 and the
                // range from 500 to 505 is deleted.
                if (temp.length() > num) {
                    try {
                        s.delete(selectionStart - (temp.length() - num), selectionEnd);
                        int tempSelection = selectionEnd;
                        // Resetting the text moves the cursor, so the saved end position is put
                        // back afterwards; failures while trimming are swallowed.
                        et_comment.setText(s);
                        et_comment.setSelection(tempSelection);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.temp = s;
            }
        });

        if (adapter == null) {
            adapter = new GridImageAdapter(this);
        }
        if (adapterStock == null) {
            adapterStock = new GridStockAdapter(this);
        }

        noScrollgridview.setAdapter(adapter);
        if (editor != null && !ArrayUtils.isListEmpty(editor.getEditedData())) {
            adapter.setData(editor.getEditedData());
            adapter.notifyDataSetChanged();
        }

        // A tap on an image re-opens it in the editor, and a tap on the tile after the last image
        // opens the photo picker.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectType = SelectType.SelectOver;
                // Current image count, 0 when there are none; it is passed to the picker together
                // with the re-edit flag.
                int editedDataSize = editor != null && !ArrayUtils.isListEmpty(editor.getEditedData()) ? editor.getEditedData().size() : 0;
                // position equal to the data size means the extra add tile. Images loaded from the
                // server have reeditData 1 and are not re-opened for editing.
                if (editor != null && !ArrayUtils.isListEmpty(editor.getEditedData()) && position != editor.getEditedData().size()) {
                    if (position < adapter.getDatas().size() && adapter.getDatas().get(position).reeditData != 1 && editor != null && editor.getEditedData() != null && position < editor.getEditedData().size()) {
                        Publish2Act.toReEdited(ShareAddAct.this, 5, editor, position);
                    }
                } else {
                    Publish2Act.toPhotoSelect(ShareAddAct.this, 4, editedDataSize, 5, null, reEdition);
                }
            }
        });

        noScrollgridviewStock.setAdapter(adapterStock);
        // Runs after both adapters are attached, because setReEditData pushes images and stocks
        // straight into them.
        if (reEdition) {
            setReEditData(reEditData);
        }

        // Requested last, so that the preset tag and any re-edit tags are already in the list when
        // server tags are merged by setTagData.
        loadTagData();
    }

    /**
     * Opens the photo picker once for a new post. Changing the state first means later onStart
     * calls, such as on return from the picker, do not open it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (SelectType.SelectImage == selectType && !reEdition) {
            selectType = SelectType.SelectStock;
            Publish2Act.toPhotoSelect(this, 3, 0, 5, null);
        }
    }

    /**
     * Handles the stock selector and mine-shop rows. Both refuse to open once mMaxStockSelected
     * stocks are linked, and both return through REQUEST_CODE_SET_STOCKS.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_stock_select) {
            MGVegetaGlass.instance().event("000000162");
            if (!ArrayUtils.isListEmpty(stockModelSimples) && stockModelSimples.size() >= mMaxStockSelected) {
                ToastUtils.showToast(this, String.format(getString(R.string.tv_share_add_select_stock_max_num), mMaxStockSelected));
            } else {
                selectType = SelectType.SelectOver;
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("user_id", UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("10002020", maps);
                // The current list is passed along, so the selector can see what is already
                // linked.
                Publish2Act.toShareAddStockSelect(this, stockModelSimples, REQUEST_CODE_SET_STOCKS, 0, 0);
            }
        } else if (id == R.id.ll_share_add_mine_shop) {
            if (!ArrayUtils.isListEmpty(stockModelSimples) && stockModelSimples.size() >= mMaxStockSelected) {
                ToastUtils.showToast(this, String.format(getString(R.string.tv_share_add_select_stock_max_num), mMaxStockSelected));
            } else {
                selectType = SelectType.SelectOver;
                String buyerId = UserManager.getBuyerId();
                // Nothing opens when the buyer id is empty, although the row is shown only for
                // users who have one.
                if (!TextUtils.isEmpty(buyerId)) {
                    Publish2Act.toMineShop(this, stockModelSimples, REQUEST_CODE_SET_STOCKS, buyerId);
                }
            }

        } else if (id == R.id.tv_share_add_bottom_tips) {
        }

    }

    /**
     * Merges server tags into the label list, skipping any that are already present, then lays
     * them out over one or two rows. Null input only redraws the existing tags.
     */
    void setTagData(ArrayList<ShareLabel> shareLabels) {
        if (mShareLabelListItem.tags == null) {
            mShareLabelListItem.tags = new ArrayList<ShareLabel>();
        }
        if (shareLabels != null) {
            int len = shareLabels.size();
            for (int i = 0; i < len; i++) {
                ShareLabel shareLabel = shareLabels.get(i);
                // Duplicates are found through ShareLabel.equals, so preset and re-edit tags are
                // not added twice.
                if (!hasContains(shareLabel)) {
                    mShareLabelListItem.tags.add(shareLabel);
                }
            }
        }
        if (mShareLabelListItem.tags != null && !ArrayUtils.isListEmpty(mShareLabelListItem.tags)) {
            int totalSize = mShareLabelListItem.tags.size();
            // Fewer than five tags use only the second row. Example: with 7 tags, splitLineIndex
            // is 3, so indexes 0 to 3 (four tags) go to row one and 4 to 6 (three tags) go to row
            // two.
            if (totalSize < 5) {
                mLineTwoLabelView.setVisibility(View.VISIBLE);
                mLineOneLabelView.setVisibility(View.GONE);
                mLineTwoLabelView.setData(mShareLabelListItem.tags);
            } else {
                mLineTwoLabelView.setVisibility(View.VISIBLE);
                mLineOneLabelView.setVisibility(View.VISIBLE);
                int splitLineIndex = totalSize / 2;
                ArrayList<ShareLabel> lineOne = new ArrayList<ShareLabel>();
                ArrayList<ShareLabel> lineTwo = new ArrayList<ShareLabel>();
                for (int index = 0; index < totalSize; index++) {
                    if (index <= splitLineIndex) {
                        lineOne.add(mShareLabelListItem.tags.get(index));
                    } else {
                        lineTwo.add(mShareLabelListItem.tags.get(index));
                    }
                }
                mLineOneLabelView.setData(lineOne);
                mLineTwoLabelView.setData(lineTwo);
            }
        } else {
            mLineTwoLabelView.setVisibility(View.GONE);
            mLineOneLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan of the current tags using ShareLabel.equals; mShareLabelListItem.tags must be
     * non-null, which setTagData ensures before calling it.
     */
    private boolean hasContains(ShareLabel shareLabel) {
        boolean result = false;
        for (ShareLabel label : mShareLabelListItem.tags) {

            if (shareLabel.equals(label)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Checks the post, fills mComment and starts the upload. At least one image is required. For a
     * new post at least one image must carry a label, while a re-edit may go ahead without labels.
     * Both paths disable the publish button before upImages.
     */
    void generateReqParams() {
        mComment = new SubmitComment();
        if (editor != null && !ArrayUtils.isListEmpty(editor.getEditedData())) {
            if (adapter != null && !adapter.checkHasLabel()) {
                // Only a new post is blocked by missing labels; the re-edit branch below builds
                // exactly the same request.
                if (!reEdition) {
                    ToastUtils.showToast(this, "至少一张图片得有标签哦～");
                } else {
                    mComment.review_detail = MineTextUtil.toMarkup((SpannableStringBuilder) et_comment.getEditableText());


                    // Selected tag ids are joined with commas and the trailing comma is removed.
                    // Example: selected ids 3 and 7 give "3,7".
                    StringBuilder labelSB = new StringBuilder();
                    if (!ArrayUtils.isListEmpty(mShareLabelListItem.tags)) {
                        for (int index = 0, size = mShareLabelListItem.tags.size(); index < size; index++) {
                            ShareLabel tag = mShareLabelListItem.tags.get(index);
                            if (tag.isSelected()) {
                                labelSB.append(tag.id + ",");
                            }
                        }
                        if (!TextUtils.isEmpty(labelSB)) {
                            labelSB.deleteCharAt(labelSB.length() - 1);
                        }
                    }

                    // Sticker tag ids with nature 1 are appended after the selected tags. Example:
                    // "3,7" plus a sticker tag t9 becomes "3,7,t9"; with no selected tags it is
                    // just "t9".
                    if (editor != null && editor.getEditedData() != null) {
                        List<EditedImageData> editedImageDataList = editor.getEditedData();
                        for (int i = 0; i < editedImageDataList.size(); i++) {
                            EditedImageData image = editedImageDataList.get(i);
                            if (image.getStickerList() == null) {
                                continue;
                            }
                            for (int j = 0, len = image.getStickerList().size(); j < len; j++) {
                                StickerData data = image.getStickerList().get(j);
                                if (data.nature == 1 && !TextUtils.isEmpty(data.tagId)) {
                                    if (labelSB.length() > 0) {
                                        labelSB.append(",").append(data.tagId);
                                    } else {
                                        labelSB.append(data.tagId);
                                    }
                                }
                            }
                        }
                    }
                    mComment.tags = labelSB.toString();

                    // Each id is prefixed with a comma and the first character is then dropped.
                    // Example: ids 12 and 34 give ",12,34", which becomes "12,34".
                    if (!ArrayUtils.isListEmpty(stockModelSimples)) {
                        StringBuilder buffer = new StringBuilder();
                        for (int i = 0; i < stockModelSimples.size(); i++) {
                            buffer.append(",");
                            buffer.append("" + stockModelSimples.get(i).id);
                        }
                        if (stockModelSimples.size() > 0 && buffer.length() > 1) {
                            mComment.stock_id = buffer.toString().substring(1, buffer.length());
                        }
                    }
                    // Stays disabled during upload; failure paths and a successful submit turn it
                    // back on.
                    mTopBar.getBtnTextRight().setEnabled(false);
                    upImages();
                }
            } else {
                mComment.review_detail = MineTextUtil.toMarkup((SpannableStringBuilder) et_comment.getEditableText());


                StringBuilder labelSB = new StringBuilder();
                if (!ArrayUtils.isListEmpty(mShareLabelListItem.tags)) {
                    for (int index = 0, size = mShareLabelListItem.tags.size(); index < size; index++) {
                        ShareLabel tag = mShareLabelListItem.tags.get(index);
                        if (tag.isSelected()) {
                            labelSB.append(tag.id + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(labelSB)) {
                        labelSB.deleteCharAt(labelSB.length() - 1);
                    }
                }

                if (editor != null && editor.getEditedData() != null) {
                    List<EditedImageData> editedImageDataList = editor.getEditedData();
                    for (int i = 0; i < editedImageDataList.size(); i++) {
                        EditedImageData image = editedImageDataList.get(i);
                        if (image.getStickerList() == null) {
                            continue;
                        }
                        for (int j = 0, len = image.getStickerList().size(); j < len; j++) {
                            StickerData data = image.getStickerList().get(j);
                            if (data.nature == 1 && !TextUtils.isEmpty(data.tagId)) {
                                if (labelSB.length() > 0) {
                                    labelSB.append(",").append(data.tagId);
                                } else {
                                    labelSB.append(data.tagId);
                                }
                            }
                        }
                    }
                }
                mComment.tags = labelSB.toString();

                if (!ArrayUtils.isListEmpty(stockModelSimples)) {
                    StringBuilder buffer = new StringBuilder();
                    for (int i = 0; i < stockModelSimples.size(); i++) {
                        buffer.append(",");
                        buffer.append("" + stockModelSimples.get(i).id);
                    }
                    if (stockModelSimples.size() > 0 && buffer.length() > 1) {
                        mComment.stock_id = buffer.toString().substring(1, buffer.length());
                    }
                }
                mTopBar.getBtnTextRight().setEnabled(false);
                upImages();
            }
        } else {
            // With no images at all, nothing is built or uploaded.
            ToastUtils.showToast(this, "请上传至少一张图片哦～");
        }
    }

    /**
     * Keeps only re-edit tags that have a non-empty url not containing userTag, ignoring case, and
     * stores the result back into reEditData.tagList.
     */
    private void checkoutTags(ArrayList<ShareLabel> shareLabels) {
        if (shareLabels != null) {
            ArrayList<ShareLabel> tagList = new ArrayList<ShareLabel>();
            for (int i = 0; i < shareLabels.size(); i++) {
                ShareLabel label = shareLabels.get(i);
                // Tags with an empty url are dropped as well.
                if (!TextUtils.isEmpty(label.url) && !label.url.toLowerCase().contains(userTag)) {
                    tagList.add(label);
                }
            }

            reEditData.tagList = tagList;
        }
    }

    /**
     * Sends the post once every image has an uploaded path in mComment.strUrl. On success it saves
     * labeled copies to the gallery, clears the cache folders, notifies other screens and
     * finishes. On failure it re-enables publishing.
     */
    private void submit() {
        String location = "";
        // Uses the client's last fix instead of waiting for a callback; with no fix the location
        // stays empty.
        BDLocation bdLocation = mLocClient.getLastKnownLocation();
        if (bdLocation != null) {
            String country = bdLocation.getCountry();
            if (!TextUtils.isEmpty(country)) {
                // For the country literal shown here the text is city plus street; for any other
                // country it is country plus city. An empty country leaves the location empty.
                if (country.equals("中国")) {
                    location = bdLocation.getCity() + bdLocation.getStreet();
                } else {
                    location = bdLocation.getCountry() + bdLocation.getCity();
                }
            }
        }

        showProgressDialog(false, "保存信息..");
        Gson gson = new Gson();


        // jsonMap becomes the label JSON keyed by image, and shareId is null for a new post.
        PublishOrderAPI.submit_share(this.getClass(), "2", mComment.stock_id, mComment.review_detail,
                mComment.strUrl, mComment.tags, gson.toJson(jsonMap), new HttpCallBackBiz<ShareOrderSaveNewResp>() {

                    @Override
                    public void onSuccess(ShareOrderSaveNewResp response) {
                        // Runs before the cache folders are cleared, because it draws from the
                        // edited image files.
                        saveImageToGallery();
                        // 清空缓存
                        ImageOperatorInternal.deleteFileByDir(new String[]{
                                TransformerConst.IMAGE_MIXED_FOLDER_PATH,
                                TransformerConst.IMAGE_CROP_FOLDER_PATH});

                        hiddenProgressDialog();
                        mTopBar.getBtnTextRight().setEnabled(true);
                        // A re-edit only posts the re-edit event; a new post also posts the
                        // list-refresh event and goes to the main screen.
                        if (reEdition) {
                            Intent intent = new Intent(MINE_SHARE_DETAIL_REEDIT);
                            TSEvent.getBus().post(intent);
                        } else {
                            Intent intent = new Intent(ACTION_REFRESH);
                            TSEvent.getBus().post(intent);
                            TS2Act.toMain(ShareAddAct.this, 0);
                        }
                        // Stops location updates before finishing, and onDestroy repeats the same
                        // stop.
                        quitBaiduMap();
                        // 更新社区等级
                        CommunityLevelHelper.getInstance().doWith(ShareAddAct.this, response.getRst().getCommunity());
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hiddenProgressDialog();
                        mTopBar.getBtnTextRight().setEnabled(true);
                        // The button is re-enabled for every failure, but only business errors
                        // show their message.
                        if (e instanceof BizException) {
                            ToastUtils.showToast(ShareAddAct.this, e.getMessage());
                        }
                    }
                }, location, shareId);
    }

    /**
     * Only RESULT_OK results are handled: a chosen user becomes a mention span in the comment, and
     * chosen stocks are merged into stockModelSimples.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { // 成功返回结果
            switch (requestCode) {
                case REQUEST_CODE_SET_USER:// @用户返回结果
                    if (data != null) {
                        SpannableStringBuilder ssb = (SpannableStringBuilder) et_comment.getEditableText();
                        String uid = data.getStringExtra("id");
                        String nickname = data.getStringExtra("name");
                        // The span goes in at the cursor, and the cursor is then placed one
                        // position after that start index.
                        int currentIndex = et_comment.getSelectionStart();
                        ssb = MineTextUtil.insertImageSpan(this, currentIndex, nickname, uid, ssb);
                        et_comment.setText(ssb);
                        et_comment.setMovementMethod(LinkMovementMethod.getInstance());
                        et_comment.setSelection(currentIndex + 1);
                    }
                    break;
                case REQUEST_CODE_SET_STOCKS:
                    // An empty or missing list is replaced with an empty one before merging, so
                    // existing stocks are kept as they are.
                    ArrayList<StockModelSimple> sourceData = (ArrayList<StockModelSimple>) data.getSerializableExtra("select_stock_modle_list");
                    if (ArrayUtils.isListEmpty(sourceData)) {
                        sourceData = new ArrayList<StockModelSimple>();
                    }
                    stockModelSimples = filterSameStock(sourceData, stockModelSimples);
                    adapterStock.setData(stockModelSimples);
                    adapterStock.notifyDataSetChanged();
                    break;
                default:
            }
        }
    }

    /**
     * Walks the images, counts those already on the server (reeditData 1) and returns how many
     * still need uploading. Example: 5 images with 2 from the server returns 3.
     */
    private int handlePreUploadImg() {
        int count = 0;
        for (int i = 0; i < editor.getEditedData().size(); i++) {
            EditedImageData data = editor.getEditedData().get(i);
            if (data.reeditData == 1) {

                // Server images keep their existing label info, looked up by key in reEditData;
                // when there is no re-edit data the value is an empty string.
                String imageId = LabelUtils.getLabelKey(data.imagePathOriginal);
                if (imageId != null) {

                    if (reEditData != null && reEditData.getTagInfos() != null) {
                        jsonMap.put(imageId, reEditData.getTagInfos().get(imageId));
                    } else {
                        jsonMap.put(imageId, "");
                    }
                }
                ++count;
            }
        }

        return editor.getEditedData().size() - count;
    }

    /**
     * Submits directly when no image needs uploading. Otherwise it resets the shared counters,
     * starts one thread per new image, and leaves submission to the upload callbacks.
     */
    private void upImages() {

        if (!ArrayUtils.isListEmpty(editor.getEditedData())) {
            uploadSize = handlePreUploadImg();
            // Every image is already uploaded, so the URL list is built here and submit runs
            // without any network upload.
            if (uploadSize == 0) {
                StringBuilder buffer = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    if (!TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
                        buffer.append(",");
                        buffer.append("\"" + editor.getEditedData().get(i).imagePathUpload + "\"");
                    } else {
                        // An image without an upload path stops publishing and re-enables the
                        // button.
                        ToastUtils.showToast(this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        mTopBar.getBtnTextRight().setEnabled(true);
                        return;
                    }
                }
                if (editor.getEditedData().size() > 0 && buffer.length() > 1) {
                    mComment.strUrl = buffer.toString().substring(1, buffer.length());
                }
                // Example: upload paths p1 and p2 produce ,"p1","p2", which is trimmed to
                // "p1","p2" and wrapped as ["p1","p2"].
                mComment.strUrl = "[" + mComment.strUrl + "]";
                submit();
                return;
            } else {
                showProgressDialog(false, "上传图片..1/" + editor.getEditedData().size());
                // Server images are counted as finished up front, so the counters reach the total
                // image count once all new uploads return.
                overNum = 0;
                statusSuccess = true;
                hasError = false;
                count = 0;
                for (int i = 0; i < editor.getEditedData().size(); i++) {

                    if (editor.getEditedData().get(i).reeditData == 1) {
                        ++overNum;
                        ++count;
                    } else {
                        final int index = i + 1;
                        final int index2 = i;
                        // index is the image's position counted from 1, used in the failure toast;
                        // index2 is its list position.
                        new Thread(new Runnable() {
                            public void run() {
                                upSingleImage(editor.getEditedData().get(index2), index);
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * Compresses one edited image and uploads it. Both callbacks update the shared counters, and
     * they call upSingleImageOver before checkoutUploadResult so that strUrl is ready before
     * submit can run.
     */
    void upSingleImage(final EditedImageData data, final int index) {

        // A cached _bat bitmap is preferred; without one the edited file is decoded. Both paths
        // pass a size limit of 1024 * 1024 * 3 / 2, which is 1572864.
        Bitmap batBitmap = ImageBatFileHelper.loadImageBatFile(data.imagePathEdited + "_bat", null);
        byte datas[] = null;
        if (batBitmap == null) {
            datas = ImageHelper.decodeBitmapFromFileWithLQByteArr(data.imagePathEdited, Bitmap.CompressFormat.JPEG, 800, 1000, 1024 * 1024 * 3 / 2, 100);
        } else {
            datas = ImageTools.compressToLimit(batBitmap, Bitmap.CompressFormat.JPEG, 1024 * 1024 * 3 / 2, 100);
        }

        HttpCallBackBiz<UploadPicResp> callback = new HttpCallBackBiz<UploadPicResp>() {

            @Override
            public void onSuccess(UploadPicResp response) {
                // Stores the server path on the image, so the URL list built in upSingleImageOver
                // includes it.
                data.imagePathUpload = response.getRst().getPic();
                upSingleImageOver();
                if (response.getRst() != null) {

                    // Label data is keyed by the name derived from the uploaded path, matching the
                    // keys handlePreUploadImg uses for server images.
                    String labelKey = getLabelKey(response.getRst().getPic());
                    if (!TextUtils.isEmpty(labelKey)) {
                        jsonMap.put(labelKey, data.getLabelDataList());
                    }

                }
                ++count;
                checkoutUploadResult();
            }

            @Override
            public void onFail(Exception e) {
                // Marks the batch as failed; hasError then withholds submission when
                // checkoutUploadResult runs.
                statusSuccess = false;
                upSingleImageOver();
                mTopBar.getBtnTextRight().setEnabled(true);
                ToastUtils.showToast(ShareAddAct.this, "第" + index + "张图片上传失败，" + e.getMessage());
                ++count;
                hasError = true;
                checkoutUploadResult();
            }
        };

        PublishOrderAPI.uploadPicByByte(this.getClass(), datas, callback);
    }

    /**
     * Advances the progress count and, once every image has finished, builds mComment.strUrl from
     * the upload paths. If any upload failed, it reports the failure and re-enables publishing.
     */
    void upSingleImageOver() {
        ++overNum;
        // The progress text is only updated while fewer than five images have finished, showing
        // the next image number over the total.
        if (overNum < 5) {
            showProgressDialog(false, "上传图片.." + (overNum + 1) + "/" + editor.getEditedData().size());
        }
        // Runs once, when the finished count equals the image count; a missing path there hides
        // the dialog and returns before the status check.
        if (overNum == editor.getEditedData().size()) {
            if (editor != null && !ArrayUtils.isListEmpty(editor.getEditedData())) {
                StringBuilder buffer = new StringBuilder();
                for (int i = 0; i < editor.getEditedData().size(); i++) {
                    if (!TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
                        buffer.append(",");
                        buffer.append("\"" + editor.getEditedData().get(i).imagePathUpload + "\"");
                    } else {
                        ToastUtils.showToast(this, "第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
                        hiddenProgressDialog();
                        return;
                    }
                }
                if (editor.getEditedData().size() > 0 && buffer.length() > 1) {
                    mComment.strUrl = buffer.toString().substring(1, buffer.length());
                }
                mComment.strUrl = "[" + mComment.strUrl + "]";
            }
            if (!statusSuccess) {
                hiddenProgressDialog();
                ToastUtils.showToast(this, "图片上传失败");
                mTopBar.getBtnTextRight().setEnabled(true);
            }
        }
    }

    /**
     * Chains the guide overlays: after the first guide image is tapped, the next one is anchored
     * on the tag row, and after that one, another is anchored on the stock row.
     */
    @Override
    public void onClick(int resid) {
        if (resid == R.drawable.gui_01) {
            setGuide(R.drawable.gui_02, findViewById(R.id.lay_tag_select), (FrameLayout) findViewById(R.id.rl_whole).getParent(), Gravity.BOTTOM | Gravity.LEFT, getClass(), -15, 1);
        } else if (resid == R.drawable.gui_02) {
            setGuide(R.drawable.gui_04, findViewById(R.id.tv_stock_select), (FrameLayout) findViewById(R.id.rl_whole).getParent(), Gravity.BOTTOM | Gravity.LEFT, getClass(), 5, 1);
        }
    }

    /**
     * Saves selectType as an int from 1 to 4, along with the editor, tags and stocks, so that
     * onCreate can rebuild the screen.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (SelectType.SelectImage == selectType) {
            outState.putInt("share_add_selecttype", 1);
        } else if (SelectType.SelectStock == selectType) {
            outState.putInt("share_add_selecttype", 2);
        } else if (SelectType.SelectTag == selectType) {
            outState.putInt("share_add_selecttype", 3);
        } else {
            outState.putInt("share_add_selecttype", 4);
        }

        outState.putParcelable("share_add_editorimpl", editor);
        outState.putSerializable("share_add_tags", mShareLabelListItem);
        outState.putSerializable("share_add_stockmodelsimples", stockModelSimples);
        super.onSaveInstanceState(outState);
    }

    /**
     * Back opens the exit confirmation instead of closing the screen, and the method returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return true;
    }

    /**
     * The first button finishes without saving anything; the second button keeps the user editing,
     * and its listener does nothing.
     */
    void showExitDialog() {
        showDialog(mQuitTip, "", "不发了", "继续编辑", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        }, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
    }

    /**
     * Derives an image key from an uploaded path: it takes the last path segment and cuts it at
     * the last underscore, or at the first dot when there is no underscore past position 0.
     * Example: dir/abc_x.jpg gives abc, and dir/abc.jpg also gives abc. Empty input returns null.
     */
    String getLabelKey(String labelKey) {
        String result = null;
        if (TextUtils.isEmpty(labelKey))
            return null;

        String uploadPic = labelKey;
        int start = uploadPic.lastIndexOf("/");
        int end = uploadPic.length();
        uploadPic = uploadPic.substring(start + 1, end);
        int index = uploadPic.lastIndexOf("_");
        if (index > 0) {

            result = uploadPic.substring(0, index);
        } else {
            index = uploadPic.indexOf(".");
            result = uploadPic.substring(0, index);
        }

        return result;
    }

    /**
     * Called after each upload ends. When every image has finished it either reports that some
     * failed or calls submit; before that point it does nothing.
     */
    void checkoutUploadResult() {
        if (count == editor.getEditedData().size() && hasError) {
            ToastUtils.showToast(this, "有图片上传失败，请重试。");
        } else if (count == editor.getEditedData().size() && !hasError) {
            submit();
        }
    }

    /**
     * Stops location updates and resets the stored has_lable flag to false when the screen goes
     * away.
     */
    @Override
    protected void onDestroy() {
        quitBaiduMap();
        TSPreferenceManager.getInstance().putBoolean2("has_lable", false);
        super.onDestroy();
    }

    /**
     * Unregisters the listener and stops the client; it can run twice, on success and in
     * onDestroy, and any exception is printed and ignored.
     */
    void quitBaiduMap() {
        try {
            if (mLocClient != null) {
                if (myListener != null) {
                    mLocClient.unRegisterLocationListener(myListener);
                }
                mLocClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered with the location client but ignores its callbacks; submit reads the last known
     * location directly.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {


        }

    }

    /**
     * Request fields for one submission: comma-joined tag and stock ids, the comment as markup,
     * and a JSON-style array of image paths.
     */
    public static class SubmitComment implements Serializable {

        public String review_detail = "";

        public String tags;

        public int shareSource;

        public String stock_id = "";

        public String strUrl = "";
    }

    /**
     * Appends to target every filter stock whose id is not already present, changing target in
     * place. Example: target ids [1,2] with filter [2,3] gives [1,2,3]. When target is empty,
     * filter itself is returned.
     */
    private ArrayList<StockModelSimple> filterSameStock(ArrayList<StockModelSimple> filter, ArrayList<StockModelSimple> target) {
        if (!(ArrayUtils.isListEmpty(target) && ArrayUtils.isListEmpty(filter))) {
            if (ArrayUtils.isListEmpty(target) && !ArrayUtils.isListEmpty(filter)) {
                target = filter;
            } else if (ArrayUtils.isListEmpty(filter) && !ArrayUtils.isListEmpty(target)) {
                // return the target only.
            } else {
                // Collects the indexes of filter stocks that match any target id; those indexes
                // are skipped when appending.
                ArrayList<Integer> filterArrays = new ArrayList<Integer>();
                for (int i = 0; i < filter.size(); i++) {
                    for (int j = 0; j < target.size(); j++) {
                        StockModelSimple filterModel = target.get(j);
                        StockModelSimple isNeed = filter.get(i);
                        if (filterModel.id.equals(isNeed.id)) {
                            filterArrays.add(i);
                        }
                    }
                }

                for (int k = 0; k < filter.size(); k++) {
                    if (!filterArrays.contains(k)) {
                        target.add(filter.get(k));
                    }
                }
            }
        }

        return target;
    }

    /**
     * Fills the screen from a post being re-edited: the comment as spannable text, the images, the
     * stocks, and the tags, which are marked selected and added to the label list.
     */
    private void setReEditData(ShareOrderWholeItem editData) {
        if (editData != null) {
            if (!TextUtils.isEmpty(editData.review_detail)) {
                SpannableStringBuilder mSpannableString = MineTextUtil.buildSpannable(this, editData.review_detail, true);
                et_comment.setText(mSpannableString);
                et_comment.setMovementMethod(LinkMovementMethod.getInstance());
                et_comment.setSelection(mSpannableString.length());
            }

            // makeImgData also appends the images to the editor, so the grid and later uploads
            // work on the same list.
            adapter.setData(makeImgData(editData));
            adapter.notifyDataSetChanged();

            // makeStockImg returns null when the post has no stocks.
            adapterStock.setData(makeStockImg(editData));
            adapterStock.notifyDataSetChanged();
            if (!ArrayUtils.isListEmpty(editData.tagList)) {
                for (int i = 0, len = editData.tagList.size(); i < len; i++) {
                    ShareLabel label = editData.tagList.get(i);
                    label.setSelected(true);
                }

                // With no list yet, the re-edit list itself becomes the label list; otherwise its
                // tags are appended.
                if (mShareLabelListItem.tags == null) {
                    mShareLabelListItem.tags = editData.tagList;
                } else {
                    mShareLabelListItem.tags.addAll(editData.tagList);
                }
            }
        }
    }

    /**
     * Turns a post's server images into editor entries, appends them to the editor and returns the
     * editor's whole list. Clearing editData.imgs afterwards means a repeated call adds nothing.
     */
    private List<com.brivazo.transformersdk.data.EditedImageData> makeImgData(ShareOrderWholeItem editData) {
        List<EditedImageData> imgs = new ArrayList<EditedImageData>();
        if (ArrayUtils.isListEmpty(editData.imgs) && ArrayUtils.isListEmpty(imgs)) {
            return imgs;
        }

        for (int i = 0; i < editData.imgs.size(); i++) {
            com.brivazo.transformersdk.data.EditedImageData image = new com.brivazo.transformersdk.data.EditedImageData();
            image.imagePathEdited = editData.imgs.get(i);
            // reeditData 1 marks a server image: it is skipped on upload, is not re-opened in the
            // editor and is not saved to the gallery.
            image.reeditData = 1;

            if (editData.original_imgs != null && i < editData.original_imgs.size()) {
                image.imagePathOriginal = editData.original_imgs.get(i);
                // The original path doubles as the upload path, so upImages finds it already
                // uploaded.
                image.imagePathUpload = editData.original_imgs.get(i);
            }
            image.setLabelDataList(LabelUtils.getImageLabels(editData.imgs.get(i), editData.getTagInfos()));

            imgs.add(image);

        }

        if (editor.getEditedData() == null) {
            editor.setImageList(new ArrayList<EditedImageData>());
        }
        editor.getEditedData().addAll(imgs);
        // Clearing editData.imgs means a later call adds no duplicates.
        editData.imgs.clear();
        return editor.getEditedData();
    }

    /**
     * Appends each share stock's stockInfo to stockModelSimples and returns that list, then clears
     * the source list. Entries without stockInfo are skipped, and null is returned when there are
     * none.
     */
    private ArrayList<StockModelSimple> makeStockImg(ShareOrderWholeItem editData) {

        if (stockModelSimples == null) {
            stockModelSimples = new ArrayList<StockModelSimple>();
        }
        if (editData != null) {
            if (!ArrayUtils.isListEmpty(editData.shareStockList)) {
                StockModelSimple stock = null;
                for (int i = 0; i < editData.shareStockList.size(); i++) {
                    ShareItemStock shareItemStock = editData.shareStockList.get(i);
                    if (shareItemStock.stockInfo != null) {
                        stock = shareItemStock.stockInfo;
                        stockModelSimples.add(stock);
                    }
                    stock = null;
                }
                editData.shareStockList.clear();
                return stockModelSimples;
            }
        }
        return null;
    }

    // map
    private void initMap() {
        // Uses the application context, so the client is not tied to this activity instance.
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        // Requests GPS-enabled fixes in gcj02 coordinates every 30000 ms, with full address data,
        // which lets submit read the country, city and street.
        option.setScanSpan(30000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
    }


    /**
     * Location is started on every resume; nothing in the activity's stop hook stops it, since
     * only quitBaiduMap does.
     */
    @Override
    protected void onResume() {
        if (mLocClient != null) {
            mLocClient.start();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onmLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * The bottom bar with the @ button is visible only while the keyboard is up.
     */
    @Override
    public void onSoftKeyboardUp() {
        rlBottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardDown() {
        // INVISIBLE keeps the bar's space in the layout while hiding it.
        rlBottomBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Toggles the tapped tag and updates whichever label rows are visible.
     */
    private ShareAddLabelView.OnTagClickListener mOnTagClickListener = new ShareAddLabelView.OnTagClickListener() {
        @Override
        public void onClick(View v) {
            ShareLabel tag = (ShareLabel) v.getTag();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("user_id", UserManager.getUserId(TSAppUtil.application));
            MGVegetaGlass.instance().event("00000161", map);
            // Counts selected tags other than the tapped one; the toggle goes ahead only while
            // fewer than six others are selected. Example: five others selected lets a sixth be
            // chosen.
            int count = 0;
            for (int index = 0; index < mShareLabelListItem.tags.size(); index++) {
                if (mShareLabelListItem.tags.get(index).id != tag.id) {
                    if (mShareLabelListItem.tags.get(index).isSelected()) {
                        count++;
                    }
                }
            }
            if (count < 6) {

                for (int index = 0; index < mShareLabelListItem.tags.size(); index++) {
                    if (mShareLabelListItem.tags.get(index).id == tag.id) {
                        if (mShareLabelListItem.tags.get(index).isSelected()) {
                            mShareLabelListItem.tags.get(index).setSelected(false);
                        } else {
                            mShareLabelListItem.tags.get(index).setSelected(true);
                        }
                        // Both rows are checked, because setTagData may place tags in one row or
                        // split them across two.
                        if (mLineOneLabelView.getVisibility() == View.VISIBLE) {
                            mLineOneLabelView.setSelected(tag.id, mShareLabelListItem.tags.get(index).isSelected());
                        }
                        if (mLineTwoLabelView.getVisibility() == View.VISIBLE) {
                            mLineTwoLabelView.setSelected(tag.id, mShareLabelListItem.tags.get(index).isSelected());
                        }
                        break;
                    }
                }
            } else {
                ToastUtils.showToast(ShareAddAct.this, "标签最多选择六个哦～");
            }
        }
    };


    /**
     * Fetches the tag list. Success merges the returned tags, while an empty response or a failure
     * still calls setTagData(null), which shows the tags already held or hides both rows.
     */
    private void loadTagData() {
        PublishOrderAPI.tagList(getClass(), new HttpCallBackBiz<ShareTagsResp>() {

            @Override
            public void onSuccess(ShareTagsResp response) {
                if (response != null && response.getRst() != null && !ArrayUtils.isListEmpty(response.getRst().tagsList)) {
                    setTagData(response.getRst().tagsList);
                } else {
                    setTagData(null);
                }
            }

            @Override
            public void onFail(Exception e) {
                setTagData(null);
            }
        });
    }

    /**
     * Draws each image with its labels into a bitmap and writes the bitmaps to the gallery on a
     * background thread. Files are named by the current time in milliseconds, and a media-scan
     * broadcast makes each one visible. Images loaded from the server are skipped. Images whose
     * size cannot be read are skipped.
     */
    void saveImageToGallery() {
        // 得到所有的label bitmap
        List<EditedImageData> imageDataList = editor.getEditedData();
        final List<Bitmap> labelBitmapList = new ArrayList<Bitmap>();
        for (int i = 0, len = imageDataList.size(); i < len; i++) {

            EditedImageData data = imageDataList.get(i);
            if (data.reeditData == 1) {
                continue;
            }

            int[] dimension = new int[2];
            ImageOperatorInternal.getImageDimension(data.imagePathEdited, dimension);
            if (dimension[0] <= 0 || dimension[1] <= 0) {
                continue;
            }
            ShareLabelImageView labelImageView = new ShareLabelImageView(this);
            labelImageView.setLayoutParams(new ViewGroup.LayoutParams(dimension[0], dimension[1]));

            labelImageView.setData(data.imagePathEdited, (ArrayList) data.getLabelDataList());
            // The labeled image is drawn into a bitmap on the calling thread; only the file writes
            // move to the background thread below.
            Bitmap bitmap = labelImageView.getCacheBitmap();
            if (bitmap != null) {
                labelBitmapList.add(bitmap);
            }
        }

        final int size = labelBitmapList.size();
        if (size > 0) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // 保存lable后的图到相册
                    for (int i = 0; i < size; i++) {
                        // Each file is named by the current time in milliseconds and written as
                        // JPEG under the image root path.
                        String imagePath = ImageOperatorInternal.save(System.currentTimeMillis() + ".jpeg", labelBitmapList.get(i), TransformerConst.IMAGE_ROOT_PATH, Bitmap.CompressFormat.JPEG);
                        if (imagePath != null) {
                            ShareAddAct.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
                        }
                    }
                }
            }).start();
        }
    }
}
