package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * One entry of Rst.urlMap, pairing a pattern string with the string that replaces it.
 */
public class ConfigResp$Regex implements Serializable{
    
 public String  pattern;
 public String  replace;

 public ConfigResp$Regex()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
