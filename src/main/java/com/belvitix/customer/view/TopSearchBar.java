/*
 * Search bar on a theme-red background that shows either an editable field or a read-only text
 * view, both carrying the same hint. Pressing the keyboard's Done action or the search button
 * notifies the registered InputFinishListener. getSearchText returns the typed text trimmed.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;

/**
 * 顶部搜索栏
 */
public class TopSearchBar extends RelativeLayout {
	private EditText editText;
	private TextView textView;
	public Button searchButton;
	InputFinishListener inputFinishListener;

	public TopSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TopSearchBar(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(getResources().getColor(R.color.theme_red));
		inflate(context, R.layout.view_top_search_bar, this);
		editText = (EditText) findViewById(R.id.et_top_search_bar);
		textView = (TextView) findViewById(R.id.tv_top_search_bar);
		searchButton = (Button) findViewById(R.id.btn_do_search);
		// Every editor action is consumed by returning true, but only IME_ACTION_DONE notifies the
		// listener.
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_DONE:
						// The listener is called without a null check, so setOnInputFinishListener
						// must run before the user can press Done or the search button.
						inputFinishListener.onInputFinished();
						break;
					default:
						break;
				}
				return true;
			}
		});
		searchButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				inputFinishListener.onInputFinished();
			}
		});
	}

	/**
	 * Edit mode shows the EditText and hides the TextView; otherwise the reverse. A null Boolean
	 * throws when unboxed.
	 */
	public void setEditMode(Boolean enable) {
		if (enable) {
			editText.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
		} else {
			editText.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
	}

	public TextView getTextView() {
		return textView;
	}

	public EditText getEditText() {
		return editText;
	}

	public String getSearchText() {
		return editText.getText().toString().trim();
	}

	/**
	 * Replaces the default click listener set in init, so the button no longer notifies the
	 * InputFinishListener unless the new listener does.
	 */
	public void setSearchBtn(OnClickListener onClickListener) {
		searchButton.setOnClickListener(onClickListener);
	}

	/**
	 * 设置EditText内容
	 * @param content
	 */
	public void setText(String content) {
		editText.setText(content);
	}

	/**
	 * 设置EditText和TextView的Hint
	 * @param hit
	 */
	public void setHintText(String hit) {
		editText.setHint(hit);
		textView.setHint(hit);
	}

	public void setOnInputFinishListener(InputFinishListener inputFinishListener) {
		this.inputFinishListener = inputFinishListener;
	}

	public interface InputFinishListener {
		void onInputFinished();
	}
}
