package com.brivazo.xteam.runtimelibmanager;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 
 * <p>AppTSConfig supplies the xwalk config when the config file is missing</p>
 */
public class ThousandSunnyConfigParser$AppTSConfig {

	final ThousandSunnyConfigParser parser;

	/**
	* Create the AppTSConfig.
	* @param parser    : ThousandSunnyConfigParser
	*/
	public ThousandSunnyConfigParser$AppTSConfig(ThousandSunnyConfigParser parser) {
		this.parser = parser;
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {}
	}

	/**
	* Provides the xwalk ThousandSunnyConfig; returns null here
	*/
	public String getConfigFile() {
		return null;
	}
}
