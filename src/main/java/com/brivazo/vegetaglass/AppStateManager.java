/*
 * Tracks whether the app is in the foreground and notifies one registered listener when that
 * changes. Callers report activity resumes and stops. A resume always marks the app as foreground.
 * A stop marks it as background only when the system's running-process list has no foreground
 * process named after the package. The listener fires only on a real change from the cached flag,
 * so repeated resumes or stops send nothing.
 */
package com.brivazo.vegetaglass;

import android.app.ActivityManager;
import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.Iterator;
import java.util.List;

public class AppStateManager {
	private Context mCtx;
	public static final int STATE_BACKGROUND = 0;
	public static final int STATE_FOREGROUND = 1;
	private static AppStateManager mAppStateManager;
	
	/**
	 * Creates the single instance on the first call. The context-less overload returns null until
	 * this overload has run once.
	 */
	public static AppStateManager getInstance(Context c){
		if(mAppStateManager == null){
			mAppStateManager = new AppStateManager(c);
		}
		return mAppStateManager;
	}
	
	public static AppStateManager getInstance(){
		return mAppStateManager;
	}
	
	private AppStateManager(Context c){
		try{
			Class<BreakPreverified> cls = BreakPreverified.class;
		}catch(Throwable e){
			
		}
		// Keeps the application context rather than the caller's, so the singleton does not hold
		// on to an activity.
		mCtx = c.getApplicationContext();
	}
	
	private boolean isForeground;
	
	private AppStateChangedListener mListener;
	
	public void activityStop(){
		// An activity can stop while another of the app's activities still keeps the process in
		// the foreground. In that case the state is left as it is.
		if(!checkAppIsForeground()){
			if(isForeground){
				if(mListener != null){
					mListener.changed(STATE_BACKGROUND);
				}
			}
			isForeground = false;
		}
	}
	
	public void activityResume(){
		if((!isForeground)){
			if(mListener != null){
				mListener.changed(STATE_FOREGROUND);
			}
		}
		isForeground = true;
	}
	
	private boolean checkAppIsForeground(){
		ActivityManager am = (ActivityManager)mCtx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			String pkgName = mCtx.getPackageName();
			Iterator<ActivityManager.RunningAppProcessInfo> ii = list.iterator();
			ActivityManager.RunningAppProcessInfo appProcess;
			while (ii.hasNext()) {
				appProcess = ii.next();
				
				// The process name must equal the package name exactly, so a separate process with
				// a suffixed name does not count.
				if (appProcess.processName.equals(pkgName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void setAppStateChangedListener(AppStateChangedListener listener){
		mListener = listener;
	}
	
	public boolean isForeground(){
		return isForeground;
	}
	
	public interface AppStateChangedListener {
		public void changed(int state);
	}
}
