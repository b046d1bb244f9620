/*
 * Entry point of the union pay flow. It resets UpDataKeeper and stores the payId, modou and
 * listener there, then fetches index data while showing progress. On success it opens the card
 * list screen or the card-number screen. The context must be a FundBaseAct, because it is cast for
 * the progress calls.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Context;

import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.api.UnionPaymentService;
import com.brivazo.mgjpaysdk.data.BankCardItem;
import com.brivazo.mgjpaysdk.data.UpIndexData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpfbasesdk.activity.FundBaseAct;

import java.util.ArrayList;

/**
 * 新银联支付
 */
public class MGUnionPayIndex {

	public static void show(final Context context, String payId, int modou, OnPayListener listener) {
		UpDataKeeper.ins().clean();

		UpDataKeeper.ins().payId = payId;
		UpDataKeeper.ins().modou = modou;
		UpDataKeeper.ins().setOnPayListener(listener);

		((FundBaseAct) context).showProgressWhenSubmitted();

		UnionPaymentService.getInstance(context).getUpIndex(payId, modou, new UICallback<UpIndexData>() {
			@Override
			public void onSuccess(UpIndexData data) {
				ArrayList<BankCardItem> bindList = data.getResult().getBindList();
				// The data is stored before either screen starts, because both read it from the
				// keeper.
				UpDataKeeper.ins().upIndexData = data;
				// For example, an empty bind list leads to card-number entry, while one or more
				// bound cards lead to the card list.
				if (bindList.size() == 0) {
					MGUnionPayCardNumberAct.show(context);
				} else {
					MGUnionPayCardListAct.show(context);
				}
				((FundBaseAct) context).hideProgress();
			}

			// A failure only hides progress, so no screen opens and the listener is not called
			// here.
			@Override
			public void onFailure(int code, String msg) {
				((FundBaseAct) context).hideProgress();
			}
		});
	}

}
