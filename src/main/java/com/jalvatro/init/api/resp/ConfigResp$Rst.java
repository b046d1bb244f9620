/*
 * Holds the body of a config response: display strings, image and tip URLs, two long counters, a
 * URL pattern list and nested tag and tab-icon settings. All fields are public and set from
 * outside. The only logic is the constructor, which stores the owning ConfigResp.
 */
package com.jalvatro.init.api.resp;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigResp$Rst implements Serializable{
    
 public String  csnick;
 public String  shipDesc;
 public String  isPop;
 public String  shipIcon;
 public String  orderTipsUrl;
 public String  indexTips;
 public String  csname;
 public String  popId;
 public String  kefuOnline;
 public String  orderTips;
 public String  qq;
 public String  indexTipsUrl;
 public String  imageDomain;
 public ArrayList<String>  webContainerUrl;
 /**
  * Primitive longs default to 0 when no value is ever assigned, unlike the String fields, which
  * stay null.
  */
 public long onlineTime;
 public ConfigResp$TagConfig tagConfig;
 public String  buyerMessageTip;
 public long seckillLeftSeconds;
 /**
  * Each entry pairs a pattern string with a replace string.
  */
 public ArrayList<ConfigResp$Regex>  urlMap;
 public String  shipGuoneixianhuoIcon;
 public String  shipBaoshuicangIcon;
 public String  shipHaiwaizhiyouIcon;
 public String  servicePhone;
 public ConfigResp$TabIconList tabIconList;
 /**
  * Fixed at construction to the ConfigResp passed in and never reassigned.
  */
 final ConfigResp outer;

 public ConfigResp$Rst(ConfigResp resp)
 {
     outer = resp;
     // keeps the class from being pre-verified (hot patch)
     try {
         Class<BreakPreverified> c = BreakPreverified.class;
     } catch (Throwable e) {
     }
 } 
  
}
