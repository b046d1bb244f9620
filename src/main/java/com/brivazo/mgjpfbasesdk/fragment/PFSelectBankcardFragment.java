/*
 * Floating panel listing the bank cards of the hosting PFTransactionBaseAct, one row per card,
 * with a tick on the selected card and an add-card button. The selection is shared state kept on
 * the activity. Each row is tagged with its list index, the tick starts at getSelectedIndex, and
 * tapping a row writes the index back through setSelectedIndex before the panel slides down. The
 * add button routes to the add-card flow for the current transaction type and then closes the
 * panel at once.
 */
package com.brivazo.mgjpfbasesdk.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.belvitix.customer.R;
import com.brivazo.mgjpfbasesdk.activity.PFTransactionBaseAct;
import com.brivazo.mgjpfbasesdk.bindcard.PFBindCardIndexAct;
import com.brivazo.mgjpfbasesdk.data.PFBankcardItem;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;

public class PFSelectBankcardFragment extends PFFloatingFragment {
	private LinearLayout mDyBankcardsContainer;
	private ViewGroup mAddBtnContainer;
	/**
	 * Its Integer tag is the card's index in the activity's list.
	 */
	private View mSelectedView;//当前选中的view

	public static PFSelectBankcardFragment newInstance() {
		return new PFSelectBankcardFragment();
	}

	@Override
	protected int getContentLayout() {
		return R.layout.mgjpf_floating_fragment_select_bankcard_content;
	}

	@Override
	protected int getTitle() {
		return R.string.mgjpf_floating_fragment_select_bankcard_title;
	}

	@Override
	protected void setupSubViews(LayoutInflater inflater) {
		super.setupSubViews(inflater);
		mDyBankcardsContainer = (LinearLayout) mMainContainer.findViewById(R.id.pf_select_bankcard_dy_container);
		mAddBtnContainer = (ViewGroup) mMainContainer.findViewById(R.id.pf_bankcard_item_add_btn_container);
		mAddBtnContainer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onAddBtnContainerClicked();
				// closeFragment pops the fragment immediately, without the slide-down animation.
				closeFragment();
			}
		});
		// Indices follow list order, so the third card's row is tagged 2 and matches the
		// activity's card at index 2.
		int index = 0;
		for (PFBankcardItem bcard : getAct().getBankcards()) {
			mDyBankcardsContainer.addView(
					newBankCardItemView(bcard, inflater, index++));
		}
		// With an empty card list, or a selected index that matches no row, no row is ticked and
		// this assertion fails.
		CheckUtils.checkAssert(mSelectedView != null, "mSelectedView == null!!!");
	}

	private View newBankCardItemView(PFBankcardItem item, LayoutInflater inflater, int index) {
		final View v = inflater.inflate(R.layout.mgjpf_select_bankcard_item_view,
				mDyBankcardsContainer, false);
		// updateSelectedView reads this tag back with an Integer cast, so it must stay an Integer.
		v.setTag(Integer.valueOf(index));
		final WebImageView h5Logo = (WebImageView) v.findViewById(R.id.pf_bankcard_item_logo);
		h5Logo.setResizeImageUrl(item.bankLogo, item.getLogoDisplayW(), item.getLogoDisplayH());
		final TextView bankName_CardType_TailCardNmbr = (TextView) v.findViewById(R.id.pf_bankcard_item_title);
		// A card with a non-empty bindId shows its name, card type and tail number through the
		// format string; any other card shows only the bank name.
		if (!TextUtils.isEmpty(item.bindId)/*判断银行卡是否已经绑定*/) {
			bankName_CardType_TailCardNmbr.setText(
					getString(R.string.mgjpf_select_bankcard_item_bank_name,
							item.bankName, item.cardTypeDesc, item.tailCardNo));
		} else {
			bankName_CardType_TailCardNmbr.setText(item.bankName);
		}
		//银行卡限额
		final TextView cardLimit = (TextView) v.findViewById(R.id.pf_bankcard_item_limit);
		cardLimit.setText(item.limitDesc);

		v.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Selecting before sliding down updates the activity's index before the panel goes
				// away.
				updateSelectedView(v);
				slideDownContentView(true, false);
			}
		});
		// Called before the row is added to the container; this works because the indicator lookup
		// only searches the row's own subtree.
		if (index == getAct().getSelectedIndex()) {
			updateSelectedView(v);
		}
		return v;
	}

	private PFTransactionBaseAct getAct() {
		return (PFTransactionBaseAct) getActivity();
	}

	final void updateSelectedView(View toBeSelectedView) {
		CheckUtils.checkAssert(toBeSelectedView != null, "toBeSelectedView = " + toBeSelectedView);
		// Reselecting the current row does nothing. Example: with row 0 ticked, a tap on row 2
		// hides row 0's indicator, shows row 2's and sets the activity index to 2.
		if (mSelectedView != toBeSelectedView) {
			if (mSelectedView != null) {
				// INVISIBLE keeps the indicator's space, so the row layout does not shift.
				mSelectedView.findViewById(R.id.pf_bankcard_item_checked_indicator).setVisibility(View.INVISIBLE);
			}
			toBeSelectedView.findViewById(R.id.pf_bankcard_item_checked_indicator).setVisibility(View.VISIBLE);
			mSelectedView = toBeSelectedView;
			getAct().setSelectedIndex((Integer) mSelectedView.getTag());
		}
	}

	protected void onAddBtnContainerClicked() {
		final PFTransactionBaseAct act = getAct();
		// Balance recharge and fund transfer-in call the activity's selectAddBankcard. Withdraw
		// and transfer-out start PFBindCardIndexAct with the activity's bind-card biz type. Any
		// other type does nothing.
		switch (act.getTransactionType()) {
		case PFTransactionBaseAct.TRANSACTION_TYPE_BALANCE_RECHARGE:
			act.selectAddBankcard();
			break;
		case PFTransactionBaseAct.TRANSACTION_TYPE_BALANCE_WITHDRAW:
			PFBindCardIndexAct.start(act, act.getBindCardBizType(), false, "");
			break;
		case PFTransactionBaseAct.TRANSACTION_TYPE_FUND_TRANSFERIN:
			act.selectAddBankcard();
			break;
		case PFTransactionBaseAct.TRANSACTION_TYPE_FUND_TRANSFEROUT:
			PFBindCardIndexAct.start(act, act.getBindCardBizType(), false, "");
			break;
		default:
			break;
		}
	}
}
