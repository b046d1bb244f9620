/*
 * Button that runs a captcha resend countdown: start() disables it and counts down, updating the
 * label on each tick, and when the timer finishes the button is re-enabled with a resend label.
 * mStatus holds one of three status codes, and reset() returns to the initial label and cancels
 * the timer. On attach it either starts or resets, depending on the isAuto attribute, and on
 * detach any timer is cancelled.
 */
package com.brivazo.mgjpfbasesdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.belvitix.customer.R;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfbasesdk.utils.PFCountDownTimer;

public class PFCaptchaButton extends Button {
    private final static int CAPTCHA_STATUS_INITIAL = 0;
    private final static int CAPTCHA_STATUS_COUNTING = 1;
    private final static int CAPTCHA_STATUS_RESEND = 2;

    private int mStatus;
	private int mCountDownQuantityInSecond;
	private int mCountDownIntervalInSecond;
	private PFCountDownTimer mTimer;

    private boolean mIsAuto;

	public PFCaptchaButton(Context context) {
		super(context);
        applyAttrs(context, null);
	}

	public PFCaptchaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
        applyAttrs(context, attrs);
	}

	private void applyAttrs(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PFCaptchaButton);
		
		// Defaults give a 60-second countdown with a one-second tick; both values are in seconds
		// and are multiplied by 1000 when the timer is built.
		mCountDownQuantityInSecond = attributes.getInt(R.styleable.PFCaptchaButton_countDownQuantityInSecond, 60);
		mCountDownIntervalInSecond = attributes.getInt(R.styleable.PFCaptchaButton_countDownIntervalInSecond, 1);
        mIsAuto = attributes.getBoolean(R.styleable.PFCaptchaButton_isAuto, false);

        attributes.recycle();
	}

	public void start() {
		// The timer is built once from the attribute values; a later start() cancels it and starts
		// it again, so the count restarts from the full duration.
		if (mTimer == null) {
			mTimer = new PFCountDownTimer(mCountDownQuantityInSecond * 1000, 
											mCountDownIntervalInSecond * 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
                    // Rounded to the nearest second, e.g. 59400 ms shows 59 and 59600 ms shows 60.
                    long remainingSeconds = Math.round(millisUntilFinished / 1000f);
                    LogUtils.d("PFCountDownTimer.onTick() called, remaining millis = " + millisUntilFinished + ", remaing seconds = " + remainingSeconds);
					setText(getResources().getString(R.string.pf_captcha_btn_status_counting, remainingSeconds));
				}

				@Override
				public void onFinish() {
					LogUtils.d("PFCountDownTimer.onFinish() called!");

                    setCaptchaStatus(CAPTCHA_STATUS_RESEND);
				}
			};
		} else {
			mTimer.cancel();
		}
		// The button is disabled before the timer starts, so it cannot be clicked while counting.
		setCaptchaStatus(CAPTCHA_STATUS_COUNTING);
		mTimer.start();
	}

	/**
	 * The counting state only disables the button; its label is set by onTick.
	 */
	final void setCaptchaStatus(int status) {
        mStatus = status;
        if (mStatus == CAPTCHA_STATUS_INITIAL) {
            setText(getResources().getString(R.string.pf_captcha_btn_status_initial));
        } else if (mStatus == CAPTCHA_STATUS_COUNTING) {
			setEnabled(false);
		} else {
			setEnabled(true);
			setText(getResources().getString(R.string.pf_captcha_btn_status_resend));
		}
	}

	public boolean isCounting() {
		return mStatus == CAPTCHA_STATUS_COUNTING;
	}

	public void reset() {
		// Re-enables first, because the initial branch of setCaptchaStatus does not change the
		// enabled state.
		if (mStatus == CAPTCHA_STATUS_COUNTING)
			setEnabled(true);
		setCaptchaStatus(CAPTCHA_STATUS_INITIAL);
		if (mTimer != null)
			mTimer.cancel();
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAuto) {
            start();
        } else {
            reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled on detach while the status is left as it was; on reattach, onAttachedToWindow
        // starts again or resets.
        if (mTimer != null) {
            mTimer.cancel();
        }

        super.onDetachedFromWindow();
    }
    
}
