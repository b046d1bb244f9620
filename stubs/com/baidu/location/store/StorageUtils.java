// Stand-in for the Baidu location SDK's StorageUtils (com.baidu.location.store): where the tree's
// LocationStore keeps its file.
package com.baidu.location.store;

import android.content.Context;

import com.baidu.location.ContextProvider;

import java.io.File;

final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's external files folder, or its internal one when external storage is absent; null
     * while no context has been provided.
     */
    static String getStoragePath() {
        Context context = ContextProvider.getServiceContext();
        if (context == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }
}
