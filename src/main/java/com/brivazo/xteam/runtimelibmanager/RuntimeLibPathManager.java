/*
 * Supplies the directory that holds the downloaded runtime files: the public Downloads directory,
 * created if it is missing. A directory that can't be created, or a thrown exception, yields null.
 * RuntimeLibManager and the config parser copy the path into static fields once, when their
 * classes are initialized.
 */
package com.brivazo.xteam.runtimelibmanager;

import android.os.Environment;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;

public class RuntimeLibPathManager {
	/**
	 * Created eagerly at class load, so getInstance needs no null check.
	 */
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
		File directory=null;
		try {
			directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        	// An existing directory is kept even if not writable; only a failed mkdirs on a
        	// missing one yields null.
        	if ((directory != null) && (!directory.exists()) && !directory.mkdirs()) {
        		directory = null;
        	}
		} catch (Exception e) {
			directory = null;
		}
		return directory;
	}
	
	public String getRuntimeLibPath(){
		String filepath=null;
		try {
			File directory = getRuntimeLibDirectory();
			if(directory != null) {
				filepath=directory.getPath();
			}
		} catch (Exception e) {
			filepath = null;
		}
		return filepath;
	}
}
