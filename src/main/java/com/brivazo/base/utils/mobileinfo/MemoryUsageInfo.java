/*
 * Reports memory use as total RAM, read once from the first line of /proc/meminfo at construction,
 * minus the available memory that ActivityManager reports on each call; the ratio is built on that
 * byte figure.
 */
package com.brivazo.base.utils.mobileinfo;

import android.app.ActivityManager;
import android.content.Context;

import com.bellano.app.MGApp;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class MemoryUsageInfo {

	private long totalMem = 0;
	private ActivityManager am = null;
    public MemoryUsageInfo() {

        am = (ActivityManager) MGApp.sApp.getSystemService(Context.ACTIVITY_SERVICE);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/meminfo")));
            String[] meminfoArray = reader.readLine().split("\\s+");
            if (meminfoArray != null && meminfoArray.length >= 2) {
                // MemTotal is given in kB, hence the factor 1024; if reading or parsing fails,
                // totalMem stays 0 and the ratio reports "0.00".
                totalMem = Long.parseLong(meminfoArray[1]) * 1024;
            }
        } catch (NumberFormatException ignore) {
        } catch (IOException ignore2) {
        } catch (Exception ignore3) {
        }finally {
            if (reader != null) {
                try{
                    reader.close();
                } catch (IOException e){
                }
            }
        }
    }

    /**
     * 获取当前内存占用率百分比
     *
     * @return 为0时，表示计算错误,否则输出计算结果
     */
    public String getMemUsageRatio() {
        long memUsageLong = Long.parseLong(getMemUsage());
        // Example: 1,000,000,000 bytes used of 4,000,000,000 gives "25.00".
        return totalMem <= 0 ? "0.00" :String.format(Locale.US, "%.2f", memUsageLong*100.0/ totalMem);
    }

	/**
	 * 当前内存使用大小，单位：Byte
	 */
	public String getMemUsage() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
        long memUsage = totalMem-info.availMem;
		// A zero or negative difference, as when totalMem is unknown, is reported as "0".
		return memUsage <= 0 ? "0" : ""+memUsage;
	}

}
