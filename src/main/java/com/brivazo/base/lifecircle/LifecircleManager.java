/*
 * Sends app and user lifecycle events to registered listeners through one eagerly created
 * singleton. Each event method walks the listener list in registration order and forwards the same
 * event to each listener. Listeners are only appended, never removed or checked for duplicates, so
 * a listener added twice is notified twice.
 */
package com.brivazo.base.lifecircle;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LifecircleManager {

    /**
     * Created when the class loads, so instance() never returns null.
     */
    private static LifecircleManager sLifecirceManager = new LifecircleManager();
    
    public static LifecircleManager instance() {
        return sLifecirceManager;
    }
    
    private List<OnLifecircleListener> mOnLifecirceListeners;
    
    private LifecircleManager() {
        mOnLifecirceListeners = new ArrayList<OnLifecircleListener>();
    }
    
    public void addListener(OnLifecircleListener listener) {
        mOnLifecirceListeners.add(listener);
    }
    
    public void onAppInit(Context context) {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            listener.onAppInit(context);
        }
    }
    
    public void onAppIndexActCreate(Context context) {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            listener.onAppIndexActCreate(context);
        }
    }
    
    public void onAppResume(Context context) {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            // Forwards to onAppBackResume, the listener's name for this event.
            listener.onAppBackResume(context);
        }
    }
    
    /**
     * The user id and phone are passed to every listener unchanged.
     */
    public void onUserLogin(String mUserId, String phone) {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            listener.onUserLogin(mUserId, phone);
        }
    }
    
    public void onUserLogout() {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            listener.onUserLogout();
        }
    }
    
    public void onAppFinish() {
        for (OnLifecircleListener listener : mOnLifecirceListeners) {
            listener.onAppFinish();
        }
    }
}
