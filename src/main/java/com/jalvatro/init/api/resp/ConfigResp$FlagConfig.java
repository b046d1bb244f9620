package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * Config attached to a TagFlag. wording is the only field and may be null.
 */
public class ConfigResp$FlagConfig implements Serializable{
    
 public String  wording;

 public ConfigResp$FlagConfig()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
