/*
 * A two-part search bar: a first-level label (tvSeacher) followed by an editable second-level
 * field (etSeacer), inflated from a layout and reporting delete, cancel and text changes to one
 * optional listener. limitLength splits the container's free width between label and field on
 * attach, once after the first layout and again from setConfirmText. Whether the label is visible
 * decides the edit type, and the label's tag carries the first-level id. setHint picks the field's
 * hint from currentType and which texts are filled, so setCurrentType should be called before it.
 */
package com.ixronex.view.mywidget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixronex.debug.TDebug;
import com.belvitix.customer.R;

public class LableTopSearchBar extends RelativeLayout {

    public TextView tvSeacher;
    public EditText etSeacer;
    ImageView ivDelete;
    ImageView ivSeacher;
    Button btnCancle;
    LableTopSearchBarListener listener;
    RelativeLayout rlContainer;
    /**
     * -1 matches none of the constants below; in setHint it sets nothing when both texts are empty
     * and takes the non-brand branch when the label has text.
     */
    int currentType=-1;
    final int BRAND=0;
    /**
     * CATE has no case of its own in setHint: with both texts empty it sets nothing, and with
     * label text it gets the same hint as LOCATION.
     */
    final int CATE=1;
    final int LOCATION=2;



    public LableTopSearchBar(Context context) {
        super(context);
        initView(context);
    }

    public LableTopSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        View
                .inflate(context, R.layout.lable_search_topbar,
                        this);
        tvSeacher= (TextView) findViewById(R.id.tv_search_text);
        etSeacer= (EditText) findViewById(R.id.et_seacher);
        ivDelete= (ImageView) findViewById(R.id.iv_delete);
        btnCancle= (Button) findViewById(R.id.btn_cancle);
        rlContainer= (RelativeLayout) findViewById(R.id.rl_container);
        // Lets the field take focus in touch mode, so the requestFocus call in setConfirmText can
        // move focus to it.
        etSeacer.setFocusableInTouchMode(true);

        rlContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping anywhere in the container asks the input method to show the keyboard for
                // the field, with no flags.
                InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(etSeacer, 0);

            }
        }

        );
        ivSeacher= (ImageView) findViewById(R.id.iv_seacher);
        btnCancle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onBtnCancleClick(v);
                }
            }
        });
        ivDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // INVISIBLE hides the label but keeps its space, and neither text is cleared here;
                // getEditType then returns 1, and any clearing is left to the listener.
                tvSeacher.setVisibility(View.INVISIBLE);
                if(listener!=null){
                    listener.onDeleteClick(v);
                }
            }
        });

        etSeacer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field holds text, so it hides again as
                // soon as the last character is removed.
                if (TextUtils.isEmpty(etSeacer.getText())) {
                    ivDelete.setVisibility(INVISIBLE);
                } else {
                    ivDelete.setVisibility(VISIBLE);


                }
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Widths are 0 until the first layout, so this runs limitLength once with real sizes and
        // then unregisters itself, using the older method name below Jelly Bean.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                limitLength();
            }
        });
    }
    // 根据容器剩余宽度限制一级文字和输入框的最大宽度
    public void limitLength(){
        LayoutParams param_ivDelete= (LayoutParams) ivDelete.getLayoutParams();
        LayoutParams param_ivSeach= (LayoutParams) ivSeacher.getLayoutParams();
        LayoutParams param_tvSearch= (LayoutParams) tvSeacher.getLayoutParams();
        LayoutParams param_etSearch= (LayoutParams) etSeacer.getLayoutParams();
        // Each icon's share is its measured width plus its left and right margins.
        int deleteIvSpace=param_ivDelete.leftMargin+ivDelete.getWidth()+param_ivDelete.rightMargin;
        int seachIvSpace=param_ivSeach.leftMargin+ivSeacher.getWidth()+param_ivSeach.rightMargin;
        // Free width is the container's inner width minus both icons and the horizontal margins of
        // the label and field; example: container 600, padding 10+10, icons 40 each, no margins,
        // gives 500.
        int leftSpace=rlContainer.getWidth()-rlContainer.getPaddingLeft()-rlContainer.getPaddingRight()-deleteIvSpace-seachIvSpace
            -param_tvSearch.leftMargin-param_tvSearch.rightMargin-param_etSearch.leftMargin-param_etSearch.rightMargin;
        // Both start at half; with 500 free, each gets 250.
        int real_tvMaxWidth=leftSpace/2;
        int real_etMaxWidth=leftSpace/2;
        int tvWidth=tvSeacher.getWidth()+param_tvSearch.rightMargin+param_tvSearch.leftMargin;
        // A narrower label hands its unused space to the field: a 100-wide label gives the field
        // 500-100-50=350; a 300-wide label is not below 250, so both stay at 250.
        if(tvWidth < real_tvMaxWidth){
            real_etMaxWidth=leftSpace-tvSeacher.getWidth()-param_tvSearch.rightMargin-param_tvSearch.leftMargin-50;

        }
        TDebug.d("www","leftSpace:"+leftSpace+"--tvWidth:"+tvSeacher.getWidth()+"---real tvMaxWidth:"+real_tvMaxWidth+"---etSeacer max width:"+real_etMaxWidth);
        // Maximum widths are set in pixels; on attach, before any layout, getWidth returns 0 and
        // these values are computed from zero widths until the layout pass recomputes them.
        tvSeacher.setMaxWidth(real_tvMaxWidth);
        etSeacer.setMaxWidth(real_etMaxWidth);



    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        limitLength();

    }

    /**
     * Clears only the label text; its visibility and tag stay as they were.
     */
    public void setOneLevelTextNull(){
            tvSeacher.setText("");
    }

    /**
     * Shows the label with the new text and moves focus to the field; limitLength reads the
     * label's laid-out width, which still reflects the earlier text until the next layout pass.
     */
    public void setConfirmText(String text){

                tvSeacher.setText(text);
                tvSeacher.setVisibility(VISIBLE);
                etSeacer.requestFocus();
        TDebug.d("ggg","设置的文字："+text);
       limitLength();
    }
    /**
     * Replaces the field text, puts the caret at its end and collapses the label with GONE, so
     * getEditType returns 1; a null text fails at text.length().
     */
    public void setEidtableText(String text){
        etSeacer.setText(text);
        etSeacer.setSelection(text.length());
        tvSeacher.setVisibility(GONE);
    }
    /**
     * Same as setEidtableText but keeps the label visible, so getEditType returns 2.
     */
    public void setSecondLevlEidtableText(String text){
        etSeacer.setText(text);
        etSeacer.setSelection(text.length());
        tvSeacher.setVisibility(VISIBLE);
        TDebug.d("ggg","设置的文字："+text);

    }

    public void setListener(LableTopSearchBarListener listener) {
        this.listener = listener;
    }

    public int getEditType(){
        // 2 only when the label is VISIBLE; INVISIBLE and GONE both give 1.
        return tvSeacher.getVisibility()==VISIBLE?2:1;
    }

    public String getOneLevelText(){
        return tvSeacher.getText().toString();
    }

    public String getSecondLevelText(){
            return etSeacer.getText().toString();
    }
    /**
     * Example with BRAND: both empty gives the brand prompt and clears the label; label text gives
     * the product-name prompt; label empty but field filled changes nothing.
     */
    public void setHint(){
        String oneLevel=tvSeacher.getText().toString();
        String seconLevel=etSeacer.getText().toString();
        if(TextUtils.isEmpty(oneLevel) && TextUtils.isEmpty(seconLevel)){
            if(currentType==BRAND){
                etSeacer.setHint("请输入品牌");
                tvSeacher.setText("");
            }else if(currentType==LOCATION){
                etSeacer.setHint("请输入国家/城市名称");
                tvSeacher.setText("");
            }
        }else if(!TextUtils.isEmpty(oneLevel)){
            if(currentType==BRAND){
                etSeacer.setHint("请输入商品名称");
            }else{
                etSeacer.setHint("请输入购买地点");
            }
        }
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The first-level id lives in the label's view tag, so it survives text changes and visibility
     * changes.
     */
    public void setOneLevelId(String id){
        tvSeacher.setTag(id);
    }

    public String getOneLevelId(){
        // Returns null if no id was ever set; a non-String tag set elsewhere would fail this cast.
        return (String) tvSeacher.getTag();
    }

    /**
     * Each callback fires only while a listener is set; setListener keeps only the most recent
     * one.
     */
    public interface LableTopSearchBarListener {
        void onDeleteClick(View view);

        void onBtnCancleClick(View view);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
