/*
 * Holds one component's entry class, loaded by name, and a lazily created, reference-counted
 * instance of it. init() resolves the class, and it must run before addRef(), because createEntry
 * fails when the class is null. The first addRef() builds the instance: it instantiates the class,
 * fills its @ComImpl interface fields, looks up provideService(String), and then calls the entry's
 * init(Context) by reflection. releaseRef() counts down, and when the count reaches zero it calls
 * destory() on the instance and drops it.
 */
package com.brivazo.commanager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixronex.utils.RefInvoker;
import com.brivazo.commanager.annotation.ComImpl;
import com.brivazo.commanager.service.MGServiceFactory;
import com.brivazo.hotpatch.BreakPreverified;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

class MGJComCore$MGJEntryInfo {
    /**
     * Names of methods looked up on the entry object by reflection, so renaming them in an entry
     * class silently breaks the lookup.
     */
    static final String INIT_FUNC = "init";
    static final String DESTORY_FUNC = "destory";
    static final String ServiceProviderFunc = "provideService";
    String mCatagory = "";
    String mPkgName = "";
    String mEntryName = "";
    // reference count of the entry object
    AtomicInteger mRef = new AtomicInteger(0);
    Context mContext;
    Class mClazz;
    Object mEntry;
    /**
     * Set only when the entry declares provideService(String) with an accepted return type; it
     * stays null otherwise.
     */
    Method mServiceProvider;

    /**
     * Only stores the names and context; no class is loaded until init() runs.
     */
    MGJComCore$MGJEntryInfo(String pkgName, String cate, String entryName, Context cxt) {
        try {
            Class<?> inlineClazz = BreakPreverified.class;
        } catch (Throwable ignore) {
        }
        mEntryName = entryName;
        mContext = cxt;
        mCatagory = cate;
        mPkgName = pkgName;
        mEntry = null;
        mClazz = null;
    }

    void init() throws MGJComException {
        try {
            // The class name is the package and entry name joined by a dot, e.g. "a.b" and
            // "ComEntry" give "a.b.ComEntry".
            mClazz = Class.forName(mPkgName + "." + mEntryName);
            Log.d(MGJComCore.tag, "crate class for the entry : " + mPkgName + "." + mEntryName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new MGJComException(MGJComException$ErrorCode.ENTRY_CLASS_NOT_EXIST, e.getMessage(), e);
        }
    }

    private void createEntry() throws MGJComException {
        if (mClazz == null) {
            throw new MGJComException(MGJComException$ErrorCode.ENTRY_CLASS_NOT_EXIST,
                    "clazz not exist for catagory:" + mCatagory);
        }
        try {
            // Needs an accessible no-argument constructor; otherwise InstantiationException or
            // IllegalAccessException is mapped below.
            mEntry = mClazz.newInstance();

            // fill the @ComImpl fields of the entry with their implementations
            scanComInterfaceImpl();
            // look up the entry's provideService method
            initServiceProvider();

            // Runs last, so the entry's init(Context) already sees its @ComImpl fields set and the
            // service provider resolved.
            RefInvoker.getInstance().invokeMethod(INIT_FUNC, mEntry,
                    new Class[]{Context.class}, new Object[]{mContext});
        } catch (IllegalAccessException e) {
            throw new MGJComException(MGJComException$ErrorCode.CAN_NOT_CALL_METHOD, e.getMessage(), e);
        } catch (InstantiationException e) {
            throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR, e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR, e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR, e.getMessage(), e);
        } catch (InvocationTargetException e) {
            throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR, e.getMessage(), e);
        }
    }

    /**
     * Sets every field of the entry annotated with {@link ComImpl} to a new instance
     * of its implementation class.
     */
    private void scanComInterfaceImpl() throws MGJComException {
        // getDeclaredFields returns only fields declared on the entry class itself, so annotated
        // fields inherited from a superclass are not filled.
        for (Field field : mClazz.getDeclaredFields()) {
            if (field.isSynthetic()) {
                Log.d(getClass().getName(), "Skip field " + field + " in class "
                        + mClazz.getName() + " because of this method's type is synthetic!");
                continue;
            } else if (field.isEnumConstant()) {
                Log.d(getClass().getName(), "Skip field " + field + " in class "
                        + mClazz.getName() + " because of this method's type is enum constant!");
                continue;
            }

            if (field.isAnnotationPresent(ComImpl.class)) {

                Class<?> cls = field.getType();

                if (!cls.isInterface()) {
                    throw new MGJComException(MGJComException$ErrorCode.COMIMPL_SCAN_ERROR, "Type of "
                            + field.getName() + " in class " + mClazz.getName() + " must be an interface!");
                }

                ComImpl comAnno = field.getAnnotation(ComImpl.class);
                String implClassName = comAnno.implement();
                // Without an explicit implement value, the name is derived from the interface,
                // e.g. com.x.Foo becomes com.x.FooImpl.
                if (TextUtils.isEmpty(implClassName)) {
                    implClassName = cls.getName() + "Impl";
                    Log.w(getClass().getName(), "No specific implement class path of field "
                            + field.getName() + " in class " + mClazz + ". Default to " + implClassName);
                }

                Class<?> implCls;
                try {
                    implCls = Class.forName(implClassName);
                } catch (ClassNotFoundException e) {
                    throw new MGJComException(MGJComException$ErrorCode.COMIMPL_SCAN_ERROR,
                            "Can not find implement class path " + implClassName + " for field "
                                    + field.getName() + " in class " + mClazz.getName() , e);
                }
                Object impl;
                try {
                    impl = implCls.newInstance();
                } catch (Exception e) {
                    throw new MGJComException(MGJComException$ErrorCode.COMIMPL_SCAN_ERROR,
                            "Implement class path " + implClassName + " for field " + field.getName()
                                    + " in class " + mClazz.getName() + " must have an public and no args constructor!" , e);
                }

                // Confirms that the instance really implements the field's interface before
                // storing it, so a wrong class name fails here instead of in field.set.
                if (!cls.isInstance(impl)) {
                    throw new MGJComException(MGJComException$ErrorCode.COMIMPL_SCAN_ERROR,
                            "Implement class path " + implClassName + " for field " + field.getName()
                                    + " in class " + mClazz.getName() + " can not cast to " + cls);
                }

                try {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    // On IllegalAccessException the trace is printed and the field stays unset;
                    // the scan then continues with the next field.
                    field.set(mEntry, impl);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void initServiceProvider() throws MGJComException {
        Method provider = null;
        try {
            // Matches only a method declared on the entry class with exactly one String parameter;
            // an inherited provideService is not found.
            provider = mClazz.getDeclaredMethod(ServiceProviderFunc, String.class);
        } catch (NoSuchMethodException ignore) {
        }

        if (provider == null) {
            Log.d(getClass().getName(), "Class ComEntry of category " + mCatagory +
                    " has no method named " + ServiceProviderFunc + " and params is String.class.");
            return;
        }

        // This passes when the declared return type is MGServiceFactory itself or one of its
        // supertypes, such as Object.
        if (!provider.getReturnType().isAssignableFrom(MGServiceFactory.class)) {
            throw new MGJComException(MGJComException$ErrorCode.INSTANTIATION_ENTRYCLASS_ERROR, "Method "
                    + ServiceProviderFunc + " with params String.class in class ComEntry of category "
                    + mCatagory + " has wrong return type, the correct should be class MGServiceFactory.");
        }

        if (!provider.isAccessible()) {
            provider.setAccessible(true);
        }

        this.mServiceProvider = provider;
    }


    /**
     * Does nothing if the class was never resolved or no instance exists.
     */
    private void releaseEntry() {
        if (mClazz == null || mEntry == null) {
            return;
        }

        try {
            // Any failure of destory() is only printed, and the finally block still drops the
            // instance.
            RefInvoker.getInstance().invokeMethod(DESTORY_FUNC, mEntry,
                    new Class[]{}, new Object[]{});
            MGJComLog.d(MGJComCore.tag, "release object and call destory for " + mPkgName + "." + mEntryName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } finally {
            // do clean work , release the instance and let system do gc
            mEntry = null;
        }
    }

    /**
     * The instance is created only when the count is 0. If createEntry throws, the count stays at
     * 0 and the next call tries again.
     */
    void addRef() throws MGJComException {

        int ref = mRef.get();
        if (ref == 0) {
            createEntry();
            MGJComLog.d(MGJComCore.tag, "create the object for the " + mPkgName + "." + mEntryName + " and set the ref to 1");
        }

        mRef.addAndGet(1);
        MGJComLog.d(MGJComCore.tag, "add ref for " + mCatagory + " and after add the ref is " + mRef.get());
    }

    /**
     * The count never drops below zero: a call at 0 only resets it to 0. Going from 1 to 0
     * destroys the instance.
     */
    void releaseRef() {
        if (mRef.get() <= 0) {
            mRef.set(0);
        } else {
            mRef.decrementAndGet();
            MGJComLog.d(MGJComCore.tag, " release ref for " + mCatagory + " and the ref is :" + mRef.get());
            if (mRef.get() == 0) {
                releaseEntry();
            }
        }
    }

}
