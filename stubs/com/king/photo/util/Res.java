// Stand-in for the king.photo picker library's Res (com.king.photo.util): looks resource ids up by
// name in the app's package, so the library needs no R class of its own. a(Context) must run
// before the lookups.
package com.king.photo.util;

import android.content.Context;

public final class Res {

    private static Context context;

    private Res() {
    }

    public static void a(Context c) {
        context = c.getApplicationContext();
    }

    public static int getLayoutId(String name) {
        return id(name, "layout");
    }

    public static int getViewId(String name) {
        return id(name, "id");
    }

    public static int getDimenId(String name) {
        return id(name, "dimen");
    }

    /** 0 when the app has no resource of that name and type. */
    private static int id(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
