/*
 * Resolves a service name to a factory. getServiceCom searches the configs held by mComCore for
 * the com whose service list names the service. requestService then makes sure that com's category
 * is initialised, takes its entry info, and calls the entry's provider method reflectively with
 * the service name. A missing config yields null with a warning, while a broken entry or a failed
 * provider call raises MGJComException.
 */
package com.brivazo.commanager;

import android.util.Log;

import com.brivazo.commanager.service.MGServiceFactory;
import com.brivazo.hotpatch.BreakPreverified;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class MGJServiceCore {

    private final static String TAG = "MGJServiceCore";

    private final MGJComCore mComCore;

    MGJServiceCore(MGJComCore comCore) {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
        mComCore = comCore;
    }

    /**
     * Returns whatever the provider returns, which may itself be null. A provider result that is
     * not an MGServiceFactory fails the cast with a ClassCastException, which is not caught here.
     */
    MGServiceFactory requestService(String serviceName) throws MGJComException {
        MGServiceFactory result = null;
        // Null here means no loaded config lists the service, or mComCore has no data.
        MGJComConfig targetCom = getServiceCom(serviceName);
        if (targetCom == null) {
            Log.w(TAG, "Can not find service "
                    + serviceName
                    + " definition in any com! "
                    + "Please check content of file "
                    + "/assets/dynamic/plugin_config.json.");
            // Returns null instead of throwing, so callers must check the result.
            return result;
        }
        Exception exp = null;
        try {
            // 先确保包含这个service的com已经初始化
            if (!mComCore.ifCateInited(targetCom.catagory)) {
                // The code that follows expects getEntryByCate to yield the entry info once addRef
                // has run.
                mComCore.addRef(targetCom.catagory);
            }
            // 包含这个service的com已经初始化过，现在取出这个com的信息
            // 取出这个com的Entry实例，从中找出provider方法并调用，
            // 取出其中的provider后再发布service的factory
            MGJComCore$MGJEntryInfo info = mComCore.getEntryByCate(targetCom.catagory);
            // Each failure below throws directly; exp stays null, so the finally block adds no
            // second exception on these paths.
            if (info == null) {
                // 初始化有问题！
                throw new MGJComException(MGJComException$ErrorCode.COM_SERVICE_INIT_ERROR,
                        "Can't get entry info of com named " +
                                targetCom.catagory +
                                " after com init!");
            } else {
                // 现在取出provider方法并调用来取factory
                if (info.mClazz == null || info.mEntry == null) {
                    throw new MGJComException(MGJComException$ErrorCode.COM_SERVICE_INIT_ERROR,
                            "Can't get instance of ComEntry in com " +
                                    targetCom.catagory +
                                    " after com init!");
                } else {
                    Method serviceProvider = info.mServiceProvider;
                    if (serviceProvider == null) {
                        throw new MGJComException(MGJComException$ErrorCode.COM_SERVICE_INIT_ERROR,
                                "Can't find method for provide service impl in "
                                        + targetCom.catagory);
                    } else {
                        try {
                            // The provider gets the service name as its only argument and runs on
                            // info.mEntry. A provider that throws reaches here as an
                            // InvocationTargetException, with its own exception as the cause.
                            result = (MGServiceFactory) serviceProvider
                                    .invoke(info.mEntry, serviceName);
                        } catch (InvocationTargetException e) {
                            exp = e;
                        } catch (IllegalAccessException e) {
                            exp = e;
                        }
                    }
                }
            }
        } finally {
            // Reflection failures are stored in exp and rethrown here, wrapped as
            // COM_SERVICE_INIT_ERROR with exp as the cause; other unchecked exceptions from invoke
            // propagate as they are.
            if (exp != null) {
                throw new MGJComException(MGJComException$ErrorCode.COM_SERVICE_INIT_ERROR,
                        "Request service " + serviceName + " definition in com "
                                + targetCom.catagory + " failed! Because of "
                                + exp.getMessage(), exp);
            }
        }
        return result;
    }

    /**
     * Returns the first config whose service list contains the name. If two coms list the same
     * service, the map's iteration order decides which one wins.
     */
    private MGJComConfig getServiceCom(String serviceName) {
        MGJComConfig targetCom = null;
        if (mComCore != null && mComCore.mMGJComCoreData != null) {
            Map<String, MGJComConfig> map = mComCore.mMGJComCoreData.getAllConfig();
            if (map != null && map.size() != 0) {
                // A config with a null or empty service list is skipped rather than failing.
                for (Map.Entry<String, MGJComConfig> entry : map.entrySet()) {
                    List<String> serviceList = entry.getValue().getServices();
                    if (serviceList != null && serviceList.size() != 0
                            && serviceList.contains(serviceName)) {
                        targetCom = entry.getValue();
                        break;
                    }
                }
            }
        }
        return targetCom;
    }

}
