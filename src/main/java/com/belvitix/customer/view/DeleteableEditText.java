package com.belvitix.customer.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.belvitix.customer.R;

/**
 * 带清除按钮的输入框
 */
public class DeleteableEditText extends LinearLayout {

    EditText editText;
    ImageButton clearButton;

    public DeleteableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_widget_delete_edittext, this, true);
        editText = (EditText)view.findViewById(R.id.et_input);
        clearButton = (ImageButton)findViewById(R.id.imgbtn_clear);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has focus and is not empty.
                clearButton.setVisibility(editText.isFocused() && s.length() > 0 ? VISIBLE : GONE);
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Uses the new focus state, because the view may not report isFocused yet inside
                // this callback.
                clearButton.setVisibility(editText.getText().length() > 0 && hasFocus ? VISIBLE : GONE);
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with an empty text, which hides the button
                // again.
                editText.setText("");
            }
        });
    }

    public DeleteableEditText(Context context) {
        super(context);
    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    public String getText(){
        // Leading and trailing whitespace is removed, so input of only spaces comes back as "".
        return editText.getText().toString().trim();
    }

    public EditText getEditText(){
        return editText;
    }

    public void setText(String txt){
        editText.setText(txt);
    }

    public void setText(int res){
        editText.setText(res);
    }
}
