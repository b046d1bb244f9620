package com.brivazo.hotpatch;

/**
 * The hot-patch marker (see com.brivazo.hotpatchlib.HotPatchDexInstaller): classes refer to it in
 * their constructors so that Dalvik does not pre-verify them against their own dex, and a patch
 * dex put ahead of the app's can replace them. It holds nothing.
 */
public class BreakPreverified {
}
