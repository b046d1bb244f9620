/*
 * Does the same injection as the V14 installer for KITKAT up to below M. Here the pathList's
 * makeDexElements takes a third list, which collects IOExceptions for files it could not load. The
 * elements are merged into dexElements first, so entries from files that did load are in place
 * even when others failed. Any collected exceptions are then logged one by one and merged into the
 * pathList's dexElementsSuppressedExceptions array.
 */
package com.brivazo.hotpatchlib;

import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class HotPatchDexInstaller$V19
{

    private HotPatchDexInstaller$V19()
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
        // Filled by the reflected makeDexElements call. When every file loads it stays empty, and
        // all of the logging and merging below is skipped.
        ArrayList suppressedExceptions = new ArrayList();
        HotPatchDexInstaller.expandFieldArray(dexPathList, "dexElements", makeDexElements(dexPathList, new ArrayList(dexEntries), optimizedDirectory, suppressedExceptions), first);
        if(suppressedExceptions.size() > 0)
        {
            Iterator iterator = suppressedExceptions.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                // The cast assumes makeDexElements adds only IOException instances to the list.
                // Any other type would throw ClassCastException partway through the logging.
                IOException e = (IOException)iterator.next();
                Log.w("DexInstaller", "Exception in makeDexElement", e);
            } while(true);
            // This field is read from pathList, not from the loader itself.
            Field suppressedExceptionsField = HotPatchDexInstaller.findField(dexPathList, "dexElementsSuppressedExceptions");
            IOException dexElementsSuppressedExceptions[] = (IOException[])suppressedExceptionsField.get(dexPathList);
            // A null array means no exceptions were recorded before, so the new ones become the
            // whole array.
            if(dexElementsSuppressedExceptions == null)
            {
                dexElementsSuppressedExceptions = (IOException[])suppressedExceptions.toArray(new IOException[suppressedExceptions.size()]);
            } else
            {
                // New exceptions go first and the earlier ones follow. For example, 2 new and 3
                // existing give a length of 5, with the new ones at indices 0–1 and the old ones
                // at 2–4.
                IOException combined[] = new IOException[suppressedExceptions.size() + dexElementsSuppressedExceptions.length];
                suppressedExceptions.toArray(combined);
                System.arraycopy(dexElementsSuppressedExceptions, 0, combined, suppressedExceptions.size(), dexElementsSuppressedExceptions.length);
                dexElementsSuppressedExceptions = combined;
            }
            // The merged array is written back so that the pathList holds both old and new
            // failures.
            suppressedExceptionsField.set(dexPathList, dexElementsSuppressedExceptions);
        }
    }

    private static Object[] makeDexElements(Object dexPathList, ArrayList docFiles, File optimizedDirectory, ArrayList suppressedExceptions)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // The third parameter type must be ArrayList to match this method's signature on the
        // pathList.
        Method makeElements = HotPatchDexInstaller.findMethod(dexPathList, "makeDexElements", new Class[] {ArrayList.class, File.class, ArrayList.class});
        return (Object[])makeElements.invoke(dexPathList, new Object[] {
            docFiles, optimizedDirectory, suppressedExceptions
        });
    }
}
