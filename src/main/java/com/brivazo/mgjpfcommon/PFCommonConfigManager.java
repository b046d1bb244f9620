/*
 * Eagerly created singleton holding which AbstractPFContext subclass the base activities
 * instantiate. A null or never-set class makes them use their default helper.
 */
package com.brivazo.mgjpfcommon;

import android.support.annotation.Nullable;

import com.brivazo.mgjpfcommon.utils.AbstractPFContext;

public class PFCommonConfigManager {

    private static PFCommonConfigManager sInstance = new PFCommonConfigManager();

    private Class<? extends AbstractPFContext> mPFContextTypeToken;

    public static PFCommonConfigManager getInstance() {
        return sInstance;
    }

    /**
     * 配置PFContext实现类
     */
    public void setPFContextImpl(Class<? extends AbstractPFContext> clazz) {
        // Read at each activity's attach, so only activities attached after this call pick up the
        // new class.
        mPFContextTypeToken = clazz;
    }

    @Nullable
    public Class<? extends AbstractPFContext> getPFContextImpl() {
        return mPFContextTypeToken;
    }
}
