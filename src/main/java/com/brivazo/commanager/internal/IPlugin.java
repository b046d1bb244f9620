package com.brivazo.commanager.internal;

import android.content.Context;

import java.io.File;

/**
 * A loader the component manager keeps in its own folders (HotPatch): install records where its
 * files go, patch loads them into the running app, clear removes them.
 */
interface IPlugin {
    void patch(Context ctx);

    void install(File comFolder, File comOptFolder);

    void clear();
}
