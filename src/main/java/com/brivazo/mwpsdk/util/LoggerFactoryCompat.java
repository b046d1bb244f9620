/*
 * Uses reflection on SLF4J's LoggerFactory so that its binding is initialized again with this
 * SDK's Android log tag and log level. init reads LoggerFactory's INITIALIZATION_STATE field and
 * resets it to uninitialized when initialization finished under another tag. It then marks the
 * field as ongoing and, on a background queue, sets the tag and level on AndroidLoggerAdapter
 * before calling performInitialization. Every reflective step catches its failures and prints or
 * logs them instead of throwing.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.android.dispatchqueue.DispatchUtil;
import com.brivazo.android.dispatchqueue.queue.GlobalQueuePriority;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.common.SdkConfig;

import de.psdev.slf4j.android.logger.AndroidLoggerAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.slf4j.LoggerFactory;

/**
 * LoggerFactay 兼容方法
 *
 */
public class LoggerFactoryCompat {

    /**
     * These values are written into LoggerFactory's state field by init; init also treats a state
     * of 3 as a finished initialization.
     */
    private static final int ONGOING_INITIALIZATION = 1;
    private static final int UNINITIALIZED = 0;
    private static final String FIELD_INITIALIZATION_STATE = "INITIALIZATION_STATE";
    public static final String TAG = "MWP_SDK";

    public LoggerFactoryCompat() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * 只初始化一次
     *
     */
    @Deprecated
    public static void init(final boolean enable) {
        try {
            Class<LoggerFactory> loggerFactoryClass = LoggerFactory.class;
            Field[] fields = loggerFactoryClass.getDeclaredFields();
            Field initState = null;
            for (Field field : fields) {
                if (FIELD_INITIALIZATION_STATE.equals(field.getName())) {
                    initState = field;
                    break;
                }
            }
            // When LoggerFactory has no such field, init leaves logging exactly as it is.
            if (initState == null) {
                return;
            }
            // step 1: 已初始化成功但 tag 不是我们的, 重置为未初始化
            boolean old = initState.isAccessible();
            initState.setAccessible(true);

            // The field is static, so the object passed to getInt and setInt is ignored.
            int state = initState.getInt(LoggerFactory.class);
            // 3: 初始化成功
            if (state == 3 && !isLogTagEquals()) {
                synchronized (loggerFactoryClass) {
                    initState.setInt(LoggerFactory.class, UNINITIALIZED);
                    initState.setAccessible(old);
                }
            }
            // step 2: 未初始化时, 标记为初始化中并在后台完成初始化
            old = initState.isAccessible();
            initState.setAccessible(true);

            state = initState.getInt(LoggerFactory.class);
            if (state != UNINITIALIZED) {
                return;
            }
            synchronized (loggerFactoryClass) {
                // The state is marked as ongoing before the work is dispatched, so a later init
                // call returns at the check above instead of queuing a second initialization.
                initState.setInt(LoggerFactory.class, ONGOING_INITIALIZATION);
                initState.setAccessible(old);
                // The tag and level are applied first and the factory is initialized afterwards,
                // all on a background-priority global queue, so init returns without waiting for
                // the work to finish.
                DispatchUtil.getGlobalQueue(GlobalQueuePriority.BACK_GROUND).async(new Runnable() {
                    @Override
                    public void run() {
                        setLoggerTag(TAG);
                        setLoggerEnable(enable);
                        performInitialization();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static boolean isLogTagEquals() {
        boolean ret = false;
        try {
            // Any failure, such as the adapter class being absent or its tag being null, yields
            // false, and init then resets a finished initialization.
            ret = AndroidLoggerAdapter.getLogTag().equals(TAG);
        } catch (Throwable e) {
            // ignored
        }
        return ret;
    }

    /**
     * 通过反射调用 LoggerFactory 的 performInitialization
     */
    static void performInitialization() {
        try {
            Method method = LoggerFactory.class.getDeclaredMethod("performInitialization");
            if (method != null) {
                boolean old = method.isAccessible();
                method.setAccessible(true);
                // The method is invoked as a static method, so the LoggerFactory.class argument is
                // ignored.
                method.invoke(LoggerFactory.class);
                method.setAccessible(old);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置日志 tag
     *
     */
    public static void setLoggerTag(String tag) {
        try {
            // Failures are swallowed; they are logged only when
            // SdkConfig.instance().isAppContext() is true.
            ReflectUtils.invokeStaticMethodThrowException("de.psdev.slf4j.android.logger.AndroidLoggerAdapter",
                    "setLogTag", new Class<?>[]{String.class}, tag);
        } catch (Exception e) {
            if (SdkConfig.instance().isAppContext()) {
                LoggerFactory.getLogger(LoggerFactoryCompat.class).error("AndroidLoggerAdapter setLogTag error");
            }
        }
    }

    /**
     * 设置日志是否输出
     *
     */
    public static void setLoggerEnable(boolean enable) {
        try {
            Class logLevel = Class.forName("de.psdev.slf4j.android.logger.LogLevel");
            // true selects TRACE, so everything is printed; false selects ERROR, so errors are
            // still printed when logging is disabled.
            Object level = enable ? Enum.valueOf(logLevel, "TRACE") : Enum.valueOf(logLevel, "ERROR");
            ReflectUtils.invokeStaticMethodThrowException("de.psdev.slf4j.android.logger.AndroidLoggerAdapter",
                    "setLogLevel", new Class<?>[]{logLevel}, level);
        } catch (ClassNotFoundException e) {
            if (SdkConfig.instance().isAppContext()) {
                LoggerFactory.getLogger(LoggerFactoryCompat.class).error("AndroidLoggerAdapter LogLevel not found.");
            }
        } catch (Exception e) {
            if (SdkConfig.instance().isAppContext()) {
                LoggerFactory.getLogger(LoggerFactoryCompat.class).error("AndroidLoggerAdapter setLogLevel error.");
            }
        }
    }
}
