package com.jalvatro.init.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvitix.customer.TSApp;
import com.brivazo.manager.LogFileManager;
import com.brivazo.utils.MGVegetaGlass;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Crash capture from the app's start (TSApp): a crash on a worker thread ends the process with
 * ACRA's report written; the next start sends it through CrashSender as a crash event that
 * MGVegetaGlass keeps in its log; a crash the ignorable lists name ends the process with no report.
 * Each start here stands for a new process: the JVM's default handler and ACRA's once-only init
 * begin afresh, and the process's end (System.exit) stops the crashing thread instead of the JVM;
 * the handlers the earlier tests' starts left are put back at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with the other tests: the native libraries load once a JVM
public class CrashCaptureTest {

    private final List<Integer> exits = Collections.synchronizedList(new ArrayList<Integer>());

    @Test
    public void aCrashIsReportedAtTheNextStartAndAnIgnorableOneIsNot() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Object beneath = ReflectionHelpers.getField(CrashHandler.getInstance(), "defaultHandler");
        String tag = Long.toString(System.nanoTime());
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("the process ends: " + status);
            }
        });
        try {
            startProcess();
            crash(new IllegalStateException("state " + tag));
            assertEquals(1, reports().length);
            startProcess();
            awaitCrashEvent("java.lang.IllegalStateException: state " + tag);

            crash(new NoClassDefFoundError("com.brivazo.im.Missing " + tag));
            assertEquals(0, reports().length);
        } finally {
            System.setSecurityManager(null);
            ReflectionHelpers.setField(CrashHandler.getInstance(), "defaultHandler", beneath);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A new process's start: no handler installed yet, ACRA not yet started, then the Application's onCreate. */
    private static void startProcess() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        ReflectionHelpers.setStaticField(ACRA.class, "mApplication", null);
        Application app = new TSApp();
        ((ShadowApplication) Shadow.extract(app)).callAttach(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
    }

    /** Throws on a worker thread and waits for it to end; the process's exit code is noted. */
    private void crash(final Throwable error) throws Exception {
        waitFor("MGVegetaGlass's context", () -> MGVegetaGlass.instance().getContext() != null);
        int exited = exits.size();
        Thread worker = new Thread(() -> {
            if (error instanceof RuntimeException) {
                throw (RuntimeException) error;
            }
            throw (Error) error;
        });
        worker.start();
        worker.join(20000);
        assertFalse(worker.isAlive());
        assertEquals(exited + 1, exits.size());
        assertEquals(10, (int) exits.get(exited));
    }

    /** ACRA's unsent reports. */
    private static String[] reports() {
        String[] names = RuntimeEnvironment.getApplication().getFilesDir().list((dir, name) -> name.endsWith(".stacktrace"));
        return names == null ? new String[0] : names;
    }

    /** Waits for the crash event in MGVegetaGlass's log, and for ACRA to drop the report it sent. */
    private static void awaitCrashEvent(String text) throws Exception {
        waitFor("crash event " + text, () -> {
            for (File file : LogFileManager.getInstance(RuntimeEnvironment.getApplication())
                    .getLogFileList(LogFileManager.LOG_FILE_TYPE_NORMAL)) {
                try {
                    if (new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(text)) {
                        return true;
                    }
                } catch (IOException trimmed) {
                    // dropped by VegetaGlassV2's size limit meanwhile
                }
            }
            return false;
        });
        waitFor("sent report dropped", () -> reports().length == 0);
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private static void waitFor(String what, Check check) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!check.ok()) {
            assertTrue("no " + what + " within 20 s", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
