/*
 * One word-list entry with a text and a key rule. Both fields are private with getters only, so
 * callers read them but cannot change them.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class SensitiveWordResp$Keyword implements Serializable{
        private String text;
        private String keyRule;

        public String getText() {
            return text;
        }

        public String getKeyRule() {
            return keyRule;
        }

 public SensitiveWordResp$Keyword()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
