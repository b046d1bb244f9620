/*
 * Plain data holder for one module entry: every string field starts as an empty string, but
 * services starts as null, so readers must handle a null services list.
 */
package com.brivazo.commanager;

import com.brivazo.hotpatch.BreakPreverified;

import java.util.List;

public class Modules$Module {
    public String id = "";
    public String version = "";
    public String category = "";
    public String md5 = "";
    public String url = "";
    public String msgVersion = "";
    public String type = "";
    public List<String> services;

    public Modules$Module() {
        // keeps the class from being pre-verified so it can be hot-patched
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
}
