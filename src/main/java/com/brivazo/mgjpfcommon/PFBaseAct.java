/*
 * Base activity that forwards progress, keyboard and toast calls to a pluggable helper created
 * when the base context is attached. The helper class comes from PFCommonConfigManager; a null
 * entry or a failed reflective construction falls back to PFDefaultContextImpl, and the helper is
 * then bound to this activity.
 */
package com.brivazo.mgjpfcommon;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.mgjpfcommon.utils.AbstractPFContext;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfcommon.utils.PFContext;
import com.brivazo.mgjpfcommon.utils.PFDefaultContextImpl;
import com.brivazo.vegetaglass.PageActivity;

/**
 * PF基类Activity
 */
public abstract class PFBaseAct extends PageActivity implements PFContext {
    protected AbstractPFContext mPFContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs inside attachBaseContext, before onCreate, so mPFContext exists before subclass
        // lifecycle code calls the forwarding methods.
        attachPFContext();
    }

    private void attachPFContext() {
        Class<? extends AbstractPFContext> typeToken = PFCommonConfigManager.getInstance().getPFContextImpl();
        if (typeToken == null) {
            mPFContext = new PFDefaultContextImpl();
        } else {
            try {
                // Needs an accessible no-argument constructor; any failure is logged and the
                // default helper is used.
                mPFContext = typeToken.newInstance();
            } catch (Exception e) {
                LogUtils.logStackTrace(e);
                mPFContext = new PFDefaultContextImpl();
            }
        }
        mPFContext.attachActivity(this);
    }

    public PFContext getPFContext() {
        return mPFContext;
    }


    @Override
    public void showProgress() {
        mPFContext.showProgress();
    }

    @Override
    public void hideProgress() {
        mPFContext.hideProgress();
    }

    @Override
    public boolean isProgressShowing() {
        return mPFContext.isProgressShowing();
    }

    @Override
    public void hideKeyboard() {
        mPFContext.hideKeyboard();
    }

    @Override
    public void showKeyboard() {
        mPFContext.showKeyboard();
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped before reaching the helper.
        if (!TextUtils.isEmpty(msg)) {
            mPFContext.showToast(msg);
        }
    }

    @Override
    public void showToastLong(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            mPFContext.showToastLong(msg);
        }
    }
}
