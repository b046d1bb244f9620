/*
 * Decides, from the flags in the shared ThousandSunnyConfigParser, whether xwalk may be used, and
 * prepares the pieces it needs. Version checks compare a "newVersion…" key with its
 * "currentVersion…" key, delete stale files and write the new number back to the config.
 * Reflection probes and preloads the xwalk classes. installApkAsPlugin hands the runtime lib APK
 * to MGJComInstallMgr and then loads the cronet native library. The static fields hasLoaded,
 * mXWalkCompressed and RUNTIME_SHARED_LIB_LOCATION live for the whole process, and the last one is
 * only set once getInstance has built the singleton.
 */
package com.brivazo.xteam.runtimelibmanager;

import android.content.Context;
import android.util.Log;

import com.brivazo.commanager.internal.MGJComInstallMgr;
import com.brivazo.commanager.internal.MGJComInstallMgr$InstallPara;
import com.brivazo.commanager.internal.MGJComInstallMgr$PluginType;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import brivazo.impl.xwalk.XWalkStatistics;

public class RuntimeLibManager {

	public static String TAG = "RuntimeLibManager";
	private Context 					mContext = null;	
	/**
	 * Process-wide config singleton; every flag and version number here is read from it.
	 */
	private ThousandSunnyConfigParser 	parser = null;
	private String 						versionField = null;
	/**Public Parameters*/
	public static String PUBLIC_LIB_FILE_PATH = RuntimeLibPathManager.getInstance().getRuntimeLibPath();
	
	/**
	 * The download ID is the file name deleted from the runtime lib directory on a version bump;
	 * the resource file is the name checked and installed under PUBLIC_LIB_FILE_PATH. For the
	 * runtime lib APK both names are the same.
	 */
	public static String RUNTIMELIB_DOWNLOAD_ID      = "XWalkRuntimeLib.apk";
	public static String RUNTIMELIB_RESOURCE_FILE    = "XWalkRuntimeLib.apk";
	/**
	 * The xwalk core uses two different names, an .lzma download and a .zip resource, and
	 * XWalkController treats either one as an available archive.
	 */
	public static String XWALKCOER_DOWNLOAD_ID       = "libxwalkcore.so.lzma";
	public static String XWALKCORE_RESOURCE_FILE     = "libxwalkcore.zip";
	
	/*XWalk Core library. */
	private static String sLibraryFileName           = "libxwalkcore.so";              
	/**
	 * Passed to Context.getDir, so the core library sits in the app-private directory Android
	 * names "app_xwalkcore".
	 */
	private static String	sLibraryDataDirectorySuffix = "xwalkcore";
	/*XWalk Runtime Library APK*/
	private static String RUNTIMELIB_CATAGORY        = "Chromium";   
	
	private static String 	RUNTIME_SHARED_LIB_NAME = "cronet";
	/**
	 * Absolute path of the cronet library, "<dataDir>/dynamic_lib/libcronet.so", filled in by the
	 * constructor.
	 */
	private static String 	RUNTIME_SHARED_LIB_LOCATION;
	
	/**true means xwalk has been preloaded by preloadXWalk;*/
	public static boolean hasLoaded = false;
	
	private static boolean mXWalkEnabled = false;
	/**
	 * Sticky: once set to true by checkEnable, it stays true for the rest of the process.
	 */
	private static boolean mXWalkCompressed = false;

	private static RuntimeLibManager mRuntimeLibManager = null;
	/**
	 * The application context is kept, so the singleton does not pin the caller's Activity; once
	 * the instance exists, later arguments are ignored.
	 */
	public static RuntimeLibManager getInstance(Context context){
		if(mRuntimeLibManager == null){
			mRuntimeLibManager = new RuntimeLibManager(context.getApplicationContext());
		}
		return mRuntimeLibManager;
	}
	
	private RuntimeLibManager(Context context){
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
		mContext = context;
		parser = ThousandSunnyConfigParser.getInstance(mContext);
		RUNTIME_SHARED_LIB_LOCATION = context.getApplicationInfo().dataDir + "/dynamic_lib/lib" + RUNTIME_SHARED_LIB_NAME + ".so";
	}
	
	/**
	 * xwalk counts as enabled only when the config was read, "enable" is true, and xwalk is
	 * neither in use nor marked crashed. The return value is the compressed flag, not the enabled
	 * flag, so it is true only if some call so far saw "mode" equal to "compressed" while enabled.
	 */
	public boolean checkEnable(){
		mXWalkEnabled = (parser.isReady()) && (parser.getBoolean("enable")) 
				&& (!parser.isXWalkUsing()) 
				&& (!parser.isXWalkCrashed());
		mXWalkCompressed = mXWalkCompressed || (mXWalkEnabled && (parser.getString("mode").equals("compressed")));
		return mXWalkCompressed;
	}
	
    /**
     * Calls the static isXWalkLibraryReady(Context) through reflection, so a null receiver is
     * passed to invoke. Any caught exception is printed and leaves result at false.
     */
    protected boolean checkXWalkReadiness(Context context) {
        Class<?> mClass = null; 
        Method mCheckMethod = null;
        Object result = false;
        try {
            mClass = Class.forName("org.xwalk.core.internal.XWalkViewDelegate");
            if (mClass != null) {
                mCheckMethod = mClass.getMethod(
                        "isXWalkLibraryReady", Context.class);                      
                result = mCheckMethod.invoke(null, context);
                Log.d(TAG, "checkXWalkReadiness result: " + ((Boolean)result).booleanValue());
            }           
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }catch(VerifyError e){
        	e.printStackTrace();
        }
        return (Boolean)result;
    }
	
    /**
     * getInt returns -1 when a key is missing or not a number. Example: newVersion 5 and
     * currentVersion 3 deletes libxwalkcore.so in the private directory and libxwalkcore.so.lzma
     * in the runtime lib directory, stores currentVersion 5 and returns true.
     */
    public boolean checkXWalkVersionUpdated(Context context) {
        boolean updated = false;
        int newxwalkversion = parser.getInt("newVersion");
        if(newxwalkversion == -1){
            updated = false;
        }else{
            int currentxwalkversion = parser.getInt("currentVersion");
            // A missing currentVersion reads as -1, so any new version of 0 or more counts as an
            // update.
            if(!(currentxwalkversion < newxwalkversion)){
                updated = false;
            }else{
                File libraryDirectory = context.getApplicationContext().getDir(
                                sLibraryDataDirectorySuffix, Context.MODE_PRIVATE);
                File xwalklib = new File(libraryDirectory, sLibraryFileName);
                xwalklib.delete();
                
                updated = true;
                File runtimeLibDirectory = RuntimeLibPathManager.getInstance().getRuntimeLibDirectory();
                // Without a runtime lib directory the method returns true before storing
                // currentVersion, so the next call detects the same update again.
                if(runtimeLibDirectory == null)
                	return true;
                File xwalkCoreFile = new File(runtimeLibDirectory, XWALKCOER_DOWNLOAD_ID);
                xwalkCoreFile.delete();
                
                /** As soon as the xwalk update is detected, the config profile is updated
                 * so that the next launch sees the updated version*/
                parser.put("currentVersion", newxwalkversion);
                return updated;
            }
        }   
        return updated;
    }
    
    /**
     * Same scheme as checkXWalkVersionUpdated, using the "_RuntimeLib" keys, and deletes only the
     * downloaded APK.
     */
    public boolean checkRuntimeLibVersionUpdated(Context context) {
    	
        boolean updated = false;
        int newruntimelibversion = parser.getInt("newVersion_RuntimeLib");
        if(newruntimelibversion == -1){
            updated = false;
        }else{
        	int currentruntimelibversion = parser.getInt("currentVersion_RuntimeLib");
        	if(currentruntimelibversion < newruntimelibversion){
                updated = true;
                File runtimeLibDirectory = RuntimeLibPathManager.getInstance().getRuntimeLibDirectory();
                if(runtimeLibDirectory == null)
                	return true;
                File runtilelibapk = new File(runtimeLibDirectory, RUNTIMELIB_DOWNLOAD_ID);
                runtilelibapk.delete();
                parser.put("currentVersion_RuntimeLib", newruntimelibversion);
                return updated;
            }
        }   
        return updated;
    }
    
    /**Returns true if the url contains any entry of the comma separated h5_blacklist.*/
    public boolean isUrlInBlackList(String url) {
    	boolean flag = false;//means url is not in blacklist.
    	String blacklistUrl = parser.getString("h5_blacklist");

		/**The case when blacklist content is null or empty string.*/
		if ( (blacklistUrl == null) || (blacklistUrl.equals("")) )
			return false;
		
    	String[] urls = blacklistUrl.split(",");	
    	if( urls.length > 0 ){
    		for(String u : urls){
    			String tmp = u.trim();
    			if(url.contains(tmp) && (!tmp.equals("")) ){
    				return true;
    			}
    		}
    	}
    	return flag;
    }
    
    public boolean isFileExists( String filename ){
    	File file = new File(filename);
        return file.exists();
    }
    
    /* install apk as a plugin of MGJComInstallMgr,
	 * installPara.version is the higher of the new and current runtime lib versions.
	 */
	public void installApkAsPlugin(){
		MGJComInstallMgr$InstallPara installPara;
		installPara = new MGJComInstallMgr$InstallPara();
		// PUBLIC_LIB_FILE_PATH is null when no download directory was available when the class was
		// initialized.
		installPara.filePath = PUBLIC_LIB_FILE_PATH + "/" + RUNTIMELIB_RESOURCE_FILE;
		
		int flagNew = parser.getInt("newVersion_RuntimeLib");
		int flagCr = parser.getInt("currentVersion_RuntimeLib");
		// The higher of the two versions is used. For example, new 7 and current 5 give "7", and
		// both missing give "-1".
		if(flagCr >= flagNew )
			installPara.version = String.valueOf(flagCr);
		else
			installPara.version = String.valueOf(flagNew);
		
		installPara.category = RUNTIMELIB_CATAGORY;
		try {
			MGJComInstallMgr mgjComInstallMgr = MGJComInstallMgr.instance();
			mgjComInstallMgr.installFromFile(installPara, mContext);
		}catch (Exception e){
			XWalkStatistics.collectXWalkRuntimeInstallFailed("Plugin Install Exception, " + e.getMessage());
			return;
		}

		// The install call can return normally without the plugin being registered, so the result
		// is confirmed through the plugin manager before loading cronet.
		if(!isRuntimePluginInstalled()){
			XWalkStatistics.collectXWalkRuntimeInstallFailed("Plugin Not Install");
		}else{
		        try {
		               // System.loadLibrary searches the app's native library paths first. If that
		               // fails, System.load tries the absolute path built in the constructor.
		               System.loadLibrary(RUNTIME_SHARED_LIB_NAME);
		        } catch (UnsatisfiedLinkError e) {
		        	XWalkStatistics.collectXWalkRuntimeInstallFailed("Load Plugin libary error");
		                e.printStackTrace();
		                
		                try{
		                	/**Fall back to the cronet library at its installed location*/
		                   System.load(RUNTIME_SHARED_LIB_LOCATION);
		                }catch(UnsatisfiedLinkError ex){
		                	ex.printStackTrace();
		                }
		        }finally{
		        	// Runs whether or not either load succeeded, so the notification depends only
		        	// on the "cronetUsable" flag.
		        	if (isEnableCronet())
		        		RuntimeLibStatusNotify.onRuntimePluginInstalled();
		        }
		}
	}
	
	public boolean isRuntimePluginInstalled(){
		MGJComInstallMgr mgjComInstallMgr = MGJComInstallMgr.instance();
		// A plugin counts as installed when the manager reports category "Chromium" as an ASSET
		// plugin.
		return mgjComInstallMgr.ifInstalled(RUNTIMELIB_CATAGORY, MGJComInstallMgr$PluginType.ASSET);
	}
	
	public boolean isEnableXWalk() {
		return parser.getBoolean("enable");
	}
	
	public boolean isEnableCronet(){
		return parser.getBoolean("cronetUsable");
	}
	
	/**
	 * Calls the static formerInit(Context) through reflection and records used memory before and
	 * after for statistics. hasLoaded becomes true only if the call returns, and any Exception
	 * resets it to false.
	 */
	public void preloadXWalk(Context context) {
		try{
			long currentUsedMemory = XWalkStatistics.currentUsedMemory(context);
	        Class<?>  mClass = Class.forName("org.xwalk.core.internal.XWalkViewInternal");
	        Method    mCheckMethod = mClass.getMethod("formerInit", Context.class);                 
	        mCheckMethod.invoke(null, context);
	        hasLoaded = true;
			long afterPreloadUsedMemory = XWalkStatistics.currentUsedMemory(context);
			XWalkStatistics.collectXWalkPreloadMemory(currentUsedMemory,afterPreloadUsedMemory);
		}catch (Exception e) {
			hasLoaded = false;
	        e.printStackTrace();
	    }
	}
}
