/*
 * Builds a row of four size buttons separated by three dividers from a layout, keeps one button
 * selected, and reports the chosen button to a listener as a code from 0 to 3. Divider widths are
 * sized from the screen width at construction, and button 1 starts selected.
 */
package com.brivazo.transformer.edit.paint;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivazo.transformer.R;

public class PainterSizeController extends RelativeLayout implements View.OnClickListener {
    private View mDivider0;
    private View mDivider1;
    private View mDivider2;
    private View mSizeButton0;
    private View mSizeButton1;
    private View mSizeButton2;
    private View mSizeButton3;
    /**
     * Receives the code of each click; while null, clicks only change the selection.
     */
    private OnSizeButtonClickListener mListener;

    public PainterSizeController(Context context) {
        super(context);
        init();
    }

    public PainterSizeController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PainterSizeController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.painter_size_selector, this, true);
        mSizeButton0 = findViewById(R.id.size_0);
        mSizeButton1 = findViewById(R.id.size_1);
        mSizeButton2 = findViewById(R.id.size_2);
        mSizeButton3 = findViewById(R.id.size_3);

        mDivider0 = findViewById(R.id.divider_0);
        mDivider1 = findViewById(R.id.divider_1);
        mDivider2 = findViewById(R.id.divider_2);

        mSizeButton0.setOnClickListener(this);
        mSizeButton1.setOnClickListener(this);
        mSizeButton2.setOnClickListener(this);
        mSizeButton3.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f, dm);
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 66f, dm);
        // Screen width minus two 66dp widths and four 14dp paddings, split over three dividers.
        // For example, at 1080px wide and density 3: (1080 - 396 - 168) / 3 = 172px.
        int dw = (dm.widthPixels - size * 2 - padding * 4) / 3;
        mDivider0.getLayoutParams().width = dw;
        mDivider1.getLayoutParams().width = dw;
        mDivider2.getLayoutParams().width = dw;

        // Runs during construction, before any listener can be set, so this default selection is
        // not reported.
        mSizeButton1.performClick();
    }

    @Override
    public void onClick(View v) {
        // Deselecting all four first leaves the clicked button as the only selected one.
        clearSelected();
        v.setSelected(true);

        // A view with none of the four ids keeps code 0.
        int code = 0;
        if (v.getId() == R.id.size_0) {
            code = 0;
        } else if (v.getId() == R.id.size_1) {
            code = 1;
        } else if (v.getId() == R.id.size_2) {
            code = 2;
        } else if (v.getId() == R.id.size_3) {
            code = 3;
        }

        if (mListener != null) {
            mListener.onSizeButtonClick(code);
        }
    }

    private void clearSelected() {
        mSizeButton0.setSelected(false);
        mSizeButton1.setSelected(false);
        mSizeButton2.setSelected(false);
        mSizeButton3.setSelected(false);
    }

    public void setOnSizeButtonClickListener(OnSizeButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnSizeButtonClickListener {
        void onSizeButtonClick(int position);
    }
}
