package com.belvitix.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvatro.init.AppInitThread;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric as Android would: the Application is already created by the
 * runner; the launcher Activity named by the manifest's MAIN/LAUNCHER filter is started and
 * resumed, the main looper runs, and every Activity the app starts in turn (by class or by a
 * route Intent the manifest resolves) is started the same way, until the app comes to rest.
 */
public final class AppStart {

    private AppStart() {
    }

    /** The screens the app has open, the front one last. */
    private static final Deque<ActivityController<? extends Activity>> STACK = new ArrayDeque<>();

    /** Starts the launcher and follows the app for up to {@code seconds} of its own time; returns the screen in front. */
    public static Activity start(int seconds) {
        STACK.clear();
        Application app = RuntimeEnvironment.getApplication();
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        return run(seconds);
    }

    /**
     * Runs the main looper for {@code seconds} of the app's time, starting each Activity the app
     * starts and bringing back the one below when the front one finishes; returns the front one.
     */
    public static Activity run(int seconds) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            for (ActivityController<? extends Activity> c : STACK) {
                if (next == null) {
                    next = shadowOf(c.get()).getNextStartedActivity();
                }
            }
            if (next != null) {
                open(next);
            }
            while (!STACK.isEmpty() && STACK.peekLast().get().isFinishing()) {
                ActivityController<? extends Activity> done = STACK.removeLast();
                done.pause();
                if (!STACK.isEmpty()) {
                    STACK.peekLast().restart().resume();
                }
                done.stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return STACK.isEmpty() ? null : STACK.peekLast().get();
    }

    /**
     * Waits until the start's AppInitThread (push, analytics, the current user's read) idles in its
     * looper, as a user acts once the app is up; a login or broadcast during its work races it.
     */
    public static void settle() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            while (t instanceof AppInitThread && t.isAlive() && Arrays.stream(t.getStackTrace())
                    .noneMatch(f -> "android.os.Looper".equals(f.getClassName()) && "loop".equals(f.getMethodName()))) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The screens a test opened itself with {@link #open(Class, Intent)}, the last one last. */
    private static final Deque<ActivityController<? extends Activity>> OPENED = new ArrayDeque<>();

    /** Opens the screen for this Intent (created, started, resumed), as a test hands it on; closeAll closes it again. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return opened(Robolectric.buildActivity(screen, intent).setup()).get();
    }

    /** A screen the test opened itself; closeAll closes it again. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        OPENED.add(screen);
        return screen;
    }

    /** Closes every screen the start or the test left open, so none stays on the app's event bus for later tests. */
    public static void closeAll() {
        if (!STACK.isEmpty()) {
            STACK.peekLast().pause().stop(); // the front one is resumed; those below are stopped already
        }
        while (!STACK.isEmpty()) {
            STACK.removeLast().destroy();
        }
        while (!OPENED.isEmpty()) {
            OPENED.removeLast().pause().stop().destroy();
        }
    }

    /**
     * Waits (in real time, for answers of the server stand-in) until the condition holds, running
     * the main looper meanwhile; false if it still fails after {@code seconds}.
     */
    public static boolean until(java.util.function.BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private static void open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name = null;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (!found.isEmpty()) {
                name = found.get(0).activityInfo.name;
            }
        }
        if (name == null) {
            System.out.println("[start] no activity for " + intent);
            return;
        }
        System.out.println("[start] " + name + " <- " + intent);
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = STACK.peekLast();
            if (below != null) {
                below.pause();
            }
            STACK.addLast(Robolectric.buildActivity(cls, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with that id under the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The latest toast's text: a plain toast's, or the first TextView's of a toast with its own view (the app's). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    /** A list's own adapter, under the wrapper a list with header or footer views puts around it. */
    public static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Writes what the screen shows: a PNG of the window and the visible views' ids and texts. */
    public static String describe(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder sb = new StringBuilder(activity.getClass().getName()).append('\n');
        list(root, sb, 0);
        return sb.toString();
    }

    private static void list(View view, StringBuilder sb, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ".repeat(Math.min(depth, 20))).append(view.getClass().getSimpleName()).append(id);
            if (!text.isEmpty()) {
                sb.append(" \"").append(text).append('"');
            }
            sb.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), sb, depth + 1);
            }
        }
    }
}
