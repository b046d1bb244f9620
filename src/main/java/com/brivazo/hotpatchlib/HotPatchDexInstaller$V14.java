/*
 * Injects extra dex files into a class loader by reflection for SDK levels from ICE_CREAM_SANDWICH
 * up to below KITKAT. It reads the loader's pathList object and has that object build element
 * entries from the files through its own makeDexElements method.
 * HotPatchDexInstaller.expandFieldArray then merges those entries into the pathList's dexElements
 * array, before or after the existing ones.
 */
package com.brivazo.hotpatchlib;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

final class HotPatchDexInstaller$V14
{

    private HotPatchDexInstaller$V14()
    {
        try
        {
            Class<BreakPreverified> c = BreakPreverified.class;
        }
        catch(Throwable e)
        {
        }
    }

    static void install(ClassLoader loader, List dexEntries, File optimizedDirectory, boolean first)
        throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException
    {
        Field pathListField = HotPatchDexInstaller.findField(loader, "pathList");
        Object dexPathList = pathListField.get(loader);
        // The entries are copied into a new ArrayList because the reflected method is looked up
        // with an ArrayList parameter, and a plain List argument would not match it.
        HotPatchDexInstaller.expandFieldArray(dexPathList, "dexElements", makeDexElements(dexPathList, new ArrayList(dexEntries), optimizedDirectory), first);
    }

    private static Object[] makeDexElements(Object dexPathList, ArrayList docFiles, File optimizedDirectory)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // The lookup needs an exact (ArrayList, File) signature. If no class in the pathList's
        // chain declares it, NoSuchMethodException reaches the caller.
        Method makeElements = HotPatchDexInstaller.findMethod(dexPathList, "makeDexElements", new Class[] {ArrayList.class, File.class});
        return (Object[])makeElements.invoke(dexPathList, new Object[] {
            docFiles, optimizedDirectory
        });
    }
}
