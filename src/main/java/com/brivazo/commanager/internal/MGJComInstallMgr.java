/*
 * Keeps one process-wide manager, created by install(Context), which stores the application
 * context, starts the hooks through HackEntrance and owns a Plugin that does the actual loading.
 * Callers then use instance() to install plugins from assets or files, ask whether a category is
 * loaded, or list loaded plugins. The install, query and listing methods all lock the DexInstaller
 * class monitor, so they run one at a time. Interceptors and exception handlers are passed
 * straight on to the HackEntrance and CrashHacker singletons. install must run before instance()
 * returns anything but null.
 */
package com.brivazo.commanager.internal;

import android.content.Context;
import android.util.Log;

import com.ixronex.utils.ApplicationContextGetter;
import com.ixronex.utils.MGDebug;
import com.brivazo.commanager.internal.hack.CrashHacker;
import com.brivazo.commanager.internal.hack.HackEntrance;
import com.brivazo.commanager.internal.hack.MGJHDelegate$HInterceptor;
import com.brivazo.commanager.internal.hack.MGJHDelegate$HSystemExceptionHandler;
import com.brivazo.commanager.internal.hack.MGJInstrumentation$InstrumentationInterceptor;
import com.brivazo.commanager.internal.plugin.Plugin;
import com.brivazo.dex.DexInstaller;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 组件安装管理
 * 插件机制中用于管理组件的安装
 */
public class MGJComInstallMgr {
    /**
     * Set only by the first install call and never reset in this class, so later install calls
     * keep the first instance.
     */
    private static MGJComInstallMgr sInstallMgr;
    /**
     * Application context stored by install, or filled lazily by peekContext when install has not
     * run.
     */
    private static Context sContext;

    private final Plugin mPlugin;

    /**
     * Private, so the only instance comes from install; the hooks are initialized before the
     * Plugin is created.
     */
    private MGJComInstallMgr() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        //Hook 方法的入口
        HackEntrance.initHook();
        mPlugin = new Plugin();
    }

    /**
     * 返回组件管理器实例
     */
    public static MGJComInstallMgr instance() {
        // Returns null until install(Context) has been called.
        return sInstallMgr;
    }

    /**
     * Logs the context's class loader description at error level and returns the same text;
     * toString is called once for the log and once for the result.
     */
    public static String getClassloaderDetail(Context context) {
        Log.e("MGJComInstallMgr", context.getClassLoader().toString());
        return context.getClassLoader().toString();
    }

    /**
     * 安装组件时的准备工作
     *
     * @param context
     */
    public static void install(Context context) {
        // Only the first call builds the manager; later calls, even with a different context, are
        // ignored.
        if (null == sInstallMgr) {
            //避免context存在Activity泄露风险，使用apllication context 避免内存泄露
            sContext = context.getApplicationContext();
            sInstallMgr = new MGJComInstallMgr();
        }
    }

    public static Context peekContext() {
        // When install has not stored a context, falls back to ApplicationContextGetter and caches
        // that result in sContext for later calls.
        if (null == sContext) {
            sContext = ApplicationContextGetter.instance().get();
        }

        return sContext;
    }

    public void clear() {
        // Delegates to Plugin.clear without taking the DexInstaller lock that the install and
        // query methods use.
        mPlugin.clear();
    }

    public void setPluginInterceptor(MGJInstrumentation$InstrumentationInterceptor interceptor) {
        // Both interceptor setters forward to the HackEntrance singleton; this manager keeps no
        // reference of its own.
        HackEntrance.getInstance().setPluginInterceptor(interceptor);
    }

    public void setHInterceptor(MGJHDelegate$HInterceptor interceptor) {
        HackEntrance.getInstance().setHInterceptor(interceptor);
    }

    @Deprecated
    public void addExceptionHandler(MGJHDelegate$HSystemExceptionHandler ehandle) {
        // Forwards to CrashHacker; removeExceptionHandler expects the same handler object that was
        // added here.
        CrashHacker.getInstance().addExceptionHandler(ehandle);
    }

    @Deprecated
    public void removeExceptionHandler(MGJHDelegate$HSystemExceptionHandler ehandle) {
        CrashHacker.getInstance().removeExceptionHandler(ehandle);
    }

    /**
     * 从 asset 安装插件
     *
     * @param para    安装类别参数
     * @param context Context
     */
    public void installFromAsset(MGJComInstallMgr$InstallPara para, Context context) {
        // Locking the DexInstaller class keeps installs and the queries below from running
        // alongside each other or alongside any other code synchronized on that class.
        synchronized (DexInstaller.class) {
            if (null == para) {
                // A null para is rejected before any logging or install work.
                throw new IllegalArgumentException("install from asset receive an empty install para!");
            }

            // Each checked reflection or IO failure from installPlugin is printed and kept, then
            // rethrown below wrapped in an unchecked RuntimeException, so callers need no throws
            // clause.
            Exception exception = null;
            MGDebug.d("insttallFromAsset>>>>>>>>>>>>>>>>", para.filePath);
            try {
                mPlugin.installPlugin(MGJComInstallMgr$PluginType.ASSET, context, para);
            } catch (InvocationTargetException e) {
                exception = e;
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                exception = e;
                e.printStackTrace();
            } catch (IOException e) {
                exception = e;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                exception = e;
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                exception = e;
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                exception = e;
                e.printStackTrace();
            } catch (InstantiationException e) {
                exception = e;
                e.printStackTrace();
            }

            if (null != exception) {
                // Thrown while the lock is still held; the monitor is released as the exception
                // leaves the synchronized block.
                throw new RuntimeException(exception);
            }
        }
    }

    /**
     * 安装插件
     *
     * @param para
     * @param context
     */
    public void installFromFile(MGJComInstallMgr$InstallPara para, Context context) {
        synchronized (DexInstaller.class) {
            if (null == para) {
                throw new IllegalArgumentException("install from asset receive an empty install para!");
            }

            Exception exception = null;
            try {
                // Same flow as installFromAsset, but with the FILE type and without the debug log
                // of the path.
                mPlugin.installPlugin(MGJComInstallMgr$PluginType.FILE, context, para);
            } catch (InvocationTargetException e) {
                exception = e;
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                exception = e;
                e.printStackTrace();
            } catch (IOException e) {
                exception = e;
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                exception = e;
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                exception = e;
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                exception = e;
                e.printStackTrace();
            } catch (InstantiationException e) {
                exception = e;
                e.printStackTrace();
            }

            if (null != exception) {
                throw new RuntimeException(exception);
            }
        }
    }

    /**
     * 检测是否已经安装了插件
     *
     * @param type 安装类别
     */
    public boolean ifInstalled(String componentName, MGJComInstallMgr$PluginType type) {
        synchronized (DexInstaller.class) {
            // componentName fills the same argument that the overload below fills with
            // para.category.
            return mPlugin.isPluginLoaded(componentName, type);
        }
    }

    /**
     * 检测是否已经安装了某个插件
     */
    public boolean ifInstalled(MGJComInstallMgr$InstallPara para, MGJComInstallMgr$PluginType type) {
        synchronized (DexInstaller.class) {
            // para must not be null: there is no explicit check here, so a null para throws
            // NullPointerException when para.category is read.
            return mPlugin.isPluginLoaded(para.category, type);
        }
    }

    /**
     * 获取已经安装的插件
     *
     * @return 已经安装的Plugin, 否则返回null
     */
    public List<MGJComInstallMgr$InstallPara> getLoadedPlugins() {
        synchronized (DexInstaller.class) {
            Map<String, MGJComInstallMgr$InstallPara> plugins = mPlugin.getLoadedPlugin();
            // A null or empty map yields null rather than an empty list, so callers must check for
            // null.
            if (null == plugins || plugins.size() == 0) {
                return null;
            }

            // Copies the map values into a new list sized to the map; order follows the map's
            // iteration, and later changes to the map do not change this list.
            List<MGJComInstallMgr$InstallPara> results = new ArrayList<>(plugins.size());
            for (Map.Entry<String, MGJComInstallMgr$InstallPara> entry : plugins.entrySet()) {
                results.add(entry.getValue());
            }

            return results;
        }
    }
}
