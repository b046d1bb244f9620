/*
 * A counter widget with minus and plus image buttons around a text field that shows the current
 * integer. Both buttons share one click listener, which routes to onIncrement or onDecrement.
 * Those step mValue by one inside [mMinValue, mMaxValue], write it through setValue and then tell
 * the registered listener the direction and the new value. setValue redraws the text and turns
 * each button on or off depending on whether the value sits at a bound. The min and max setters do
 * not refresh the buttons, so set the bounds before calling setValue.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.astonmartin.R;

public class MGNumPicker extends LinearLayout {

    private final ImageButton mDecrement;
    private final ImageButton mIncrement;

    /**
     * Min, max and value all start at 1, so until a bound is changed, every step in either
     * direction is refused.
     */
    private int mMaxValue = 1;
    private int mMinValue = 1;

    private int mValue = 1;

    private OnPickerNumberChangeListener mNumberChangeListener;
    private final TextView mPickerNum;

    private boolean mShowToast = true;


    /**
     * isAdd is true for a step from the plus button and false for one from the minus button.
     */
    public interface OnPickerNumberChangeListener {
        public void onNumberChanged(View view, boolean isAdd, int newValue);
    }

    public MGNumPicker(Context context) {
        this(context, null);
    }

    public MGNumPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MGNumPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.num_picker_layout, this, true);

        mDecrement = (ImageButton) findViewById(R.id.picker_decrement);
        mIncrement = (ImageButton) findViewById(R.id.picker_increment);

        mPickerNum = (TextView) findViewById(R.id.picker_input);

        mDecrement.setOnClickListener(pickerClickListener);
        mIncrement.setOnClickListener(pickerClickListener);
    }

    /**
     * One instance serves both buttons: it checks the clicked view's id, and it does nothing if
     * there is no context or no resources.
     */
    OnClickListener pickerClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (getContext() == null) {
                return;
            } else {
                if (getContext().getResources() == null) {
                    return;
                }
            }
            if (view.getId() == R.id.picker_increment) {
                onIncrement();
            } else if (view.getId() == R.id.picker_decrement) {
                onDecrement();
            }

        }
    };

    /**
     * For example, with max 5 and value 5, newValue 6 is above the max, so the plus button is
     * switched off, the value stays 5 and the listener is not called. With value 3, setValue(4)
     * runs and the listener gets (this, true, 4).
     */
    final void onIncrement() {
        int maxValue = mMaxValue;
        int value = mValue;
        int newValue = value + 1;
        if (newValue > maxValue) {
            disableNumberIncrement();
            if (mShowToast) {
            }
        } else {
            setValue(newValue);

            if (mNumberChangeListener != null) {
                mNumberChangeListener.onNumberChanged(this, true, mValue);
            }
        }

        if (mValue > mMinValue) {
            enableNumberDecrement();
        }
    }

    /**
     * This mirrors onIncrement: with min 1 and value 1, newValue 0 is below the min and is
     * refused. With value 4, it becomes 3 and the listener gets isAdd false.
     */
    final void onDecrement() {

        int minValue = mMinValue;
        int value = mValue;
        int newValue = value - 1;

        if (newValue < minValue) {
            disableNumberDecrement();
            if (mShowToast) {
            }
        } else {
            setValue(newValue);
            if (mNumberChangeListener != null) {
                mNumberChangeListener.onNumberChanged(this, false, mValue);
            }
        }

        if (mValue < mMaxValue) {
            enableNumberIncrement();
        }

    }

    public void setOnNumberChangeListener(OnPickerNumberChangeListener listener) {
        mNumberChangeListener = listener;
    }

    public void disableNumberPicker() {
        mIncrement.setEnabled(false);
        mDecrement.setEnabled(false);
    }

    public void enableNumberPicker() {
        mIncrement.setEnabled(true);
        mDecrement.setEnabled(true);
    }


    public void enableNumberIncrement() {
        mIncrement.setEnabled(true);
    }

    public void disableNumberIncrement() {
        mIncrement.setEnabled(false);
    }

    public void enableNumberDecrement() {
        mDecrement.setEnabled(true);
    }

    public void disableNumberDecrement() {
        mDecrement.setEnabled(false);
    }


    public void showToast(boolean isShow) {
        mShowToast = isShow;
    }


    public int getValue() {
        return mValue;
    }

    public int getMinValue() {
        return mMinValue;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    /**
     * A value equal to the current min returns before the range check, so the check only runs on a
     * change. The current value and the button states are left as they are.
     */
    public void setMinValue(int minValue) {
        if (mMinValue == minValue) {
            return;
        }
        if (minValue < 1) {
            throw new IllegalArgumentException("minValue must be >= 1");
        }
        mMinValue = minValue;
    }

    /**
     * A negative max is clamped to 0, and nothing checks it against the min.
     */
    public void setMaxValue(int maxValue) {
        if (mMaxValue == maxValue) {
            return;
        }
        if (maxValue < 0) {
            maxValue = 0;
        }
        mMaxValue = maxValue;
    }


    /**
     * Accepts any value of 0 or more, even outside [min, max], and only the button states reflect
     * the bounds. With min 1, max 5 and value 1, the minus button is off and the plus button is
     * on. The change listener is not notified here; only button clicks do that.
     */
    public void setValue(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value must be >= 0");
        } else {
            mValue = value;
            mPickerNum.setText(String.valueOf(value));
            if (value <= mMinValue) {
                disableNumberDecrement();
            } else {
                enableNumberDecrement();
            }

            if (value >= mMaxValue) {
                disableNumberIncrement();
            } else {
                enableNumberIncrement();
            }

            invalidate();
        }
    }

    public void setTextColor(int color) {
        mPickerNum.setTextColor(color);
    }

    /**
     * Enabling only attaches or detaches the shared click listener, so the buttons keep their
     * enabled look but ignore taps while detached.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            mDecrement.setOnClickListener(pickerClickListener);
            mIncrement.setOnClickListener(pickerClickListener);
        } else {
            mDecrement.setOnClickListener(null);
            mIncrement.setOnClickListener(null);
        }
    }
}
