// Stand-in for the Easemob chat SDK (com.easemob.util.PathUtil): where chat pictures are kept on
// the device.
package com.easemob.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    /** The chat picture folder on external storage (made if missing). */
    public File getImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "easemob/image");
        dir.mkdirs();
        return dir;
    }
}
