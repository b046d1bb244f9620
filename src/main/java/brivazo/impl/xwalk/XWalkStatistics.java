package brivazo.impl.xwalk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

/**
 * Figures of the Crosswalk (XWalk) runtime: install failures and the memory a preload takes, written
 * to the log.
 */
public class XWalkStatistics {

    private static final String TAG = "XWalkStatistics";

    private XWalkStatistics() {
    }

    public static void collectXWalkRuntimeInstallFailed(String reason) {
        Log.w(TAG, "xwalk runtime install failed: " + reason);
    }

    /**
     * Memory this process uses now, in KB (its total PSS; the Java and native heaps when the
     * system gives no figure).
     */
    public static long currentUsedMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{Process.myPid()});
            if (infos != null && infos.length > 0 && infos[0] != null && infos[0].getTotalPss() > 0) {
                return infos[0].getTotalPss();
            }
        }
        Runtime rt = Runtime.getRuntime();
        return (rt.totalMemory() - rt.freeMemory() + Debug.getNativeHeapAllocatedSize()) / 1024;
    }

    public static void collectXWalkPreloadMemory(long before, long after) {
        Log.i(TAG, "xwalk preload memory: " + before + " KB -> " + after + " KB (+" + (after - before) + " KB)");
    }
}
