/*
 * Shows a form for adding or editing one shipping address, held in the static addrModel that
 * handlerIntent loads from a "json" query parameter or an "addr" extra, and that onCreate copies
 * into the fields when edit mode is set. The area is picked in a bottom popup of three linked
 * wheels: showPopup loads the province tree, locateSelection turns the stored names into indexes,
 * and initWheels, updateCities and updateDistricts cascade province to city to district. onChanged
 * repeats that cascade on each scroll, and updateAreaText writes the chosen names back into
 * addrModel and the area label. saveAddr validates the fields, copies them into addrModel and
 * sends an update or an add request, whose callbacks broadcast a list refresh or return the
 * address, then finish.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.address.AddressDao;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CityModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.DistrictModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.ProvinceModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.ixronex.view.wheel.widget.OnWheelChangedListener;
import com.ixronex.view.wheel.widget.WheelView;
import com.ixronex.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityLevelHelper;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 添加/编辑收货地址
 */
@ContentView(R.layout.act_addr_add)
public class MineAddrAddAct extends BaseAct implements OnClickListener, OnTouchListener, OnWheelChangedListener {

	/**
	 * Request code matched in onActivityResult; the returned "area" extra replaces the area label
	 * text.
	 */
	public static final int REQUEST_CODE_AREA = 721;

	@InjectView(R.id.mTopBar)
	TopBar mTopBar;
	@InjectView(R.id.txtName)
	EditText txtName;
	@InjectView(R.id.lay_area)
	LinearLayout layArea;
	@InjectView(R.id.txtAddDretail)
	EditText txtAddDretail;
	@InjectView(R.id.txtCode)
	EditText txtCode;

	@InjectView(R.id.txtTel)
	EditText txtTel;

	@InjectView(R.id.mScrollView)
	ScrollView mScrollView;

	@InjectView(R.id.txtArea)
	TextView txtArea;

	/**
	 * Static, so it outlives this screen and is shared by every instance; handlerIntent replaces
	 * it on each new intent, and save and wheel changes write into it.
	 */
	public static UserAddrModel addrModel = new UserAddrModel();

	/**
	 * Set when the intent carries an existing address; it selects fillForm in onCreate and the
	 * update request instead of the add request in saveAddr.
	 */
	Boolean isEditMode = false;

	/**
	 * 省
	 */
	ProvinceModel selectedProvince;
	/**
	 * 市
	 */
	CityModel selectedCity;
	/**
	 * 区
	 */
	DistrictModel selectedDistrict;

	WheelView cityWheel;
	WheelView districtWheel;
	WheelView provinceWheel;
	/**
	 * Wheel positions found by locateSelection for the stored address; they stay 0 until a match
	 * is found and are only used when the wheels are built with tip true.
	 */
	int provinceIndex;
	int cityIndex;
	int districtIndex;
	TextView txtPlaceholder;

	ArrayList<ProvinceModel> provinces;
	/**
	 * Lets initWheels run its setup once; later popup openings keep the adapters and positions
	 * from the first build.
	 */
	boolean initPending = true;

	final int postcodeLength = 6;// 邮编长度
	final int phoneLength = 11;// 手机号码长度

	/**
	 * Only used to post the delayed scroll; it handles no messages.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

		}
	};
	TextView btnClose;
	String json;
	/**
	 * Read from the launching extras and compared with 1002 in returnAddr; it is separate from the
	 * requestCode parameter of onActivityResult.
	 */
	int requestCode;
	PopupWindow popupWindow;//区域选择

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title depends on whether the loaded address has a detail line, not on isEditMode.
		if (TextUtils.isEmpty(addrModel.addr)) {
			mTopBar.setTitle("添加收货地址");
		} else {
			mTopBar.setTitle("编辑收货地址");
		}
		mTopBar.setTitleSize(18);
		mTopBar.setBackBtnFinish(this);
		mTopBar.setRightBtn("完成", new OnClickListener() {

			@Override
			public void onClick(View v) {
				saveAddr();
			}
		});
		// Each text field scrolls the form down and closes the area popup when touched.
		txtName.setOnTouchListener(this);
		txtCode.setOnTouchListener(this);
		txtAddDretail.setOnTouchListener(this);
		txtTel.setOnTouchListener(this);
		if (isEditMode) {
			fillForm();
		}

		layArea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopup();
				hideKeyboard2();
			}
		});

		// Building the popup here creates the wheels before any wheel callback or showPopup can
		// use them.
		initPopup();
	}


	private void fillForm() {
		txtName.setText(addrModel.name);
		StringBuffer sb = new StringBuffer();
		// Produces "country province city" plus " district" only when a district is stored, e.g.
		// "中国 A B" when district is empty.
		sb.append(addrModel.country).append(" ").append(addrModel.province).append(" ").append(addrModel.city);
		if (!TextUtils.isEmpty(addrModel.district)) {
			sb.append(" ").append(addrModel.district);
		}
		txtArea.setText(sb.toString());
		txtAddDretail.setText(addrModel.addr);
		txtCode.setText(addrModel.postcode);
		txtTel.setText(addrModel.cellphone);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		// Hands the address detail back under "area" when the screen is destroyed.
		setResult(RESULT_OK, new Intent().putExtra("area", addrModel.addr));
		super.onDestroy();
	}

	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		// Resets the shared model first so an earlier address does not leak into an add form.
		addrModel = new UserAddrModel();
		if (uri != null) {
			json = uri.getQueryParameter("json");
			// A non-empty "json" parameter is parsed as a full address and switches the form to
			// edit mode.
			if (!TextUtils.isEmpty(uri.getQueryParameter("json"))) {
				addrModel = new Gson().fromJson(json, UserAddrModel.class);
				isEditMode = true;
			}
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// "choose" decides whether a newly added address is returned to the caller or a list
			// refresh is broadcast.
			isChoose = intent.getBooleanExtra("choose", false);
			// This local shadows the static field; a non-null "addr" extra wins over any address
			// parsed from the URI.
			UserAddrModel addrModel = (UserAddrModel) bundle.getSerializable("addr");
			requestCode = bundle.getInt("requestCode");
			if (addrModel != null) {
				isEditMode = true;
				MineAddrAddAct.addrModel = addrModel;
			}
		}
	}

	boolean isChoose;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnClose:
				// Only the popup's close button is registered with this listener.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_AREA:
					txtArea.setText(data.getStringExtra("area"));
					break;
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scrollToBottom();

		switch (v.getId()) {
			case R.id.txtArea:

				break;
			default:
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				break;
		}
		return false;
	}

	private void scrollToBottom() {
		// Scrolling by the view's own height reaches the end because ScrollView clamps the offset
		// to its content; the 300 ms wait delays the scroll after the touch.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mScrollView.scrollTo(0, mScrollView.getHeight());
			}
		}, 300);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		// These locals shadow the fields of the same names, so scrolling never changes the indexes
		// used with tip true.
		int provinceIndex = provinceWheel.getCurrentItem();
		int cityIndex = cityWheel.getCurrentItem();
		int districtIndex = districtWheel.getCurrentItem();

		// A province change resets city and district to their first items; a city change resets
		// only the district.
		if (wheel == provinceWheel) {
			updateCities(false);
		} else if (wheel == cityWheel) {
			updateDistricts(false);
		} else if (wheel == districtWheel) {
			selectedDistrict = provinces.get(provinceIndex).cityList.get(cityIndex).districtList.get(districtIndex);
		}
		updateAreaText();
	}

	private void updateAreaText() {
		// Writes each chosen name into addrModel as well as the label, e.g. province A, city B, no
		// district gives "中国 A B" and sets district to null.
		StringBuffer sb = new StringBuffer();

		if (selectedProvince != null) {
			sb.append("中国").append(" ").append(selectedProvince.name);
			addrModel.province = selectedProvince.name;
		}

		if (selectedCity != null) {
			sb.append(" ").append(selectedCity.name);
			addrModel.city = selectedCity.name;
		}

		if (selectedDistrict != null) {
			sb.append(" ").append(selectedDistrict.name);
			addrModel.district = selectedDistrict.name;

		} else {
			addrModel.district = null;
		}
		txtArea.setText(sb.toString());
	}

	/**
	 * With tip true the wheels are placed on the indexes from locateSelection when they are in
	 * range; with false they start at the first item.
	 */
	private void initWheels(boolean tip) {

		if (initPending) {
			initPending = false;
		} else {
			return;
		}
		if (provinces == null) {
			provinces = new ArrayList<ProvinceModel>();
		}
		// A null province list becomes an empty wheel rather than a crash.
		provinceWheel.setViewAdapter(new ArrayWheelAdapter(this, provinces.toArray(new ProvinceModel[provinces.size()])));

		// set visible item count
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// An out-of-range provinceIndex leaves the wheel on its current item.
		if (tip) {
			if (provinces.size() > provinceIndex) {
				provinceWheel.setCurrentItem(provinceIndex);
			}
		} else {
			provinceWheel.setCurrentItem(0);
		}
		updateCities(tip);
	}

	/**
	 * 根据 省份更新市 地区
	 */
	private void updateCities(boolean tip) {
		// With tip true and provinceIndex in range, the province comes from that index, e.g.
		// provinceIndex 3 of 10 provinces selects provinces[3]; otherwise from the wheel's current
		// item. cityList must be non-null, as its size is read directly.
		if (provinces == null) {
			provinces = new ArrayList<ProvinceModel>();
		}
		int index = provinceWheel.getCurrentItem();
		if (index < provinces.size()) {

			if (tip == true && provinceIndex < provinces.size()) {
				selectedProvince = provinces.get(provinceIndex);
			} else {
				selectedProvince = provinces.get(index);
			}
			ArrayList<CityModel> cities = selectedProvince.cityList;
			int size = cities.size();
			cityWheel.setViewAdapter(new ArrayWheelAdapter(this, cities.toArray(new CityModel[size])));
			if (tip) {
				if (cityIndex < cities.size()) {
					cityWheel.setCurrentItem(cityIndex);
				}
			} else {
				cityWheel.setCurrentItem(0);
			}
			updateDistricts(tip);
		}
	}

	/**
	 * 更新区
	 */
	private void updateDistricts(boolean tip) {

		// With tip true the city is taken from provinceIndex and cityIndex, otherwise from the two
		// wheels' current items; a null district list is shown as an empty wheel.
		int cityPos = cityWheel.getCurrentItem();
		int provincePos = provinceWheel.getCurrentItem();


		if (tip && cityIndex < provinces.get(provincePos).cityList.size()) {
			selectedCity = provinces.get(provinceIndex).cityList.get(cityIndex);
		} else {
			selectedCity = provinces.get(provincePos).cityList.get(cityPos);
		}
		ArrayList<DistrictModel> districts = selectedCity.districtList;
		if (districts == null) {
			districts = new ArrayList<DistrictModel>();
		}
		districtWheel.setViewAdapter(new ArrayWheelAdapter(this, districts.toArray(new DistrictModel[districts.size()])));

		if (tip) {
			if (districtIndex < districts.size()) {
				districtWheel.setCurrentItem(districtIndex);
			}
		} else {
			districtWheel.setCurrentItem(0);
		}

		// When no index fits the district list, selectedDistrict is cleared.
		int districtPos = districtWheel.getCurrentItem();
		// With tip true an in-range districtIndex wins; otherwise the wheel's item is used while
		// it is in range.
		if (tip && districtIndex < districts.size()) {
			selectedDistrict = districts.get(districtIndex);
		} else if (districtPos < districts.size()) {
			selectedDistrict = districts.get(districtPos);
		} else {
			selectedDistrict = null;
		}
	}

	/**
	 * 定位区域选择
	 */
	private void locateSelection() {

		// Matches the stored province, city and district names in order and records the first
		// matching position at each level; it stops at the first missing name, empty list or found
		// district, leaving the remaining indexes at their earlier values. Example: stored
		// province at position 2 and city at position 0 with no matching district gives
		// provinceIndex 2, cityIndex 0 and districtIndex unchanged.
		String province = addrModel.province;
		if (TextUtils.isEmpty(province) || ArrayUtils.isListEmpty(provinces)) {
			return;
		}
		for (int i = 0; i < provinces.size(); i++) {
			ProvinceModel pm = provinces.get(i);
			if (pm.name.equals(province)) {
				provinceIndex = i;

			} else {
				continue;
			}
			ArrayList<CityModel> cities = pm.cityList;

			if (ArrayUtils.isListEmpty(cities)) {
				break;
			}

			String city = addrModel.city;

			if (TextUtils.isEmpty(city)) {
				break;
			}

			for (int j = 0; j < cities.size(); j++) {
				if (cities.get(j).name.equals(city)) {
					cityIndex = j;
				} else {
					continue;
				}

				ArrayList<DistrictModel> districts = cities.get(j).districtList;
				if (ArrayUtils.isListEmpty(districts)) {
					return;
				}

				String district = addrModel.district;

				if (TextUtils.isEmpty(district)) {
					return;
				}

				for (int k = 0; k < districts.size(); k++) {
					DistrictModel districtModel = districts.get(k);
					if (addrModel.district.equals(districtModel.name)) {
						districtIndex = k;
						return;
					}
				}
			}
		}

	}

	private void initPopup() {

		// Inflates the popup once and registers this activity as the listener for all three wheels
		// and the close button.
		if (popupWindow == null) {
			View viewPopup = LayoutInflater.from(this).inflate(R.layout.layout_addr_popup, null);
			popupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			cityWheel = (WheelView) viewPopup.findViewById(R.id.city);
			districtWheel = (WheelView) viewPopup.findViewById(R.id.district);
			provinceWheel = (WheelView) viewPopup.findViewById(R.id.province);
			btnClose = (TextView) viewPopup.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(this);

			cityWheel.addChangingListener(this);
			districtWheel.addChangingListener(this);
			provinceWheel.addChangingListener(this);
		}

	}

	final void showPopup() {
		if (popupWindow == null) {
			initPopup();
		}

		// Opening an already showing popup does nothing, so the wheels are not rebuilt.
		if (popupWindow.isShowing() == false) {
			// The province tree is read from AddressDao only when no provinces are loaded yet.
			if (ArrayUtils.isListEmpty(provinces)) {
				provinces = AddressDao.getInstance(this).getProvinceTree();
			}
			// Locating must run before initWheels so the wheels open on the stored address.
			if (!TextUtils.isEmpty(addrModel.province)) {
				locateSelection();
			}
			initWheels(true);
			updateAreaText();
			// The popup is anchored to layPostp and placed at the bottom of the window.
			View parent = findViewById(R.id.layPostp);
			popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			popupWindow.update();
		}
	}

	final void hideKeyboard2() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the scroll view's window token to hide the keyboard opened by the text fields.
		imm.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);
	}

	@Override
	public void finish() {
		super.finish();
	}


	/**
	 * 保存
	 */
	void saveAddr() {

		// Checks run in field order and the first failure shows its toast and stops the save.
		if (txtName.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "姓名不能为空");
			return;
		}

		if (txtArea.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请选择地区");
			return;
		}
		if (txtAddDretail.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请填写详细地址");
			return;
		}
		if (txtCode.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请输入邮政编码");
			return;
		}
		// Spaces are removed before the length test, e.g. "100 080" becomes "100080" and passes
		// the exact length of 6.
		String postcode = txtCode.getText().toString().replaceAll(" ", "");
		if (TextUtils.isEmpty(postcode)) {
			ToastUtils.showToast(this, "请输入邮政编码");
			return;
		} else if (postcode.length() != postcodeLength) {
			ToastUtils.showToast(this, "请输入正确的邮政编码");
			return;
		}

		// Only a minimum of 11 characters after removing spaces is enforced; longer numbers pass.
		String mobileNo = txtTel.getText().toString().replaceAll(" ", "");
		if (TextUtils.isEmpty(mobileNo)) {
			ToastUtils.showToast(this, "请输入手机号码");
			return;
		} else if (mobileNo.length() < phoneLength) {
			ToastUtils.showToast(this, "手机号不能小于"+phoneLength + "位数");
			return;
		}


		addrModel.name = txtName.getText().toString().trim();
		addrModel.addr = txtAddDretail.getText().toString().trim();
		addrModel.postcode = postcode;
		// The stored cellphone is the trimmed text, so spaces inside the number remain.
		addrModel.cellphone = txtTel.getText().toString().trim();

		// Wheel choices override the stored names; with no popup use the loaded names stay.
		if (selectedProvince != null) {
			addrModel.province = selectedProvince.name;
		}
		if (selectedCity != null) {
			addrModel.city = selectedCity.name;
		}
		if (selectedDistrict != null) {
			addrModel.district = selectedDistrict.name;
		}
		addrModel.country = "中国";
		// The "完成" button is disabled so a second tap cannot send the request again; the update
		// callbacks and the add failure re-enable it.
		mTopBar.getBtnTextRight().setEnabled(false);
		showProgressDialog("保存中...");
		if (isEditMode) {//编辑模式
			// The update sends the id and the stored phone, email and first_choice values.
			TsOrderApi.getInstance().user_addr_update(getClass(),
					addrModel.id, addrModel.country, addrModel.province, addrModel.city, addrModel.addr, addrModel.postcode,
					addrModel.name, addrModel.phone, addrModel.cellphone, addrModel.email,
					addrModel.first_choice,addrModel.district, new HttpCallBackBiz<BaseResp>() {

						@Override
						public void onSuccess(BaseResp t) {
							mTopBar.getBtnTextRight().setEnabled(true);
							// Other screens listening on the TSEvent bus receive
							// "addr_list_refresh" to reload their lists.
							Intent intent = new Intent("addr_list_refresh");
							TSEvent.getBus().post(intent);
							returnAddr();
							ToastUtils.showToast(MineAddrAddAct.this, "保存成功");
							hiddenProgressDialog();
							MineAddrAddAct.this.finish();
						}

						@Override
						public void onFail(Exception e) {
							mTopBar.getBtnTextRight().setEnabled(true);
							ToastUtils.showToast(MineAddrAddAct.this, "保存失败");
							hiddenProgressDialog();
						}
					});
		} else {

			// The add request sends empty strings for phone and email.
			TsOrderApi.getInstance().user_addr_add(getClass(),
					addrModel.country,
					addrModel.province, addrModel.city, addrModel.addr, addrModel.postcode, addrModel.name,
					"", addrModel.cellphone, "",addrModel.district
					, new HttpCallBackBiz() {
						@Override
						public void onSuccess(BaseResp t) {
							handleAddResp((AddrAddResp) t);
						}

						@Override
						public void onFail(Exception e) {
							mTopBar.getBtnTextRight().setEnabled(true);
							// Only BizException messages are shown; other failures close the
							// dialog without a message.
							if (e instanceof BizException) {
								ToastUtils.showToast(MineAddrAddAct.this, e.getMessage());
							}
							hiddenProgressDialog();
						}

						public void handleAddResp(AddrAddResp respModel) {
							// When choosing, the new id from the response is stored and the
							// address is returned as the result, and the response's community goes
							// to CommunityLevelHelper.
							if (isChoose) {
								MineAddrAddAct.addrModel.id = respModel.getRst().getAddrId();
								MineAddrAddAct.this.setResult(RESULT_OK, new Intent().putExtra("address", addrModel));
								CommunityLevelHelper.getInstance().doWith(MineAddrAddAct.this, respModel.getRst().getCommunity());
							} else {
								Intent intent = new Intent("addr_list_refresh");
								TSEvent.getBus().post(intent);
							}
							hiddenProgressDialog();
							MineAddrAddAct.this.finish();
						}

					});
		}


	}

	final void returnAddr() {
		// The address is returned as the result only when the launching extras held requestCode
		// 1002.
		if (requestCode == 1002) {
			Intent intent = new Intent();
			intent.putExtra("address", addrModel);
			setResult(RESULT_OK, intent);
		}
	}
}
