/*
 * Static helpers for the plugin installer. They copy plugin files from disk or assets, clear a
 * directory, and check whether a plugin archive carries Android resources. They also read loaded
 * paths out of an AssetManager or a class loader through RefInvoker reflection. Most failures are
 * printed and turned into false, empty or partial results rather than thrown, but getInstalledRes
 * and unpackDexElements let reflection exceptions escape. Exception text and timings are reported
 * as events through MGVegetaGlass.
 */
package com.brivazo.commanager.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.ixronex.utils.RefInvoker;
import com.brivazo.dex.DexInstaller;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.Event;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import lombok.SneakyThrows;

public class Utils {
    public Utils() {
        try {
            // Resolves the BreakPreverified class literal; a load failure is swallowed so
            // construction never fails.
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    /**
     * 文件拷贝
     *
     * @param src
     * @param dest
     * @return 是否拷贝成功
     */
    public static boolean copyFile(File src, File dest) {
        // Returns false when src does not exist or any open, read or write step fails, and true
        // once the copy loop has finished.
        boolean memory = false;
        if (src.exists()) {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(src);
                // Any existing dest is deleted before the output stream creates the file afresh.
                dest.delete();
                out = new FileOutputStream(dest); // 输出流
                // Copies in 2048-byte chunks until read returns -1; for example, a 5000-byte file
                // is written as 2048, 2048 and 904 bytes.
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                memory = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, so a failed copy still releases them; out is
                // flushed before it is closed.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return memory;
    }

    /**
     * Same contract as copyFile, but reads the named asset through the context's AssetManager; a
     * missing asset is caught as FileNotFoundException and gives false.
     */
    public static boolean copyAsset(Context context, String from, File desFile) {
        boolean memory = false;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getResources().getAssets().open(from, 0);
            desFile.delete();
            out = new FileOutputStream(desFile);
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            memory = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return memory;
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param dir
     */
    public static void deleteFolderFile(File dir) {
        // Deletes only the direct children of dir and leaves dir itself; a missing dir does
        // nothing, and a subdirectory that still holds files stays because File.delete fails on a
        // non-empty directory.
        if (dir.exists()) {
            File files[] = dir.listFiles();

            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Prints the full stack trace into a string and sends it as an event under the two given tags.
     */
    public static void printException(Exception e, String tag1, String tag2) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintWriter pout = new PrintWriter(out);
        e.printStackTrace(pout);
        pout.flush();
        MGVegetaGlass.instance().event(tag1, tag2, out.toString());
    }

    public static boolean hasResources(String filePath) {
        // Starts as true, so an archive that cannot be opened is reported and then treated as
        // having resources.
        boolean bool = true;
        // Paths ending in .dex or .jar are taken to hold no resources without being opened.
        if ((filePath.endsWith(".dex")) || (filePath.endsWith(".jar"))) {
            return false;
        }

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(filePath);

            // Any other path is opened as a zip; for example, an .apk without a resources.arsc
            // entry gives false, and one with that entry gives true.
            if (zipFile.getEntry("resources.arsc") == null) {
                bool = false;
            }
        } catch (IOException e) {
            printException(e, "cccccccc", "Check plugin " + filePath + " zip entry failed!");
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bool;
    }

    /**
     * Lists the asset paths this AssetManager has added on top of the system AssetManager, reached
     * through the private sSystem and mStringBlocks fields; the lengths of the two string-block
     * arrays serve as the cookie counts.
     */
    public static List<String> getInstalledRes(Context context, AssetManager assetManager) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException, ClassNotFoundException {
        RefInvoker invoker = RefInvoker.getInstance();

        AssetManager sSystem = (AssetManager) invoker.getField(assetManager, "sSystem");
        Object[] mSystemStringBlocks = (Object[]) invoker.getField(sSystem, "mStringBlocks");
        Object[] mStringBlocks = (Object[]) invoker.getField(assetManager, "mStringBlocks");

        int count = mStringBlocks.length;
        int systemCount = mSystemStringBlocks.length;

        List<String> result = new ArrayList<>(mStringBlocks.length - mSystemStringBlocks.length);

        // 系统资源之后的 cookie
        for (int i = systemCount + 1; i <= count; i++) {
            // Cookies are 1-based, so with 3 system blocks and 5 blocks in total, getCookieName is
            // asked for cookies 4 and 5.
            result.add((String) invoker.invokeMethod("getCookieName", assetManager, new Class[]{int.class}, new Object[]{i}));
        }

        // The app's own APK path is put at the front of the list unless it is already among the
        // added cookies or among the system cookies 1 to systemCount.
        String apkPath = context.getPackageResourcePath();
        if (!result.contains(apkPath)) {
            boolean find = false;
            for (int i = 1; i <= systemCount; i++) {
                String path = (String) invoker.invokeMethod("getCookieName", sSystem, new Class[]{int.class}, new Object[]{i});
                if (apkPath.equals(path)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                result.add(0, apkPath);
            }
        }

        return result;
    }

    /**
     * Returns the file path of each dex element in the class loader's pathList; an element whose
     * path cannot be read is skipped, and when there are no elements the list is empty.
     */
    public static List<String> getLoadedFilesInClassLoader(ClassLoader classLoader) {
        Object[] elements = unpackDexElements(classLoader);
        if (null != elements && elements.length != 0) {
            RefInvoker invoker = RefInvoker.getInstance();
            List<String> paths = new ArrayList<>(1);
            for (Object element : elements) {
                String path = null;

                try {
                    // First tries element.dexFile.mFileName; any reflection failure leaves path
                    // null so the fallback runs.
                    Object dexFile = invoker.findField(element, "dexFile").get(element);
                    path = (String) invoker.findField(dexFile, "mFileName").get(dexFile);
                } catch (Exception e) {
                    //do nothing
                }

                if (null == path) {
                    try {
                        // The fallback reads the element's File field: it is named file up to API
                        // 22 and dir from API 23 on.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {//5.x版本兼容
                            path = ((File) invoker.findField(element, "file").get(element)).getAbsolutePath();
                        } else {//6.0版本兼容
                            path = ((File) invoker.findField(element, "dir").get(element)).getAbsolutePath();
                        }
                    } catch (Exception e) {
                        //do nothing
                    }
                }

                if (null != path) {
                    paths.add(path);
                }
            }
            return paths;
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Lets checked reflection exceptions escape without a throws clause;
     * getLoadedFilesInClassLoader does not catch them.
     */
    @SneakyThrows
    private static Object[] unpackDexElements(ClassLoader classLoader) {
        RefInvoker invoker = RefInvoker.getInstance();

        Object pathList = invoker.findField(classLoader, "pathList").get(classLoader);
        Object dexPathList = invoker.findField(pathList, "dexElements").get(pathList);
        return (Object[]) dexPathList;
    }

    /**
     * 异常上报
     *
     * @param throwable
     */
    public static void reportCrash(Throwable throwable) {
        // Wraps the throwable in a catch-crash event and passes it to MGVegetaGlass.
        Event event = Event.buildCatchCrash(throwable);
        MGVegetaGlass.instance().onEvent(event);
    }

    /**
     * 上报插件加载耗时
     * <ul>
     * <li>包名</li>
     * <li>加载耗时</li>
     * </ul>
     *
     * @param apk
     * @param cost 耗时
     */
    public static void reportPluginInstallTime(String apk, long cost) {
        // Sends the apk and the cost under a fixed event id, with the cost turned into a string in
        // the caller's unit, and logs the same values using the DexInstaller class name as tag.
        Map<String, Object> map = new HashMap<>(2);
        map.put("apk", apk);
        map.put("time", String.valueOf(cost));
        MGVegetaGlass.instance().event("19890420", map);
        Log.d(DexInstaller.class.getName(), "Load plugin " + apk + " use time " + cost);
    }

    /**
     * 判断apk是否是debug包
     *
     * @param context
     * @return 是否可调试
     */
    public static boolean isApkDebugable(Context context) {
        // True when the debuggable flag bit is set in the application info; any exception while
        // reading it gives false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getStringFromException(Throwable ex) {
        // A null throwable yields an empty string instead of a stack trace.
        if (ex == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintWriter pout = new PrintWriter(out);
        ex.printStackTrace(pout);
        pout.flush();
        return out.toString();
    }
}
