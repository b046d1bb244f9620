/*
 * File helpers that check external storage, write byte arrays to a path and read a whole file into
 * memory. Others delete a regular file and report its size. The two-argument saveResource
 * delegates to the three-argument one. Reading and sizing both rely on FileInputStream.available.
 */
package com.brivazo.imutils;

import android.os.Environment;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件相关操作类
 */
public class FileUtil {

	public FileUtil() {
		try {
			// hotpatch: reference BreakPreverified so the class is not pre-verified
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns true only for the exact MEDIA_MOUNTED state, so read-only media reports false.
	 */
	public static boolean checkSDCard(){
		String sdcardStatus = Environment.getExternalStorageState();
		if(sdcardStatus.equals(Environment.MEDIA_MOUNTED)){
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean saveResource(byte[] resource, String filename){
		return saveResource(resource, filename, false);
	}
	
	/**
	 * With append false, existing contents are overwritten. The result is true only if writing,
	 * flushing and closing all succeed; a failure on close resets it to false. If mkdirs cannot
	 * create the parent, opening the stream throws and false is returned.
	 */
	public static boolean saveResource(byte[] resource, String filename, boolean append){             
		boolean ret = false;
		File file = new File(filename);
		File parent = file.getParentFile();
		FileOutputStream fos = null;
				
		if(parent != null && !parent.exists())
			parent.mkdirs();
		
		try {
			fos =  new FileOutputStream(file, append);
			fos.write(resource);
			fos.flush();
			ret = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
					ret = false;
				}
			}
		}

		return ret;
	}
	
	/**
	 * Returns null for a null or empty path, a missing file, a directory or a read error. The
	 * buffer is sized from available() and filled by a single read call.
	 */
	public static byte[] getFileContent(String filepath){
		byte[] blob = null;
		if(filepath != null && !TextUtils.isEmpty(filepath)){
			File f = new File(filepath);
			
			if(f.isFile() && f.exists()){
				FileInputStream fis = null;
				
				try{
					fis = new FileInputStream(f);
					blob = new byte[fis.available()];
					fis.read(blob);
				} catch(Exception e){
					e.printStackTrace();
					blob = null;
				} finally {
					if(fis != null){
						try {
							fis.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return blob;
	}
	
	/**
	 * Only regular files are deleted; directories and missing paths return false.
	 */
	public static boolean deleteFile(String path){
		File file = new File(path);
		if(file.isFile() && file.exists()) 
			return file.delete();
		else 
			return false;
	}
	
	/**
	 * Returns 0 for a null, empty or nonexistent path. An existing path that cannot be opened as a
	 * file stream raises IOException to the caller.
	 */
	public static long getFileSize(String filepath) throws IOException{
		long fileSize = 0;
		if(filepath != null && !TextUtils.isEmpty(filepath)){
			File f = new File(filepath);
			if(f.exists()){
				FileInputStream fis = new FileInputStream(f);
				try {
					fileSize =  fis.available();
				} finally {
					fis.close();
				}
			}
		}
		return fileSize;
	}
}
