/*
 * Stores a bitmap in a raw form and reads it back, and can also write a bitmap as a JPEG. The raw
 * layout is two big-endian ints for width and height, as DataOutputStream writes them, followed
 * directly by width*height*4 pixel bytes. saveImageBatFile produces this layout, and
 * loadImageBatFile expects it and rebuilds an ARGB_8888 bitmap. saveJPGFile writes a JPEG at
 * quality 100. I/O failures are printed and reported as a null bitmap or false rather than thrown.
 */
package com.brivazo.transformersdk.util;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class ImageBatFileHelper {
	
	public static interface FileLoadCallBack{
		public void finish(Bitmap bitmap);
	}
	
	public static interface FileWriteCallBack{
		public void finish(OperateResult result);
	}
	
	public static enum OperateResult{
		OK, 
		FAIL, 
	}
	
	
	public static Bitmap loadImageBatFile(String filePath, FileLoadCallBack loadCB) {
		Bitmap bitmap = null;
		FileInputStream fin = null;
		DataInputStream din = null;
		File file = new File(filePath);
		if (file.exists()) {
			try {
				fin = new FileInputStream(filePath);
				din = new DataInputStream(fin);
				
				// The 8-byte header comes first and the pixels follow it with no gap; for example,
				// a 100x50 image needs 20000 pixel bytes after the header.
				int width = din.readInt();
				int height = din.readInt();
				ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
				// readFully throws EOFException, an IOException, when the file holds fewer bytes
				// than width*height*4, so a truncated file gives a null bitmap.
				din.readFully(buffer.array());
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				// Filling the backing array leaves the buffer's position at 0, so the copy starts
				// at the first pixel.
				bitmap.copyPixelsFromBuffer(buffer);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (null != fin) {
						fin.close();
					}
					if (null != din) {
						din.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// any other failure is swallowed and the current result returned
				return bitmap;
			}
		}
		
		return bitmap;
	}
	
	public static boolean saveImageBatFile(String filePath, Bitmap bitmap){
		boolean ret = false;
		if(null != bitmap){
			File file = new File(filePath);
			if (file.exists()) {
				// The old file is removed so that createNewFile and the stream below start from an
				// empty file.
				file.delete();
			}
			
			FileOutputStream fout = null;
			DataOutputStream dout = null;
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			ByteBuffer buffer = ByteBuffer.allocate(width * height * 4);
			// The copy advances the buffer's position, but the write below reads array() from
			// index 0, so the position does not matter there.
			bitmap.copyPixelsToBuffer(buffer);
			try {
				file.createNewFile();
				fout = new FileOutputStream(filePath);
				dout = new DataOutputStream(fout);
				
				dout.writeInt(width);
				dout.writeInt(height);;
				dout.write(buffer.array(), 0, width * height * 4);
				dout.flush();
				// Set only after every byte has been written and flushed; an error while closing
				// afterwards is printed but does not clear it.
				ret = true;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (null != fout) {
						fout.close();
					}
					if (null != dout) {
						dout.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}
	
	public static boolean saveJPGFile(String filePath, Bitmap bitmap){
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(filePath);
			// The result of compress is returned as is, and the finally block still closes the
			// stream.
			boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			return ok;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally{
			if(null != outputStream){
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}

		// Reached only when the output file cannot be opened.
		return false;
	}
}
