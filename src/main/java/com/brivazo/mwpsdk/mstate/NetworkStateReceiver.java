/*
 * Refreshes network quality and network type in the default MState whenever it receives a
 * broadcast, based on the active network reported by ConnectivityManager. Mobile subtypes are
 * bucketed into 2G, 3G, 4G or unknown. When there is no network, or the network is Wi-Fi, the same
 * class string is written to both keys.
 */
package com.brivazo.mwpsdk.mstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.brivazo.hotpatch.BreakPreverified;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkStateReceiver extends BroadcastReceiver {
    private final static Logger LOGGER = LoggerFactory.getLogger(NetworkStateReceiver.class);

    public NetworkStateReceiver() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any throwable, including a failed service lookup, is logged rather than thrown back into
        // the broadcast dispatch.
        try {
            updateNetworkStatus(context);
        } catch (Throwable e) {
            LOGGER.error("networkStateReceiver onReceive error", e);
        }
    }

    /**
     * Every write goes to the default-alias store, which MStateImpl getters such as
     * getNetworkQuality() read back.
     */
    private void setValue(String key, String value) {
        MState.getMStateDefault().putString(key, value);
    }

    /**
     * 更新网络状态
     */
    public void updateNetworkStatus(Context context) {
        // Being public, it can also be called outside onReceive with any Context; it writes
        // KEY_NET_QUALITY (mw-nq) and KEY_NET_TYPE (mw-net).
        ConnectivityManager connectMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when no network is active, so both keys get the
        // no-network class string.
        if (mobNetInfo == null) {
            LOGGER.debug("no network");
            setValue(MStateConstants.KEY_NET_QUALITY, NetworkClassEnum.NET_NO.getNetClass());
            setValue(MStateConstants.KEY_NET_TYPE, NetworkClassEnum.NET_NO.getNetClass());
        } else {

            NetworkStatus networkStatus = NetworkStatus.getInstance(context);
            // Only mobile and Wi-Fi are handled; any other active type, such as Ethernet, writes
            // nothing and leaves the previous values in place.
            if (mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int type = mobNetInfo.getSubtype();
                NetworkClassEnum netClass;
                // Example: subtype NETWORK_TYPE_HSPAP falls into the 3G group, so mw-nq gets
                // NET_3G's class string; any subtype not listed, including NETWORK_TYPE_UNKNOWN,
                // takes the default branch.
                switch (type) {
                    // 2G网络
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        LOGGER.debug("2G network");
                        netClass = NetworkClassEnum.NET_2G;
                        break;
                    // 3G网络
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        LOGGER.debug("3G network");
                        netClass = NetworkClassEnum.NET_3G;
                        break;
                    // 4G网络
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        LOGGER.debug("4G network");
                        netClass = NetworkClassEnum.NET_4G;
                        break;
                    // 未知
                    default:
                        LOGGER.debug("unknown network");
                        netClass = NetworkClassEnum.NET_UNKONWN;
                }
                setValue(MStateConstants.KEY_NET_QUALITY, netClass.getNetClass());
                // Unlike the other branches, the type key here holds a per-subtype name from
                // NetworkStatus rather than the class string.
                setValue(MStateConstants.KEY_NET_TYPE, networkStatus.getNetworkTypeName(type));
            } else if (mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                LOGGER.debug(" WIFI network ");
                setValue(MStateConstants.KEY_NET_QUALITY, NetworkClassEnum.NET_WIFI.getNetClass());
                setValue(MStateConstants.KEY_NET_TYPE, NetworkClassEnum.NET_WIFI.getNetClass());
            }
        }
    }

}
