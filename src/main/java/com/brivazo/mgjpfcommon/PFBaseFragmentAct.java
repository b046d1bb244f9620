/*
 * Fragment-capable counterpart of the base activity that hands progress, keyboard and toast calls
 * to a helper instance. The helper's class is looked up in PFCommonConfigManager during
 * attachBaseContext; when none is configured or reflection fails, PFDefaultContextImpl is used,
 * and the helper is attached to this activity before any delegating call can run.
 */
package com.brivazo.mgjpfcommon;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.mgjpfcommon.utils.AbstractPFContext;
import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfcommon.utils.PFContext;
import com.brivazo.mgjpfcommon.utils.PFDefaultContextImpl;
import com.brivazo.vegetaglass.PageFragmentActivity;

/**
 * PF基类Fragment Activity
 */
public class PFBaseFragmentAct extends PageFragmentActivity implements PFContext {
    protected AbstractPFContext mPFContext;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext precedes onCreate, so subclasses can use the delegating methods from
        // onCreate on.
        attachPFContext();
    }

    private void attachPFContext() {
        Class<? extends AbstractPFContext> typeToken = PFCommonConfigManager.getInstance().getPFContextImpl();
        if (typeToken == null) {
            mPFContext = new PFDefaultContextImpl();
        } else {
            try {
                // A missing or inaccessible no-argument constructor lands in the catch and falls
                // back to the default helper.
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
    public void showKeyboard() {
        mPFContext.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        mPFContext.hideKeyboard();
    }

    @Override
    public void showToast(String msg) {
        // Empty or null text is filtered here, so the helper only ever receives non-empty
        // messages.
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
