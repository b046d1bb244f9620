/*
 * Base for route filters that match every URI unless a subclass overrides applies, and that lazily
 * supply a progress handler which shows and hides progress on a PFContext.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;

import com.brivazo.mgjpfcommon.utils.PFContext;

public abstract class AbstractRouteFilter implements RouteFilter{

    protected AsyncUIHandler mHandler;

    @Override
    public boolean applies(Uri uri) {
        return true;
    }
    
    /**
     * Created on the first call and reused afterwards, and a subclass may assign mHandler
     * beforehand to use its own. Contexts that are not a PFContext get no progress UI.
     */
    public AsyncUIHandler getAsyncUIHandler() {
        if (mHandler == null) {
            mHandler = new AsyncUIHandler() {

                @Override
                public void prePerform(Context context) {
                    if (context instanceof PFContext) {
                        ((PFContext)context).showProgress();
                    }
                }

                @Override
                public void afterCompletion(Context context) {
                    if (context instanceof PFContext) {
                        ((PFContext)context).hideProgress();
                    }
                }
                
            };
        }
        return mHandler;
    }

    @Override
    public abstract Uri doFilter(Context context, Uri uri);
}
