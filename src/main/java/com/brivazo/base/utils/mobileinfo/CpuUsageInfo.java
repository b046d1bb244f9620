/*
 * Samples the summed CPU row of /proc/stat and keeps the last idle and busy jiffy counts in the
 * instance, so each getCpuUsageRatio call reports the busy share of time since the previous call,
 * or since construction for the first call.
 */
package com.brivazo.base.utils.mobileinfo;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class CpuUsageInfo {

	private static CpuUsageInfo currentSate;
	private long idle;
	private long cpu;

	public CpuUsageInfo() {
		idle = 0;
		cpu = 0;
		parseCpuInfo();
	}

	private CpuUsageInfo(long i, long c) {
		idle = i;
		cpu = c;
	}

	private String getCpuSnapShot() {
		String cpuSnapShot = null;
		BufferedReader cpuSnapShotReader = null;
		try {
			cpuSnapShotReader = new BufferedReader(
					new InputStreamReader(new FileInputStream("/proc/stat")));
			// Only the first line is read; null is returned when the file cannot be opened or
			// read.
			cpuSnapShot = cpuSnapShotReader.readLine();
		} catch (IOException e) {
		} catch (Exception e) {
		} finally {
			if (cpuSnapShotReader != null) {
				try {
					cpuSnapShotReader.close();
				} catch (IOException e) {
				}
			}
		}
		return cpuSnapShot;
	}

	private void parseCpuInfo() {
		String cpuSnapShot = getCpuSnapShot();
		if (!TextUtils.isEmpty(cpuSnapShot)) {
			String[] cpuSnapShotArray = cpuSnapShot.split("\\s+");
			try {
				// Token 0 is the "cpu" label and tokens 1 to 7 are user, nice, system, idle,
				// iowait, irq and softirq; a short or unparsable line leaves the previous counts
				// unchanged.
				if (cpuSnapShotArray.length >= 8) {
					idle = Long.parseLong(cpuSnapShotArray[4]);
					long user = Long.parseLong(cpuSnapShotArray[1]);
					long nice = Long.parseLong(cpuSnapShotArray[2]);
					long system = Long.parseLong(cpuSnapShotArray[3]);
					long ioWait = Long.parseLong(cpuSnapShotArray[5]);
					long irq = Long.parseLong(cpuSnapShotArray[6]);
					long softIrq = Long.parseLong(cpuSnapShotArray[7]);

					cpu = user + nice + system + ioWait + irq + softIrq;
				}
			} catch (NumberFormatException e) {
			}
		}
	}

	/**
	 * 获取当前CPU占用率百分比
	 * 
	 * @return cpuUsageRatio 为0.00时，表示计算错误,否则输出计算结果
	 */
	public String getCpuUsageRatio() {

		CpuUsageInfo lastState = new CpuUsageInfo(idle, cpu);

		long sidle = lastState.idle;
		long scpu = lastState.cpu;

		parseCpuInfo();

		// Example: idle 1000 and busy 500 before, 1060 and 540 now, give a busy delta of 40 and a
		// total delta of 100, so "40.00".
		scpu = Math.abs(cpu - scpu);
		// busy delta plus idle delta
		long tempUseRatio = Math.abs(idle + scpu - sidle);

		return (tempUseRatio == 0 || scpu == 0) ? "0.00" : String.format(
				Locale.US, "%.2f", scpu * 100.0 / tempUseRatio);

	}

}
