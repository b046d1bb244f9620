/*
 * A compact stepper view that inflates a layout holding a decrement button, a value label and an
 * increment button, and steps an integer value between minValue and maxValue. Taps reach increase
 * or decrease through one shared click listener. Each step goes through setValue, which updates
 * the label and enables or disables each button at the bounds, and then notifies an optional
 * change listener. The bounds are stored separately and never reapplied to the current value, so
 * set min and max before calling setValue.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;

public class MGNumPicker extends LinearLayout {
    private final ImageButton decreaseButton;
    private final ImageButton increaseButton;
    private OnPickerNumberChangeListener numberChangeListener;
    private final TextView valueText;
    private boolean wrap = true;
    /**
     * Min, max and value all start at 1.
     */
    private int maxValue = 1;
    private int minValue = 1;
    private int value = 1;

    public MGNumPicker(Context context) {
        this(context, null);
    }

    public MGNumPicker(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MGNumPicker(Context context, AttributeSet attributeSet,
                       int defaultTheme) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below find them; the layout must contain the ids decrement, increment and value.
        layoutInflater.inflate(R.layout.mg_number_picker, this, true);
        this.decreaseButton = ((ImageButton) findViewById(R.id.decrement));
        this.increaseButton = ((ImageButton) findViewById(R.id.increment));
        this.valueText = ((TextView) findViewById(R.id.value));
        // One listener serves both buttons and tells them apart by view id.
        MGNumPicker$1 pickerListener = new MGNumPicker$1(this);
        this.decreaseButton.setOnClickListener(pickerListener);
        this.increaseButton.setOnClickListener(pickerListener);
    }

    final void increase() {
        // Going past maxValue only disables the increment button and fires no callback; e.g. value
        // 5, max 5: 6 > 5, so the value stays 5.
        if (1 + this.value > this.maxValue) {
            disableIncrease();
            if (this.wrap) {
                // wrapping around is not implemented
            }
        } else {
            setValue(1 + this.value);
            if (this.numberChangeListener != null) {
                this.numberChangeListener.onNumberChanged(this, true, this.value);
            }
        }

        // This also covers the out-of-range branch, where setValue is not called and the decrement
        // button would otherwise keep its old state.
        if (this.value > this.minValue) {
            enableDecrease();
        }
    }

    final void decrease() {
        // Mirrors increase: with value 1 and min 1, 0 < 1, so only the decrement button is
        // disabled and no callback is sent.
        if (-1 + this.value < this.minValue) {
            disableDecrease();
            if (this.wrap) {
                // wrapping around is not implemented
            }
        } else {
            setValue(-1 + this.value);
            if (this.numberChangeListener != null) {
                this.numberChangeListener.onNumberChanged(this, false, this.value);
            }
        }

        if (this.value < this.maxValue)
            enableIncrease();
    }

    public void setOnNumberChangeListener(OnPickerNumberChangeListener l) {
        this.numberChangeListener = l;
    }

    public void disableButtons() {
        this.increaseButton.setEnabled(false);
        this.decreaseButton.setEnabled(false);
    }

    public void enableButtons() {
        this.increaseButton.setEnabled(true);
        this.decreaseButton.setEnabled(true);
    }

    public void enableIncrease() {
        this.increaseButton.setEnabled(true);
    }

    public void disableIncrease() {
        this.increaseButton.setEnabled(false);
    }

    public void enableDecrease() {
        this.decreaseButton.setEnabled(true);
    }

    public void disableDecrease() {
        this.decreaseButton.setEnabled(false);
    }

    public void setWrap(boolean wrap) {
        this.wrap = wrap;
    }

    public int getValue() {
        return this.value;
    }

    public int getMinValue() {
        return this.minValue;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    /**
     * Only the lower bound is checked: anything below 1 throws, and the new min is not compared
     * with max or the current value.
     */
    public void setMinValue(int minVal) {
        if (this.minValue != minVal) {
            if (minVal < 1)
                throw new IllegalArgumentException("minValue must be >= 1");
            this.minValue = minVal;
        }
    }

    /**
     * Negative maxima are clamped to 0 instead of throwing, unlike setMinValue; e.g. -3 becomes 0.
     */
    public void setMaxValue(int maxVal) {
        if (this.maxValue != maxVal) {
            if (maxVal < 0)
                maxVal = 0;
            this.maxValue = maxVal;
        }
    }

    /**
     * Accepts any non-negative value, even outside [min, max], and does not fire the change
     * listener; only increase and decrease do.
     */
    public void setValue(int value) {
        if (value < 0)
            throw new IllegalArgumentException("value must be >= 0");
        this.value = value;
        this.valueText.setText(String.valueOf(value));

        // At or past a bound the matching button is disabled; e.g. min 1, max 3, value 3 leaves
        // only decrement enabled.
        if (this.value <= this.minValue) {
            disableDecrease();
        } else {
            enableDecrease();
        }

        if (this.value >= this.maxValue) {
            disableIncrease();
        } else {
            enableIncrease();
        }

        invalidate();
    }

    public void setTextColor(int textColor) {
        this.valueText.setTextColor(textColor);
    }

    /**
     * Receives the picker, whether the step went up, and the new value.
     */
    public interface OnPickerNumberChangeListener {
        void onNumberChanged(View view, boolean increased, int value);
    }
}
