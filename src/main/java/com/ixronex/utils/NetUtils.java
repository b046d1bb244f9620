/*
 * Network helpers for the current connection, device IP addresses, URL query strings, host-to-IP
 * rewriting of request URLs and WebView session cookies. getPhoneIp builds on getNetType and falls
 * back to getLocalIpAddress when Wi-Fi yields no address. httpDNScheck and synCookies read
 * app-wide values from TSAppUtil.sApp, TSConst.API_URL and TSCookieHolder. All methods are static
 * and keep no state of their own between calls.
 */
package com.ixronex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ixronex.application.TSAppUtil;
import com.ixronex.config.TSConst;
import com.ixronex.debug.TDebug;
import com.ixronex.net.volley.TSCookieHolder;
import com.bellano.dns.DomainData;
import com.bellano.dns.HttpDnsManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

public class NetUtils {

    /**
     * Results of getNetType. CUTOFF (-1) means there is no usable active network, and UNKNOWN
     * covers both other transport types and lookup failures.
     */
    public static final int NETTYPE_UNKNOWN = 0;
    public static final int NETTYPE_WIFI = 1;
    public static final int NETTYPE_MOBILE = 2;
    public static final int NETTYPE_CUTOFF = -1;

    /**
     * 获取网络类型
     *
     * @param ctx Context
     * @return 返回网络类型
     */
    public static int getNetType(Context ctx) {
        // Starts as CUTOFF, so a missing or unavailable active network is reported as offline.
        int netType = NETTYPE_CUTOFF;
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) ctx.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isAvailable()) {
                netType = NETTYPE_CUTOFF;
            } else {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = NETTYPE_WIFI;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    netType = NETTYPE_MOBILE;
                } else {
                    // Any transport that is neither Wi-Fi nor mobile is reported as UNKNOWN rather
                    // than offline.
                    netType = NETTYPE_UNKNOWN;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is reported as UNKNOWN, not CUTOFF, so callers that only test for -1 will
            // treat an error as being online.
            netType = NETTYPE_UNKNOWN;
        }
        return netType;
    }

    public static boolean isConnect(Context context) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {

                // 获取网络连接管理的对象
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                // Both isConnected and the CONNECTED state must hold. A null service, no active
                // network or any exception gives false.
                if (info != null && info.isConnected()) {

                    // 判断当前网络是否已经连接
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            TDebug.d("error", e.toString());
        }
        return false;
    }

    /**
     * 获取手机自身IP
     */
    public static String getLocalHostIp() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // Returns the first non-loopback IPv4 address in interface enumeration order, or an
            // empty string when there is none or the enumeration fails.
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // 过滤掉回环地址和非IPv4地址
                    if (!ia.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ia.getHostAddress())) {
                        return ia.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            TDebug.e("feige", "获取本地ip地址失败");
            e.printStackTrace();
        }
        return "";
    }

    /** 获取手机IP */
    public static String getPhoneIp(Context context) {
        // Stays null when offline. With Wi-Fi connected the address comes from WifiInfo. Otherwise,
        // or when that fails, it comes from getLocalIpAddress.
        String strPhoneIp = null;
        int netType = getNetType(context);

        // -1 is NETTYPE_CUTOFF, so offline devices skip every lookup and return null.
        if (-1 != netType) {
            try {
                WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // An IP of 0 means Wi-Fi has no assigned address, which leaves the result null so
                // the interface fallback runs.
                if (!wifimanager.isWifiEnabled() || wifimanager.getConnectionInfo().getIpAddress() == 0) {
                    strPhoneIp = null;
                } else {
                    WifiInfo wifiinfo = wifimanager.getConnectionInfo();
                    int ipAddress = wifiinfo.getIpAddress();
                    strPhoneIp = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
                            + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
                }
            } catch (Exception e) {
                e.printStackTrace();
                strPhoneIp = null;
            }

            if (TextUtils.isEmpty(strPhoneIp))
                strPhoneIp = getLocalIpAddress();
        }
        return strPhoneIp;
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    // Unlike getLocalHostIp, there is no IPv4 filter, so an IPv6 address may be
                    // returned. It returns null rather than an empty string when nothing is found.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an encoded query string in map iteration order and skips entries with an empty key or
     * value. For example, {a="x y", b=""} gives "a=x+y".
     */
    public static String createUrlParamsSuffix(Map<String, String> stringMap) {
        StringBuffer sb = new StringBuffer();
        String appendStr = "";
        try {
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                if (entry == null || TextUtils.isEmpty(entry.getKey())
                        || TextUtils.isEmpty(entry.getValue()))
                    continue;
                // 对键和值进行URL编码
                sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                sb.append('&');
            }
        } catch (Exception e) {
            // Any exception, including a null map, discards the partial output and returns an
            // empty string.
            return appendStr;
        }
        if (sb.length() > 0) {
            // Removes the trailing '&' left after the last appended pair.
            sb.deleteCharAt(sb.length() - 1);
        }
        appendStr = sb.toString();

        return appendStr;
    }

    public static String httpDNScheck(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        else if (url.startsWith("https://"))
            return url;

        if (!url.startsWith("http://"))
            url = TSConst.API_URL + url;

        try {
            if (HttpDnsManager.getInstance(TSAppUtil.sApp).isHttpDnsEnabled()) {
                URL originURL = new URL(url);

                //查询要service的域名
                String domain = originURL.getHost();

                DomainData data = HttpDnsManager.getInstance(TSAppUtil.sApp).lookupDns(domain);
                String ip = data == null ? "" : data.selectIp;
                if (!TextUtils.isEmpty(ip)) {
                    int start = url.indexOf(domain, url.indexOf("://") + 3);
                    url = url.substring(0, start) + ip + url.substring(start + domain.length());
                }
            }

        } catch (Exception e) {
            // On failure, the URL is returned with only the API_URL prefix applied, if any.
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 同步cookies
     */
    public static void synCookies(Context context, String url) {
        try {
            // CookieSyncManager.getInstance throws unless createInstance has been called first, so
            // this call must come before the sync at the end.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Clears every stored cookie first, so afterwards the session cookie set below is the
            // only one present.
            cookieManager.removeAllCookie();
            // cookies如果多的话，可以像下面一样每次加一个
            String cookies = "PHPSESSID=" + TSCookieHolder.getCurrentCookie();
            // The cookie is keyed to the host of url. A malformed url throws here and is caught,
            // after the store has already been cleared.
            cookieManager.setCookie(new URL(url).getHost(), cookies);// 指定要设置Cookies的主机

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
