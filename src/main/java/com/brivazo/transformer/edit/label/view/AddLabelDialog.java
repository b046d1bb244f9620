/*
 * Activity shown as a bottom-docked panel that builds or edits one LabelData tag through three
 * rows: brand plus category, location, and a price field. It starts from the label and position
 * passed in its Intent, or from a blank LabelData, and fills the rows from it. Tapping the brand,
 * location or buy-record row starts a search or stock picker. onActivityResult copies the returned
 * models into both the row text and mLabelData, and keeps them in brand, cate and location. OK
 * writes position, ids, price and location name into mLabelData and returns it, while clear and
 * the row delete buttons empty parts of it.
 */
package com.brivazo.transformer.edit.label.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.LabelBrandModel;
import com.brivazo.transformer.hub.LabelCateModel;
import com.brivazo.transformer.hub.LabelLocationModel;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.Map;

public class AddLabelDialog extends Activity {

    /**
     * Request code for the stock picker opened from the buy-record row; its result is handled by
     * the first case of onActivityResult.
     */
    public static final int REQUEST_CODE_SET_STOCKS  = 1001;
    /**
     * Request code for the brand and location searches; onActivityResult has no case for it, so
     * its result is handled by the default branch.
     */
    public static final int REQUEST_CODE_SEARCH_LABEL  = 1002;

    TextView        tvCancle;
    TextView  tvOK;
    TextView tvClear;
    LabelText lableBrand,lableLocation,lablePrice;
    BuyRecordView mBuyRecordView;

    /**
     * Relative label position read from the Intent, -1 when the extra is absent; OK turns a 0 into
     * 0.5 before storing it.
     */
    float x,y;
    /**
     * Placeholder shown in the buy-record row at start and again after clear.
     */
    String mDefaultBuy = "从购物记录中分享";
    /**
     * Label being built; it is read from and returned under the same "add_label_data" key.
     */
    LabelData mLabelData;
    /**
     * Last brand, category and location picked; OK copies their ids into mLabelData, and clear
     * sets all three to null.
     */
    LabelBrandModel brand;
    /**
     * Maximum length of the price text, currency sign included.
     */
    int num = 30;
    LabelCateModel cate;
    LabelLocationModel location;
    private StockModelSimple mStockModel;
    /**
     * Search type codes compared with the "label_search_type" result extra; LOCATION equals the
     * literal 2 passed when the location search is opened.
     */
    private final int BRAND = 0,LOCATION = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_lable);

        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvOK = (TextView) findViewById(R.id.tv_ok);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        mBuyRecordView = (BuyRecordView) findViewById(R.id.v_add_label_buy_record);
        // The buy-record row starts in state 0, the unselected look.
        mBuyRecordView.setText(mDefaultBuy, BRAND);
        mBuyRecordView.setOnClickListener(onClickListener);

        lableBrand = (LabelText) findViewById(R.id.lable_brand);
        lableBrand.setText("",BRAND);
        lableBrand.setOnClickListener(onClickListener);
        lableLocation = (LabelText) findViewById(R.id.lable_location);
        lableLocation.setText("",1);
        lableLocation.setOnClickListener(onClickListener);
        lablePrice = (LabelText) findViewById(R.id.lable_price);
        lablePrice.setText("",2);

        // Deleting the brand row empties both the brand and the category, in the kept models and
        // in mLabelData, then rechecks the clear button.
        lableBrand.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(brand != null) {
                    brand.brand_cname = "";
                    brand.brand_id = "";
                    brand.brand_ename = "";
                    brand.real_brand = "";
                    brand.type = -1;
                }
                if (mLabelData!=null) {
                    if (mLabelData.tagInfo.brand!=null) {
                        mLabelData.tagInfo.brand.brand_id = "";
                        mLabelData.tagInfo.brand.name = "";
                    }
                    if (mLabelData.tagInfo.category!=null) {
                        mLabelData.tagInfo.category.category_id = "";
                        mLabelData.tagInfo.category.name = "";
                    }
                }
                if(cate != null) {
                    cate.cate_id = "";
                    cate.cate_name = "";
                    cate.real_cate = "";
                }
                checkBtnClearShow();
            }
        });

        // Deleting the location row empties the kept location and the location in mLabelData.
        lableLocation.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(location != null) {
                    location.id = "";
                    location.name = "";
                    location.realName = "";
                }
                if (mLabelData!=null) {
                    if (mLabelData.tagInfo.location!=null) {
                        mLabelData.tagInfo.location.location_id = "";
                        mLabelData.tagInfo.location.name = "";
                    }
                }
                checkBtnClearShow();
            }
        });

        // The window is docked at the bottom, spans the full width and takes only the height of
        // its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        tvCancle.setOnClickListener(onClickListener);
        tvClear.setOnClickListener(onClickListener);
        tvOK.setOnClickListener(onClickListener);

        lablePrice.etName.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote to the field, always with the currency sign in front
            // unless it is empty.
            private String  temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null) {
                    // Writing temp back into the field starts a new change whose text equals temp,
                    // so this comparison makes that repeat do nothing. Example: typing "5" into an
                    // empty field gives temp "￥5", which is written with the cursor at 2; the
                    // repeat call sees "￥5" and stops.
                    if(!temp.equals(s.toString())) {
                        if(s.toString().contains("￥")) {
                            temp = s.toString();
                        } else {
                            temp = "￥" + s.toString();
                        }
                        // The toast fires only when the raw text is exactly 30 characters long.
                        if(num - s.length() == 0) {
                            ToastUtils.showToast(AddLabelDialog.this,"标签字数已达上限");
                        }
                        // temp can be one longer than s when the sign was just added. With 30
                        // unsigned characters, temp has 31, so temp is cut to its first 30
                        // characters and written to the field.
                        if(temp.length() > num) {
                            try {
                                temp = temp.substring(0,num);
                                lablePrice.setText(temp,2);
                                lablePrice.etName.setSelection(num);
                            } catch (Exception e) {
                            }

                        } else {
                            // Only the sign remains, for example after deleting "5" from "￥5", so
                            // the field is emptied and the cursor is hidden instead of leaving a
                            // lone sign.
                            if("￥".equals(temp)) {
                                temp = "";
                                lablePrice.etName.setCursorVisible(false);
                                checkBtnClearShow();
                            }
                            lablePrice.setText(temp,2);
                            lablePrice.etName.setSelection(temp.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the price field shows the cursor again after the watcher hid it.
        lablePrice.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.requestFocus();
                ((EditText)v).setCursorVisible(true);
                lablePrice.etName.setVisibility(View.VISIBLE);
            }
        });

        // With no label in the Intent a blank one is made; otherwise the rows are filled from it.
        Intent intent = getIntent();
        if(intent!=null){
            x = intent.getFloatExtra("add_label_x",-1);
            y = intent.getFloatExtra("add_label_y",-1);
            mLabelData = intent.getParcelableExtra("add_label_data");
            if(mLabelData == null) {
                makeData();
            } else {
                setAllText();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches act whenever data is non-null, without reading resultCode.
        switch (requestCode) {
            case REQUEST_CODE_SET_STOCKS:
                if (data != null) {
                    if(mLabelData == null) {
                        makeData();
                    }
                    // checkNull here lets the direct writes to tagInfo.brand, category and
                    // location below find those objects present.
                    checkNull(mLabelData);
                    mStockModel = (StockModelSimple) data.getSerializableExtra("select_stock_modle_list");

                    // From the picked stock, the brand, subcategory, place and outgoing price are
                    // copied into the rows and into mLabelData. Each part is copied only when its
                    // text is non-empty, and the kept model is replaced only for those parts.
                    if(mStockModel != null) {
                        mBuyRecordView.setText(mStockModel.name, 1);
                        StringBuilder text = new StringBuilder();
                        if(!TextUtils.isEmpty(mStockModel.brandName)) {
                            brand = new LabelBrandModel();
                            brand.brand_ename = mStockModel.brandName;
                            brand.brand_id = mStockModel.brandId;
                            mLabelData.tagInfo.brand.name = brand.brand_ename;
                            mLabelData.tagInfo.brand.brand_id = brand.brand_id;
                            text.append(brand.brand_ename).append("  ");
                        }
                        if(!TextUtils.isEmpty(mStockModel.categorySubName)) {
                            cate = new LabelCateModel();
                            cate.cate_id = mStockModel.categorySubId;
                            cate.cate_name = mStockModel.categorySubName;
                            mLabelData.tagInfo.category.name = cate.cate_name;
                            mLabelData.tagInfo.category.category_id = cate.cate_id;
                            // The brand row text joins brand and category with two spaces, for
                            // example brand "A" and category "B" give "A  B"; with no brand it is
                            // "B" alone.
                            text.append(mLabelData.tagInfo.category.name);
                        }
                        lableBrand.setText(text.toString(),BRAND);
                        if(!TextUtils.isEmpty(mStockModel.place)) {
                            location = new LabelLocationModel();
                            location.name = mStockModel.place;
                            mLabelData.tagInfo.location.name = location.name;
                            mLabelData.tagInfo.location.location_id = location.id;
                            lableLocation.setText(location.name,1);
                            lableLocation.setTag(location.id);
                        }
                        if(!TextUtils.isEmpty(mStockModel.priceout)) {
                            lablePrice.setText(mStockModel.priceout,2);
                        }
                        checkBtnClearShow();
                    }
                }
                break;
            default:

                if (data != null) {
                    if(mLabelData == null) {
                        makeData();
                    }

                    checkNull(mLabelData);

                    // A missing type gives -1, which matches neither branch, so only the clear
                    // button is rechecked.
                    int type = data.getIntExtra("label_search_type",-1);
                    // A brand result replaces brand and cate even with null, and can also carry a
                    // location and a price.
                    if(type == BRAND) {
                        StringBuilder text = new StringBuilder();
                        brand = data.getParcelableExtra("label_search_brand");
                        cate = data.getParcelableExtra("label_search_cate");

                        if(brand != null) {
                            mLabelData.tagInfo.brand.name = brand.brand_ename;
                            mLabelData.tagInfo.brand.brand_id = brand.brand_id;
                            text.append(brand.brand_ename).append("  ");
                        }
                        if(cate != null) {
                            mLabelData.tagInfo.category.name = cate.cate_name;
                            mLabelData.tagInfo.category.category_id = cate.cate_id;
                            text.append(mLabelData.tagInfo.category.name);
                        }
                        lableBrand.setText(text.toString(),BRAND);

                        location = data.getParcelableExtra("label_search_location");
                        if(location!=null) {
                            mLabelData.tagInfo.location.name = location.name;
                            mLabelData.tagInfo.location.location_id = location.id;
                            lableLocation.setText(location.name,1);
                            lableLocation.setTag(location.id);
                        }
                        String price = data.getStringExtra("label_search_price");
                        if(!TextUtils.isEmpty(price)) {
                            lablePrice.setText(price,2);
                        }

                    } else if(type == LOCATION) {
                        location = data.getParcelableExtra("label_search_location");
                        if(location!=null) {
                            mLabelData.tagInfo.location.name = location.name;
                            mLabelData.tagInfo.location.location_id = location.id;
                            lableLocation.setText(location.name,1);
                            lableLocation.setTag(location.id);
                        }
                    }
                    checkBtnClearShow();

                }
                break;
        }

    }

    /**
     * The clear button is visible only when the brand row, the price field and the location row
     * are all non-empty; INVISIBLE keeps its space in the layout.
     */
    final void checkBtnClearShow() {
        if(!TextUtils.isEmpty(lableBrand.getMyText()) && !TextUtils.isEmpty(lablePrice.etName.getText()) && !TextUtils.isEmpty(lableLocation.getMyText())) {
            tvClear.setVisibility(View.VISIBLE);
        }else {
            tvClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a fresh label with every nested part present, so later writes into tagInfo and
     * position need no null checks.
     */
    final void makeData() {
        mLabelData = new LabelData();
        mLabelData.position = new LabelData.Position();
        mLabelData.tagInfo = new LabelData.LabelInfo();
        mLabelData.tagInfo.location = new LabelData.LocationLabelInfo();
        mLabelData.tagInfo.brand = new LabelData.BrandLabelInfo();
        mLabelData.tagInfo.category = new LabelData.CategoryLabelInfo();
    }

    /**
     * Fills the rows from a passed-in label, joining brand and category with one space. When the
     * brand is null nothing is written to the brand row, even if a category exists.
     */
    private void setAllText() {
        if(mLabelData != null && mLabelData.tagInfo!= null) {
            if(mLabelData.tagInfo.brand != null && mLabelData.tagInfo.category != null) {
                lableBrand.setText(mLabelData.tagInfo.brand.name + " " + mLabelData.tagInfo.category.name,BRAND);
            } else if(mLabelData.tagInfo.brand != null) {
                lableBrand.setText(mLabelData.tagInfo.brand.name,BRAND);
            }

            if(mLabelData.tagInfo.location != null) {
                lableLocation.setText(mLabelData.tagInfo.location.name,1);
            }

            lablePrice.setText(mLabelData.tagInfo.price,2);

        }
    }

    /**
     * Adds only the missing parts and keeps any that exist; labelData itself must not be null.
     */
    final void checkNull(LabelData labelData) {
        if(labelData.tagInfo == null) {
            labelData.tagInfo = new LabelData.LabelInfo();
        }
        if(labelData.tagInfo.location == null) {
            labelData.tagInfo.location = new LabelData.LocationLabelInfo();
        }
        if(labelData.tagInfo.category == null) {
            labelData.tagInfo.category = new LabelData.CategoryLabelInfo();
        }
        if(labelData.tagInfo.brand == null) {
            labelData.tagInfo.brand = new LabelData.BrandLabelInfo();
        }
        if(labelData.position == null) {
            labelData.position = new LabelData.Position();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The current brand name and id are copied into brand_cname and brand_id before the
            // search is opened with request code 1002, type BRAND and the current brand and
            // category.
            if ( id == R.id.lable_brand) {
                if(brand == null) {
                    brand = new LabelBrandModel();
                }
                if(mLabelData!=null&&mLabelData.tagInfo!=null&&mLabelData.tagInfo.brand!=null) {
                    brand.brand_cname = mLabelData.tagInfo.brand.name;
                    brand.brand_id = mLabelData.tagInfo.brand.brand_id;
                }
                Publish2Act.toLabelSearch(AddLabelDialog.this, REQUEST_CODE_SEARCH_LABEL,BRAND,brand,cate);
            } else if ( id == R.id.lable_location) {
                // The current location is copied into the kept model and the search is opened with
                // type 2, the LOCATION code, so its result takes the LOCATION branch.
                if(location == null) {
                    location = new LabelLocationModel();
                }
                if(mLabelData!=null&&mLabelData.tagInfo!=null&&mLabelData.tagInfo.location!=null) {
                    location.name = mLabelData.tagInfo.location.name;
                    location.id = mLabelData.tagInfo.location.location_id;
                }
                Publish2Act.toLabelSearch(AddLabelDialog.this, REQUEST_CODE_SEARCH_LABEL,2,location);
            } else if ( id == R.id.tv_cancle) {
                finish();
            } else if ( id == R.id.tv_clear) {
                // Emptying the price field runs the watcher, which also hides the cursor. In
                // mLabelData, the brand, category and location names and ids are cleared here, and
                // the selected models are dropped. Location and price are read back from the rows
                // when OK is pressed.
                lablePrice.etName.setText("");
                lableLocation.setText("",1);
                lableBrand.setText("", BRAND);
                mBuyRecordView.setText(mDefaultBuy, BRAND);
                checkNull(mLabelData);
                mLabelData.tagInfo.brand.name = "";
                mLabelData.tagInfo.brand.brand_id = "";
                mLabelData.tagInfo.category.name = "";
                mLabelData.tagInfo.category.category_id = "";
                mLabelData.tagInfo.location.name = "";
                mLabelData.tagInfo.location.location_id = "";
                brand = null;
                cate = null;
                location = null;
                // The clear action is reported through MGVegetaGlass with a type value of 3.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("type", 3);
                MGVegetaGlass.instance().event("00000164", params);
            } else if ( id == R.id.tv_ok) {
                if(mLabelData == null) {
                    makeData();
                }
                checkNull(mLabelData);
                //add position
                if(x == 0) {
                    x = (float) 0.5;
                }
                if(y == 0) {
                    y = (float) 0.5;
                }
                mLabelData.position.x = x;
                mLabelData.position.y = y;

                // Ids come from the kept models when they exist, otherwise whatever mLabelData
                // already held stays.
                if(brand != null ) {
                    mLabelData.tagInfo.brand.brand_id = brand.brand_id;
                }

                if(cate != null) {
                    mLabelData.tagInfo.category.category_id = cate.cate_id;
                }

                if(location != null) {
                    mLabelData.tagInfo.location.location_id = location.id;
                }

                String strPrice = lablePrice.etName.getText().toString();
                if (!TextUtils.isEmpty(strPrice)) {
                    // A price with a decimal point is reparsed and given the sign again. If
                    // Utils.parseFloat passes "12.50" through unchanged, "￥12.50" becomes 12.5f
                    // and is stored as "￥12.5"; text without a point is stored as typed.
                    if (strPrice.contains(".")) {
                        String priceNoSign = strPrice.replaceAll("￥", "");
                        float fPrice = Float.parseFloat(Utils.parseFloat(priceNoSign));
                        mLabelData.tagInfo.price = "￥" + fPrice;
                    } else {
                        mLabelData.tagInfo.price = strPrice;
                    }
                } else {
                    mLabelData.tagInfo.price = strPrice;
                }

                // The location name is taken from the row text, not from the kept model.
                mLabelData.tagInfo.location.name = lableLocation.getMyText();
                // With an empty brand row, a label whose id is empty gets a toast and nothing is
                // returned; the dialog stays open.
                if(TextUtils.isEmpty(lableBrand.getMyText())){
                    if(TextUtils.isEmpty(mLabelData.id)){//新添加的标签
                        ToastUtils.showToast(com.brivazo.transformer.edit.label.view.AddLabelDialog.this,"品牌不能为空！");
                        return;
                    }else{//修改旧的标签，可以为空
                        mLabelData.tagInfo.brand.name = "";
                    }
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("add_label_data",mLabelData);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (id == R.id.v_add_label_buy_record) {
                // The buy-record tap is reported with the user id, then the stock picker opens and
                // its result comes back under REQUEST_CODE_SET_STOCKS.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("user_id", UserManager.getUserId(TSAppUtil.application));
                MGVegetaGlass.instance().event("00000163", params);
                Publish2Act.toShareAddStockSelect(AddLabelDialog.this, null, REQUEST_CODE_SET_STOCKS, 0, 1);
            }
        }
    };
}
