package com.bellano.dns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivazo.vegetaglass.DeviceData;

/**
 * The current network as HTTP DNS sees it. processNetwork() reads it into the public fields.
 */
public class NetworkStateHelper {
    private static NetworkStateHelper sInstance;

    private final Context mContext;

    public boolean isWifi = false;
    public boolean isCellular = false;
    /** The operator's name, "" when unknown or not on a cellular network. */
    public String carrierName = "";
    /** "2g", "3g", "4g", or "" when unknown or not cellular. */
    public String networkClass = "";
    /** DeviceData.NETWORK_CLASS_*: 0 unknown, 1 2G, 2 3G, 3 4G, 4 Wi-Fi. */
    public int connectivityType = DeviceData.NETWORK_CLASS_UNKNOWN;

    private NetworkStateHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkStateHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkStateHelper(context);
        }
        return sInstance;
    }

    /** Reads the active network into the fields. */
    public synchronized void processNetwork() {
        isWifi = false;
        isCellular = false;
        carrierName = "";
        networkClass = "";
        NetworkInfo info = activeNetwork();
        if (info != null && info.isConnected()) {
            isWifi = info.getType() == ConnectivityManager.TYPE_WIFI;
            isCellular = info.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        connectivityType = DeviceData.getConnectivityType(mContext);
        if (isCellular) {
            try {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                String name = tm == null ? null : tm.getNetworkOperatorName();
                carrierName = name == null ? "" : name;
            } catch (Exception e) {
                carrierName = "";
            }
            switch (connectivityType) {
                case DeviceData.NETWORK_CLASS_2_G:
                    networkClass = "2g";
                    break;
                case DeviceData.NETWORK_CLASS_3_G:
                    networkClass = "3g";
                    break;
                case DeviceData.NETWORK_CLASS_4_G:
                    networkClass = "4g";
                    break;
                default:
                    networkClass = "";
            }
        }
    }

    public boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    private NetworkInfo activeNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The carrier as the IP service names it: China Mobile "cmcc", China Unicom "unicom", China
     * Telecom "telecom", any other name as it is; followed by "_" and the network class when there
     * is one, e.g. "cmcc_4g".
     */
    public static String getCustomCarrierName(String carrier, String networkClass) {
        if (TextUtils.isEmpty(carrier)) {
            return "";
        }
        String name = carrier;
        String lower = carrier.toLowerCase();
        if (carrier.contains("移动") || lower.contains("mobile") || lower.contains("cmcc")) {
            name = "cmcc";
        } else if (carrier.contains("联通") || lower.contains("unicom")) {
            name = "unicom";
        } else if (carrier.contains("电信") || lower.contains("telecom")) {
            name = "telecom";
        }
        return TextUtils.isEmpty(networkClass) ? name : name + "_" + networkClass;
    }
}
