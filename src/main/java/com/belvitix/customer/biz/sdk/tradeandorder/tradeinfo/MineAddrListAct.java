/*
 * Shows the user's saved delivery addresses and, in choose mode, hands a picked address back to
 * the caller as the "address" extra. handlerIntent sets chooseMode from the "choose" extra.
 * onCreate reads the flag after super.onCreate to pick the title and the adapter mode, so the flag
 * must already be set by then. The list is fetched from TsOrderApi once in onCreate and again
 * whenever a bus event with action "addr_list_refresh" or "id_certify_updata_success" arrives.
 * Each fetch replaces addrs and the adapter data together.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UserAddrListResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo.adapter.AddrListAdapter;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_mine_addrlist)
public class MineAddrListAct extends BaseAct {
    /**
     * Request code for the add-address screen when it is opened in choose mode; onActivityResult
     * matches it to pass the new address on to this screen's caller.
     */
    public static final int REQUEST_CHOOSE_ADDR = 0x1DC1;
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.list)
    ListView listView;

    AddrListAdapter adapter;

    /**
     * False when the "choose" extra is absent. When true, a tap returns the address and finishes
     * instead of marking it default.
     */
    boolean chooseMode;

    /**
     * Starts empty so addnewaddr can count addresses before the first load. onAddrsLoaded replaces
     * it with the same list the adapter is given.
     */
    ArrayList<UserAddrModel> addrs = new ArrayList<>();

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        chooseMode = intent.getBooleanExtra("choose",false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(chooseMode){
            mTopBar.setTitle("选择收货地址");
        }else{
            mTopBar.setTitle("收货地址");
        }

        mTopBar.setBackBtnFinish(this);
        // Paired with the unregister in onDestroy, so onRefreshEvent receives posted Intents only
        // while this screen exists.
        TSEvent.getBus().register(this);

        adapter = new AddrListAdapter(this,chooseMode);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isFastDoubleClick()) {
                    UserAddrModel model = adapter.getItem(position);

                    if (chooseMode) {
                        Intent it = new Intent();
                        it.putExtra("address", model);
                        setResult(Activity.RESULT_OK, it);
                        finish();
                    } else {
                        // In browse mode a tap marks the address as default through the adapter;
                        // the list is not reloaded from the server here.
                        adapter.setDefaultAddress(model);
                    }
                }
            }
        });

        loadAddrList();
    }

    public void addnewaddr(View view){
        if (!Utils.isFastDoubleClick()) {
            // The limit is ten addresses: with 9 loaded the add screen opens, and with 10 the
            // toast shows instead. The empty check runs first, so size() is only reached when that
            // check reports a non-empty list.
            if(ArrayUtils.isListEmpty(addrs)|| addrs.size()<10) {
                if(chooseMode){
                    // Started for a result in choose mode, so a newly added address can be
                    // returned straight to this screen's caller.
                    TS2Act.toMineAddressChooseAdd(this,REQUEST_CHOOSE_ADDR);
                }else{
                    TS2Act.MineAddrAdd(this);
                }
            }else{
                ToastUtils.showToast(this, "最多可添加10个地址哦");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as the user backing out of the add screen, leaves this
        // screen open.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){

                case REQUEST_CHOOSE_ADDR:
                    Intent it = new Intent();
                    // Forwards the address under the same "address" key a list tap uses, so the
                    // caller gets one result shape for both paths.
                    it.putExtra("address", (UserAddrModel) data.getSerializableExtra("address"));
                    setResult(Activity.RESULT_OK, it);
                    finish();
                    break;
            }
        }
    }

    void loadAddrList(){
        // The request is asynchronous. onSuccess casts the response to UserAddrListResp, and
        // onFail only shows a toast, leaving the current list in place.
        TsOrderApi.getInstance().user_addr_list(getClass(),new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                onAddrsLoaded((UserAddrListResp) resp);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(MineAddrListAct.this,"获取数据失败");
            }

            public void onAddrsLoaded(UserAddrListResp resp){
                ArrayList<UserAddrModel> loadedAddrs = resp.getRst().getAddrs();
                // addrs and the adapter hold the same list, so the ten-address limit counts
                // exactly what is shown.
                addrs = loadedAddrs;
                adapter.setDatas(loadedAddrs);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        TSEvent.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshEvent(Intent it){
        // Null intents and intents without an action are ignored; only the two listed actions
        // trigger a reload.
        if(it != null && !TextUtils.isEmpty(it.getAction())){
            if(it.getAction().equals("addr_list_refresh") || it.getAction().equals("id_certify_updata_success")){
                    loadAddrList();
            }
        }
    }

}
