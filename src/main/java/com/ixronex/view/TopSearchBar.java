/*
 * A search bar view that inflates view_search_topbar into itself and switches between an editable
 * field and a read-only text view. The keyboard's done action and the search button both report to
 * one InputFinishListener, which callers register through setOnInputFinishListener before the user
 * can trigger either.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.astonmartin.R;

/**
 * 搜索框topbar
 */
public class TopSearchBar extends RelativeLayout {

    private EditText tvSearch;

    private TextView tvSearchText;

    public Button mBtn;

    public TopSearchBar(Context context) {
        super(context);
        initView(context);
    }

    public TopSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this as the root, so the layout's children are attached directly here and
        // the findViewById calls below can find them.
        View.inflate(context, R.layout.view_search_topbar, this);
        tvSearch = (EditText) findViewById(R.id.tv_search);
        tvSearchText = (TextView) findViewById(R.id.tv_search_text);
        mBtn = (Button) findViewById(R.id.btn_search);
        // Only IME_ACTION_DONE notifies the listener, and the call has no null check, so a
        // listener must be registered first.
        this.tvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                switch(actionId){
                    case EditorInfo.IME_ACTION_DONE:
                        inputFinishListener.inputFinishClick() ;
                        break;
                }
                // Returning true for every action id consumes it, so the keyboard's default
                // handling never runs, including for actions other than done.
                return true;
            }

        });

        // Default button behaviour. setSearchBtn replaces this listener, after which the button no
        // longer reaches inputFinishListener.
        this.mBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputFinishListener.inputFinishClick();
            }
        });
    }

    /**
     * 设置搜索状态
     */
    public void setEditMode(Boolean isEdit) {
        // Exactly one of the two views is visible: edit mode shows the EditText, and otherwise the
        // read-only TextView is shown.
        if (isEdit) {
            tvSearch.setVisibility(VISIBLE);
            tvSearchText.setVisibility(GONE);
        } else {
            tvSearch.setVisibility(GONE);
            tvSearchText.setVisibility(VISIBLE);
        }
    }

    /**
     * 获取搜索text view
     *
     * @return TextView
     */
    public TextView getTextView() {
        return tvSearchText;
    }

    /**
     * 获取搜索edit view
     *
     * @return EditText
     */
    public EditText getEditText() {
        return tvSearch;
    }

    /**
     * 获取搜索text
     *
     * @return String
     */
    public String getSearchText() {
        // Trimmed, so input "  shoes " yields "shoes" and input of only whitespace yields an empty
        // string.
        return tvSearch.getText().toString().trim();
    }

    /**
     * 设置搜索事件
     */
    public void setSearchBtn(OnClickListener onClickListener) {
        this.mBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置搜索text
     */
    public void setText(String str) {
        this.tvSearch.setText(str);
    }

    /**
     * 设置搜索hint
     */
    public void setHintText(String str) {
        // The hint is set on both views so it shows in either mode.
        this.tvSearch.setHint(str);
        this.tvSearchText.setHint(str);
    }


    public interface InputFinishListener {

        void inputFinishClick();

        void requestSuggestion(String searchContent);

    }

    /**
     * Package-private and null until setOnInputFinishListener is called.
     */
    InputFinishListener inputFinishListener;

    public void setOnInputFinishListener(InputFinishListener listener) {
        this.inputFinishListener = listener;
    }

}
