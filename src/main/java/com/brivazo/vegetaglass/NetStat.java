/*
 * Process-wide singleton that counts traffic bytes in six buckets: picture, non-picture and
 * socket, each split by whether MGInfo reports Wi-Fi at the time of the call. getSize returns the
 * totals as a nested map and zeroes every counter. addSize calls a listener with such a snapshot
 * at most once per five minutes. Both methods are synchronized on the instance, so adds and
 * snapshots do not interleave.
 */
package com.brivazo.vegetaglass;

import com.ixronex.utils.MGInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用来统计上传和下载的流量大小
 */
public class NetStat {

	/**
	 * Mode values passed to addSize; any other value is not counted but still runs the upload-time
	 * check.
	 */
	public static final int PICTURE = 1;
	public static final int NOT_PICTURE = 2;
	public static final int SOCKET = 3;

	long wifiPictBytes = 0;
	long wwanPictBytes = 0;
	long wifiNetBytes = 0;
	long wwanNetBytes = 0;
	long wifiSocketBytes = 0;
	long wwanSocketBytes = 0;

	private OnNeedUploadListener mOnNeedUploadListener;
	long lastUploadTime;
	/**
	 * Five minutes in milliseconds, which is 300000.
	 */
	private static long UPLOAD_MIN_DURATION = 5 * 60 * 1000;
	private static NetStat netStat = new NetStat();

	private NetStat() {

	}

	public static NetStat instance() {
		return netStat;
	}

	/**
	 * 添加流量大小
	 * 
	 * @param bytes
	 *            流量大小
	 * @param mode
	 *            PICTURE:图片 NOT_PICTURE:非图片 SOCKET:socket网络请求
	 */
	public synchronized void addSize(int mode, long bytes) {
		// Zero or negative byte counts are ignored before any bucket or upload check.
		if (bytes <= 0)
			return;
		// 图片处理
		if (mode == PICTURE) {
			if (MGInfo.isWifi()) {
				wifiPictBytes += bytes;
			} else {
				wwanPictBytes += bytes;
			}
		}
		// 非图片处理
		else if (mode == NOT_PICTURE) {
			if (MGInfo.isWifi()) {
				wifiNetBytes += bytes;
			} else {
				wwanNetBytes += bytes;
			}
		} else if (mode == SOCKET) {
			if (MGInfo.isWifi()) {
				wifiSocketBytes += bytes;
			} else {
				wwanSocketBytes += bytes;
			}
		}

		if (mOnNeedUploadListener != null) {
			// lastUploadTime starts at 0, so the first counted add after a listener is set fires
			// right away; because getSize resets the counters, each callback carries only the
			// bytes since the previous snapshot.
			if ((System.currentTimeMillis() - lastUploadTime) > UPLOAD_MIN_DURATION) {
				mOnNeedUploadListener.onNeedUpload(getSize());
				lastUploadTime = System.currentTimeMillis();
			}
		}
	}

	/**
	 * 获取NetStat的信息: 上传流量和下载流量大小包括WiFi和外网 返回之后将流量置0
	 * 
	 * @return 一个Map,包含了Wifi和外网的流量信息
	 */
	public synchronized TreeMap<String, Object> getSize() {
		Map<String, Object> wifiSize = new HashMap<String, Object>();
		wifiSize.put("net", wifiNetBytes);
		wifiSize.put("image", wifiPictBytes);
		wifiSize.put("socket", wifiSocketBytes);

		Map<String, Object> mobileSize = new HashMap<String, Object>();
		mobileSize.put("net", wwanNetBytes);
		mobileSize.put("image", wwanPictBytes);
		mobileSize.put("socket", wwanSocketBytes);

		// A TreeMap keeps the keys sorted, so "wifi" always comes before "wwan" in the output.
		TreeMap<String, Object> result = new TreeMap<String, Object>();
		// 内容顺序不可乱
		result.put("wifi", wifiSize);
		result.put("wwan", mobileSize);

		// Counters are cleared after copying, so a second call right away reports zeros.
		wifiPictBytes = 0;
		wwanPictBytes = 0;
		wifiNetBytes = 0;
		wwanNetBytes = 0;
		wifiSocketBytes = 0;
		wwanSocketBytes = 0;
		return result;
	}

	@Override
	public String toString() {
		return "NetStat{" + "lastUploadTime=" + lastUploadTime
				+ ", wifPictBytes=" + wifiPictBytes + ", wwanPictBytes="
				+ wwanPictBytes + ", wifiNetBytes=" + wifiNetBytes
				+ ", wwanNetBytes=" + wwanNetBytes + ", wifiSocketBytes="
				+ wifiSocketBytes + ", wwanSocketBytes=" + wwanSocketBytes
				+ ", mOnNeedUploadListener=" + mOnNeedUploadListener + '}';
	}

	public void setOnNeedUploadListener(
			OnNeedUploadListener onNeedUploadListener) {
		this.mOnNeedUploadListener = onNeedUploadListener;
	}

	public interface OnNeedUploadListener {
		void onNeedUpload(TreeMap<String, Object> info);
	}
}
