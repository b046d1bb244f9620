/*
 * Public entry point that decides, for each isEnableXWalkWebView call, whether an xwalk WebView
 * may be used for the url last passed to setUrl. When xwalk is enabled but not ready,
 * enableLauchXWalk starts startupPrepare and answers false for that call. startupPrepare prepares
 * the runtime lib APK first, then the xwalk core. The outcome depends on
 * RuntimeLibManager.hasLoaded and on whether the downloader or decompressor is busy.
 */
package com.brivazo.xteam.runtimelibmanager;

import android.content.Context;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;

import brivazo.Interface.XWalkControllerInterface;

 /**
 * 
 * <p>XWalkController decides whether xwalk is used and prepares its runtime libraries.</p>
 */
public class XWalkController implements XWalkControllerInterface{
	private RuntimeLibManager    runtimeLibManager = null;
	private static XWalkController mXWalkController = null;
	private Context 			 mContext = null;
	private String url = null;

	/**
	 * Unlike RuntimeLibManager, the caller's context is stored as given; once the instance exists,
	 * later arguments are ignored.
	 */
	public static XWalkController getInstance(Context context){
		if(mXWalkController == null){
			mXWalkController = new XWalkController(context);
		}
		return mXWalkController;
	}
	
	private XWalkController(Context context){
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
		this.mContext = context;
		runtimeLibManager   = RuntimeLibManager.getInstance(mContext);		
	}

	@Override
	public void setUrl(String Url) {
		url = Url;	
	}

	@Override
	public boolean isEnableXWalkWebView() {
		return enableLauchXWalk(mContext);
	}

	@Override
	public void startupPrepare(Context context) {
		if(context == null || runtimeLibManager == null){
			return;
		}
		// The runtime lib runs first because core preloading and decompression require the plugin
		// to be installed.
		prepareRuntimeLib(context);
		
		/**only when xwalk is enabled, it will be prepared*/
		if(runtimeLibManager.isEnableXWalk()){
			prepareXWalkCore(context);
		}
	}
		
	public void prepareRuntimeLib(Context context){
		boolean isUpdated = runtimeLibManager.checkRuntimeLibVersionUpdated(context);
		boolean isFileExists = runtimeLibManager.isFileExists(RuntimeLibManager.PUBLIC_LIB_FILE_PATH + "/" + RuntimeLibManager.RUNTIMELIB_RESOURCE_FILE);
		boolean isRuntimeLibInstalled = runtimeLibManager.isRuntimePluginInstalled();
		// A version bump or a missing APK triggers a download; otherwise a missing plugin is
		// installed from the APK on disk; if both are present, nothing happens.
		if(isUpdated || !isFileExists){
			RuntimeLibDownloader.downloadLibrary(context, RuntimeLibManager.RUNTIMELIB_DOWNLOAD_ID , RuntimeLibManager.RUNTIMELIB_RESOURCE_FILE);
		}else if(!isRuntimeLibInstalled){
			installRuntimeLib(context);
		}
	}
	
	public void prepareXWalkCore(Context context){
		// Must run before the file checks below, because an update deletes the .lzma download they
		// look for.
		boolean isUpdated = runtimeLibManager.checkXWalkVersionUpdated(context);
		boolean isInstallSuccess = runtimeLibManager.isRuntimePluginInstalled();
		boolean isXWalkExcute = runtimeLibManager.checkXWalkReadiness(context);
		boolean isDownloadApkExists = runtimeLibManager.isFileExists(RuntimeLibManager.PUBLIC_LIB_FILE_PATH+ "/" + RuntimeLibManager.XWALKCOER_DOWNLOAD_ID );
		boolean isResourceFileExists = runtimeLibManager.isFileExists(RuntimeLibManager.PUBLIC_LIB_FILE_PATH + "/" + RuntimeLibManager.XWALKCORE_RESOURCE_FILE );
		Log.d("ferrin", "ferrin prepareXWalkCore 1"); 
		// Update, or nothing ready and no archive: download. Ready and plugin installed: preload.
		// Archive present, plugin installed, not ready: decompress. Any other case, such as ready
		// but plugin missing, does nothing.
		if(isUpdated || (!isXWalkExcute && !isDownloadApkExists && !isResourceFileExists)){
			RuntimeLibDownloader.downloadLibrary(context, RuntimeLibManager.XWALKCOER_DOWNLOAD_ID , RuntimeLibManager.XWALKCORE_RESOURCE_FILE);
		}else if(isXWalkExcute && isInstallSuccess){
			runtimeLibManager.preloadXWalk(context);
		}else if((isDownloadApkExists || isResourceFileExists) && isInstallSuccess && !isXWalkExcute){
			Log.d("ferrin", "ferrin decompressXWalkCore "); 
			RuntimeLibDecompressor.getInstance(context).decompressXWalkCore();
		}
	}
	
	/**Decides whether xwalk can be launched for the current url;
	 * starts the preparation when xwalk is enabled but not ready yet*/
	public boolean enableLauchXWalk(Context context){
		boolean isEnable = false;

		if((context == null) || (runtimeLibManager == null) ){
			return isEnable;
		}
		/**
		 * <code>public static boolean hasLoaded </code> 
		 * is set once xwalk has been preloaded.
		 */
		else {

			// The blacklist wins even when xwalk is already preloaded.
			if( runtimeLibManager.isUrlInBlackList(url) ){
				isEnable = false;
			}else{
				// Once preloaded, no further readiness or config checks are made.
				if(RuntimeLibManager.hasLoaded){
					isEnable = true;
				}else if(!RuntimeLibDecompressor.getInstance(context).isDecompressing()
						&& !RuntimeLibDownloader.isDownloading()
						&& runtimeLibManager.checkEnable()){
					// When not ready, preparation is started and this call still returns false; a
					// later call can succeed.
					if(runtimeLibManager.checkXWalkReadiness(context) && runtimeLibManager.isRuntimePluginInstalled()){
						isEnable = true;
					}else{
						startupPrepare(context);
					}				
				}	
			}	
		}
		return isEnable;
	}
	
	private void installRuntimeLib(Context context){
		runtimeLibManager.installApkAsPlugin();
		// Preloads right after a successful install only when xwalk is enabled and the core
		// library already reports ready.
		if(runtimeLibManager.isRuntimePluginInstalled() && runtimeLibManager.isEnableXWalk() && runtimeLibManager.checkXWalkReadiness(context)){
			runtimeLibManager.preloadXWalk(context);
		}
	}
}
