/*
 * Supplies the AES key from the native library imsdk_params, which is loaded when the class is
 * initialized. getInstance builds one shared instance under a class lock.
 */
package com.brivazo.imsdk.utils;

import com.brivazo.hotpatch.BreakPreverified;

public class SecurityParams
{
    static
    {
    	System.loadLibrary("imsdk_params");
    }

    private static SecurityParams m_pInstance;

    public SecurityParams()
    {
    	try {
    		// hotpatch: reference BreakPreverified so the class is not pre-verified
    		Class<BreakPreverified> preverified = BreakPreverified.class;
    	} catch (Throwable e) {
    	}
    }

    /**
     * Implemented in native code, so it works only if loading the library in the static block
     * succeeded.
     */
    public native String getAesKey();
    public static SecurityParams getInstance()
    {
    	synchronized (SecurityParams.class) 
    	{
	   	   if (m_pInstance == null)
		   {
			  m_pInstance = new SecurityParams();
		   }
		   return m_pInstance;
    	}
    }
}
