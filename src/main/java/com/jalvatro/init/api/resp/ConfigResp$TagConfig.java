package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * Tag settings of the config payload. Only promotionFlag is carried, and it may be null.
 */
public class ConfigResp$TagConfig implements Serializable{
    
 public ConfigResp$TagFlag  promotionFlag;

 public ConfigResp$TagConfig()
 {
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
 
}
