/*
 * Collects a snapshot of the device and writes it out with tracking data as one pipe-separated
 * line. The snapshot covers model, SDK level, root status, screen size, an operator label, network
 * class, a local IP and channel fields taken from the CPS source. build is the only code that
 * fills the fields. toString dereferences mTrackData, so it needs an instance made by build. The
 * getters print a missing string as empty and missing CPS data as an empty JSON object.
 */
package com.brivazo.vegetaglass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONObject;

public class DeviceData {
	/**
	 * Class codes stored in mConnectType and printed by toString, from 0 for unknown up to 4 for
	 * wifi.
	 */
	public static final int NETWORK_CLASS_UNKNOWN = 0;
	public static final int NETWORK_CLASS_2_G = 1;
	public static final int NETWORK_CLASS_3_G = 2;
	public static final int NETWORK_CLASS_4_G = 3;
	public static final int NETWORK_CLASS_WIFI = 4;
	
	String mIPAddress;
	String mDeviceModel;
	String mHeightxWidth;
	String mOperator;
	TrackData mTrackData;
	int mOSVersion;
	/**
	 * 1 when a su binary was found and is executable, otherwise 0.
	 */
	int isRoot;
	int mConnectType;	
	/**
	 * Left null unless the CPS source splits into at least three underscore-separated parts.
	 */
	JSONObject mCpsJson;
	
	public DeviceData(){
		try{
			Class<BreakPreverified> c = BreakPreverified.class;
		}catch(Throwable e){
			
		}
	}
	/**
	 * @return the mOperator
	 */
	public String getOperator() {
		return mOperator == null ? "" : mOperator;
	}

	/**
	 * @return the mHeightxWidth
	 */
	public String getHeightxWidth() {
		return mHeightxWidth == null ? "" : mHeightxWidth;
	}

	/**
	 * @return the mDeviceModel
	 */
	public String getDeviceModel() {
		return mDeviceModel == null ? "" : mDeviceModel;
	}

	/**
	 * @return the mIPAddress
	 */
	public String getIPAddress() {
		return mIPAddress == null ? "" : mIPAddress;
	}
	
	/**
	 * @return the mCpsJson
	 */
	public JSONObject getCpsJson() {
		return mCpsJson == null ? new JSONObject() : mCpsJson;
	}
	
	public static DeviceData build(Context context , TrackData trackData){
		DeviceData deviceData = new DeviceData();
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		deviceData.mDeviceModel = Build.MODEL;
		deviceData.mOSVersion = Build.VERSION.SDK_INT;
		// Runs shell listings of the su paths, so building the snapshot waits on those child
		// processes.
		deviceData.isRoot = isRoot() ? 1 : 0;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Height comes first: a portrait screen 1080 wide and 1920 high gives 1920x1080.
        deviceData.mHeightxWidth = metrics.heightPixels + "x" + metrics.widthPixels;
        String cpsString ;
        // The operator, connection type, IP and CPS data are filled in this order. An exception at
        // any step leaves that step and every later field at its default value.
        try {
        	deviceData.mOperator = getProvidersName(tm);
			deviceData.mConnectType = getConnectivityType(context);
			deviceData.mIPAddress = getLocalIpAddress();
			 cpsString = MGVegetaGlass.instance().getCpsSource();
             if(!TextUtils.isEmpty(cpsString)){
                 // For a source such as a_b_c_d, cpss is [a, b, c, d], so cpschannel gets b and
                 // feedback gets c. Any part after the third is ignored.
                 String[] cpss = cpsString.split("_");
                 if(cpss.length > 2){
                     deviceData.mCpsJson = new JSONObject();
                     deviceData.mCpsJson.put("cpschannel", cpss[1]);
                     deviceData.mCpsJson.put("feedback", cpss[2]);
                 }
             }
		} catch (Exception e) {
		}
        // Set outside the try so the tracking data is kept even when gathering the other values
        // failed.
        deviceData.mTrackData = trackData;
		return deviceData;
	}
	
	/**
	 * Maps the active network to a class code. Wifi gives 4. Mobile is refined through the
	 * telephony network type. Any other type, such as ethernet, gives 0.
	 */
	public static int getConnectivityType(Context mContext) {
	    ConnectivityManager connectivity = (ConnectivityManager) mContext
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    TelephonyManager telManager = (TelephonyManager) mContext
	            .getSystemService(Context.TELEPHONY_SERVICE);
	    // without a connectivity service the network is treated as mobile
	    int type = ConnectivityManager.TYPE_MOBILE;
	    if (connectivity != null) {
	        try {
	            NetworkInfo info = connectivity.getActiveNetworkInfo();
	            // With no active network the type stays mobile, so the result comes from the
	            // telephony network type.
	            if (info != null) {
	                type = info.getType();
	            }
	        } catch (Exception e) {
	        }
	    }
	    if (type == ConnectivityManager.TYPE_WIFI) {
	        return NETWORK_CLASS_WIFI;
	    }
	    // A mobile type with no telephony service falls through to unknown.
	    if (telManager != null && type == ConnectivityManager.TYPE_MOBILE) {
	        return getNetworkClass(telManager.getNetworkType());
	    }
	    return NETWORK_CLASS_UNKNOWN;
	}
	
	@Override
	public String toString() {
		StringBuilder sBuilder = new StringBuilder(128);
		// Writes thirteen values in a fixed order, separated by "|" and ended by a newline.
		// Readers of the line depend on this order.
		sBuilder.append(VegetaGlassV2.APP_ID).append("|")
				.append(mTrackData.getSource()).append("|")
				.append(mTrackData.getVersionName()).append("|")
				.append(mTrackData.getDeviceID()).append("|")
				.append(getDeviceModel()).append("|")
				.append(mOSVersion).append("|")
				.append(isRoot).append("|")
				.append(getHeightxWidth()).append("|")
				.append(getOperator()).append("|")
				.append(mConnectType).append("|")
				.append(getIPAddress()).append("|")
				.append(mTrackData.mTimestamp).append("|")
				.append(getCpsJson().toString())
				.append("\n");
		return sBuilder.toString();
	}
    /**
     * Reports root when either su path exists and its listing shows the owner execute or setuid
     * flag. The /system/bin path is checked first, and each outcome is logged.
     */
    private static boolean isRoot() {
        File fileUp = new File("/system/bin/su");
        File fileDown = new File("/system/xbin/su");
        if (fileUp.exists() && isExecutable("/system/bin/su")) {
            Log.e("MGROOT", "true");
            return true;
        } else if (fileDown.exists() && isExecutable("/system/xbin/su")) {
            Log.e("MGROOT", "true");
            return true;
        } else {
            Log.e("MGROOT", "false");
            return false;
        }
    }
    // checks the owner execute/setuid flag in the "ls -l" listing
    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);

            String line = new BufferedReader(new InputStreamReader(
                    p.getInputStream())).readLine();
            // A listing begins with a mode string such as -rwsr-xr-x, where index 3 is the owner
            // execute slot. Empty or shorter output counts as not executable.
            if (line != null && line.length() >= 4) {
                char flag = line.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Destroying the child process in finally releases it on every path, including the
            // early returns.
            if (p != null) {
                p.destroy();
            }
        }
    }
    /**
     * Maps subscriber ID prefixes to fixed operator labels. Two of the prefixes share one label.
     */
    private static String getProvidersName(TelephonyManager tm) {
        String ProvidersName = "unknow";
        String imsi = null;
        try {
            imsi = tm.getSubscriberId();
        } catch (SecurityException e) {
        }
        // A null or empty subscriber ID (also when reading it is not permitted), or a prefix that
        // matches none below, yields "unknow".
        if (TextUtils.isEmpty(imsi)) {
            ProvidersName = "unknow";
        } else {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                ProvidersName = "中国移动";
            } else if (imsi.startsWith("46001")) {
                ProvidersName = "中国联通";
            } else if (imsi.startsWith("46003")) {
                ProvidersName = "中国电信";
            } else {
                ProvidersName = "unknow";
            }
        }
        return ProvidersName;
    }
    /**
     * Returns the first non-loopback address of the first interface that has one. It returns null
     * when no such address exists or when enumeration throws.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {

                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return Formatter.formatIpAddress(Integer.reverseBytes(inetAddress.hashCode()));
                    }
                }
            }
        } catch (SocketException ex) {

        } catch (Exception e) {

        }
        return null;
    }
    
    /**
     * Groups telephony network types into 2G, 3G and 4G classes. Any type not listed, including
     * unknown, maps to 0.
     */
    public static int getNetworkClass(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_CLASS_2_G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_CLASS_3_G;
            // LTE is the only type mapped to the 4G class.
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_CLASS_4_G;
            default:
                return NETWORK_CLASS_UNKNOWN;
        }
    }
    
}
