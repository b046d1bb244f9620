/*
 * Adds dex files to the class loader of an Android Context. install picks one of three versioned
 * installers by Build.VERSION.SDK_INT. Each installer uses findField, findMethod and
 * expandFieldArray from here to reach non-public members of the loader's path list by reflection.
 * Below ICE_CREAM_SANDWICH, install does nothing and returns without error.
 */
package com.brivazo.hotpatchlib;

import android.content.Context;
import android.os.Build;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class HotPatchDexInstaller
{

    static final String TAG = "DexInstaller";

    public HotPatchDexInstaller()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
    }

    public static void install(Context context, File dexFile, List<File> dexEntries)
        throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException
    {
        // The argument named dexFile is passed on as the optimized directory, and first is false,
        // so the new elements are appended after the existing ones.
        install(context, dexFile, dexEntries, false);
    }

    public static void install(Context context, File optimizedDirectory, List<File> dexEntries, boolean first)
        throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException
    {
        ClassLoader contextLoader = context.getClassLoader();
        // The checks run from newest to oldest, so each device gets the highest matching
        // installer. For example, SDK 21 fails the M test, passes the KITKAT test, and runs the
        // V19 installer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            HotPatchDexInstaller$V23.install(contextLoader, dexEntries, optimizedDirectory, first);
        } else
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            HotPatchDexInstaller$V19.install(contextLoader, dexEntries, optimizedDirectory, first);
        } else
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            HotPatchDexInstaller$V14.install(contextLoader, dexEntries, optimizedDirectory, first);
        }
    }

    // Prepends the new elements to the array field when first is true, appends them otherwise.
    static void expandFieldArray(Object instance, String fieldName, Object expandElements[], boolean first)
        throws IllegalAccessException, NoSuchFieldException
    {
        Field f = findField(instance, fieldName);
        Object oriDexs[] = (Object[])f.get(instance);
        // The new array takes the runtime component type of the existing array rather than Object,
        // so f.set accepts it. Its length is the sum, e.g. 3 existing and 2 new give 5. A null
        // field value throws NullPointerException here.
        Object res[] = (Object[])Array.newInstance(oriDexs.getClass().getComponentType(), oriDexs.length + expandElements.length);
        if(!first)
        {
            System.arraycopy(oriDexs, 0, res, 0, oriDexs.length);
            System.arraycopy(expandElements, 0, res, oriDexs.length, expandElements.length);
        } else
        {
            // With first true, the new elements take indices 0..n-1 and the originals follow, so
            // they come ahead of the originals in array order.
            System.arraycopy(expandElements, 0, res, 0, expandElements.length);
            System.arraycopy(oriDexs, 0, res, expandElements.length, oriDexs.length);
        }
        f.set(instance, res);
    }

    public static Field findField(Object instance, String name)
        throws NoSuchFieldException
    {
        // Walks from the runtime class up through its superclasses, because getDeclaredField sees
        // only one class's own fields. The first match wins, so a subclass field hides a
        // superclass field with the same name.
        Class clazz = instance.getClass();
        do
        {
            if(clazz == null)
                break;
            try
            {
                Field field = clazz.getDeclaredField(name);
                // Making the field accessible lets non-public fields be read and written through
                // it.
                if(!field.isAccessible())
                    field.setAccessible(true);
                return field;
            }
            catch(NoSuchFieldException noSuchFieldException)
            {
                clazz = clazz.getSuperclass();
            }
        } while(true);
        // Reached only after the walk passes Object, whose superclass is null.
        throw new NoSuchFieldException((new StringBuilder()).append("Field ").append(name).append(" not found in ").append(instance.getClass()).toString());
    }

    public static Method findMethod(Object instance, String name, Class<?>... parameterTypes)
        throws NoSuchMethodException
    {
        Class clazz = instance.getClass();
        do
        {
            if(clazz == null)
                break;
            try
            {
                // The parameter types must equal the declared ones exactly; a subtype or supertype
                // does not match.
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                if(!method.isAccessible())
                    method.setAccessible(true);
                return method;
            }
            catch(NoSuchMethodException e)
            {
                // A stack trace is printed for each class in the chain that lacks the method, even
                // when a superclass then supplies it.
                e.printStackTrace();
                clazz = clazz.getSuperclass();
            }
        } while(true);
        throw new NoSuchMethodException((new StringBuilder()).append("Method ").append(name).append(" with parameters ").append(Arrays.asList(parameterTypes)).append(" not found in ").append(instance.getClass()).toString());
    }
}
