/*
 * Singleton holding SDK-wide settings: the partner id, the cashier-desk behavior, and the listener
 * told of payment results. getBehaviorImpl falls back to a default implementation, and
 * invokeOnPayListener falls back to a toast when no listener is set.
 */
package com.brivazo.mgjpaysdk.data.keeper;

import android.content.Context;
import android.widget.Toast;

import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.cashierdesk.MGJCashierdeskBehaviorImpl;
import com.brivazo.mgjpaysdk.cashierdesk.StandardCashierdeskBehaviorImpl;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PaymentResult;

/**
 *  用于保存sdk的一个静态的全局的变量
 */
public class SDKDataKeeper {
	private volatile static SDKDataKeeper instance;

	public static SDKDataKeeper ins() {
		if (instance == null) {
			synchronized (SDKDataKeeper.class) {
				if (instance == null) {
					instance = new SDKDataKeeper();
				}
			}
		}

		return instance;
	}

	/**
	 * partnerID
	 */
	public String partnerId;
	
	/**
	 * 自定义收银台的行为
	 */
	private StandardCashierdeskBehaviorImpl behaviorImpl;
	
	private OnPayListener mOnPayListener;
	
	public void setBehaviorImpl(StandardCashierdeskBehaviorImpl behaviorImpl) {
		this.behaviorImpl = behaviorImpl;
	}
	
	public StandardCashierdeskBehaviorImpl getBehaviorImpl() {
		// Created on first access when none was set; a later setBehaviorImpl call replaces this
		// default.
		if (behaviorImpl == null) {
			behaviorImpl = new MGJCashierdeskBehaviorImpl();
		}
		return behaviorImpl;
	}


	
	public void invokeOnPayListener(Context context, PaymentResult result) {
		if (mOnPayListener != null) {
			mOnPayListener.onPayFinished(context, result);
		} else {
			PinkToast.makeText(context, R.string.paysdk_pay_result_unknown_when_recreated, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void setOnPayListener(OnPayListener onPayListener) {
		mOnPayListener = onPayListener;
	}

	private SDKDataKeeper() {
	}
}
