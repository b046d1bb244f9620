/*
 * Shows the order description and price with the user's bound cards, lets the user pick a card,
 * unbind one or add a new one, then starts payment with the chosen card. State is shared through
 * the UpDataKeeper singleton. The screen first renders the cached upIndexData, and each card
 * selection writes bindId. preUpPay sends bindId, payId and modou, then stores the returned
 * outPayId and card info before opening the captcha screen. The list is kept so that entry 0 is
 * the selected card shown in the fixed top row, and the rest fill a dropdown that is rebuilt each
 * time it opens. A successful unbind reloads the index data from the server.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.UnionPaymentService;
import com.brivazo.mgjpaysdk.data.BankCardItem;
import com.brivazo.mgjpaysdk.data.UpIndexData;
import com.brivazo.mgjpaysdk.data.UpInfoData;
import com.brivazo.mgjpaysdk.data.keeper.UpDataKeeper;
import com.brivazo.mgjpfbasesdk.widget.PFDialog;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Function:确认支付信息列表
 */
public class MGUnionPayCardListAct extends MGUnionPayBaseAct {

    /**
     * isDropListShow records whether the dropdown is expanded and drives the top-row toggle.
     * isPreUpPaying blocks a second pre-pay request while one is still running.
     */
    boolean isDropListShow = false, isPreUpPaying = false;

    RelativeLayout mFirstItemLy;

    LinearLayout mDropDownListLy;

    private TextView mOrderDescTv, mPriceTv;

    private Button mNextBtn;

    private PFDialog mUnBindCardDialog;

    /**
     * Cards from the latest index data. Index 0 is the selected card shown in the top row, and
     * indexes 1 and up fill the dropdown. Selecting a card swaps entries in place.
     */
    ArrayList<BankCardItem> mBindList;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MGUnionPayCardListAct.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_up_card_list_act;
    }

    @Override
    protected void setupSubViews() {
        mOrderDescTv = (TextView) mLayoutBody.findViewById(R.id.up_cardlist_order_desc_tv);
        mPriceTv = (TextView) mLayoutBody.findViewById(R.id.up_cardlist_order_price_tv);
        mFirstItemLy = (RelativeLayout) mLayoutBody.findViewById(R.id.up_card_list_first_item);
        mDropDownListLy = (LinearLayout) mLayoutBody.findViewById(R.id.up_card_list_dropdown_list_ly);
        mNextBtn = (Button) mLayoutBody.findViewById(R.id.next_btn);
        // The first render uses the cached index data with no network call. If that cache is null,
        // the texts stay empty and the next button gets no listener.
        initView(UpDataKeeper.ins().upIndexData);
    }

    /**
     * Called after an unbind. The fresh result replaces the cached index data in UpDataKeeper.
     */
    void refreshDataFromServer() {
        showProgressWhenSubmitted();
        UnionPaymentService.getInstance(this).getUpIndex(UpDataKeeper.ins().payId, UpDataKeeper.ins().modou,
                new UICallback<UpIndexData>() {

                    @Override
                    public void onSuccess(UpIndexData upIndexData) {
                        ArrayList<BankCardItem> bindList = upIndexData.getResult().getBindList();
                        UpDataKeeper.ins().upIndexData = upIndexData;
                        // With no cards left, the top row's text, icon and delete button are
                        // hidden and an add-card row is appended inside it. The next button keeps
                        // its earlier listener. That listener reads the now-empty mBindList, so a
                        // tap opens card-number entry.
                        if (bindList.size() == 0) {
                            mBindList = bindList;
                            mFirstItemLy.findViewById(R.id.text).setVisibility(View.GONE);
                            mFirstItemLy.findViewById(R.id.icon).setVisibility(View.GONE);
                            mFirstItemLy.findViewById(R.id.delete).setVisibility(View.GONE);
                            initBindCardItemView(mFirstItemLy);
                        } else {
                            // With cards returned, everything is re-rendered, and the first
                            // returned card becomes the selected bindId.
                            initView(upIndexData);
                        }
                        hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideProgress();
                    }
                });
    }

    void initView(UpIndexData data) {
        if (data != null) {
            mOrderDescTv.setText(data.getResult().getOrderDesc());
            mPriceTv.setText(data.getResult().getFinalPrice());
            mBindList = data.getResult().getBindList();
            // An empty list leaves the top row as inflated, with no card text and no toggle
            // listener.
            if (mBindList.size() > 0) {
                initFirstItemView(mBindList.get(0));
            }
            mNextBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The choice is made at click time from the current list: no cards opens
                    // card-number entry, and otherwise the selected bindId is pre-paid.
                    if (mBindList.size() == 0) {
                        MGUnionPayCardNumberAct.show(MGUnionPayCardListAct.this);
                    } else {
                        preUpPay();
                    }
                }
            });
        }
    }

    private void initFirstItemView(final BankCardItem item) {
        // Putting a card in the top row also makes it the card used for payment.
        UpDataKeeper.ins().bindId = item.getBindId();
        ((TextView) mFirstItemLy.findViewById(R.id.text)).setText(item.getBankName() + " "
                + item.getCardNo());
        ((ImageView) mFirstItemLy.findViewById(R.id.icon))
                .setImageResource(R.drawable.paysdk_up_card_list_down_arrow);
        ImageView deleteBtn = (ImageView) mFirstItemLy.findViewById(R.id.delete);
        mFirstItemLy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isDropListShow) {
                    hideDropDownList();
                } else {
                    showDropDownList();
                }
            }
        });

        deleteBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so its OK button acts on this row's card.
                initUnBindCardDialog(item);
                showUnBindCardDialog();
            }
        });

    }

    /**
     * Rebuilt from scratch on every open, so it shows the current order of mBindList. It starts at
     * index 1 because index 0 already sits in the top row. Each card row is followed by a divider,
     * and the add-card row comes last.
     */
    private void initDropDownList() {
        mDropDownListLy.removeAllViews();
        for (int i = 1; i < mBindList.size(); i++) {
            final BankCardItem item = mBindList.get(i);
            final int position = i;
            View view = LayoutInflater.from(this).inflate(R.layout.paysdk_up_card_list_item_ly,
                    mDropDownListLy, false);
            final TextView cardDesc = (TextView) view.findViewById(R.id.text);
            final ImageView selectBtn = (ImageView) view.findViewById(R.id.icon);
            ImageView deleteBtn = (ImageView) view.findViewById(R.id.delete);
            cardDesc.setText(item.getBankName() + " " + item.getCardNo());
            selectBtn.setImageResource(R.drawable.paysdk_up_card_list_tick);
            // The tick stays hidden until the row is tapped. Because rows are rebuilt on the next
            // open, the tick does not carry over.
            selectBtn.setVisibility(View.INVISIBLE);

            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectBtn.setVisibility(View.VISIBLE);
                    UpDataKeeper.ins().bindId = item.getBindId();
                    ((TextView) mFirstItemLy.findViewById(R.id.text)).setText(item.getBankName()
                            + " " + item.getCardNo());
                    // The tapped card is swapped with entry 0. For example, list [A, B, C] with C
                    // tapped at position 2 becomes [C, B, A], so the next dropdown shows B then A.
                    BankCardItem previousSelected = mBindList.get(0);
                    mBindList.set(0, item);
                    mBindList.set(position, previousSelected);
                    hideDropDownList();
                }
            });
            deleteBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    initUnBindCardDialog(item);
                    showUnBindCardDialog();
                }
            });
            mDropDownListLy.addView(view);
            View divideView = new View(this);
            divideView.setBackgroundColor(Color.parseColor("#d1d1d1"));
            // A width of -1 is MATCH_PARENT. The height is 0.5dp converted to pixels.
            LayoutParams params = new LayoutParams(-1, ScreenTools.instance(this).dip2px(0.5f));
            divideView.setLayoutParams(params);
            mDropDownListLy.addView(divideView);
        }
        initBindCardItemView(mDropDownListLy);
    }

    /**
     * Appends a "new card" row and a divider to the given parent. It is used as the last dropdown
     * entry and, when no cards remain, inside the top row itself.
     */
    void initBindCardItemView(ViewGroup parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.paysdk_up_card_list_item_ly, parent,
                false);
        ((TextView) view.findViewById(R.id.text)).setText(R.string.paysdk_up_card_list_new_card_label);
        ((ImageView) view.findViewById(R.id.icon))
                .setImageResource(R.drawable.paysdk_up_card_list_right_arrow);
        view.findViewById(R.id.delete).setVisibility(View.GONE);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dropdown is collapsed before leaving for card-number entry.
                hideDropDownList();
                MGUnionPayCardNumberAct.show(MGUnionPayCardListAct.this);
            }
        });
        parent.addView(view);
        View divideView = new View(this);
        divideView.setBackgroundColor(Color.parseColor("#d1d1d1"));
        LayoutParams params = new LayoutParams(-1, ScreenTools.instance(this).dip2px(0.5f));
        divideView.setLayoutParams(params);
        parent.addView(divideView);
    }

    void showDropDownList() {
        // Any bound card allows the dropdown to open, because the add-card row is always added.
        if (mBindList.size() >= 1) {
            initDropDownList();
            ImageView arrowIconView = (ImageView) mFirstItemLy.findViewById(R.id.icon);
            float pivotX = arrowIconView.getWidth() / 2f;
            float pivotY = arrowIconView.getHeight() / 2f;
            // The arrow turns 180 degrees around its own centre. FillAfter keeps it pointing the
            // other way once the animation ends.
            RotateAnimation animation = new RotateAnimation(0f, 180f, pivotX, pivotY);
            animation.setDuration(100);
            animation.setFillAfter(true);
            arrowIconView.startAnimation(animation);
            mDropDownListLy.setVisibility(View.VISIBLE);
            final int finalHeight = getDropListHeight();
            // Values 1 to 100 are turned into fractions 0.01 to 1.0 that scale the list height.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                private IntEvaluator mEvaluator = new IntEvaluator();

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float fraction = ((Integer) animator.getAnimatedValue()) / 100f;
                    // IntEvaluator gives start + fraction × (end − start). For a final height of
                    // 276 px at value 50, that is 0 + 0.5 × 276 = 138 px.
                    mDropDownListLy.getLayoutParams().height = mEvaluator.evaluate(fraction, 0,
                            finalHeight);
                    mDropDownListLy.requestLayout();
                }
            });
            valueAnimator.setDuration(100).start();
            isDropListShow = true;
        }
    }

    void hideDropDownList() {
        ImageView arrowIconView = (ImageView) mFirstItemLy.findViewById(R.id.icon);
        float pivotX = arrowIconView.getWidth() / 2f;
        float pivotY = arrowIconView.getHeight() / 2f;
        RotateAnimation animation = new RotateAnimation(180f, 0f, pivotX, pivotY);
        animation.setDuration(100);
        animation.setFillAfter(true);
        arrowIconView.startAnimation(animation);
        // The same 100 ms animation runs in reverse, taking the height from full to 0 while the
        // arrow turns back.
        final int finalHeight = getDropListHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float fraction = ((Integer) animator.getAnimatedValue()) / 100f;
                mDropDownListLy.getLayoutParams().height = mEvaluator.evaluate(fraction,
                        finalHeight, 0);
                mDropDownListLy.requestLayout();
            }
        });
        valueAnimator.setDuration(100).start();
        mDropDownListLy.setVisibility(View.GONE);
        isDropListShow = false;
    }

    private int getDropListHeight() {
        // Each row is taken as 46dp. The dropdown holds size − 1 cards plus the add-card row, so 3
        // bound cards give 3 rows, or 138dp in pixels. Dividers are not counted.
        return ScreenTools.instance(this).dip2px(46) * (mBindList.size());
    }

    void preUpPay() {
        // Repeat taps while a request is pending are ignored until a callback clears the flag.
        if (!isPreUpPaying) {
            showProgressWhenSubmitted();
            isPreUpPaying = true;
            UnionPaymentService.getInstance(this).preUpPayById(UpDataKeeper.ins().bindId,
                    UpDataKeeper.ins().payId, UpDataKeeper.ins().modou, new UICallback<UpInfoData>() {

                        @Override
                        public void onSuccess(UpInfoData data) {
                            isPreUpPaying = false;
                            // tradeMark is reset for this new pre-pay. The server's outPayId and
                            // card details are stored in UpDataKeeper before the captcha screen
                            // opens.
                            UpDataKeeper.ins().tradeMark = "";
                            UpDataKeeper.ins().outPayId = data.getResult().getOutPayId();
                            UpDataKeeper.ins().setBankCardInfo(data);
                            MGUnionPayCaptchaAct.show(MGUnionPayCardListAct.this);
                            hideProgress();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // The flag is cleared on failure so the user can tap again.
                            isPreUpPaying = false;
                            hideProgress();
                        }
                    });
        }
    }

    /**
     * Otto delivers posted Intents here, and they are passed to receiveEvent, which finishes the
     * screen on the listed actions.
     */
    @Subscribe
    public void onEvent(Intent intent) {
        receiveEvent(intent);
    }

    void initUnBindCardDialog(final BankCardItem item) {
        // Cancel has no listener. OK unbinds the given card by its bindId while a progress
        // indicator shows.
        mUnBindCardDialog = new PFDialog.DialogBuilder(this)
                .setMsg(R.string.paysdk_up_pay_unbind_card)
                .setCancelBtn(
                        R.string.pf_dialog_cancel_btn_text,
                        null)
                .setCancelBtnTextColor(
                        getResources().getColor(
                                R.color.paysdk_up_title_bg_color))
                .setOkBtn(
                        R.string.pf_dialog_ok_btn_text,
                        new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                showProgressWhenSubmitted();
                                UnionPaymentService.getInstance(MGUnionPayCardListAct.this).unbindCard(
                                        item.getBindId(), new RawCallback() {

                                            @Override
                                            public void onSuccess(String response) {
                                                hideProgress();
                                                // After an unbind, the dropdown is collapsed and the
                                                // list is reloaded from the server, because the
                                                // removed card may have been the selected one.
                                                hideDropDownList();
                                                refreshDataFromServer();
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                hideProgress();
                                            }
                                        });
                            }
                        })
                .setOkBtnTextColor(getResources().getColor(R.color.paysdk_up_title_bg_color))
                .build();
    }

    /**
     * The dialog is re-shown even if it is already open. Nothing happens if initUnBindCardDialog
     * has not run yet.
     */
    void showUnBindCardDialog() {
        if (mUnBindCardDialog != null) {
            if (mUnBindCardDialog.isShowing()) {
                mUnBindCardDialog.dismiss();
            }
            mUnBindCardDialog.show();
        }
    }
}
