/*
 * Pairs an EditText with a clear button that shows only while the field has focus and holds text,
 * and empties the field when tapped. Visibility is recomputed after each text change and on each
 * focus change, since either condition can flip alone. Accessors return the trimmed text or the
 * EditText itself.
 */
package com.ixronex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.brivazo.astonmartin.R;

public class DeleteableEditText extends LinearLayout {
    EditText edt_input;
    ImageButton btn_delete;

    public DeleteableEditText(Context context){
        this(context, null);
    }

    /**
     * Inflated with attach true, so both IDs resolve inside this view.
     */
    public DeleteableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_delete_et, this, true);
        edt_input = (EditText) view.findViewById(R.id.edt_input);
        btn_delete = (ImageButton) findViewById(R.id.btn_delete);
        edt_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set while the field is unfocused hides the button; deleting the last char
                // while focused also hides it.
                if (edt_input.isFocused() && s.length() > 0) {
                    btn_delete.setVisibility(VISIBLE);
                } else {
                    btn_delete.setVisibility(GONE);
                }
            }
        });
        edt_input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edt_input.getText().length() > 0 && hasFocus) {
                    btn_delete.setVisibility(VISIBLE);
                } else {
                    btn_delete.setVisibility(GONE);
                }
            }
        });
        // Clearing triggers afterTextChanged with empty text, which hides the button.
        btn_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_input.setText("");
            }
        });
    }

    public void setHint(String hint) {
        edt_input.setHint(hint);
    }

    /**
     * Trimmed, so a field holding only spaces reads as empty; the field itself keeps the spaces.
     */
    public String getText() {
        return edt_input.getText().toString().trim();
    }

    public EditText getEditText() {
        return edt_input;
    }

    public void setText(String text) {
        edt_input.setText(text);
    }

    /**
     * Takes a string resource ID, not a number to display.
     */
    public void setText(int res) {
        edt_input.setText(res);
    }

}
