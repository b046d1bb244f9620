/*
 * Shows a refund request screen for one order. It reads the order id from the launching URI, loads
 * the refund price and reason list from the order API, lets the user pick a reason on a wheel in a
 * bottom popup, and caps the comment at maxCommentLength characters. refundReasons is shared by
 * the popup, the wheel setup and the confirm click; while it is empty, opening the popup or
 * pressing confirm starts another load. A successful submit posts three refresh intents on the
 * event bus and closes the screen, and page start and end are reported on resume and pause.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderRefundInfoResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.ixronex.view.wheel.widget.WheelView;
import com.ixronex.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderRefundAct extends BaseAct implements View.OnClickListener, View.OnTouchListener {


    @Bind(R.id.topBar)
    TopBar mTopBar;
    @Bind(R.id.tvReason)
    TextView tvReason;
    @Bind(R.id.tvReasonSelect)
    TextView tvReasonSelect;
    @Bind(R.id.layReason)
    LinearLayout layReason;
    @Bind(R.id.tvEmptyForbid)
    TextView tvEmptyForbid;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceDesc)
    TextView tvPriceDesc;
    @Bind(R.id.etComment)
    EditText etComment;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.llWhole)
    LinearLayout llWhole;
    @Bind(R.id.layPrice)
    LinearLayout layPrice;

    /**
     * Set from the "id" query parameter in handlerIntent and null when no URI arrives; sent with
     * both API calls and the page-end report.
     */
    String orderId;
    PopupWindow popupWindow;
    WheelView wheelView;
    TextView confirmButton;
    /**
     * Stays true until the wheel gets an adapter with a non-empty reason list. After that, the
     * wheel keeps the reasons it was given then.
     */
    boolean wheelNeedsInit = true;
    /**
     * Wheel position applied in setupWheel; findSelectedReasonIndex moves it to the reason already
     * shown in tvReason and leaves it unchanged when nothing matches.
     */
    int selectedReasonIndex = 0;
    /**
     * Empty until a load returns reasons, which sends the popup and confirm paths back to
     * loadRefundInfo.
     */
    ArrayList<String> refundReasons = new ArrayList<>();
    int maxCommentLength = 200;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_order_refund);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // every field use below depends on it.
        ButterKnife.bind(this);
        mTopBar.setTitle("申请退款");
        mTopBar.setBackBtnFinish(this);

        mTopBar.setRightBtn("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund();
            }
        });
        layReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftInput(OrderRefundAct.this, llWhole, false);
                showReasonPopup();
            }
        });

        // Touching the price area, the comment box or the counter dismisses the reason popup
        // through onTouch.
        tvPriceDesc.setOnTouchListener(this);
        layPrice.setOnTouchListener(this);
        etComment.setOnTouchListener(this);
        tvNum.setOnTouchListener(this);
        etComment.addTextChangedListener(new TextWatcher() {
            // Holds the text reported by onTextChanged; afterTextChanged trims only when its
            // length exceeds the limit.
            private CharSequence lastText;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                lastText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With the 200 limit, exactly 200 characters shows the red limit message, and 150
                // characters shows "150/200".
                int atNum = maxCommentLength - editable.length();
                if (atNum == 0) {
                    tvNum.setText(Html.fromHtml(String.format("<font color='red'>%s </font>", "已达字数上限")));
                } else {
                    tvNum.setText(editable.length() + "/" + maxCommentLength);
                }

                selectionStart = etComment.getSelectionStart();
                selectionEnd = etComment.getSelectionEnd();

                if (lastText.length() > maxCommentLength) {
                    try {
                        // Removes the excess just before the cursor. Example: 205 characters with
                        // the cursor at 120 gives excess 5 and start 115, so characters 115 to 120
                        // go. A cursor near the start clamps start to 0.
                        int excess = editable.length() - maxCommentLength;
                        int start = Math.max(0, selectionEnd - excess);
                        editable.delete(start, start + excess);
                        // setText runs this watcher again on the trimmed 200-character text, which
                        // now shows the limit message without trimming.
                        etComment.setText(editable);
                        etComment.setSelection(Math.min(start, etComment.getText().length()));
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Creates wheelView before the load starts, because the success callback calls setupWheel,
        // which needs the wheel.
        initPopup();
        loadRefundInfo();
    }

    private void loadRefundInfo() {
        TsOrderApi.getInstance().order_refund_info(getClass(), orderId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                OrderRefundInfoResp info = (OrderRefundInfoResp) baseResp;
                bindRefundInfo(info);
            }

            public void bindRefundInfo(OrderRefundInfoResp info) {
                // Only a response with a non-empty reason list updates the reasons, the wheel and
                // the price; any other response leaves the screen as it was.
                if (info != null && info.getRst() != null && !ArrayUtils.isListEmpty(info.getRst().refundReason)) {
                    refundReasons = info.getRst().refundReason;
                    setupWheel();
                    tvPrice.setText("¥" + info.getRst().refundPrice);
                    tvPriceDesc.setText(getResources().getString(R.string.refund_price, info.getRst().refundPrice));
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only BizException messages reach the user; other failures are silent.
                if (e instanceof BizException) {
                    ToastUtils.showToast(OrderRefundAct.this, e.getMessage());

                }
            }
        });
    }

    /**
     * tvReason is empty until a reason is confirmed in the popup, so a submit without one only
     * shows a toast.
     */
    void submitRefund() {
        String reason = tvReason.getText().toString().trim();
        if (reason.equals("")) {
            ToastUtils.showToast(this, "您还没有选择退款原因");
            return;
        } else {
            // The submit button stays disabled while the request runs, blocking repeat submits;
            // onFail enables it again.
            mTopBar.getBtnTextRight().setEnabled(false);
        }
        TsOrderApi.getInstance().order_refund(getClass(), orderId, tvReason.getText().toString().trim(), "" + etComment.getText().toString().trim(), new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                ToastUtils.showToast(OrderRefundAct.this, "提交成功，您的退款已在申请中");

                // Three refresh actions go to bus listeners outside this screen so they can reload
                // order data after the refund request.
                Intent orderRefresh = new Intent("mine_order_info_refresh");
                TSEvent.getBus().post(orderRefresh);

                Intent showOrderRefresh = new Intent("action_show_order_list_refresh");
                TSEvent.getBus().post(showOrderRefresh);

                Intent detailRefresh = new Intent("action_show_order_detail_refresh");
                TSEvent.getBus().post(detailRefresh);

                hiddenProgressDialog();

                finish();
            }

            @Override
            public void onFail(Exception e) {
                mTopBar.getBtnTextRight().setEnabled(true);
                if (e instanceof BizException) {
                    ToastUtils.showToast(OrderRefundAct.this, e.getMessage());

                }
                hiddenProgressDialog();
            }
        });
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            orderId = uri.getQueryParameter("id");

        }

    }


    @Override
    public void onClick(View v) {

        if (ArrayUtils.isListEmpty(refundReasons)) {
            loadRefundInfo();
            return;
        }
        switch (v.getId()) {
            //确认
            case R.id.btnConfirm:
                // Hides the placeholder hint once a real reason fills tvReason.
                tvReasonSelect.setVisibility(View.INVISIBLE);
                tvReason.setText(refundReasons.get(wheelView.getCurrentItem()));
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.layReason) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        return false;
    }

    /**
     * Builds the adapter from a copy of refundReasons. wheelNeedsInit turns false only for a
     * non-empty list: an open before loading gives an empty wheel and retries later, while after
     * four reasons load, later calls do nothing, including the setCurrentItem call.
     */
    private void setupWheel() {
        if (wheelNeedsInit) {
            if (refundReasons == null) {
                refundReasons = new ArrayList<>();
            }
            wheelNeedsInit = refundReasons.isEmpty();

            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(this,
                    refundReasons.toArray(new String[refundReasons.size()]));
            adapter.setTextColor(0xff111111);
            adapter.setItemHeight(32);
            wheelView.setViewAdapter(adapter);
            wheelView.setVisibleItems(5);
            wheelView.setCurrentItem(selectedReasonIndex);
        }
    }

    /**
     * Takes the first reason equal to the trimmed tvReason text; without text or reasons, the
     * index stays as it was.
     */
    private void findSelectedReasonIndex() {
        String selectStatus = tvReason.getText().toString().trim();
        if (TextUtils.isEmpty(selectStatus) || ArrayUtils.isListEmpty(refundReasons)) {
            return;
        }
        for (int i = 0; i < refundReasons.size(); i++) {
            if (selectStatus.equals(refundReasons.get(i))) {
                selectedReasonIndex = i;
                break;
            }
        }
    }

    /**
     * Builds the popup once. The wheel and confirm button come from the inflated popup view, and
     * the button routes clicks to onClick.
     */
    private void initPopup() {
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.view_order_refund_reason, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            //原因选择轮
            wheelView = (WheelView) popupView.findViewById(R.id.wheel_view_wv);

            //确认按钮
            confirmButton = (TextView) popupView.findViewById(R.id.btnConfirm);
            confirmButton.setOnClickListener(this);
        }
    }

    final void showReasonPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (!popupWindow.isShowing()) {
            // Starts a load but still shows the popup at once; the wheel may stay empty until the
            // load's callback fills it.
            if (ArrayUtils.isListEmpty(refundReasons)) {
                loadRefundInfo();
            }
            // Syncs the index with the current reason before setupWheel positions the wheel.
            if (!TextUtils.isEmpty(tvReason.getText().toString().trim())) {
                findSelectedReasonIndex();
            }
            setupWheel();

            // Anchored to llWhole's window at the bottom edge, spanning the full width.
            popupWindow.showAtLocation(llWhole,
                    Gravity.BOTTOM, 0, 0);
            popupWindow.update();

        }
    }

    @Override
    public void finish() {
        // The popup is dismissed here too, so it is not left showing over a closing activity.
        super.finish();

        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * Page id and name passed to every CollectUserData start and end report.
     */
    String pageId = "520009";
    String pageName = "申请退款页";

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map<String, String> params = new HashMap<>();
        // The end report carries the order id under the key "suboid"; it is null if no URI set
        // one.
        params.put("suboid", orderId);
        CollectUserData.onPageEnd(this, pageId, pageName, params);
    }
}
