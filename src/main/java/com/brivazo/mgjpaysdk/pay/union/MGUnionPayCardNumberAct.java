/*
 * Card-number entry screen of the union pay flow, which takes its order data from the shared
 * UpDataKeeper singleton and writes its results back there. Setup shows the order description,
 * price and an optional notice, then a formatting text watcher turns the next button on or off as
 * the card length check passes or fails. Tapping next stores the card number in the keeper and
 * sends a pre-pay request. On success the returned ids and bank card info go into the keeper and
 * the card info screen opens to read them.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.UnionPaymentService;
import com.brivazo.mgjpaysdk.data.UpIndexData;
import com.brivazo.mgjpaysdk.data.UpInfoData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpfbasesdk.utils.PFBankCardNumberFormattingTextWatcher;
import com.squareup.otto.Subscribe;

public class MGUnionPayCardNumberAct extends MGUnionPayBaseAct {
	private TextView mOrderDescTv;
	private TextView mPriceTv;
	private TextView mNoticeTv;
	EditText        mCardNumEt;
	private Button        mNextBtn;
	private CheckBox rememberCardNumCb;
	/**
	 * True while a pre-pay request is outstanding. It is set before the service call and cleared
	 * in both callbacks, so extra taps on next are ignored until the response arrives.
	 */
	boolean isPreUpPaying = false;

	/**
	 * Passes no extras, because the next screen reads everything from UpDataKeeper, which must
	 * already hold the index data, payId and modou.
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, MGUnionPayCardNumberAct.class);
		context.startActivity(intent);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.paysdk_up_card_num_act;
	}

	@Override
	protected void setupSubViews() {
		mOrderDescTv = (TextView) mLayoutBody.findViewById(R.id.up_card_num_order_desc_tv);
		mPriceTv = (TextView) mLayoutBody.findViewById(R.id.up_card_num_order_price_tv);
		mNoticeTv = (TextView) mLayoutBody.findViewById(R.id.up_notice_tv);
		mCardNumEt = (EditText) mLayoutBody.findViewById(R.id.up_captcha_card_num_et);
		mNextBtn = (Button) mLayoutBody.findViewById(R.id.next_btn);
		rememberCardNumCb = (CheckBox) mLayoutBody.findViewById(R.id.up_card_num_remember_cb);
		initView();
	}

	private void initView() {
		// When no index data is stored, nothing is bound: no text, no watcher and no click
		// listener, so the screen cannot submit.
		final UpIndexData upIndexData = UpDataKeeper.ins().upIndexData;
		if(upIndexData != null){
			mOrderDescTv.setText(upIndexData.getResult().getOrderDesc());
			mPriceTv.setText(upIndexData.getResult().getFinalPrice());
			if (!TextUtils.isEmpty(upIndexData.getResult().getNotice())) {
				mNoticeTv.setVisibility(View.VISIBLE);
				mNoticeTv.setText(upIndexData.getResult().getNotice());
			} else {
				mNoticeTv.setVisibility(View.GONE);
			}
			// The button starts disabled, so only a number that has passed the watcher's length
			// check can be submitted.
			disableNextBtn();
			mCardNumEt.addTextChangedListener(new PFBankCardNumberFormattingTextWatcher(mCardNumEt, new PFBankCardNumberFormattingTextWatcher.OnCardNumLengthChangeListener() {

				@Override
				public void onLenghCheckSuccess() {
					enableNextBtn();
				}

				@Override
				public void onLengthCheckFail() {
					disableNextBtn();
				}
			}));

			mNextBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The number is read through the watcher's getCardNum rather than the raw
					// EditText text, which the watcher reformats as the user types.
					UpDataKeeper.ins().cardNo = PFBankCardNumberFormattingTextWatcher.getCardNum(mCardNumEt);
					doPrePay();
				}
			});
			showKeyboard();
		}
	}

	/* 调用预支付接口，成功后跳转到银行卡信息页面 */
	final void doPrePay() {
		if (!isPreUpPaying) {
			// The remember-card choice is saved when the user submits, before the request is sent.
			UpDataKeeper.ins().setRememberCardNum(rememberCardNumCb.isChecked());

			showProgressWhenSubmitted();
			isPreUpPaying = true;
			UnionPaymentService.getInstance(this).preUpPayByNum(UpDataKeeper.ins().cardNo, UpDataKeeper.ins().payId, UpDataKeeper.ins().modou,
														 new UICallback<UpInfoData>() {
															 @Override
															 public void onSuccess(UpInfoData upInfoData) {
																 isPreUpPaying = false;
																 hideProgress();
																 UpDataKeeper.ins().tradeMark = ""; //短信验证码的业务标识
																 // These keeper fields are filled before the next
																 // screen starts, because that screen reads them from
																 // the keeper.
																 UpDataKeeper.ins().outPayId = upInfoData.getResult().getOutPayId();
																 UpDataKeeper.ins().protocolUrl = upInfoData.getResult().getProtocolUrl();
																 UpDataKeeper.ins().setBankCardInfo(upInfoData);
																 MGUnionPayCardInfoAct.show(MGUnionPayCardNumberAct.this);
															 }

															 @Override
															 public void onFailure(int code, String msg) {
																 isPreUpPaying = false;
																 hideProgress();
															 }
														 });
		}

	}
	final void disableNextBtn() {
		mNextBtn.setEnabled(false);
	}

	final void enableNextBtn() {
		mNextBtn.setEnabled(true);
	}

	/**
	 * Otto bus subscriber that passes each posted Intent to the base class's receiveEvent.
	 */
	@Subscribe
	public void onEvent(Intent event) {
		receiveEvent(event);
	}
}
