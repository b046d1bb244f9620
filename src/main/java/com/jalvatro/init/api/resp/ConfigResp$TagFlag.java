/*
 * Pairs an int switcher with an optional FlagConfig; both stay at their defaults, 0 and null,
 * unless assigned.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

public class ConfigResp$TagFlag implements Serializable{
    
 public int switcher;
 public ConfigResp$FlagConfig  config;

 public ConfigResp$TagFlag()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
