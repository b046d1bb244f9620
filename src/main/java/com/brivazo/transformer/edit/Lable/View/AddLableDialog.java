/*
 * Lets the user set one label's brand and category, purchase location and price in a window at the
 * bottom of the screen, then returns the label to the caller as a Parcelable "data" extra with
 * RESULT_OK. The caller may pass an existing LabelData as a Serializable "data" extra, plus "x"
 * and "y" position extras; without "data", makeData builds an empty label. Brand and location are
 * picked in a separate search screen started with the "lableseacher" action, and onActivityResult
 * copies each pick into both the model fields (brand, cate, location) and lableData.tagInfo. The
 * price is typed in directly, and a text watcher keeps a "￥" prefix on it. checkNull runs before
 * writes through lableData.tagInfo, because an incoming label may lack any of its parts.
 */
package com.brivazo.transformer.edit.Lable.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixronex.debug.TDebug;
import com.ixronex.lable.modle.LableBrandModel;
import com.ixronex.lable.modle.LableCateModel;
import com.brivazo.transformersdk.label.model.LabelData;
import com.ixronex.lable.modle.LableLocationModel;
import com.ixronex.utils.ToastUtils;
import com.brivazo.transformer.R;

import java.io.Serializable;

public class AddLableDialog extends Activity {

    TextView tvCancle,tvOK,tvClear;
    /**
     * Relative label position from the "x" and "y" extras. It is -1 when an extra is absent, and 0
     * is replaced by 0.5 on confirm.
     */
    float x,y;
    /**
     * Last picks from the search screen. They supply the ids written into lableData on confirm,
     * and they are sent back to the search screen as its starting state.
     */
    LableBrandModel brand;
    LableCateModel cate;
    LableLocationModel location;
    LabelData lableData;

    /**
     * Values of the "type" extra exchanged with the search screen, not LableText display modes.
     * BRAND equals LableText.BRAND (0), but LOCATION here is 2 while LableText.LOCATION is 1, so
     * lableLocation is always set with LableText.LOCATION.
     */
    private final int BRAND=0,CATE=1,LOCATION=2;
    LableText lableBrand,lableLocation,lablePrice;
    /**
     * Starts empty, so the first non-empty price typed always differs from it and gets the prefix.
     */
    String lastPriceStr ="";

    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the search screen in brand mode (type 0), seeding the brand model from the
            // current tag so the screen starts from the existing pick. The category model is
            // passed as well, because the brand result carries both.
            if (v.getId() == R.id.lable_brand) {
                if (brand==null) {
                    brand=new LableBrandModel();
                }
                if (lableData!=null&&lableData.tagInfo!=null&&lableData.tagInfo.brand!=null) {
                    brand.brand_cname=lableData.tagInfo.brand.name;
                    brand.brand_id=lableData.tagInfo.brand.brand_id;
                }
                Intent it=new Intent();
                Bundle b=new Bundle();
                b.putSerializable("brand",brand);
                b.putSerializable("cate",cate);
                it.putExtras(b);
                it.putExtra("type", 0);
                it.setAction("lableseacher");
                it.setPackage(AddLableDialog.this.getPackageName());
                startActivityForResult(it, 100);
            } else if (v.getId() == R.id.lable_location) {
                if (location==null) {
                    location=new LableLocationModel();
                }
                if (lableData!=null&&lableData.tagInfo!=null&&lableData.tagInfo.location!=null) {
                    location.name=lableData.tagInfo.location.name;
                    location.id=lableData.tagInfo.location.location_id;
                }
                Intent it=new Intent();
                Bundle b=new Bundle();
                b.putSerializable("location",location);
                it.putExtras(b);
                it.putExtra("type", 2);
                it.setAction("lableseacher");
                it.setPackage(AddLableDialog.this.getPackageName());
                startActivityForResult(it, 100);
            } else if (v.getId() == R.id.tv_cancle) {
                finish();
            } else if (v.getId() == R.id.tv_clear) {
                lablePrice.etName.setText("");
                lableLocation.setText("", LableText.LOCATION);
                lableBrand.setText("", BRAND);
                // This writes through lableData, so it expects the tag to exist.
                checkNull(lableData);
                lableData.tagInfo.brand.name = "";
                lableData.tagInfo.brand.brand_id = "";
                lableData.tagInfo.category.category_id = "";
                lableData.tagInfo.category.name = "";
                lableData.tagInfo.location.location_id = "";
                brand = null;
                cate = null;
                location = null;
            } else if (v.getId() == R.id.tv_ok){
                if (lableData==null) {
                    makeData();
                }
                checkNull(lableData);
                // A coordinate of exactly 0 falls back to 0.5: x=0, y=0.3 is stored as (0.5, 0.3).
                // A missing extra leaves -1, which is stored unchanged.
                if (x==0) {
                    x=0.5f;
                }
                if (y==0){
                    y=0.5f;
                }
                lableData.position.x=x;
                lableData.position.y=y;
                // Only ids come from the models. The names already reached the tag in
                // onActivityResult or with the incoming label.
                if (brand!=null) {
                    lableData.tagInfo.brand.brand_id=brand.brand_id;
                }
                if (cate!=null) {
                    lableData.tagInfo.category.category_id=cate.cate_id;
                }
                if (location!=null) {
                    lableData.tagInfo.location.location_id=location.id;
                }
                // The price is stored with the prefix the watcher added, e.g. "￥56".
                lableData.tagInfo.price=lablePrice.etName.getText().toString();
                lableData.tagInfo.location.name= lableLocation.getMyText();
                // Brand is required only for a new label (empty id): the user gets a toast and the
                // window stays open. An existing label whose brand was removed is returned with an
                // empty brand name.
                if (TextUtils.isEmpty(lableBrand.getMyText())) {
                    if (TextUtils.isEmpty(lableData.id)) {
                        ToastUtils.myToast(AddLableDialog.this, "品牌不能为空！");
                        return;
                    } else {
                        lableData.tagInfo.brand.name = "";
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Input "data" is read as Serializable and output is written as Parcelable, so
                // LabelData has to be both.
                bundle.putParcelable("data", lableData);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_add_lable);
        tvCancle= (TextView) findViewById(R.id.tv_cancle);
        tvOK= (TextView) findViewById(R.id.tv_ok);
        tvClear= (TextView) findViewById(R.id.tv_clear);
        lableBrand= (LableText) findViewById(R.id.lable_brand);
        lableBrand.setText("",BRAND);
        lableBrand.setOnClickListener(onClickListener);
        lableLocation= (LableText) findViewById(R.id.lable_location);
        lableLocation.setText("",LableText.LOCATION);
        lableLocation.setOnClickListener(onClickListener);
        lablePrice= (LableText) findViewById(R.id.lable_price);
        lablePrice.setText("",LableText.PRICE);
        // The brand row shows brand and category together, so deleting it clears both in the tag
        // and in the models. The models are blanked in place rather than set to null, so a later
        // confirm writes empty ids.
        lableBrand.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brand!=null) {
                    brand.brand_cname="";
                    brand.brand_id="";
                    brand.brand_ename="";
                    brand.real_brand="";
                    brand.type=-1;
                }
                if (lableData!=null) {
                    if (lableData.tagInfo.brand!=null) {
                        lableData.tagInfo.brand.brand_id="";
                        lableData.tagInfo.brand.name="";
                    }
                    if (lableData.tagInfo.category !=null) {
                        lableData.tagInfo.category.category_id="";
                        lableData.tagInfo.category.name="";
                    }

                }
                if (cate!=null) {
                    cate.cate_id="";
                    cate.cate_name="";
                    cate.real_cate="";
                }
                checkBtnClearShow();
            }
        });
        // Mirrors the brand delete, blanking the location model and the tag's location id and
        // name.
        lableLocation.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location!=null) {
                    location.id="";
                    location.name="";
                    location.realName="";
                }
                if (lableData!=null&&lableData.tagInfo.location!=null) {
                    lableData.tagInfo.location.location_id="";
                    lableData.tagInfo.location.name="";
                }
                checkBtnClearShow();
            }
        });
        // Pins the window to the bottom, at full width and only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        tvCancle.setOnClickListener(onClickListener);
        tvClear.setOnClickListener(onClickListener);
        tvOK.setOnClickListener(onClickListener);
        lablePrice.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty price hides the cursor. Tapping the field shows it again.
                if (TextUtils.isEmpty(s.toString())) {
                    lablePrice.etName.setCursorVisible(false);
                }
                checkBtnClearShow();
                lablePrice.checkPriceIcon(s.toString());
                // lastPriceStr keeps the prefixed text from re-triggering this watcher
                if (!lastPriceStr.equals(s.toString())&&!TextUtils.isEmpty(s.toString())) {
                    // Example: the field is empty and the user types 5. "5" differs from
                    // lastPriceStr and has no ￥, so it becomes "￥5". That setText re-enters the
                    // watcher with "￥5", which equals lastPriceStr, so it stops there. Typing 6
                    // gives "￥56": every ￥ is stripped and one is put in front, giving "￥56"
                    // again. "1￥56" would become "￥156".
                    if (s.toString().contains("￥")) {
                        String strPrice="￥"+s.toString().replace("￥","");
                        lastPriceStr=strPrice;
                        lablePrice.setText(strPrice,LableText.PRICE);
                        // Puts the cursor at the end of the replaced text so typing continues
                        // after the last digit.
                        lablePrice.etName.setSelection(strPrice.length());
                    } else {
                        String strPrice="￥"+s.toString();
                        lastPriceStr=strPrice;
                        lablePrice.setText(strPrice,LableText.PRICE);
                        lablePrice.etName.setSelection(strPrice.length());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lablePrice.etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lablePrice.etName.setCursorVisible(true);
            }
        });

        Intent intent=getIntent();
        if (intent!=null) {
            // -1 marks a missing coordinate; see the zero check on confirm.
            x=intent.getFloatExtra("x",-1f);
            y=intent.getFloatExtra("y",-1f);
            // An incoming label is shown as it is. checkNull fills in the parts it lacks before
            // the first write.
            Serializable serializable=intent.getSerializableExtra("data");
            if (serializable==null) {
                makeData();
            } else {
                lableData= (LabelData) serializable;
                setAllText();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TDebug.d("bk", "onActivityResult");
        if(data!=null){
            if (lableData==null) {
                makeData();
            }
            checkNull(lableData);
            int type = data.getIntExtra("type", -1);
            if (type==BRAND) {
                Serializable serializable=data.getSerializableExtra("brand");
                if (serializable!=null) {
                    brand=(LableBrandModel) serializable;
                }
                Serializable cateS=data.getSerializableExtra("cate");
                if (cateS!=null) {
                    cate= (LableCateModel) cateS;
                }
                if (brand!=null) {
                    if (lableData.tagInfo.brand==null) {
                        lableData.tagInfo.brand=new LabelData.BrandLabelInfo();
                    }
                    // The tag takes the English brand name from the result, while the brand click
                    // seeds brand_cname from the tag's name.
                    lableData.tagInfo.brand.name = brand.brand_ename;
                    lableData.tagInfo.brand.brand_id=brand.brand_id;
                }
                if (cate!=null) {
                    if (lableData.tagInfo.category ==null) {
                        lableData.tagInfo.category =new LabelData.CategoryLabelInfo();
                    }
                    lableData.tagInfo.category.name = cate.cate_name;
                    lableData.tagInfo.category.category_id = cate.cate_id;
                }
                // Row text is the English brand name, two spaces, then the category name, e.g.
                // brand ABC and category XYZ show as "ABC  XYZ".
                lableBrand.setText(brand.brand_ename + "  " + lableData.tagInfo.category.name, type);
            } else if (type==LOCATION) {
                Serializable serializable=data.getSerializableExtra("location");
                if (serializable!=null) {
                    location=(LableLocationModel) serializable;
                }
                if (location!=null) {
                    lableData.tagInfo.location.name=location.name;
                    lableData.tagInfo.location.location_id=location.id;
                    lableLocation.setText(location.name, LableText.LOCATION);
                    // The location id is also kept as the row's view tag.
                    lableLocation.setTag(location.id);
                }
            }
            checkBtnClearShow();
        }
    }

    /**
     * Shows Clear only when brand, price and location all have text. INVISIBLE keeps its space, so
     * the button bar does not shift. It is rerun after each delete, price change and search
     * result.
     */
    final void checkBtnClearShow () {
        if (!TextUtils.isEmpty(lableBrand.getMyText())&&!TextUtils.isEmpty(lablePrice.etName.getText())&&!TextUtils.isEmpty(lableLocation.getMyText())) {
            tvClear.setVisibility(View.VISIBLE);
        } else {
            tvClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces lableData with a label whose position and every tag part exist, discarding any
     * previous label.
     */
    final void makeData() {
        lableData = new LabelData();
        lableData.position = new LabelData.Position();
        lableData.tagInfo = new LabelData.LabelInfo();
        lableData.tagInfo.location = new LabelData.LocationLabelInfo();
        lableData.tagInfo.brand = new LabelData.BrandLabelInfo();
        lableData.tagInfo.category = new LabelData.CategoryLabelInfo();
    }

    /**
     * Fills the rows from an incoming label. A category without a brand leaves the brand row
     * empty. Setting the price in PRICE mode runs the price watcher, which adds ￥ if it is
     * missing.
     */
    private void setAllText() {
        if (lableData!=null&&lableData.tagInfo!=null) {
            if (lableData.tagInfo.brand != null && lableData.tagInfo.category != null) {
                lableBrand.setText(lableData.tagInfo.brand.name + " " + lableData.tagInfo.category.name, BRAND);
            } else if (lableData.tagInfo.brand != null) {
                lableBrand.setText(lableData.tagInfo.brand.name, BRAND);
            }
            if (lableData.tagInfo.location!=null) {
                lableLocation.setText(lableData.tagInfo.location.name, LableText.LOCATION);
            }
            lablePrice.setText(lableData.tagInfo.price, LableText.PRICE);
        }
    }

    /**
     * Fills in, on the given object, any missing tag part or position and leaves existing ones
     * alone. The parameter shadows the field, and the argument must be non-null.
     */
    final void checkNull (LabelData lableData) {
        if (lableData.tagInfo==null) {
            lableData.tagInfo=new LabelData.LabelInfo();
        }
        if (lableData.tagInfo.location==null) {
            lableData.tagInfo.location=new LabelData.LocationLabelInfo();
        }
        if (lableData.tagInfo.category ==null) {
            lableData.tagInfo.category =new LabelData.CategoryLabelInfo();
        }
        if (lableData.tagInfo.brand==null) {
            lableData.tagInfo.brand=new LabelData.BrandLabelInfo();
        }
        if (lableData.position==null) {
            lableData.position=new LabelData.Position();
        }
    }

}
