/*
 * Lazily creates one shared Gson instance on the first getGson call and hands that same instance
 * back on every later call.
 */
package com.taltedex.amutil.manager;

import com.google.gson.Gson;
import com.brivazo.hotpatch.BreakPreverified;

public class GsonManager {
    private static Gson gson=null;
    public GsonManager(){
        try {
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }
    public static Gson getGson(){
        if(gson==null){
            gson=new Gson();
        }
        return gson;
    }
}
