/*
 * Body of the word-list response. It holds the keyword list and a reference to the owning
 * response, set once in the constructor.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.List;

public class SensitiveWordResp$Rst implements Serializable{
        private List<SensitiveWordResp$Keyword> keyList;
        final SensitiveWordResp outer;

        public List<SensitiveWordResp$Keyword> getKeyList() {
            // Returns the stored list itself, not a copy, so changes made by a caller affect this
            // object.
            return keyList;
        }

 public SensitiveWordResp$Rst(SensitiveWordResp resp)
 {
     outer = resp;
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
