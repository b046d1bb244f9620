/*
 * Shows the user's addresses, loaded from the API, in an AddrListAdapter. In choose mode, tapping
 * a row returns it as "address" with RESULT_OK and closes the screen; otherwise tapping passes the
 * row to adapter.makeDefault. The activity is registered on the app bus from onCreate to onDestroy
 * and reloads the list whenever an Intent with the action "addr_list_refresh" is posted, as the
 * add and edit screen does after saving.
 */
package com.belvitix.customer.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.UserAddrModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.UserAddrListResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_address_list)
public class MineAddrListAct extends BaseAct {

	boolean chooseMode;
	@InjectView(R.id.listview)
	ListView listView;
	@InjectView(R.id.top_bar)
	TopBar mTopBar;

	ArrayList<UserAddrModel> addrs = new ArrayList<UserAddrModel>();

	public static final int REQUEST_PICK_ADDR = 7617;

	AddrListAdapter adapter;

	@Override
	public void handlerIntent(Intent intent, Uri data) {
		if (data == null) {
			// Must be set before onCreate, which uses it for the title and hands it to the
			// adapter.
			chooseMode = intent.getBooleanExtra("choose", false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (chooseMode)
			mTopBar.setTitle("选择收货地址");
		else
			mTopBar.setTitle("收货地址");
		
		mTopBar.setBackBtnFinish(MineAddrListAct.this);

		// Registration is paired with the unregister in onDestroy; between the two, refresh events
		// reach onAddrRefresh.
		TSAppUtil.getBus().register(this);
		adapter = new AddrListAdapter(this, chooseMode);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rapid repeated taps are ignored, so a row cannot be returned or changed twice.
				if (!Utils.isDoubleClick()) {
					UserAddrModel addr = adapter.getItem(position);

					if (chooseMode) {
						Intent data = new Intent();
						data.putExtra("address", addr);
						setResult(Activity.RESULT_OK, data);
						finish();
					} else {

						adapter.makeDefault(addr);

					}
				}
			}
		});
		loadAddrs();
	}

	public void addnewaddr(View v) {
		if (!Utils.isDoubleClick()) {
			TS2Act.MineAddrAdd(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		// Passes an address picked in a child screen straight back to this screen's caller as
		// "address" and closes.
		case REQUEST_PICK_ADDR:
			Intent ret = new Intent();
			ret.putExtra("address", (UserAddrModel) data
					.getSerializableExtra("address"));
			setResult(Activity.RESULT_OK, ret);
			finish();
			break;
		}
	}

	void loadAddrs() {
		getAPI().user_addr_list(this.getClass(), new HttpCallBackBiz() {
			public void onSuccess(BaseResp rst) {
				onAddrsLoaded((UserAddrListResp) rst);
			}

			public void onAddrsLoaded(UserAddrListResp resp) {
				// This local list shadows the addrs field; only the adapter receives the loaded
				// data.
				ArrayList<UserAddrModel> addrs = resp.getRst().getAddrs();
				adapter.setDatas(addrs);
				adapter.notifyDataSetChanged();
			}

			public void onFail(Exception e) {
				Utils.showToast(MineAddrListAct.this, "获取数据失败");
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		TSAppUtil.getBus().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onAddrRefresh(Intent intent) {
		// Events that are null, have no action, or have any other action are ignored.
		if (intent == null || TextUtils.isEmpty(intent.getAction()))
			return;

		if (intent.getAction().equals("addr_list_refresh"))
			loadAddrs();
	}
}
