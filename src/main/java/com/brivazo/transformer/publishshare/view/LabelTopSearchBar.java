/*
 * A two-part search bar: a read-only TextView holds the chosen first-level text and its id, stored
 * as the view tag, and an EditText takes the second-level input. initView inflates the layout and
 * wires the cancel button, delete icon and text watcher to one optional LabelTopSearchBarListener.
 * The delete icon shows only while the field has text. limitLength splits the container's free
 * width between the two text views; widths are 0 before layout, so it is rerun on attach and after
 * a layout pass. setHint picks the field's hint from currentType, which callers set first through
 * setCurrentType.
 */
package com.brivazo.transformer.publishshare.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.transformer.R;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.debug.TDebug;

public class LabelTopSearchBar extends RelativeLayout {
    Button btnCancel;
    RelativeLayout rlContainer;
    ImageView ivDelete;
    /**
     * Optional; every callback checks it for null, so events are dropped until setListener is
     * called.
     */
    LabelTopSearchBarListener listener;
    ImageView ivSearcher;
    public TextView tvSearcher;
    public EditText etSearcher;
    /**
     * Starts at -1, which matches none of the constants, so until setCurrentType is called setHint
     * can only reach its else-branch hint.
     */
    int currentType = -1;
    final int BRAND = 0, CATE = 1, LOCATION = 2;

    private void initView(Context context) {
        inflate(context, R.layout.lable_search_topbar, this);
        this.tvSearcher = (TextView) findViewById(R.id.tv_search_text);
        this.etSearcher = (EditText) findViewById(R.id.et_seacher);
        this.ivDelete = (ImageView) findViewById(R.id.iv_delete);
        this.btnCancel = (Button) findViewById(R.id.btn_cancle);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container);

        etSearcher.setFocusableInTouchMode(true);
        rlContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap anywhere in the container, not only on the field, passes the tapped view
                // to ImmUtils.toggleKeyboardDelayed.
                ImmUtils.toggleKeyboardDelayed(v);
            }
        });
        this.ivSearcher = (ImageView) findViewById(R.id.iv_seacher);

        //取消
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onBtnCancelClick(view);
            }
        });

        //删除
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onDeleteClick(view);
            }
        });

        etSearcher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // Empty method body *//
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s. The icon becomes INVISIBLE rather
                // than GONE, so it keeps its width and the sums in limitLength stay the same.
                if (!TextUtils.isEmpty(etSearcher.getText())) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }

                // Forwarded after the icon update, with the watcher's arguments unchanged.
                if (listener != null)
                    listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty method body *//
            }
        });
        // Widths are still 0 until the first layout pass, so the caps are recomputed once sizes
        // exist.
        limitLengthAfterLayout();
    }

    /**
     * Recomputes the caps after the next layout pass. The listener then removes itself so this runs
     * only once.
     */
    private void limitLengthAfterLayout() {
        getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // Before JELLY_BEAN only removeGlobalOnLayoutListener exists. Either call
                        // removes this listener before limitLength runs, so later layout passes do
                        // not repeat it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        limitLength();
                    }
                });
    }

    public void limitLength() {
        RelativeLayout.LayoutParams ivDeleteLayoutParams = (RelativeLayout.LayoutParams) ivDelete
                .getLayoutParams();
        RelativeLayout.LayoutParams ivSeacherLayoutParams = (RelativeLayout.LayoutParams) ivSearcher
                .getLayoutParams();
        RelativeLayout.LayoutParams tvSearcherLayoutParams = (RelativeLayout.LayoutParams) tvSearcher
                .getLayoutParams();
        RelativeLayout.LayoutParams etSearcherLayoutParams = (RelativeLayout.LayoutParams) etSearcher
                .getLayoutParams();
        int ivDeleteWidth = ivDelete.getWidth()
                + ivDeleteLayoutParams.leftMargin + ivDeleteLayoutParams.rightMargin;
        int ivSeacherWidth = ivSearcher.getWidth()
                + ivSeacherLayoutParams.leftMargin + ivSeacherLayoutParams.rightMargin;
        // Free width is the container's inner width minus both icons, each counted with its
        // margins, and minus the margins of both text views. Example: a container of 720 with 20
        // padding on each side, icons of 60 each, and text margins of 20 in total gives 720 - 40 -
        // 120 - 20 = 540.
        int totalWidth = rlContainer.getWidth() - rlContainer.getPaddingLeft() - rlContainer.getPaddingRight()
                - ivDeleteWidth - ivSeacherWidth
                - tvSearcherLayoutParams.leftMargin
                - tvSearcherLayoutParams.rightMargin
                - etSearcherLayoutParams.leftMargin
                - etSearcherLayoutParams.rightMargin;
        // Both caps start at half the free width, 270 in the example above.
        int tvMaxWidth = totalWidth / 2;
        int etMaxWidth = totalWidth / 2;
        // When the first-level text and its margins fit within its half, the field gets the rest
        // minus 50. Example: a text width of 150 with 10 of margins gives 160 < 270, so etMaxWidth
        // = 540 - 150 - 10 - 50 = 330. Otherwise the field keeps its half.
        if ((tvSearcher.getWidth() + tvSearcherLayoutParams.rightMargin + tvSearcherLayoutParams.leftMargin) < tvMaxWidth) {
            etMaxWidth = totalWidth - tvSearcher.getWidth() - tvSearcherLayoutParams.rightMargin - tvSearcherLayoutParams.leftMargin - 50;
        }
        TDebug.debug("www", "leftSpace:" + totalWidth + "--tvWidth:" + tvSearcher.getWidth() + "---real tvMaxWidth:" + tvMaxWidth + "---etSearcher max width:" + etMaxWidth);
        // The text view is always capped at half the free width, even when the field's cap is
        // raised above half.
        tvSearcher.setMaxWidth(totalWidth / 2);
        etSearcher.setMaxWidth(etMaxWidth);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Widths may still be 0 here, which gives a small or negative free width. The listener
        // registered in initView recomputes the caps after layout.
        limitLength();
    }

    /**
     * Hides the view with INVISIBLE, so it keeps its space. The id tag set by setOneLevelId is
     * left as it was.
     */
    public void setOneLevelTextNull() {
        tvSearcher.setText("");
        tvSearcher.setVisibility(View.INVISIBLE);
    }

    public void setConfirmText(String text) {
        tvSearcher.setText(text);
        tvSearcher.setVisibility(View.VISIBLE);
        // limitLength runs now with the old text width, and then again once the new text has been
        // laid out.
        etSearcher.requestFocus();
        limitLength();
        // The new width is only known after the next layout pass, so recompute once more then.
        limitLengthAfterLayout();
    }


    public void setSecondLevelEditableText(String title) {
        etSearcher.setText(title);
        // Moves the cursor to the end; title must be non-null because its length is read.
        etSearcher.setSelection(title.length());
    }

    public void setListener(LabelTopSearchBarListener listener) {
        this.listener = listener;
    }

    public String getOneLevelText() {
        return tvSearcher.getText().toString();
    }

    public String getSecondLevelText() {
        return etSearcher.getText().toString();
    }

    public void setHint() {
        String tvText = tvSearcher.getText().toString();
        String etText = etSearcher.getText().toString();
        // The hint changes only when both parts are empty or when the first part is set; with only
        // the field filled, it is left alone. When both parts are empty, only BRAND and LOCATION
        // set a hint and clear the text view, and CATE or -1 change nothing.
        if (TextUtils.isEmpty(tvText) && TextUtils.isEmpty(etText)) {
            if (currentType == BRAND) {
                etSearcher.setHint("请输入品牌");
                tvSearcher.setText("");
            } else if (currentType == LOCATION) {
                etSearcher.setHint("请输入国家/城市名称");
                tvSearcher.setText("");
            }
        } else if (!TextUtils.isEmpty(tvText)) {
            if (currentType == BRAND) {
                etSearcher.setHint("请输入商品名称");
            } else {
                etSearcher.setHint("请输入购买地点");
            }
        }
    }

    public void setCurrentType(int type) {
        this.currentType = type;
    }

    /**
     * The layout is inflated here, so every child view exists before any setter can be called.
     */
    public LabelTopSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelTopSearchBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface LabelTopSearchBarListener {
        /**
         * 取消
         */
        public void onBtnCancelClick(View view);

        /**
         * 删除
         */
        public void onDeleteClick(View view);

        /**
         * 内容改变
         */
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count);
    }

    public void setOneLevelId(String id) {
        tvSearcher.setTag(id);
    }

    public String getOneLevelId() {
        // Returns null until setOneLevelId is called. tvSearcher is public, so a tag set elsewhere
        // must also be a String or this cast throws.
        return (String) tvSearcher.getTag();
    }
}
