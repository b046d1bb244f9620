/*
 * Does the same injection as the V19 installer for M and above, but builds the elements through
 * the pathList's makePathElements method. Load failures come back in the suppressed list. They are
 * logged, then prepended to the pathList's dexElementsSuppressedExceptions array, keeping any
 * earlier entries. As in the other installers, the elements are merged into dexElements before any
 * failure is handled.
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

final class HotPatchDexInstaller$V23
{

    private HotPatchDexInstaller$V23()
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
        // Stays empty when every file loads, and then the logging and merging block is skipped.
        ArrayList suppressedExceptions = new ArrayList();
        HotPatchDexInstaller.expandFieldArray(dexPathList, "dexElements", makePathElements(dexPathList, new ArrayList(dexEntries), optimizedDirectory, suppressedExceptions), first);
        if(suppressedExceptions.size() > 0)
        {
            Iterator iterator = suppressedExceptions.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                // The cast assumes makePathElements adds only IOException instances to the list.
                IOException e = (IOException)iterator.next();
                Log.w("DexInstaller", "Exception in makePathElements", e);
            } while(true);
            // This field is read from pathList, not from the loader.
            Field suppressedExceptionsField = HotPatchDexInstaller.findField(dexPathList, "dexElementsSuppressedExceptions");
            IOException dexElementsSuppressedExceptions[] = (IOException[])suppressedExceptionsField.get(dexPathList);
            // With no array recorded before, the new exceptions alone become the field's value.
            if(dexElementsSuppressedExceptions == null)
            {
                dexElementsSuppressedExceptions = (IOException[])suppressedExceptions.toArray(new IOException[suppressedExceptions.size()]);
            } else
            {
                // For example, 1 new and 2 existing exceptions give a length of 3: the new one is
                // at index 0, and the existing ones are copied to indices 1–2.
                IOException combined[] = new IOException[suppressedExceptions.size() + dexElementsSuppressedExceptions.length];
                suppressedExceptions.toArray(combined);
                System.arraycopy(dexElementsSuppressedExceptions, 0, combined, suppressedExceptions.size(), dexElementsSuppressedExceptions.length);
                dexElementsSuppressedExceptions = combined;
            }
            suppressedExceptionsField.set(dexPathList, dexElementsSuppressedExceptions);
        }
    }

    private static Object[] makePathElements(Object pathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // The signature is (List, File, List), not ArrayList as in the V19 installer. The
        // ArrayList arguments passed at invoke still satisfy these List parameters.
        Method makeElements = HotPatchDexInstaller.findMethod(pathList, "makePathElements", new Class[] {List.class, File.class, List.class});
        return (Object[])makeElements.invoke(pathList, new Object[] {
            files, optimizedDirectory, suppressedExceptions
        });
    }
}
