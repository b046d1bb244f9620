/*
 * Collects a shipping address on a form, with province, city and district picked from three linked
 * wheels in a bottom popup, then validates the fields and adds or updates the address through the
 * API. handlerIntent must set editMode and the static currentAddr before onCreate runs, because
 * onCreate only copies currentAddr into the fields when editMode is already true. The first time
 * the popup opens, the wheels are filled from AddressDao's province tree and positioned from
 * currentAddr's names. Each wheel change cascades downward (province, then cities, then districts)
 * and rewrites both the area text and currentAddr. After a successful save the screen posts an
 * "addr_list_refresh" Intent on the app bus or returns the address as a result, then finishes.
 */
package com.belvitix.customer.biz.mine;

import android.app.Activity;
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
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.CityModel;
import com.belvitix.customer.api.model.DistrictModel;
import com.belvitix.customer.api.model.ProvinceModel;
import com.belvitix.customer.api.model.UserAddrModel;
import com.belvitix.customer.api.resp.AddrAddResp;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.biz.mine.db.AddressDao;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.ixronex.view.wheel.widget.OnWheelChangedListener;
import com.ixronex.view.wheel.widget.WheelView;
import com.ixronex.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_address_add_new)
public class MineAddrAddAct extends BaseAct implements OnClickListener,
		OnTouchListener, OnWheelChangedListener {

	/**
	 * These four views are not injected; initPopup looks them up in the inflated popup layout, so
	 * they stay null until initPopup has run.
	 */
	TextView confirmButton;
	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView districtWheel;
	
	@InjectView(R.id.customScrollview)
	ScrollView mScrollView;
	@InjectView(R.id.layArea)
	LinearLayout layArea;

	@InjectView(R.id.txtName)
	EditText txtName;
	@InjectView(R.id.txtArea)
	TextView txtArea;
	@InjectView(R.id.txtAddDetail)
	EditText txtAddDretail;
	@InjectView(R.id.txtCode)
	EditText txtCode;
	@InjectView(R.id.txtTel)
	EditText txtTel;
	@InjectView(R.id.top_bar)
	TopBar mTopBar;

	Boolean editMode = false;
	/**
	 * Static, so it is shared by every instance of this screen and outlives it; onDestroy replaces
	 * it with an empty model so the next visit starts blank unless handlerIntent supplies one.
	 */
	public static UserAddrModel currentAddr = new UserAddrModel();
	public static final int REQUEST_CHOOSE_AREA = 721;
	boolean chooseMode;
	PopupWindow areaPopup;
	/**
	 * Lets initWheels set the province adapter only once per activity; later openings of the popup
	 * keep the wheels where the user left them.
	 */
	boolean needsInit = true;

	/**
	 * saveAddr requires the postcode to be exactly this length, while the phone length is only a
	 * minimum.
	 */
	final int postcodeLength = 6;
	final int phoneLength = 11;

	ArrayList<ProvinceModel> provinces;

	ProvinceModel province;
	CityModel city;
	DistrictModel district;
	
	/**
	 * 选择器索引值
	 */
	int provinceIndex;
	/**
	 * Like provinceIndex, these are set only by restoreSelection; when it finds no match they keep
	 * their earlier values, which start at 0.
	 */
	int cityIndex;
	int districtIndex;

	String json;
	/**
	 * Read from the launch extras; returnResult only sets a result when this equals 1002.
	 */
	int requestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title depends on whether the loaded address has a street line, not on editMode.
		if (TextUtils.isEmpty(currentAddr.addr))
			mTopBar.setTitle("添加收货地址");
		else
			mTopBar.setTitle("编辑收货地址");

		mTopBar.setTitleSize(18);
		mTopBar.setBackBtnFinish(MineAddrAddAct.this);
		mTopBar.setRightBtn("完成", new OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAddr();
			}
		});
		// Touching any of these fields schedules a scroll to the bottom and closes the area popup
		// (see onTouch).
		txtName.setOnTouchListener(this);
		txtCode.setOnTouchListener(this);
		txtAddDretail.setOnTouchListener(this);
		txtTel.setOnTouchListener(this);
		if (editMode)
			fillFields();
		
		layArea.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAreaPopup();
				hideKeyboard2();
			}
		});
		
		// Creating the popup here means the wheel fields are non-null before any wheel callback or
		// showAreaPopup can use them.
		initPopup();
	}

	private void fillFields() {
		txtName.setText(currentAddr.name);
		
		// Produces "country province city", plus " district" only when a district is present.
		StringBuffer area = new StringBuffer();
		area.append(currentAddr.country)
		.append(" ").append(currentAddr.province)
		.append(" ").append(currentAddr.city);
		if(!TextUtils.isEmpty(currentAddr.district)){
			area.append(" ").append(currentAddr.district);
		}
		txtArea.setText(area.toString());

		txtAddDretail.setText(currentAddr.addr);
		txtCode.setText(currentAddr.postcode);
		txtTel.setText(currentAddr.cellphone);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	
		currentAddr = new UserAddrModel();
	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and returns without sending
	 * anything.
	 */
	void saveAddr() {
		if (txtName.getText().toString().trim().equals("")) {
			Utils.showToast(MineAddrAddAct.this, "姓名不能为空");
			return;
		}
		if (txtArea.getText().toString().trim().equals("")) {
			Utils.showToast(MineAddrAddAct.this, "请选择地区");
			return;
		}
		if (txtAddDretail.getText().toString().trim().equals("")) {
			Utils.showToast(MineAddrAddAct.this, "请填写详细地址");
			return;
		}
		if (txtCode.getText().toString().trim().equals("")) {
			Utils.showToast(MineAddrAddAct.this, "请输入邮政编码");
			return;
		}
		
		// Inner spaces are removed before the length check, so "100 080" counts as 6 characters
		// and passes, while "10008" fails.
		String postCode = txtCode.getText().toString().replaceAll(" ", "");
		if(TextUtils.isEmpty(postCode)){
			Utils.showToast(MineAddrAddAct.this, "请输入邮政编码");
			return;
		}
		
		if(postCode.length() != postcodeLength){
			Utils.showToast(MineAddrAddAct.this, "请输入正确的邮政编码");
			return;
		}
			
		String phone = txtTel.getText().toString().replaceAll(" ", "");
		if(TextUtils.isEmpty(phone)){
			Utils.showToast(MineAddrAddAct.this, "请输入手机号码");
			return;
		}
		// "138 0000 000" becomes 10 characters and is rejected; any value of 11 or more characters
		// passes.
		if(phone.length() < phoneLength){
			Utils.showToast(MineAddrAddAct.this, "手机号不能小于" + phoneLength + "位数");
			return;
		}
				
		currentAddr.name = txtName.getText().toString().trim();
		currentAddr.addr = txtAddDretail.getText().toString().trim();
		currentAddr.postcode = txtCode.getText().toString().trim();
		currentAddr.cellphone = txtTel.getText().toString().trim();
		// Wheel selections override the loaded names only when a selection exists; otherwise the
		// names from the edited address are kept. The country is always overwritten.
		if(province != null) currentAddr.province = province.name;
		if(city != null) currentAddr.city = city.name;
		if(district != null) currentAddr.district = district.name;
		currentAddr.country = "中国";
		//防止重复点击
		mTopBar.getmBtnTextRight().setEnabled(false);
		// The right button is disabled just above and is re-enabled in each callback, except after
		// an add succeeds, because the screen finishes then.
		showProgressDialog("保存中...");
		if (editMode) {
			// Updates by id and passes phone, email and first_choice through unchanged from the
			// loaded model.
			getAPI().user_addr_update(this.getClass(), currentAddr.id, currentAddr.country,
					currentAddr.province, currentAddr.city, currentAddr.addr, currentAddr.postcode,
					currentAddr.name, currentAddr.phone, currentAddr.cellphone,
					currentAddr.email, currentAddr.first_choice, currentAddr.district,new HttpCallBackBiz<BaseResp>() {

						@Override
						public void onSuccess(BaseResp rst) {
							// Notifies the list screen through the bus, sets an activity result
							// when requested, and closes the screen.
							mTopBar.getmBtnTextRight().setEnabled(true);
							//重新刷新地址列表
							Intent intent = new Intent(
									"addr_list_refresh");
							TSAppUtil.getBus().post(intent);
							//返回地址结果
							returnResult();
							Utils.showToast(MineAddrAddAct.this, "保存成功");
							hiddenProgressDialog();
							finish();
						}

						@Override
						public void onFail(Exception e) {
							mTopBar.getmBtnTextRight().setEnabled(true);
							Utils.showToast(MineAddrAddAct.this, "保存失败");
							hiddenProgressDialog();
						}
					});

		} else {

			// The raw callback type is why onSuccess casts to AddrAddResp. Phone and email are
			// sent as empty strings.
			getAPI().user_addr_add(this.getClass(),
					currentAddr.country,
					currentAddr.province, currentAddr.city, currentAddr.addr,
					currentAddr.postcode, currentAddr.name, "",
					currentAddr.cellphone, "", currentAddr.district,
					new HttpCallBackBiz() {
						public void onSuccess(BaseResp rst) {
							onAddResp((AddrAddResp) rst);
						}

						public void onAddResp(AddrAddResp resp) {
							// In choose mode, the server's new id is copied into currentAddr and
							// the address is returned directly. Otherwise the list is told to
							// refresh.
							if(chooseMode) {
								currentAddr.id = resp.getRst().getAddrId();
								setResult(Activity.RESULT_OK,new Intent().putExtra("address", currentAddr));
							}else{
								Intent intent = new Intent(
										"addr_list_refresh");
								TSAppUtil.getBus().post(intent);
							}
							hiddenProgressDialog();
							finish();
						}

						public void onFail(Exception e) {
							mTopBar.getmBtnTextRight().setEnabled(true);
							Utils.showToast(MineAddrAddAct.this, "增加失败");
							hiddenProgressDialog();
						}
					});
		}
	}

	/**
	 * A non-empty "json" query parameter is parsed into currentAddr and turns on edit mode.
	 * Without a URI, the choose flag comes from the extras. A serializable "addr" extra then
	 * overrides either source, and requestCode falls back to Bundle's default of 0.
	 */
	@Override
	public void handlerIntent(Intent intent, Uri data) {
		if (data != null) {
			json = data.getQueryParameter("json");
			if (!TextUtils.isEmpty(data.getQueryParameter("json"))) {
				currentAddr = new Gson().fromJson(json, UserAddrModel.class);
				editMode = true;
			}
		} else {
			chooseMode = intent.getBooleanExtra("choose", false);
		}

		Bundle extras = intent.getExtras();
		if (extras != null) {
			UserAddrModel aModel = (UserAddrModel) extras
					.getSerializable("addr");
			requestCode = extras.getInt("requestCode");
			if (aModel != null) {
				editMode = true;
				currentAddr = aModel;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layArea:
			startActivity(new Intent(this,AddrChoosePrivinceActivity.class));
			break;
		// Confirm only closes the popup; onChanged has already applied the selection.
		case R.id.address_pop_confirm_tv:
			if (areaPopup.isShowing())
				areaPopup.dismiss();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case REQUEST_CHOOSE_AREA:
			// Takes the area text straight from the chooser's "area" extra. currentAddr's
			// province, city and district are not changed here.
			txtArea.setText(data.getStringExtra("area"));
			break;
		}
	}

	/**
	 * 输入类控件被触摸时滚动到合适位置
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false lets the EditText still handle the touch (focus and cursor) after this
		// listener.
		scrollToBottom();
		// 点击弹出区域外自动消失
		switch (view.getId()) {
		case R.id.txtArea:
			break;
		default:
			if(areaPopup != null)
				areaPopup.dismiss();
			break;
		}
		return false;
	}

	private void scrollToBottom() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// ScrollView clamps the offset, so scrolling by the view's own height lands at the
				// bottom. The 300 ms delay gives time for the layout to settle first.
				mScrollView.scrollTo(0, mScrollView.getHeight());
			};
		}, 300);
	}

	/**
	 * Used only for postDelayed; no messages are handled.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		};
	};
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int pCurrent = provinceWheel.getCurrentItem();
		int cCurrent = cityWheel.getCurrentItem();
		int dCurrent = districtWheel.getCurrentItem();
		// A province change resets the city and district wheels to their first entries through
		// updateCities(false). A city change resets only the districts. The indexes read above are
		// used only in the district branch.
		if (wheel == provinceWheel) {
			updateCities(false);
		} else if (wheel == cityWheel) {
			updateDistricts(false);
		} else if (wheel == districtWheel) {
			district = provinces.get(pCurrent).cityList.get(cCurrent).districtList.get(dCurrent);
		}
		updateAreaText();
	}
	
	/**
	 * 更新地区文字显示
	 */
	private void updateAreaText(){
		// Parts that are null are skipped. Each name shown is also written into currentAddr, so
		// saveAddr and the next restore see the same values.
		StringBuffer area = new StringBuffer();
		if(province != null){
			area.append("中国").append(" ").append(province.name);
			currentAddr.province = province.name;
		}
		if(city != null){
			area.append(" ").append(city.name);	
			currentAddr.city = city.name;
		}
		if(district != null){
			area.append(" ").append(district.name );	
			currentAddr.district = district.name;
		}
		txtArea.setText(area.toString());
	}

	/**
	 * 初始化选择器
	 */
	private void initWheels(boolean restore) {
		// With restore set, the province wheel is moved to provinceIndex only when that index is
		// in range; otherwise it stays on its current item.
		if(needsInit){
			needsInit = false;
			if (provinces == null) {
				provinces = new ArrayList<ProvinceModel>();
			}
			provinceWheel.setViewAdapter(new ArrayWheelAdapter<ProvinceModel>(this, provinces.toArray(new ProvinceModel[provinces.size()])));
			//可见子项数量
			provinceWheel.setVisibleItems(7);
			cityWheel.setVisibleItems(7);
			districtWheel.setVisibleItems(7);
			
			if(restore){
				if(provinces.size() > provinceIndex)
					provinceWheel.setCurrentItem(provinceIndex);
			}else{
				provinceWheel.setCurrentItem(0);
			}
			updateCities(restore);
		}
	}

	/**
	 * With an empty province list, pCurrent 0 is not below size 0, so the method returns and the
	 * city and district wheels are left untouched.
	 */
	private void updateCities(boolean restore) {
		if (provinces == null) {
			provinces = new ArrayList<ProvinceModel>();
		}
		int pCurrent = provinceWheel.getCurrentItem();
		if(pCurrent >= provinces.size())
			return;
		
		// When restoring, province comes from provinceIndex rather than the wheel, so it matches
		// restoreSelection even if the wheel was not moved.
		if(restore && provinceIndex < provinces.size()){
			province = provinces.get(provinceIndex);
		}else{
			province = provinces.get(pCurrent);
		}
		
		ArrayList<CityModel> cities = province.cityList;
		
		int citySize = cities.size();
		
		cityWheel.setViewAdapter(new ArrayWheelAdapter<CityModel>(this, cities.toArray(new CityModel[citySize])));
		
		if(restore){
			if(cityIndex < cities.size()){
				cityWheel.setCurrentItem(cityIndex);
			}
		}else{
			cityWheel.setCurrentItem(0);
		}
		updateDistricts(restore);
	}

	private void updateDistricts(boolean restore) {
		int cCurrent = cityWheel.getCurrentItem();
		int pCurrent = provinceWheel.getCurrentItem();
		int dCurrent = districtWheel.getCurrentItem();
		
		if(restore && cityIndex < provinces.get(pCurrent).cityList.size()){
			city = provinces.get(provinceIndex).cityList.get(cityIndex);	
		}else{
			city = provinces.get(pCurrent).cityList.get(cCurrent);	
		}
		
		ArrayList<DistrictModel> districts = city.districtList;
		// A missing district list is shown as an empty wheel. In that case neither branch at the
		// end runs, so district keeps its previous value.
		if (districts == null)
			districts = new ArrayList<DistrictModel>();
		
		districtWheel.setViewAdapter(new ArrayWheelAdapter<DistrictModel>(this, districts.toArray(new DistrictModel[districts.size()])));

		if(restore){
			if(districtIndex < districts.size()){
				districtWheel.setCurrentItem(districtIndex);
			}
		}else{
			districtWheel.setCurrentItem(0);
		}
		// Read again after setCurrentItem so the chosen district matches the wheel's final
		// position.
		dCurrent = districtWheel.getCurrentItem();
		if(restore && districtIndex < districts.size()){
			district = districts.get(districtIndex);			
		}else if(dCurrent < districts.size()){
			district = districts.get(dCurrent);
		}
	}
	
	/**
	 * 通过地址信息恢复选择器上次选择的位置
	 */
	private void restoreSelection(){
		// Matches by name one level at a time and stops at the first level that is missing or
		// empty. For example, if the province matches at index 3 but currentAddr.city is empty,
		// provinceIndex becomes 3 and the city and district indexes are left as they were.
		String province = currentAddr.province;
		if(!TextUtils.isEmpty(province)
				&& !ArrayUtils.isNullOrEmpty(provinces)){
			for(int i = 0; i < provinces.size(); i ++){
				ProvinceModel prov = provinces.get(i);
				if(prov.name.equals(province)){
					//设置省份index
					this.provinceIndex = i;
					ArrayList<CityModel> cities = prov.cityList;
					if(ArrayUtils.isNullOrEmpty(cities)
							|| TextUtils.isEmpty(currentAddr.city)){
						return;
					}
					
					for(int k = 0; k < cities.size(); k ++){
						CityModel cit = cities.get(k);
						if(cit.name.equals(currentAddr.city)){
							cityIndex = k;
							
							ArrayList<DistrictModel> dis = cit.districtList;
							if(ArrayUtils.isNullOrEmpty(dis)
									|| TextUtils.isEmpty(currentAddr.district)){
								return;
							}
							
							for(int m = 0; m < dis.size(); m++){
								DistrictModel dist = dis.get(m);
								if(currentAddr.district.equals(dist.name)){
									districtIndex = m;
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	private void initPopup() {
		if (areaPopup == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View contentView = inflater.inflate(R.layout.popup_area, null);
			
			// Full width and content height; showAreaPopup anchors it to the bottom of the window.
			areaPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			cityWheel = (WheelView) contentView.findViewById(R.id.address_pop_city);
			districtWheel = (WheelView) contentView.findViewById(R.id.address_pop_district);
			provinceWheel = (WheelView) contentView.findViewById(R.id.address_pop_province);
			
			confirmButton = (TextView) contentView.findViewById(R.id.address_pop_confirm_tv);
			confirmButton.setOnClickListener(this);
			
			cityWheel.addChangingListener(this);
			districtWheel.addChangingListener(this);
			provinceWheel.addChangingListener(this);
		}
	}
	
	/**
	 * Order matters here: the province tree is loaded only when the list is empty, the indexes are
	 * restored from currentAddr, the wheels are initialised with restore, and the text is updated
	 * before the popup is shown.
	 */
	final void showAreaPopup(){
		if(areaPopup == null){
			initPopup();
		}
		if(!areaPopup.isShowing()){
			if(ArrayUtils.isNullOrEmpty(provinces)){
				AddressDao dao = AddressDao.getInstance(this);
				provinces = dao.getProvinceTree();
			}
			
			if(!TextUtils.isEmpty(currentAddr.province)){
				restoreSelection();
			}
					
			initWheels(true);
			updateAreaText();
			
			// The view is used only as the window anchor for showAtLocation; the gravity and
			// offsets decide the position.
			View view = findViewById(R.id.manager_cart_lable);
			areaPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
			areaPopup.update();
		}
	}
	
	final void hideKeyboard2(){
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mScrollView.getWindowToken(), 0);   
	}

	/**
	 * Dismissing after super.finish keeps the popup window from staying attached to a finishing
	 * activity.
	 */
	@Override
	public void finish() {
		super.finish();
		if(areaPopup != null){
			areaPopup.dismiss();
		}
	}
	/**
	 * 请求码为1002时返回地址结果
	 */
	final void  returnResult(){
		if(requestCode == 1002){
			Intent data = new Intent();
			data.putExtra("address", currentAddr);
			setResult(RESULT_OK, data);
		}
	}

}
