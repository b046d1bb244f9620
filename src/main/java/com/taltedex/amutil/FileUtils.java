/*
 * Two overloads decide whether a path or a File refers to an existing regular file with a nonzero
 * length.
 */
package com.taltedex.amutil;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * 文件不为空
     */
    public static boolean isNonEmptyFile(String filePath){
        boolean result=false;
        // A null or empty path returns false before any File is created.
        if(!TextUtils.isEmpty(filePath)){
            File file=new File(filePath);
           if(file.exists()){
               // Directories fail isFile, so they are never reported as non-empty files.
               if(file.isFile()){
                   if(0!=file.length()){
                       result=true;
                   }
               }
           }
        }
        return  result;
    }

    /**
     * 文件不为空
     */
    public static boolean isNonEmptyFile(File file){
        // Applies the same checks as the path overload; a null File returns false.
        if(file!=null&&file.exists()){
            if(file.isFile()){
                if(0!=file.length()){
                    return  true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
