/*
 * Serves as the base for managers that hold an Android Context between onStart and onDestory.
 * onStart rejects a null context with a RuntimeException and keeps the previous context. onDestory
 * clears the stored reference.
 */
package com.brivazo.imbase.conn;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;

public abstract class IMBaseManager
{

    protected Context ctx;

    public IMBaseManager()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
    }

    protected void onStart(Context ctx)
    {
        if(ctx == null)
        {
            throw new RuntimeException("IMManager#context is null");
        } else
        {
            this.ctx = ctx;
            return;
        }
    }

    protected void onDestory()
    {
        ctx = null;
    }
}
