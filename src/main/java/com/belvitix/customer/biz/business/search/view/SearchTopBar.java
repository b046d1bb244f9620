package com.belvitix.customer.biz.business.search.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;

/**
 * Top bar of the keyword search page: a label naming what is searched ("宝贝" or "店铺"; tapping
 * it asks the listener for the choice popup), the input and a search button. Typing reports each
 * change; the button or the keyboard's search key ends the input.
 */
public class SearchTopBar extends RelativeLayout implements View.OnClickListener, TextWatcher {

    TextView selectText;
    EditText etSearch;
    TextView searchButton;
    OnInputListener listener;

    public SearchTopBar(Context context) {
        super(context);
        initView();
    }

    public SearchTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_search_select_topbar, this);
        selectText = (TextView) findViewById(R.id.tv_search_select);
        etSearch = (EditText) findViewById(R.id.et_search);
        searchButton = (TextView) findViewById(R.id.tv_search_btn);
        selectText.setOnClickListener(this);
        findViewById(R.id.iv_search_select).setOnClickListener(this);
        searchButton.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        listener.onInputFinish();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnInputFinishListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void setSearchHintText(String hint) {
        etSearch.setHint(hint);
    }

    public void setSelectText(String text) {
        selectText.setText(text);
    }

    /** Puts the text in the input with the cursor after it. */
    public void setSearchText(String text) {
        etSearch.setText(text);
        etSearch.setSelection(etSearch.getText().length());
    }

    public String getSearchText() {
        return etSearch.getText().toString().trim();
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == searchButton) {
            listener.onInputFinish();
        } else {
            listener.showSelectPopup();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener != null) {
            listener.onInputChanged(s.toString().trim());
        }
    }

    public interface OnInputListener {
        /** The search button or the keyboard's search key. */
        void onInputFinish();

        /** The input's text after each change, trimmed. */
        void onInputChanged(String keyword);

        /** The label or its arrow was tapped. */
        void showSelectPopup();
    }
}
