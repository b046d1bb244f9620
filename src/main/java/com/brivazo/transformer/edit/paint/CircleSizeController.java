/*
 * Shows four size buttons from an inflated layout and reports the clicked position, 0 to 3, to a
 * single listener. Each click clears every button's selected flag before marking the clicked one,
 * so onClick and clearSelected work on the same shared state. Setup also sizes three dividers from
 * the screen width and selects position 1 by simulating a click.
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

public class CircleSizeController extends RelativeLayout implements View.OnClickListener {

    private View mSizeButton0;
    private View mSizeButton1;
    private View mSizeButton2;
    private View mSizeButton3;

    private View mDivider0;
    private View mDivider1;
    private View mDivider2;

    private OnSizeButtonClickListener mListener;
    
    public CircleSizeController(Context context) {
        super(context);
        init();
    }

    public CircleSizeController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleSizeController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is attached to this view, so the findViewById calls below can reach its
        // children.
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

        // Spread the dividers evenly across the remaining screen width
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int shadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, metrics);
        int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, metrics);

        // For example, at 1080 px wide and density 3, shadowWidth is 42 and buttonWidth is 198, so
        // (1080 - 168 - 396) / 3 = 172 px for each divider. Integer division drops any remainder.
        int width = (metrics.widthPixels - shadowWidth * 4 - buttonWidth * 2) / 3;

        // All three dividers get the same width, which spaces the buttons evenly.
        mDivider0.getLayoutParams().width = width;
        mDivider1.getLayoutParams().width = width;
        mDivider2.getLayoutParams().width = width;

        // This runs onClick for position 1 during construction. No listener can be set yet, so
        // only the selection is applied and nothing is reported.
        mSizeButton1.performClick();
    }

    @Override
    public void onClick(View v) {
        clearSelected();

        v.setSelected(true);

        // An id that matches none of the four buttons falls back to position 0.
        int pos = 0;

        if (v.getId() == R.id.size_0) {
            pos = 0;
        } else if (v.getId() == R.id.size_1) {
            pos = 1;
        } else if (v.getId() == R.id.size_2) {
            pos = 2;
        } else if (v.getId() == R.id.size_3) {
            pos = 3;
        }

        if (mListener != null) {
            mListener.onSizeButtonClick(pos);
        }
    }

    public void clearSelected() {
        mSizeButton0.setSelected(false);
        mSizeButton1.setSelected(false);
        mSizeButton2.setSelected(false);
        mSizeButton3.setSelected(false);
    }

    /**
     * Marks the button at the given position without clearing the others and without calling the
     * listener; positions outside 0 to 3 do nothing.
     */
    public void setSelectedPosition(int position) {
        switch (position) {
            case 0:
                if(mSizeButton0 != null){
                    mSizeButton0.setSelected(true);
                }
                break;
            case 1:
                if(mSizeButton1 != null){
                    mSizeButton1.setSelected(true);
                }
                break;
            case 2:
                if(mSizeButton2 != null){
                    mSizeButton2.setSelected(true);
                }
                break;
            case 3:
                if(mSizeButton3 != null){
                    mSizeButton3.setSelected(true);
                }
                break;
        }
    }

    public void setOnSizeButtonClickListener(OnSizeButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * Positions come from the clicked view's id and follow the order of the buttons, 0 to 3.
     */
    public interface OnSizeButtonClickListener {
        public void onSizeButtonClick(int position);
    }
    
}
