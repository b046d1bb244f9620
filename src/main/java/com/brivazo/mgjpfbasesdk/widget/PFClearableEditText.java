/*
 * Takes the right compound drawable once at construction as the clear icon, then adds or removes
 * it whenever the text or focus changes. onTouchEvent clears the text when a finger lifts over the
 * strip where the icon sits.
 */
package com.brivazo.mgjpfbasesdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText that, while focused and not empty, shows a clear icon at its end (its end compound
 * drawable, as the layout sets it); tapping the icon empties the text.
 */
public class PFClearableEditText extends EditText {

    private Drawable mClearDrawable;

    public PFClearableEditText(Context context) {
        super(context);
        init();
    }

    public PFClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PFClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable; it is read only here, so the icon must be set in the
        // layout or by the super constructor.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so without this the icon
            // would be drawn with empty bounds.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Hides the icon at once, since a new view has no focus.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateClearIcon();
            }
        });
    }

    final void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        // Shown only when focused and non-empty; losing focus or deleting the last character
        // removes it.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift with the icon showing counts; otherwise touches go to EditText as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Hit zone is everything right of the icon's left edge: width 600, right padding 20,
            // icon 48 gives 532, so a lift at x ≥ 532 clears regardless of y.
            int iconStart = getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= iconStart) {
                // Emptying the text fires onTextChanged, which hides the icon again.
                setText("");
                // Consumes the lift so EditText does not also move the cursor.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
