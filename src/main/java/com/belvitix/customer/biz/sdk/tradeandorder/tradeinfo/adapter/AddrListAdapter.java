/*
 * Binds a list of user shipping addresses to rows that show the name, phone, full address, a
 * default-address marker and the state of the customs-clearance ID card, and routes taps on those
 * rows to server calls or other screens. getView fills each row and stores the row's UserAddrModel
 * as the tag of every tappable view, so the one shared onClick can read back which address was
 * tapped. Setting a default and deleting both call TsOrderApi and, on success, post an
 * "addr_list_refresh" intent on the TSEvent bus instead of editing the adapter's data, so the list
 * reloads through whoever listens for that event. The delete and edit paths cast the context to
 * MineAddrListAct, so those actions only work when the adapter is hosted by that activity.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo.MineAddrListAct;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

public class AddrListAdapter extends AbsBaseAdapterHolder<UserAddrModel> implements View.OnClickListener {

    /**
     * When true, every row hides its delete text and icon. The value is fixed per adapter, so rows
     * only need to be set GONE and never back to VISIBLE. Because it is a Boolean, a null passed
     * to the two-argument constructor would fail when it is unboxed in getView.
     */
    private Boolean hideActions = false;

    /**
     * Builds the inflater once from the given context, and getView uses it for every row it
     * creates.
     */
    public AddrListAdapter(Context context) {
        super(context);
        hostContext = context;
        inflater = LayoutInflater.from(hostContext);
    }

    /**
     * Same as the one-argument constructor, but lets the caller hide the delete controls; hide
     * must not be null.
     */
    public AddrListAdapter(Context context, Boolean hide) {
        super(context);
        hostContext = context;
        inflater = LayoutInflater.from(hostContext);
        hideActions = hide;
    }

    /**
     * Kept alongside the base class context because the click handlers cast it to BaseAct and
     * MineAddrListAct to show dialogs and progress.
     */
    Context hostContext;

    private LayoutInflater inflater;


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder = null;

        // A row is inflated only when the list has no recycled view to pass in. The holder is
        // stored as the view's tag, so a reused row skips the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.biz_sdk_address_item, parent, false);
            holder = new ViewHolder(this);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.address_item);
            holder.phoneView = (TextView) view.findViewById(R.id.send_person_phone);
            holder.addressView = (TextView) view.findViewById(R.id.send_person_address);
            holder.nameView = (TextView) view.findViewById(R.id.send_person_name);
            holder.defaultTag = (TextView) view.findViewById(R.id.address_is_default);
            holder.deleteView = (TextView) view.findViewById(R.id.address_delete);
            holder.defaultIcon = (ImageView) view.findViewById(R.id.img_default);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.img_delete);
            holder.selectLayout = (LinearLayout) view.findViewById(R.id.address_select);
            holder.editView = (TextView) view.findViewById(R.id.address_edit);
            holder.containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
            holder.districtHint = (TextView) view.findViewById(R.id.tv_district_hint);

            holder.certifyLayout = (RelativeLayout) view.findViewById(R.id.identity_layout);
            holder.certifyStatus = (TextView) view.findViewById(R.id.tv_identity_status);
            holder.certifyName = (TextView) view.findViewById(R.id.tv_user_name);
            holder.certifyNum = (TextView) view.findViewById(R.id.tv_user_id);
            holder.certifyIcon = (ImageView) view.findViewById(R.id.icon_id_card);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final UserAddrModel entity = getItem(position);
        holder.nameView.setText(entity.name);
        holder.phoneView.setText(entity.cellphone);
        //地区可能为空，所以需要判断
        if(TextUtils.isEmpty(entity.district)){
            // With an empty district the address has four parts. For example, country China,
            // province Zhejiang, city Hangzhou and addr 1 Main Rd give "China Zhejiang Hangzhou 1
            // Main Rd"; otherwise the district goes between city and addr.
            holder.addressView.setText(String.format("%s %s %s %s",entity.country, entity.province, entity.city, entity.addr));
        }else{
            holder.addressView.setText(String.format("%s %s %s %s %s", entity.country, entity.province, entity.city, entity.district, entity.addr));
        }

        // first_choice is a numeric string, and any value above zero marks the default address and
        // picks the selected check drawable. A non-numeric or null value makes Integer.valueOf
        // throw.
        holder.defaultIcon.setImageResource(Integer.valueOf(entity.first_choice) > 0 ? R.drawable.biz_sdk_check_selected : R.drawable.biz_sdk_check_normal);

        // The padding is read before the background is swapped because setting a drawable
        // background can replace the view's padding with the drawable's own. It is put back
        // afterwards, with the bottom set to zero.
        int paddingTop = holder.containerLayout.getPaddingTop();
        int paddingLeft = holder.containerLayout.getPaddingLeft();
        int paddingRight = holder.containerLayout.getPaddingRight();
        int paddingBottom = holder.containerLayout.getPaddingBottom();
        if (Integer.valueOf(entity.first_choice) > 0) {
            holder.containerLayout.setBackgroundResource(R.drawable.cell_cart4addr_item_shadow);
        } else {
            holder.containerLayout.setBackgroundResource(R.drawable.cell_cart4addr_item_normal);
        }

        holder.containerLayout.setPadding(paddingLeft, paddingTop, paddingRight, 0);

        // The hint shows exactly when the address above was built without a district. It is set
        // both ways because the row may be recycled from one that had a district.
        if(TextUtils.isEmpty(entity.district)){
            holder.districtHint.setVisibility(View.VISIBLE);
        }else{
            holder.districtHint.setVisibility(View.GONE);
        }

        // Tags are reset on every bind, so a recycled row never acts on the address it showed
        // before.
        holder.selectLayout.setTag(entity);
        holder.deleteView.setTag(entity);
        holder.editView.setTag(entity);

        holder.selectLayout.setOnClickListener(this);
        holder.deleteView.setOnClickListener(this);
        holder.editView.setOnClickListener(this);

        if (hideActions) {
            holder.deleteView.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
        }

        //设置清关证件
        if (entity.certify == null || TextUtils.isEmpty(entity.certify.id_name)) {
            // 未上传清关证件
            holder.certifyIcon.setVisibility(View.VISIBLE);
            // Every certify branch sets the icon, name and number visibility and the layout's
            // enabled state, because a recycled row may carry the opposite state from another
            // address.
            holder.certifyName.setVisibility(View.GONE);
            holder.certifyNum.setVisibility(View.GONE);
            holder.certifyStatus.setTextColor(Utils.getColor(R.color.color_FF5277));
            holder.certifyStatus.setText("未上传清关证件");
            holder.certifyLayout.setEnabled(true);
        } else {
            // From here the card has a name. Status 2 and status 3 keep the layout clickable and
            // use the warning colour, while any other status counts as matched.
            IDCardItem idCardItem = entity.certify;
            if (idCardItem.status == 2) { // 审核未通过
                holder.certifyIcon.setVisibility(View.VISIBLE);
                holder.certifyName.setVisibility(View.GONE);
                holder.certifyNum.setVisibility(View.GONE);
                holder.certifyStatus.setTextColor(Utils.getColor(R.color.color_FF5277));
                holder.certifyLayout.setEnabled(true);
                holder.certifyStatus.setText("清关证件审核不通过");
            } else if (idCardItem.status == 3) { // 待补充照片
                holder.certifyIcon.setVisibility(View.VISIBLE);
                holder.certifyName.setVisibility(View.VISIBLE);
                holder.certifyNum.setVisibility(View.VISIBLE);
                holder.certifyStatus.setTextColor(Utils.getColor(R.color.color_FF5277));
                holder.certifyLayout.setEnabled(true);
                holder.certifyStatus.setText("待补充照片");
                holder.certifyName.setText(idCardItem.id_name);
                holder.certifyNum.setText(idCardItem.id_num);
            } else { // 已匹配
                // A matched card disables the layout, so tapping the row no longer opens the
                // upload screen.
                holder.certifyIcon.setVisibility(View.GONE);
                holder.certifyName.setVisibility(View.VISIBLE);
                holder.certifyNum.setVisibility(View.VISIBLE);
                holder.certifyStatus.setSelected(false);
                holder.certifyStatus.setText("已匹配清关证件");
                holder.certifyStatus.setTextColor(Utils.getColor(R.color.color_969696));
                holder.certifyLayout.setEnabled(false);
                holder.certifyName.setText(idCardItem.id_name);
                holder.certifyNum.setText(idCardItem.id_num);
            }
        }
        // The listener is attached in every state. When the layout is disabled for a matched card,
        // taps are not delivered, and when certify is null, onClick ignores the tap.
        holder.certifyLayout.setTag(entity);
        holder.certifyLayout.setOnClickListener(this);
        return view;
    }

    @Override
    protected int getCellRid() {
        return R.layout.biz_sdk_address_item;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        return null;
    }

    @Override
    protected void setViewData(int position, Holder holder, View convertView) {
    }

    @Override
    public void onClick(final View view) {

        // Drops a tap that arrives too soon after the previous one, so a double tap cannot send
        // two requests or open two screens.
        if(Utils.isFastDoubleClick()){
            return;
        }

        if (view.getId() == R.id.address_select) {
            setDefaultAddress((UserAddrModel) view.getTag());
        } else if (view.getId() == R.id.address_delete) {
            final UserAddrModel tappedAddr = (UserAddrModel) view.getTag();
            ((BaseAct) hostContext)
                    .showDialog(
                            "确认删除地址？",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((MineAddrListAct) hostContext).showProgressDialog("删除中...");
                                    // The tag is read when delete was tapped, not when
                                    // the dialog is confirmed.
                                    TsOrderApi.getInstance().user_addr_del(hostContext.getClass(), tappedAddr.id, new HttpCallBackBiz<BaseResp>() {
                                        @Override
                                        public void onSuccess(BaseResp result) {
                                            // Success leaves this adapter's data untouched; the
                                            // refresh intent makes the list reload, and that
                                            // reload is how the deleted row disappears.
                                            Intent refreshIntent = new Intent("addr_list_refresh");
                                            TSEvent.getBus().post(refreshIntent);
                                            ((MineAddrListAct) hostContext).hiddenProgressDialog();
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            ((MineAddrListAct) hostContext).hiddenProgressDialog();
                                            // On failure the list is left as it was, and only the
                                            // progress dialog is closed and a toast is shown.
                                            ToastUtils.showToast(AddrListAdapter.this.getContext(), "删除失败");
                                        }
                                    });
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
        } else if (view.getId() == R.id.address_edit) {
            UserAddrModel entity = (UserAddrModel) view.getTag();
            if(entity!=null){
                // Opens the address editor for this entity with the key "addr" and request code
                // 100. The inherited context must be a MineAddrListAct for the cast to succeed.
                TS2Act.MineAddrAdd((MineAddrListAct) context, "addr", entity, 100);
            }
        } else if (view.getId() == R.id.identity_layout) {
            UserAddrModel address = (UserAddrModel) view.getTag();
            if (address != null && address.certify != null) {
                IDCardItem item = address.certify;
                // The card item is the model's own object, so writing the address id into it also
                // changes the entity held by the list before it is handed to the upload screen.
                item.addr_id = address.id;
                TS2ActTrade.jumpUploadIdCard(context, item);
            }
        }
    }

    /**
     * Marks the address as default at once by setting first_choice to "1", then sends every field
     * to user_addr_update with that value. On success the refresh event reloads the list. On
     * failure first_choice is restored to the value saved beforehand, so the model does not stay
     * marked as default, and a toast reports the failure. Other addresses' flags are not changed
     * here, and any change to them reaches the list only through the reload.
     */
    public void setDefaultAddress(UserAddrModel addr) {
        final UserAddrModel target = addr;
        final String previousChoice = addr.first_choice;
        addr.first_choice = "1";
        TsOrderApi.getInstance().user_addr_update(hostContext.getClass(), addr.id, addr.country, addr.province, addr.city, addr.addr, addr.postcode, addr.name, addr.phone, addr.cellphone, addr.email, addr.first_choice, addr.district, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                Intent refreshIntent = new Intent("addr_list_refresh");
                TSEvent.getBus().post(refreshIntent);
            }

            @Override
            public void onFail(Exception e) {
                // The model is restored here, but no redraw is requested in this callback.
                target.first_choice = previousChoice;
                ToastUtils.showToast(AddrListAdapter.this.getContext(), "设置失败");
            }
        });
    }

    /**
     * Caches a row's child views so getView can reuse them. The certify fields cover the ID card
     * block, and the rest cover the address, the default marker and the action controls.
     */
    static class ViewHolder implements Holder {
        final AddrListAdapter adapter;

        RelativeLayout itemLayout;
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView defaultTag;
        TextView deleteView;
        TextView editView;
        ImageView defaultIcon;
        ImageView deleteIcon;
        LinearLayout selectLayout;
        LinearLayout containerLayout;
        TextView districtHint;
        public RelativeLayout certifyLayout;
        public TextView certifyStatus;
        public ImageView certifyIcon;
        public TextView certifyName;
        public TextView certifyNum;

        ViewHolder(AddrListAdapter entityAdapter) {
            adapter = entityAdapter;
        }
    }

}
