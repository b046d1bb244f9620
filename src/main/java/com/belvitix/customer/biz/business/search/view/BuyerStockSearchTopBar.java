/*
 * Provides a buyer-scoped search bar with an editable keyword field, a back button and one action
 * label that either runs the search or closes the screen. Typing updates the action label. Both
 * the keyboard Done action and a tap on the label end in onClick, which reads the trimmed keyword
 * and the buyer id stored by setViewDataType. Call setViewDataType before a search can run, since
 * onClick passes buyerId on as it stands, null included.
 */
package com.belvitix.customer.biz.business.search.view;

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
import com.belvitix.users.analysis.CollectUserData;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.HashMap;

public class BuyerStockSearchTopBar extends RelativeLayout implements TextWatcher, View.OnClickListener {
    private ImageButton backButton;
    EditText searchInput;
    TextView actionText;

    private String buyerId;

    public BuyerStockSearchTopBar(Context context) {
        super(context);
        initView();
    }

    public BuyerStockSearchTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.top_bar_buyer_stock_search, this);
        searchInput = (EditText) findViewById(R.id.searchInput);
        backButton = (ImageButton) findViewById(R.id.backButton);
        actionText = (TextView) findViewById(R.id.actionText);
        backButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        searchInput.setHint(R.string.label_search_btn);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is handled, but returning true consumes every editor
                // action, so any other action key does nothing here.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String keyword = searchInput.getText().toString().trim();
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtils.showToast(TSAppUtil.application, "请输入商品的名称");
                        } else {
                            // Routes through onClick so the Done key and a tap on the label share
                            // one search path, including the analytics event and hiding the
                            // keyboard.
                            actionText.performClick();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Stores the buyer id used by every later search, then asks for the keyboard on the input
     * after a delay.
     */
    public void setViewDataType(String buyerId) {
        this.buyerId = buyerId;
        ImmUtils.toggleKeyboardDelayed(searchInput);
    }

    public String getSearchText() {
        return searchInput.getText().toString().trim();
    }

    public void setSearchText(String searchText) {
        searchInput.setText(searchText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, matching the trim in onClick, so the label agrees
        // with what a tap on it will do.
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            actionText.setText("取消");
        } else {
            actionText.setText("搜索");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                TS2Act.finishAct(getContext());
                break;
            case R.id.actionText:
                // With a keyword, the tap opens the result screen for this buyer and logs the
                // buyer id and keyword. With an empty or blank keyword, it finishes the screen
                // instead.
                String keyword = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    TS2Act.toBuyerStockSearchResult(getContext(), buyerId, keyword, "", "");
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("buyerid", buyerId);
                    map.put("searchkey", keyword);
                    CollectUserData.onEvent(getContext(), "510028", "店铺搜索", map);
                } else {
                    TS2Act.finishAct(getContext());
                }
                // Runs after both branches, so the keyboard is hidden whether the search started
                // or the screen is closing.
                ImmUtils.hideKeyboard(searchInput);
                break;
        }
    }
}
