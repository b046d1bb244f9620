/*
 * Shows a coupon list as a full-width panel anchored to the bottom of the screen and reports the
 * user's choice. The constructor inflates the layout, sets up the window and wires the buttons;
 * `showCoupons` then fills the adapter. "Done" reads whatever coupon the adapter holds as
 * selected, passes it to the registered listener and closes the dialog, while "cancel" only closes
 * it. `rootView` must be inflated before `initViews` runs, because every view lookup goes through
 * it.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import com.belvitix.customer.R;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartChooseCouponAdapter;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class CartChooseCouponPop extends Dialog {

    ImageView closeIcon;
    Context context;
    double totalAmount;
    private ViewGroup rootView;
    CartChooseCouponAdapter adapter;
    RecyclerView couponList;
    /**
     * Optional; when it is unset, "done" simply dismisses without reporting a choice.
     */
    OnSelectClickListener selectListener;

    public CartChooseCouponPop(Context context) {
        super(context, R.style.dialogNotFullWith);
        this.context = context;
        // Inflated with no parent, so the panel's size and position come from the window
        // attributes set in configureWindow rather than from a container.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pop_choose_coupon, null);
        this.setContentView(rootView);
        configureWindow();
        initViews();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Full width, content height and bottom gravity make the dialog a bottom panel; the
     * transparent window background lets the layout's own background show.
     */
    public void configureWindow() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.commonDialogAnim);
        dialogWindow.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectClickListener {
        void onSelect(CouponModel couponModel);
    }

    private void initViews() {
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootView.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read only at click time, so it reflects every tap made in the
                // list since the last showCoupons call.
                CouponModel selected = adapter.getSelectedCoupon();
                if (selectListener != null) {
                    selectListener.onSelect(selected);
                }
                dismiss();
            }
        });

        couponList = (RecyclerView) rootView.findViewById(R.id.pop_rv);
        closeIcon = (ImageView) rootView.findViewById(R.id.close);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        couponList.setLayoutManager(layoutManager);
        adapter = new CartChooseCouponAdapter();
        couponList.setAdapter(adapter);
    }

    /**
     * A list that ArrayUtils.isListEmpty reports as empty returns early, leaving the previous
     * coupons and totalAmount in place.
     */
    public void showCoupons(ArrayList<CouponModel> coupons, double totalAmount) {
        if (ArrayUtils.isListEmpty(coupons)) {
            return;
        }
        this.totalAmount = totalAmount;
        adapter.updateCoupons(coupons, totalAmount);
        // The adapter is told to rebind only after updateCoupons, so the RecyclerView redraws with
        // the new coupons and total.
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        selectListener = listener;
    }

}
