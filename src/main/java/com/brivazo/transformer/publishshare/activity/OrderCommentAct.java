/*
 * An Android screen for rating a purchased order and, in its share modes, posting text with up to
 * five edited photos. handlerIntent or the saved state decides the order and page mode.
 * loadOrderInfo then fetches the order's stock, tag and earlier share data and wires up the views.
 * Photos are picked or re-edited in Publish2Act and come back through onNewIntent into the shared
 * editor, whose list backs the grid adapter. On submit the inputs are checked and each photo is
 * uploaded on its own thread. Upload callbacks count completions in overNum, and only when every
 * image has an upload URL and none failed is the comment itself sent.
 */
package com.brivazo.transformer.publishshare.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.ixronex.baseui.BaseAct;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.ExpandGridView;
import com.ixronex.view.TopBar;
import com.google.gson.Gson;
import com.brivazo.imsdk.utils.ImageHelper;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.transformer.publishshare.adapter.GridImageAdapter;
import com.brivazo.transformer.publishshare.api.PublishOrderAPI;
import com.brivazo.transformer.publishshare.api.resp.ShareOrderSaveNewResp;
import com.brivazo.transformer.publishshare.api.resp.TradeCommentResp;
import com.brivazo.transformer.util.ImageBatFileHelper;
import com.brivazo.transformersdk.data.EditedImageData;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.model.LabelData.LabelInfo;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum.PageType;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImageTools;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentAct extends BaseAct implements View.OnClickListener {
	TopBar mTopBar;
	WebImageView img_sku;
	TextView tv_title;
	TextView tv_price;
	RatingBar rb_comment0;
	RatingBar rb_comment1;
	RatingBar rb_comment2;
	EditText et_comment;
	/**
	 * Maximum comment length; the TextWatcher shows how many characters remain and trims anything
	 * typed beyond it.
	 */
	int num = 500;
	TextView tv_hasnum;
	TextView tv_comment_submit;
	TextView tv_has_commented;
	/**
	 * Values sent by submit; getParams_2 swaps in a fresh instance but carries stock_evaluate
	 * over, so the good, neutral or bad choice survives the rebuild.
	 */
	SubmitComment mComment;
	/**
	 * Set only by loadOrderInfo's success callback; submit reads its shareInfo id, so a comment
	 * can only be sent after a successful load.
	 */
	TradeCommentResp commentResp;
	/**
	 * Defaults to Comment; handlerIntent, the saved state or onActivityResult may change it, and
	 * the two AddShare modes make the rating bars read-only.
	 */
	PageType pageType = PageType.Comment;
	private String order_id;
	/**
	 * Tag info from the loaded response, wrapped by getLableData for photo selection; until a load
	 * succeeds it is null, and null is passed on.
	 */
	LabelInfo mLabelInfo;
	private TextView tvHao;
	private TextView tvZhong;
	private TextView tvCha;
	private Drawable haoGrey;
	private Drawable haoRed;
	private Drawable zhongGrey;
	private Drawable zhongRed;
	private Drawable chaGrey;
	private Drawable chaRed;
	private GridImageAdapter adapter;
	/**
	 * Stage of picking, saved as 1, 2 or 3 by onSaveInstanceState; onActivityResult opens photo
	 * selection only when the stage is SelectImage.
	 */
	public enum SelectType {
		SelectOrder("SelectOrder"),// 选择订单
		SelectImage("SelectImage"),// 选择图片
		SelectOver("SelectOver");// 选择结束
		public final String mType;

		private SelectType(String type) {
			this.mType = type;
		}
	}
	SelectType selectType = SelectType.SelectOrder;

	private ExpandGridView noScrollgridview;
	/**
	 * Holds the edited images; onNewIntent replaces, extends or patches its list, and the instance
	 * is parcelled across recreation.
	 */
	EditorImpl editor = new EditorImpl(true);
	// 最多选择5张图片
	private final int MAX_PUBLISHIMAGE_COUNT = 5;
	/**
	 * Request code onActivityResult matches to read the order chosen on another screen.
	 */
	public static final int REQUEST_CODE_SET_ORDERS = 6997;
	private LinearLayout layBuyerRating;
	private LinearLayout layEvaluateWrite;
	private LinearLayout layEvaluateShow;
	private TextView tvEvaluate;
	private TextView tvEvaluateTime;

	/**
	 * Reads the order id and mode from the URI query; with no URI nothing changes. A missing type
	 * picks AddShareFromTab, while an unknown non-empty type keeps the current mode. Example:
	 * id=42 with type=addshare gives order_id "42" and AddShare.
	 */
	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		if (uri != null) {
			// id(订单id)type(addshare;comment;commentfromtab;addsharefromtab)
			if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
				order_id = uri.getQueryParameter("id");
			}
			if (!TextUtils.isEmpty(uri.getQueryParameter("type"))) {
				if (uri.getQueryParameter("type").equals("addshare")) {
					pageType = PageType.AddShare;
				}
				if (uri.getQueryParameter("type").equals("comment")) {
					pageType = PageType.Comment;
				}
				if (uri.getQueryParameter("type").equals("commentfromtab")) {
					pageType = PageType.CommentFromTab;
				}
				if (uri.getQueryParameter("type").equals("addsharefromtab")) {
					pageType = PageType.AddShareFromTab;
				}
			} else {
				pageType = PageType.AddShareFromTab;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_trade_comment);
		// Reset before restoring so a fresh launch always starts at order selection.
		selectType = SelectType.SelectOrder;
		// The integer codes mirror onSaveInstanceState: stage 1 and 2 map back directly and
		// anything else becomes SelectOver; mode codes 1 to 3 map back and the default 4 becomes
		// AddShareFromTab.
		if (savedInstanceState != null) {
			// 这里判断之前选择的是哪种状态
			if (savedInstanceState.getInt("share_add_selecttype", 3) == 1) {
				selectType = SelectType.SelectOrder;
			} else if (savedInstanceState.getInt("share_add_selecttype", 3) == 2) {
				selectType = SelectType.SelectImage;
			} else {
				selectType = SelectType.SelectOver;
			}
			// 这里判断之前是哪种pageType
			if (savedInstanceState.getInt("share_add_pagetype", 4) == 1) {
				pageType = PageType.Comment;
			} else if (savedInstanceState.getInt("share_add_pagetype", 4) == 2) {
				pageType = PageType.AddShare;
			} else if (savedInstanceState.getInt("share_add_pagetype", 4) == 3) {
				pageType = PageType.CommentFromTab;
			} else {
				pageType = PageType.AddShareFromTab;
			}
			order_id = savedInstanceState.getString("share_add_order_id");
			// The parcel may be missing, so a new editor with the same constructor argument
			// replaces a null result.
			editor = savedInstanceState.getParcelable("share_add_editorimpl");
			if (null == editor) {
				editor = new EditorImpl(true);
			}
			TDebug.debug(TAG,
					"onCreate get the savedInstanceState+selectType="
							+ selectType + "editor" + editor);

			// On recreation the adapter is built here with the restored images; initViewWithData
			// later attaches it to the grid and keeps it, because it only creates an adapter when
			// none exists.
			adapter = new GridImageAdapter(this);
			// 视图尚未初始化时，适配器在 initViewWithData 中设置
			if (noScrollgridview != null) {
				noScrollgridview.setAdapter(adapter);
			}
			if (adapter != null) {
				adapter.setData(editor.getEditedData());
				adapter.notifyDataSetChanged();
			}

		}
		// initView must run before any load callback touches the views, and mComment must exist
		// before the callback copies ratings into it.
		initView();
		mComment = new SubmitComment();
		loadOrderInfo();
	}

	/**
	 * Requests the order's comment data. A null result or a finishing activity stops the callback;
	 * otherwise it stores the response and tag info, then fills the input, stock and evaluation
	 * views. In the AddShare modes the earlier ratings are copied into mComment and shown on the
	 * read-only bars. Only BizException failures show their message.
	 */
	void loadOrderInfo() {
		PublishOrderAPI.tradeComment(getClass(), order_id,
				new HttpCallBackBiz<TradeCommentResp>() {

					@Override
					public void onSuccess(TradeCommentResp data) {
						if (data == null) {
							return;
						}
						if (isFinishing()) {
							return;
						}
						commentResp = data;
						mLabelInfo = commentResp.rst.tagInfo;
						initViewWithData();
						initStockView(commentResp.getRst().stockInfo);
						initEvaluateView(commentResp);
						if (pageType == PageType.AddShare
								|| pageType == PageType.AddShareFromTab) {
							if (commentResp.getRst().shareInfo != null) {
								mComment.rating_desc = commentResp.getRst().shareInfo.rating_desc;
								mComment.rating_shipped = commentResp.getRst().shareInfo.rating_shipped;
								mComment.rating_attitude = commentResp.getRst().shareInfo.rating_attitude;
								rb_comment0.setRating(mComment.rating_desc);
								rb_comment1.setRating(mComment.rating_shipped);
								rb_comment2.setRating(mComment.rating_attitude);
							}
						}
					}

					@Override
					public void onFail(Exception e) {
						if (e instanceof BizException) {
							ToastUtils.showToast(OrderCommentAct.this,
									e.getMessage());
						}
					}
				});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Type 0 replaces the editor with a non-empty incoming one. Type 1 appends incoming
		// images, or adopts them when the current list is empty. Type 2 replaces one image in
		// place. Any other value returns before the adapter refresh.
		int type = intent.getIntExtra("jalvatro_publish_type", 0);
		if (type == 0) {
			EditorImpl newEditor = intent
					.getParcelableExtra("transfer_edit_flag");
			if (newEditor != null
					&& !ArrayUtils.isListEmpty(newEditor.getEditedData())) {
				// 这里赋值操作
				editor = newEditor;
			}
		} else if (2 == type) {
			// 返回二次编辑传递的数据
			EditedImageData dataMap = intent
					.getParcelableExtra("jalvatro_imgeedit_data_item");
			int position = intent.getIntExtra(
					"jalvatro_imgeedit_data_item_position", -1);
			// The default -1 means no position was sent. Example: with 3 images, position 3 fails
			// the bounds check and nothing changes.
			if (dataMap != null && editor != null
					&& !ArrayUtils.isListEmpty(editor.getEditedData())
					&& -1 != position && position < editor.getEditedData().size()) {
				editor.getEditedData().set(position, dataMap);
			}
		} else if (1 == type) {
			EditorImpl newEditor = intent
					.getParcelableExtra("transfer_edit_flag");
			if (newEditor != null
					&& !ArrayUtils.isListEmpty(newEditor.getEditedData())) {
				if (editor == null || ArrayUtils.isListEmpty(editor.getEditedData())) {
					// 这里赋值操作
					editor = newEditor;
				} else {
					// Example: 3 current images plus 2 incoming give a list of 5; the append
					// itself does not check the limit of 5.
					editor.getEditedData().addAll(newEditor.getEditedData());
				}
			}
		} else {
			return;
		}
		// The adapter may still be null if no load has completed and no state was restored.
		if (adapter != null) {
			adapter.setData(editor.getEditedData());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	/**
	 * An Otto subscriber, called for Intents posted on the bus; it closes this screen when the
	 * order-selection-finish action arrives.
	 */
	@Subscribe
	public void onReceiveIntent(Intent intent) {
		if (intent != null && "shareadd_order_select_finish".equals(intent.getAction())) {
			finish();
		}
	}

	private void initView() {
		mTopBar = findViewById(R.id.topbar);
		img_sku = findViewById(R.id.img_sku);
		tv_title = findViewById(R.id.tv_title);
		tv_price = findViewById(R.id.tv_price);
		rb_comment0 = findViewById(R.id.rb_comment0);
		rb_comment1 = findViewById(R.id.rb_comment1);
		rb_comment2 = findViewById(R.id.rb_comment2);
		et_comment = findViewById(R.id.et_comment);
		tv_comment_submit = findViewById(R.id.tv_comment_submit);
		tv_has_commented = findViewById(R.id.tv_has_commented);
		tv_hasnum = findViewById(R.id.tv_num);
		noScrollgridview = findViewById(R.id.noScrollgridview);
		layBuyerRating = findViewById(R.id.lay_buyer_rating);
		layEvaluateWrite = findViewById(R.id.lay_evaluate_write);
		tvHao = findViewById(R.id.tv_hao);
		tvZhong = findViewById(R.id.tv_zhong);
		tvCha = findViewById(R.id.tv_cha);
		layEvaluateShow = findViewById(R.id.lay_evaluate_show);
		tvEvaluate = findViewById(R.id.tv_evaluate);
		tvEvaluateTime = findViewById(R.id.tv_evaluate_time);
		mTopBar.setTitle("评价晒单");
		// The top-left button asks for the same confirmation as the back key; the negative button
		// only dismisses the dialog.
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
		// Applies the mode known at this point; onActivityResult calls it again when a different
		// order changes the mode.
		setPageType(pageType);
		initDrawable();
	}
	
	private void initDrawable() {
		haoGrey = getResources().getDrawable(R.drawable.ic_haoping_unselect);
		haoRed = getResources().getDrawable(R.drawable.ic_haoping_select);
		zhongGrey = getResources().getDrawable(R.drawable.ic_zhongping_unselect);
		zhongRed = getResources().getDrawable(R.drawable.ic_zhongping_select);
		chaGrey = getResources().getDrawable(R.drawable.ic_chaping_unselect);
		chaRed = getResources().getDrawable(R.drawable.ic_chaping_select);
		// setCompoundDrawables draws with each drawable's own bounds, so all six icons get the
		// same square size here.
		int buttonSize = Utils.dip2px(this, 17);
		haoGrey.setBounds(0, 0, buttonSize, buttonSize);
		haoRed.setBounds(0, 0, buttonSize, buttonSize);
		zhongGrey.setBounds(0, 0, buttonSize, buttonSize);
		zhongRed.setBounds(0, 0, buttonSize, buttonSize);
		chaGrey.setBounds(0, 0, buttonSize, buttonSize);
		chaRed.setBounds(0, 0, buttonSize, buttonSize);
	}

	/**
	 * In the share modes the earlier ratings are only shown, so the bars become indicators and the
	 * already-rated label appears; comment modes make them editable.
	 */
	private void setPageType(PageType type) {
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

	final void initViewWithData() {
		et_comment.setSelection(0);
		tv_comment_submit.setOnClickListener(this);
		et_comment.addTextChangedListener(new TextWatcher() {
			private int selectionEnd;
			private int selectionStart;
			private CharSequence temp;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				temp = s;

			}

			@Override
			public void afterTextChanged(Editable s) {
				// At exactly num characters the counter shows the red limit message; below that it
				// shows the number left.
				if ((num - s.length()) == 0) {

					tv_hasnum.setText(Html.fromHtml(String.format(
							"<font color='red'>%s </font>", "已达字数上限")));
				} else {

					tv_hasnum.setText("" + (num - s.length()));
				}
				selectionStart = et_comment.getSelectionStart();
				selectionEnd = et_comment.getSelectionEnd();
				// Deletes the excess just before the cursor. Example: 498 characters plus 5 pasted
				// at the end gives length 503 with the cursor at 503, so characters 500 to 503 are
				// removed.
				if (temp.length() > num) {
					try {
						Editable edt = s;
						edt.delete(selectionStart - (temp.length() - num),
								selectionEnd);
						et_comment.setText(edt);
						et_comment.setSelection(selectionEnd);
					} catch (Exception e) {
					}
				}
			}
		});
		noScrollgridview = (ExpandGridView) findViewById(R.id.noScrollgridview);
		// A colour value of 0 is fully transparent, so pressed grid cells show no selector
		// highlight.
		noScrollgridview.setSelector(new ColorDrawable(0));
		if (adapter == null)
			adapter = new GridImageAdapter(this);
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// Any grid tap ends the stage, so onActivityResult will not open the picker again.
				selectType = SelectType.SelectOver;
				int count = 0;
				// With an empty list, or a tap on the slot after the last image, the picker opens
				// with the current count and the limit of 5. A tap on an existing image opens
				// re-editing. Example: with 3 images, position 3 opens the picker with count 3,
				// and position 1 re-edits the second image.
				if (editor != null
						&& !ArrayUtils.isListEmpty(editor.getEditedData())) {
					count = editor.getEditedData().size();
				}
				if (editor == null || ArrayUtils.isListEmpty(editor.getEditedData())
						|| position == editor.getEditedData().size()) {
					// 将要选择的图片个数同时传入控制
					Publish2Act.toPhotoSelect(OrderCommentAct.this,
							1, count,
							MAX_PUBLISHIMAGE_COUNT,
							getLableData(mLabelInfo));
				} else {
					if (editor != null) {
						if (editor.getEditedData() != null
								&& position < editor.getEditedData().size()) {
							Publish2Act.toReEdited(OrderCommentAct.this,
									2,
									editor, position);
						}
					}
				}

			}
		});
	}

	/**
	 * Shows the image, name and price with a yuan sign; a null stock leaves the views as laid out.
	 */
	final void initStockView(StockModelSimple stockInfo) {
		if (stockInfo != null) {
			img_sku.setImageUrl(stockInfo.getWholeImg());
			tv_title.setText(stockInfo.name);
			tv_price.setText("¥" + stockInfo.priceout);
		}
	}

	/**
	 * Acts only when the response has shareInfo. Comment modes show the chooser with good
	 * preselected and stock_evaluate 1. Share modes hide the chooser and buyer ratings and show
	 * the earlier verdict: codes 1 to 4 get a label, others an empty text, plus the formatted
	 * creation time.
	 */
	final void initEvaluateView(TradeCommentResp resp) {
		if (resp != null && resp.getRst() != null && resp.getRst().shareInfo != null) {
			if (pageType != PageType.AddShare && pageType != PageType.AddShareFromTab) {
				layEvaluateWrite.setVisibility(View.VISIBLE);
				layEvaluateShow.setVisibility(View.GONE);
				tvHao.setOnClickListener(this);
				tvZhong.setOnClickListener(this);
				tvCha.setOnClickListener(this);
				tvHao.setTextColor(getResources().getColor(R.color.red_fd5456));
				tvZhong.setTextColor(getResources().getColor(R.color.black_333333));
				tvCha.setTextColor(getResources().getColor(R.color.black_333333));
				tvHao.setCompoundDrawables(haoRed, null, null, null);
				tvZhong.setCompoundDrawables(zhongGrey, null, null, null);
				tvCha.setCompoundDrawables(chaGrey, null, null, null);
				mComment.stock_evaluate = 1;
			} else {
				layEvaluateShow.setVisibility(View.VISIBLE);
				layEvaluateWrite.setVisibility(View.GONE);
				layBuyerRating.setVisibility(View.GONE);
				switch (resp.getRst().shareInfo.stock_evaluate) {
					case 1:
						tvEvaluate.setText("好评！");
						break;
					case 2:
						tvEvaluate.setText("中评！");
						break;
					case 3:
						tvEvaluate.setText("差评！");
						break;
					case 4:
						tvEvaluate.setText("默认好评！");
						break;
					default:
						tvEvaluate.setText("");
						break;
				}
				tvEvaluateTime.setText(Utils.getLongDayTime(resp.getRst().shareInfo.create_time
						+ ""));
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// When images are chosen, at least one must carry a label before validation runs; with no
		// images it runs directly.
		if (id == R.id.tv_comment_submit) {
			if (editor != null && editor.getEditedData() != null && editor.getEditedData().size() > 0) {
				if (!checkHasLable(editor.getEditedData())) {
					ToastUtils.showToast(getApplicationContext(), "至少要为选择的图片添加品牌标签哟");
				} else {
					getParams_2();
				}
			} else {
				getParams_2();
			}
		} else if (id == R.id.tv_hao) {
			tvHao.setTextColor(getResources().getColor(R.color.red_fd5456));
			tvZhong.setTextColor(getResources().getColor(R.color.black_333333));
			tvCha.setTextColor(getResources().getColor(R.color.black_333333));
			tvHao.setCompoundDrawables(haoRed, null, null, null);
			tvZhong.setCompoundDrawables(zhongGrey, null, null, null);
			tvCha.setCompoundDrawables(chaGrey, null, null, null);
			mComment.stock_evaluate = 1;
			et_comment.setHint("分享下您的心得吧～");
		} else if (id == R.id.tv_zhong) {
			tvHao.setTextColor(getResources().getColor(R.color.black_333333));
			tvZhong.setTextColor(getResources().getColor(R.color.red_fd5456));
			tvCha.setTextColor(getResources().getColor(R.color.black_333333));
			tvHao.setCompoundDrawables(haoGrey, null, null, null);
			tvZhong.setCompoundDrawables(zhongRed, null, null, null);
			tvCha.setCompoundDrawables(chaGrey, null, null, null);
			mComment.stock_evaluate = 2;
			et_comment.setHint("亲，您的宝贝不满意，可以与卖家协商或者发起售后维权哟～");
		} else if (id == R.id.tv_cha) {
			tvHao.setTextColor(getResources().getColor(R.color.black_333333));
			tvZhong.setTextColor(getResources().getColor(R.color.black_333333));
			tvCha.setTextColor(getResources().getColor(R.color.red_fd5456));
			tvHao.setCompoundDrawables(haoGrey, null, null, null);
			tvZhong.setCompoundDrawables(zhongGrey, null, null, null);
			tvCha.setCompoundDrawables(chaRed, null, null, null);
			mComment.stock_evaluate = 3;
			et_comment.setHint("亲，您的宝贝不满意，可以与卖家协商或者发起售后维权哟～");
		}
	}

	/**
	 * Rebuilds the payload from the views. The int cast truncates ratings, so 3.5 stars becomes 3.
	 */
	private void getParams_2() {
		int stock_evaluate = mComment.stock_evaluate;
		mComment = new SubmitComment();
		mComment.stock_evaluate = stock_evaluate;
		mComment.order_id = order_id;
		mComment.rating_desc = (int) rb_comment0.getRating();
		mComment.rating_shipped = (int) rb_comment1.getRating();
		mComment.rating_attitude = (int) rb_comment2.getRating();
		// Comment modes require all three ratings to be non-zero. Share modes require either an
		// image or non-blank text. Each failure stops with a toast and sends nothing.
		if (pageType == PageType.Comment || pageType == PageType.CommentFromTab) {
			if (mComment.rating_attitude == 0 || mComment.rating_desc == 0
					|| mComment.rating_shipped == 0) {
				ToastUtils.showToast(this, "买手评价还没评哦～");
				return;
			}
		} else {
			if ((editor.getEditedData() == null || ArrayUtils.isListEmpty(editor
					.getEditedData()))
					&& TextUtils.isEmpty(et_comment.getText()
					.toString().trim())) {
				ToastUtils.showToast(this, "请至少填写评价内容或上传一张图片哦~");
				return;
			}
		}
		mComment.comment = et_comment.getText()
				.toString();
		// 如果有选择的图片则先进行图片上传，以取到得到对应的URL
		if (editor.getEditedData() != null && !ArrayUtils.isListEmpty(editor.getEditedData())) {
			// The button stays disabled during uploads so a second tap cannot start another batch;
			// upload callbacks enable it again.
			try {
				tv_comment_submit.setEnabled(false);
				upImages();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// 如果没有选择图片，则不用上传
			submit();
		}
	}

	/**
	 * The add-share flag comes from the mode, and jsonMap, filled during uploads, maps each image
	 * key to its label list. Success re-enables the button, posts two refresh Intents on the bus,
	 * thanks the user, passes the community data on and finishes.
	 */
	private void submit() {
		showProgressDialog(false, "保存信息..");
		PublishOrderAPI.submit_comment(
				getClass(),
				pageType == PageType.AddShare
						|| pageType == PageType.AddShareFromTab, order_id,
				commentResp.getRst().shareInfo.id, mComment.stock_evaluate,
				mComment.comment, mComment.strUrl, mComment.rating_desc,
				mComment.rating_shipped, new Gson().toJson(jsonMap),
				mComment.rating_attitude,
				new HttpCallBackBiz<ShareOrderSaveNewResp>() {

					@Override
					public void onSuccess(ShareOrderSaveNewResp data) {
						hiddenProgressDialog();
						tv_comment_submit.setEnabled(true);

						Intent intent = new Intent("action_show_order_list_refresh");
						TSEvent.getBus().post(intent);
						Intent intent1 = new Intent("action_show_order_detail_refresh");
						TSEvent.getBus().post(intent1);
						ToastUtils
								.showToast(OrderCommentAct.this, "感谢您的评价！");

						CommunityLevelHelper.getInstance().doWith(OrderCommentAct.this, data.getRst().getCommunity());
						finish();
					}

					@Override
					public void onFail(Exception e) {
						hiddenProgressDialog();
						tv_comment_submit.setEnabled(true);
						if (e instanceof BizException) {
							ToastUtils.showToast(OrderCommentAct.this,
									e.getMessage());
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful order selection is handled; other request codes fall through the
		// switch.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SET_ORDERS:
					Gson gson = new Gson();
					String orderJson = data.getStringExtra("select_order_modle");
					ShowOrderItem orderItem = gson.fromJson(orderJson,
							ShowOrderItem.class);
					// The chosen order's first SKU id becomes the order id, and its share flag
					// picks the tab-started mode.
					order_id = orderItem.getFirstSKUId();
					pageType = orderItem.getCanAddShare() ? PageType.AddShareFromTab
							: PageType.CommentFromTab;
					setPageType(pageType);
					loadOrderInfo();
					// loadOrderInfo replies through a callback, so getLableData here still sees
					// the tag info held before this reload. Request 0 and count 0 start a fresh
					// selection.
					if ((pageType == PageType.AddShareFromTab || pageType == PageType.CommentFromTab)
							&& SelectType.SelectImage == selectType) {
						selectType = SelectType.SelectOver;
						Publish2Act.toPhotoSelect(OrderCommentAct.this,
								0, 0,
								MAX_PUBLISHIMAGE_COUNT,
								getLableData(mLabelInfo));
					}
					break;
			}
		}
	}
	private void upImages() throws IOException {
		if (!ArrayUtils.isListEmpty(editor.getEditedData())) {
			// Counters are reset before any thread starts because the callbacks update them.
			// Example: 3 images start 3 threads and show 1/3.
			showProgressDialog(false, "上传图片.."+1+"/"+editor.getEditedData().size());
			statusSuccess = true;
			overNum = 0;

			for (int i = 0; i < editor.getEditedData().size(); i++) {
				final int index = i;
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// index + 1 gives the 1-based image number used in the failure toast.
							upSingleImage(editor.getEditedData().get(index), index + 1);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		}
	}
	
	/**
	 * Number of uploads finished, successful or not; compared with the list size to find the last
	 * one.
	 */
	int overNum;
	/**
	 * Cleared by any failed upload, so a single failure blocks submit.
	 */
	boolean statusSuccess;
	Map<String, Object> jsonMap = new HashMap<String, Object>();
	final void upSingleImage(final EditedImageData data, final int index) throws IOException {
		byte[] upByte = null;
		// A saved bitmap next to the edited file, named with a "_bat" suffix, is preferred;
		// otherwise the edited file is decoded. Both paths use JPEG and the same 1536 * 1024 =
		// 1,572,864 limit.
		Bitmap batBitmap = ImageBatFileHelper
				.loadImageBatFile(data.imagePathEdited + "_bat", null);
		if (batBitmap == null) {
			upByte = ImageHelper.decodeBitmapFromFileWithLQByteArr(
					data.imagePathEdited, Bitmap.CompressFormat.JPEG, 800,
					1000, 1536 * 1024, 100);
		} else {
			upByte = ImageTools.compressToLimit(batBitmap,
					Bitmap.CompressFormat.JPEG, 1536 * 1024, 100);
		}
		HttpCallBackBiz<UploadPicResp> callBack = new HttpCallBackBiz<UploadPicResp>() {

			@Override
			public void onSuccess(UploadPicResp data2) {
				// An empty string is stored when the response has no result, which the check in
				// upSingleImageOver then catches.
				data.imagePathUpload = data2.getRst() != null ? data2.getRst().getPic() : "";
				if (data2.getRst() != null) {
					// The key from getKey links this image's labels to the uploaded picture in
					// jsonMap; a null key leaves that image out of the map.
					String key = getKey(data2.getRst().getPic());
					if (key != null) {
						jsonMap.put(key, data.getLabelDataList());
						TDebug.debug("json", " key:" + key + " 对应的json："
								+ new Gson().toJson(jsonMap));
					}
				}
				upSingleImageOver();
			}

			@Override
			public void onFail(Exception e) {
				statusSuccess = false;
				upSingleImageOver();
				// Re-enables the top bar's right button; the submit button is handled in
				// upSingleImageOver.
				mTopBar.getBtnTextRight().setEnabled(true);
				ToastUtils.showToast(OrderCommentAct.this, "第"+index+"张图片上传失败，"+e.getMessage());
			}

		};
		PublishOrderAPI.uploadPicByByte(getClass(), upByte, callBack);
	}

	final void upSingleImageOver() {
		overNum++;
		// Shows the number of the next image. Example: after the first of 3 finishes, the dialog
		// reads 2/3.
		showProgressDialog(false, "上传图片.."+(overNum+1)+"/"+editor.getEditedData().size());
		if (overNum == editor.getEditedData().size()) {
			if (editor != null
					&& !ArrayUtils.isListEmpty(editor.getEditedData())) {
				StringBuilder urlSb = new StringBuilder();
				for (int i = 0; i < editor.getEditedData().size(); i++) {
					// An image without an upload URL stops here, before submit, so the comment is
					// never sent with fewer images than were chosen. The button is enabled again
					// so the user can retry.
					if (TextUtils.isEmpty(editor.getEditedData().get(i).imagePathUpload)) {
						tv_comment_submit.setEnabled(true);
						hiddenProgressDialog();
						ToastUtils.showToast(
								this,
								"第" + (i + 1) + "张图片还未上传完毕，请过会再提交哦～");
						return;
					}
					// Each URL gets a leading comma and quotes. Example: u1 and u2 build
					// ,"u1","u2"; the first comma is cut and brackets added, giving ["u1","u2"].
					urlSb.append(",");
					urlSb.append("\""
							+ editor.getEditedData().get(i).imagePathUpload + "\"");
				}
				if (editor.getEditedData().size() > 0 && urlSb.length() > 1) {
					mComment.strUrl = urlSb.toString().substring(1,
							urlSb.length());
				}
				mComment.strUrl = "[" + mComment.strUrl + "]";
			}
			// Reached only when every image has a URL; a failure recorded along the way still
			// blocks submit.
			if (!statusSuccess) {
				tv_comment_submit.setEnabled(true);
				hiddenProgressDialog();
				ToastUtils.showToast(OrderCommentAct.this, "图片上传失败");
			} else {
				submit();
			}

		}
	}

	/**
	 * Payload for submit; stock_evaluate defaults to 1, the good verdict, and strUrl holds the
	 * bracketed URL list once uploads finish.
	 */
	public static class SubmitComment implements Serializable {
		public String order_id;
		public String comment = "";
		public int rating_desc;
		public int rating_shipped;
		public String strUrl = "";
		public int stock_evaluate = 1;
		public int rating_attitude;
	}

	/**
	 * The integer codes here must match the ones onCreate reads back.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		if (SelectType.SelectOrder == selectType) {
			savedInstanceState.putInt("share_add_selecttype", 1);
		} else if (SelectType.SelectImage == selectType) {
			savedInstanceState.putInt("share_add_selecttype", 2);
		} else {
			savedInstanceState.putInt("share_add_selecttype", 3);
		}

		if (PageType.Comment == pageType) {
			savedInstanceState.putInt("share_add_pagetype", 1);
		} else if (PageType.AddShare == pageType) {
			savedInstanceState.putInt("share_add_pagetype", 2);
		} else if (PageType.CommentFromTab == pageType) {
			savedInstanceState.putInt("share_add_pagetype", 3);
		} else {
			savedInstanceState.putInt("share_add_pagetype", 4);
		}
		savedInstanceState.putString("share_add_order_id", order_id);

		savedInstanceState.putParcelable("share_add_editorimpl", editor);
		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * The back key is consumed by returning true, so the screen closes only when the dialog is
	 * confirmed; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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

	/**
	 * Returns null for null tag info, so callers pass either a wrapper or null.
	 */
	final LabelData getLableData(LabelInfo labelInfo) {
		LabelData labelData = null;
		if (labelInfo != null) {
			labelData = new LabelData();
			labelData.tagInfo = labelInfo;
		}
		return labelData;
	}
	
	/**
	 * Takes the part after the last slash and cuts it at the last underscore. Example:
	 * a/b/abc_640.jpg gives abc. With no underscore past the first character it cuts at the first
	 * dot, so a/xyz.png gives xyz.
	 */
	final String getKey(String upLoadedUrl) {
		String key = null;
		if (TextUtils.isEmpty(upLoadedUrl)) {
			return key;
		} else {
			// 分解获取key
			String upLoadedUrl_tmp = upLoadedUrl.substring(
					upLoadedUrl.lastIndexOf("/") + 1, upLoadedUrl.length());
			int index = upLoadedUrl_tmp.lastIndexOf("_");
			if (index > 0) {
				key = upLoadedUrl_tmp.substring(0, index);
			} else {
				key = upLoadedUrl_tmp.substring(0,
						upLoadedUrl_tmp.indexOf("."));
			}
		}
		return key;
	}

	/**
	 * True when any image has at least one label; the result is also saved under the has_lable
	 * preference.
	 */
	public boolean checkHasLable(List<EditedImageData> data) {
		boolean hasLabel = false;
		for (int i = 0; i < data.size(); i++) {
			if (!ArrayUtils.isListEmpty(data.get(i).getLabelDataList())) {
				hasLabel = true;
				break;
			}
		}
		TSPreferenceManager.getInstance().putBoolean2(
				"has_lable", hasLabel);
		return hasLabel;
	}

	/**
	 * Clears the has_lable preference when the screen is destroyed.
	 */
	@Override
	protected void onDestroy() {
		TSPreferenceManager.getInstance().putBoolean2(
				"has_lable", false);
		super.onDestroy();
	}
}
