/*
 * Adapts the user's addresses to list cells. The base adapter is given the cell layout, a holder
 * factory and setViewData, which fills one cell. The chooseMode flag, fixed when the adapter is
 * built, decides on every bind whether the delete controls show. makeDefault is separate from
 * binding: it sends the changed address to the server and leaves the redraw to whoever reloads the
 * list on the bus event.
 */
package com.belvitix.customer.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.UserAddrModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;

/**
 * Rows of the address list (MineAddrListAct): name, phone, full address and the default mark. In
 * choose mode the delete controls are hidden, since a tap then picks the address.
 */
public class AddrListAdapter extends AbsBaseAdapterHolder<UserAddrModel> {

    /**
     * Fixed for the adapter's life, so changing the mode means building a new adapter.
     */
    private final boolean chooseMode;

    public AddrListAdapter(Context context, boolean chooseMode) {
        super(context);
        this.chooseMode = chooseMode;
    }

    @Override
    protected int getCellRid() {
        return R.layout.biz_sdk_address_item;
    }

    @Override
    protected Holder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void setViewData(int position, Holder holder, View view) {
        ViewHolder h = (ViewHolder) holder;
        UserAddrModel addr = getItem(position);
        h.nameView.setText(addr.name);
        h.phoneView.setText(addr.cellphone);
        h.addressView.setText(addr.getFullAddress());
        // Only the exact string "1" shows the default tag; null or any other value hides it.
        h.defaultTag.setVisibility("1".equals(addr.first_choice) ? View.VISIBLE : View.GONE);
        // Both delete controls are set on every bind, so a recycled cell always matches the
        // current mode.
        h.deleteView.setVisibility(chooseMode ? View.GONE : View.VISIBLE);
        h.deleteIcon.setVisibility(chooseMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the whole record back with first_choice "1" (the update call takes every field, in the
     * order MineAddrAddAct uses). On success the list reloads through "addr_list_refresh".
     */
    public void makeDefault(UserAddrModel addr) {
        // The passed model is changed in place before the request, so the value sent is "1" and
        // the caller's object already holds it.
        addr.first_choice = "1";
        // The arguments are positional strings, so their order must match ITrade.user_addr_update
        // exactly: phone goes into the phone slot and cellphone into cellcode, with first_choice
        // just before district.
        TSApp.getApp(context).getApi().user_addr_update(context.getClass(), addr.id, addr.country,
                addr.province, addr.city, addr.addr, addr.postcode, addr.name, addr.phone, addr.cellphone,
                addr.email, addr.first_choice, addr.district, new HttpCallBackBiz<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp rst) {
                        // No list data is changed here. The list only refreshes if some receiver
                        // on the bus acts on this action string.
                        TSAppUtil.getBus().post(new Intent("addr_list_refresh"));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the user only sees a toast; the list is not reloaded.
                        Utils.showToast(context, "设置失败");
                    }
                });
    }

    /**
     * Finds each cell's views once, so binding does not search the view tree again.
     */
    static class ViewHolder implements Holder {
        final TextView nameView;
        final TextView phoneView;
        final TextView addressView;
        final TextView defaultTag;
        /**
         * Kept as plain View because only its visibility is ever set.
         */
        final View deleteView;
        final View deleteIcon;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.send_person_name);
            phoneView = (TextView) view.findViewById(R.id.send_person_phone);
            addressView = (TextView) view.findViewById(R.id.send_person_address);
            defaultTag = (TextView) view.findViewById(R.id.address_is_default);
            deleteView = view.findViewById(R.id.address_delete);
            deleteIcon = view.findViewById(R.id.img_delete);
        }
    }
}
