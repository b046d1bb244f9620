/*
 * Forwards a module and an index into the Woodpecker singleton's current module and index, which
 * PtpPage later writes into the next page's tracking URL.
 */
package com.brivazo.woodpecker;

import android.text.TextUtils;

public class PTPUtils {
	final static String KEY_C = "w_c";
	final static String KEY_D = "w_d";

	public static String updatePtpC(String ptpC, String moduleId) {
		return updatePtpCD(ptpC, moduleId, -1);
	}

	/**
	 * 更新ptp中的cd部分
	 * 
	 * @param moduleId
	 *            模块ID不为空时就覆盖
	 * @param index
	 *            顺序不为-1时就覆盖
	 * @return 传入的ptpC
	 */
	@Deprecated
	public static String updatePtpCD(String ptpC, String moduleId, int index) {
		Woodpecker instance = Woodpecker.instance();
		// An empty or null module leaves the current module as it is, and an index of -1 leaves
		// the index as it is; ptpC comes back unchanged.
		boolean isValidModule = !TextUtils.isEmpty(moduleId);
		if (isValidModule) {
			instance.setCurModule(moduleId);
		}
		if (-1 != index) {
			instance.setCurIndex(index);
		}
		
		return ptpC;
	}
	
	/**
	 * 只更新当前的模块和位置
	 */
	public static void updatePtpCD(String moduleId, int index) {
		Woodpecker instance = Woodpecker.instance();
		boolean isValidModule = !TextUtils.isEmpty(moduleId);
		if (isValidModule) {
			instance.setCurModule(moduleId);
		}
		if (-1 != index) {
			instance.setCurIndex(index);
		}
	}

}
