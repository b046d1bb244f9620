package com.brivazo.xteam.runtimelibmanager;

import android.content.Context;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * ThousandSunnyConfigParser does JSON analysis 
 * also can write and read JSON file in order to solve the version update of xwalk
 * </p>
 */
public class ThousandSunnyConfigParser {
	private static String TAG = "ThousandSunnyConfigParser";
	private static String sConfigFileName = "ThousandSunnyConfig.json";	
	private static ThousandSunnyConfigParser sInstance = null;
	private static String THOUSANDSUNNY_CONFIG_FILE_PATH = RuntimeLibPathManager.getInstance().getRuntimeLibPath();	
	private static String THOUSADNSUNNY_CONFIG_FILE_NAME = "/" + sConfigFileName; 
	/**Content of the config file, null if it could not be read;*/
	private JSONObject     mJSONObject = null;
	private ThousandSunnyConfigParser$AppTSConfig appTSConfig = null;
	private Context mContext = null;
	
	/**True once the config file has been read successfully.*/
	private boolean mIsReady = false;
	/**Set once xwalk has crashed*/
	private static boolean mIsXWalkCrashed = false;
	/**Indicate whether xwalk is currently in use*/
    private static boolean mIsXWalkUsing = false;
    /**When set, a missing config file is requested through appTSConfig */
    private boolean FIRST_INDEPENDENCE = false;

    
	private ThousandSunnyConfigParser(Context context){
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
		mContext = context;
		FIRST_INDEPENDENCE = false;
		/**We read data from the Profile everytime 1st using this instance*/
        mJSONObject = getJSONObject();
	}
	
	private ThousandSunnyConfigParser(Context context, ThousandSunnyConfigParser$AppTSConfig appTSConfigRef){
		mContext = context;
		FIRST_INDEPENDENCE = false;
		/**We read data from the Profile everytime 1st using this instance*/
        mJSONObject = getJSONObject();
        appTSConfig = appTSConfigRef;
	}

	public boolean isReady(){
		return mIsReady;
	}

	public static ThousandSunnyConfigParser getInstance(Context context) {
    	if (sInstance == null) {
    		sInstance = new ThousandSunnyConfigParser(context.getApplicationContext());
    	}
    	return sInstance;
    }
	
	/**Reads the config file again;*/
	public void forceUpdateObject(){
		mJSONObject = getJSONObject();
		FIRST_INDEPENDENCE = false;
	}
	
    public boolean forceUpdate() {    	
        boolean flag = false;
        Log.d(TAG, "forceUpdate: " + flag);
        return flag;
    }
    
    public boolean isXWalkCrashed() {
    	return mIsXWalkCrashed;
    }
    
    public void setXWalkCrashed() {
    	mIsXWalkCrashed = true;

	}
    
    public boolean isXWalkUsing(){
    	return mIsXWalkUsing;
    }
    
    public void setXWalkUsing(boolean using){
    	mIsXWalkUsing = using;
    }
    
    JSONObject getJSONObject(){
    	boolean exists = false;
    	if((mContext == null)||(THOUSANDSUNNY_CONFIG_FILE_PATH == null)){
    		return null;
    	}
		String fileName = THOUSANDSUNNY_CONFIG_FILE_PATH + THOUSADNSUNNY_CONFIG_FILE_NAME;
		try
		{
            exists = fileIsExists(fileName);
		    if(exists){
				File jsonfile = new File(fileName);
				FileInputStream fIn = new FileInputStream(jsonfile);
				BufferedInputStream bis = new BufferedInputStream(fIn);
				int length = bis.available();    
				byte[] buffer = new byte[length];
				  bis.read(buffer);    
				  bis.close();   
				  
				  String res = new String(buffer, "UTF-8");  
				  
	              Log.d(TAG, "Successfullly read JOSN file!"); 	      
	              mIsReady = true;
	              
	              return new JSONObject(res);
		    } else if(FIRST_INDEPENDENCE) {
		    	updateXWalkconfig();
		    }
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		mIsReady = false;
	    return null;
    }
    
    public String getString(String key)
    {
    	String result = null;
    	Log.d(TAG, "getString");
        if(mJSONObject!=null){
            try{
            	Log.d(TAG, "getString result: " + mJSONObject.getString(key));
            	result = mJSONObject.getString(key);
            }catch(JSONException e){
            	e.printStackTrace();
            }
        }
        return result;
    }
    
    public boolean getBoolean(String key)
    {
    	boolean result = false;
    	Log.d(TAG, "getBoolean" + key);
        if(mJSONObject!=null){
            try{
            	Log.d(TAG, "getBoolean result: " + mJSONObject.getBoolean(key));
            	result = mJSONObject.getBoolean(key);
            }catch(JSONException e){
            	e.printStackTrace();
            }
        }
        return result;
    }
    
    public int getInt(String key)
	{
    	int result = -1;
        if(mJSONObject!=null){
        	try{
        		String temp = mJSONObject.getString(key);
        		if((temp != null) && (!temp.equals("")))
        			result = Integer.valueOf(temp);
        		else
        			result = -1;
        	}catch(JSONException e){
        		e.printStackTrace();
        	}catch(NumberFormatException e){
        		e.printStackTrace();
        	}
        }
        return result;
	}

	/**API to update JSON Object in order to keep consistent with Disk File
	 * every call put() immediately update the config file*/
	public synchronized void put(String name, Object value){
		if(mJSONObject!=null){
			try{
				mJSONObject.put(name, value);
			}catch(JSONException e){
				e.printStackTrace();
			}
			save();
		}	
	}
	
	public boolean fileIsExists(String strFile)  
	{  
		File f=new File(strFile);  
		if(!f.exists())  
		{  
			return false;  
		}  
		return true;  
	}
	
	public void save(){
    	if((mJSONObject == null) || (THOUSANDSUNNY_CONFIG_FILE_PATH == null))
    		return;
    	/**update the file on disk*/
		try {
			String filename = THOUSANDSUNNY_CONFIG_FILE_PATH + THOUSADNSUNNY_CONFIG_FILE_NAME;
			File file = new File(filename);
			FileOutputStream outStream = new FileOutputStream(file);
			outStream.write(mJSONObject.toString().getBytes());
			outStream.close();		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**When the config file is missing, use the app interface*/
	public void updateXWalkconfig(){
		appTSConfig.getConfigFile();
	}

}
