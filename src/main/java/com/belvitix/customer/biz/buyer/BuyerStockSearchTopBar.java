/*
 * A search top bar for one buyer's shop. It inflates its layout, wires the back button, the
 * search/cancel label and the text field, and sends every action through onClick. setViewDataType
 * should be called first so that buyerId is set before a search starts; it also opens the
 * keyboard. The right-hand label reads cancel while the trimmed text is empty and search
 * otherwise. Tapping it either opens the result screen with the query and logs an analytics event,
 * or closes the screen. The keyboard's done action reuses the same click path.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.users.analysis.CollectUserData;
import com.taltedex.amutil.ImmUtils;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺搜索
 */
public class BuyerStockSearchTopBar extends RelativeLayout implements TextWatcher,
        View.OnClickListener {

    /**
     * Holds the query; getSearchText and onClick both read it trimmed.
     */
    EditText searchEditText;
    private ImageButton backButton;
    TextView searchButton;

    /**
     * Set only through setViewDataType and null until then; passed as-is to the result screen and
     * the analytics map.
     */
    private String buyerId;

    public BuyerStockSearchTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BuyerStockSearchTopBar(Context context) {
        super(context);
        initView();
    }

    /**
     * Both constructors call this, and the lookups below need topbar_mainsearch to contain all
     * three ids, or the listener calls hit null views.
     */
    private void initView() {
        inflate(getContext(), R.layout.topbar_mainsearch, this);
        searchEditText = (EditText) findViewById(R.id.editText1);
        backButton = (ImageButton) findViewById(R.id.back_HB);
        searchButton = (TextView) findViewById(R.id.search_textview);
        backButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        searchEditText.setHint(R.string.search_hint_buyer);
        // Only IME_ACTION_DONE does anything, but returning true for every action consumes the
        // event, so other actions are swallowed.
        searchEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:

                        // Empty input shows a toast here, whereas an empty tap on the label closes
                        // the screen.
                        if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                            Utils.showToast(TSAppUtil.app, "请输入商品的名称");
                        } else {
                            // Delegates to onClick so that searching, tracking and hiding the
                            // keyboard stay in one place.
                            searchButton.performClick();
                        }

                        break;
                }
                return true;
            }
        });
    }

    /**
     * Stores the shop id used by later searches and opens the soft keyboard on the text field.
     */
    public void setViewDataType(String buyerId) {
        this.buyerId = buyerId;
        ImmUtils.showKeyboard(searchEditText);
    }

    public String getSearchText() {
        return searchEditText.getText().toString().trim();
    }

    public void setSearchText(String text) {
        searchEditText.setText(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, including setSearchText; for example, typing only spaces leaves the
     * trimmed text empty, so the label switches to cancel.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            searchButton.setText("取消");
        } else {
            searchButton.setText("搜索");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_HB:
                TS2Act.finishAct(getContext());
                break;

            case R.id.search_textview:
                // Trimmed, so a query of only spaces counts as empty and closes the screen.
                String key = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    TS2Act.toBuyerStockSearchResult(getContext(), buyerId, key, "", "");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("buyerid", buyerId);
                    map.put("searchkey", key);
                    // Logs the shop id and query after the result screen has been started.
                    CollectUserData.trackEvent(getContext(), "510028", "店铺搜索", map);
                } else {
                    TS2Act.finishAct(getContext());
                }
                // Runs in both branches, hiding the keyboard whether a search opened or the screen
                // closed.
                ImmUtils.hideKeyboard(searchEditText);
                break;
        }
    }

}
