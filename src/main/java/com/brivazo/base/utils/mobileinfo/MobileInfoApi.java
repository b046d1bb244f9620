/*
 * Collects samples on a background thread, one every interval seconds over totalTime seconds, and
 * passes the list to the callback, or calls onFailure if none were taken; a static flag allows one
 * run at a time and drops calls made meanwhile.
 */
package com.brivazo.base.utils.mobileinfo;

import java.util.ArrayList;
import java.util.List;

public class MobileInfoApi {
	public static void statsMobileInfo(int interval, int totalTime,
			InfoProc iProc) {
		synchronized (InfoThread.class) {
			if (InfoThread.isValidated) {
				InfoThread.isValidated = false;
				InfoThread infoThread = new InfoThread(interval, totalTime, iProc);
				infoThread.start();
			}
		}
	}

	static class InfoThread extends Thread {
		private int interval;
		private int totalTime;
		private InfoProc iProc;
		static volatile boolean isValidated = true;

		public InfoThread(int interval, int totalTime, InfoProc iProc) {
			this.interval = interval;
			this.totalTime = totalTime;
			this.iProc = iProc;
		}

		@Override
		public void run() {
			isValidated = false;
			MobileInfoHelper helper = MobileInfoHelper.getInstance();
			ArrayList<MobileInfo> mobileInfos = new ArrayList<MobileInfo>();
			// Interval 2 and totalTime 9 give 4 samples; an interrupted sleep skips that sample.
			for (int i = 0; i < (totalTime / interval); i++) {
				try {
					sleep(interval * 1000);
					MobileInfo mobInfo = helper.getMobileInfo();
					mobileInfos.add(mobInfo);
				} catch (InterruptedException e) {
				}
			}
			if (mobileInfos.size() > 0) {
				iProc.onSuccess(mobileInfos);
			} else {
				iProc.onFailure();
			}
			// Set only after the callback returns, so no new run can start before then.
			isValidated = true;
		}
	}

	public static interface InfoProc {
		public void onSuccess(List<MobileInfo> mobInfos);

		public void onFailure();
	}
}
