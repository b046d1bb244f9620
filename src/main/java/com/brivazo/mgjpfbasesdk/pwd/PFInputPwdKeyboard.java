/*
 * Numeric keypad for password entry. After inflation it finds ten digit buttons and a delete
 * image, labels each button with a digit, and routes every click to one listener as a delete flag
 * plus the key's tag. Digits would be shuffled across buttons if randomisation were on, but
 * isRandomEnabled returns false, so button n shows digit n. Each time the keypad is attached to a
 * window, the digit buttons fade in together.
 */
package com.brivazo.mgjpfbasesdk.pwd;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivazo.mgjpfbasesdk.R;

import java.util.ArrayList;
import java.util.Random;

public class PFInputPwdKeyboard extends LinearLayout implements View.OnClickListener{
    /**
     * Tag for the delete key; onClick compares against it to set the delete flag, and because
     * digit keys carry numeric tags the two cannot collide.
     */
    private static final String DEL_BTN_TAG = "D";
    private static final int DIGITS_COUNT = 10;

    private Button mBtn0, mBtn1, mBtn2, mBtn3, mBtn4;
    private Button mBtn5, mBtn6, mBtn7, mBtn8, mBtn9;
    private ImageView mDel;

    public PFInputPwdKeyboard(Context context) {
        super(context);
    }

    public PFInputPwdKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBtn1 = (Button) findViewById(R.id.pf_input_pwd_btn1);
        mBtn2 = (Button) findViewById(R.id.pf_input_pwd_btn2);
        mBtn3 = (Button) findViewById(R.id.pf_input_pwd_btn3);
        mBtn4 = (Button) findViewById(R.id.pf_input_pwd_btn4);
        mBtn5 = (Button) findViewById(R.id.pf_input_pwd_btn5);
        mBtn6 = (Button) findViewById(R.id.pf_input_pwd_btn6);
        mBtn7 = (Button) findViewById(R.id.pf_input_pwd_btn7);
        mBtn8 = (Button) findViewById(R.id.pf_input_pwd_btn8);
        mBtn9 = (Button) findViewById(R.id.pf_input_pwd_btn9);
        mBtn0 = (Button) findViewById(R.id.pf_input_pwd_btn0);

        mDel = (ImageView) findViewById(R.id.pf_input_pwd_del);

        // List order matters: index i receives digits[i], so without shuffling button 0 shows 0,
        // button 1 shows 1, and so on.
        ArrayList<Button> btnList = new ArrayList<>();
        btnList.add(mBtn0);
        btnList.add(mBtn1);
        btnList.add(mBtn2);
        btnList.add(mBtn3);
        btnList.add(mBtn4);
        btnList.add(mBtn5);
        btnList.add(mBtn6);
        btnList.add(mBtn7);
        btnList.add(mBtn8);
        btnList.add(mBtn9);
        initBtns(btnList);
    }

    private void initBtns(ArrayList<Button> btnList) {
        int[] digits = new int[DIGITS_COUNT];
        for(int i=0; i<DIGITS_COUNT; i++) {
            digits[i] = i;
        }

        if(isRandomEnabled()) {
            Random r = new Random();
            // Each position is swapped with a random one in 0..9, so the array stays a permutation
            // of the ten digits with no duplicates.
            for(int i=0; i<DIGITS_COUNT; i++) {
                int j = r.nextInt(DIGITS_COUNT);
                int temp = digits[i];
                digits[i] = digits[j];
                digits[j] = temp;
            }
        }

        for(int i=0; i<DIGITS_COUNT; i++) {
            Button button = btnList.get(i);
            int digit = digits[i];
            // The tag, not the visible text, is what onClick passes on, as a string such as "7".
            button.setTag(digit + "");
            button.setText(digit + "");
            button.setOnClickListener(this);
        }

        // The delete key shares the same click handler, and its tag is what lets onClick tell it
        // apart.
        mDel.setTag(DEL_BTN_TAG);
        mDel.setOnClickListener(this);
    }

    private boolean isRandomEnabled() {
        return false;
    }

    private PFInputPwdKeyboard$OnPwdInputListener mListener;

    public void setOnPwdInputListener(PFInputPwdKeyboard$OnPwdInputListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so re-attaching the keypad replays the fade-in.
        startAlphaAnim();
    }

    private void startAlphaAnim() {
        AnimatorSet stAnim = new AnimatorSet();
        ObjectAnimator anim0 = ObjectAnimator.ofFloat(mBtn0, "alpha", 0f, 1f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBtn1, "alpha", 0f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mBtn2, "alpha", 0f, 1f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mBtn3, "alpha", 0f, 1f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(mBtn4, "alpha", 0f, 1f);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(mBtn5, "alpha", 0f, 1f);
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(mBtn6, "alpha", 0f, 1f);
        ObjectAnimator anim7 = ObjectAnimator.ofFloat(mBtn7, "alpha", 0f, 1f);
        ObjectAnimator anim8 = ObjectAnimator.ofFloat(mBtn8, "alpha", 0f, 1f);
        ObjectAnimator anim9 = ObjectAnimator.ofFloat(mBtn9, "alpha", 0f, 1f);
        // All ten fades start after 200 ms and run together for 400 ms; the delete key is not
        // animated.
        stAnim.setStartDelay(200);
        stAnim.setDuration(400);
        stAnim.playTogether(anim0, anim1, anim2, anim3, anim4,
                anim5, anim6, anim7, anim8, anim9);
        stAnim.start();
    }

    @Override
    public void onClick(View v) {
        String digitTag = (String) v.getTag();
        // Clicks are dropped when no listener is set. For the delete key digitTag is "D", so
        // listeners must check isDel before treating it as a digit.
        if(mListener != null) {
            boolean isDel = DEL_BTN_TAG.equals(digitTag);
            mListener.onPwdInput(isDel, digitTag);
        }
    }
}
