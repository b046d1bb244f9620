package com.brivazo.xteam.runtimelibmanager;

import android.os.Environment;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;

public class RuntimeLibPathManager {
	private static RuntimeLibPathManager instance = new RuntimeLibPathManager();

	private RuntimeLibPathManager(){
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
	}
	
	public static RuntimeLibPathManager getInstance(){
		return instance;
	}
	
	/**path dir for xwalk here*/
	public File getRuntimeLibDirectory(){
		File file2=null;
		try {
			file2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        	if ((file2 != null) && (!file2.exists()) && !file2.mkdirs()) {
        		file2 = null;
        	}
		} catch (Exception e) {
			file2 = null;
		}
		return file2;
	}
	
	public String getRuntimeLibPath(){
		String filepath=null;
		try {
			File file2 = getRuntimeLibDirectory();
			if(file2 != null) {
				filepath=file2.getPath();
			}
		} catch (Exception e) {
			filepath = null;
		}
		return filepath;
	}
}
