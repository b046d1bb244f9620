/*
 * Static, stateless probes of the device: root (a test-keys build tag or a su file on listed
 * paths), emulator (known build strings), an active VPN (a VPN network or an up tun/ppp
 * interface), and the mock-location setting. Each probe returns a boolean. vpnEnabled and
 * mockLocationEnabled turn any exception into false. isEmulator does not use its Context.
 */
package com.brivazo.env.checker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Checks of the environment the app runs in, for the security SDK's risk report.
 */
public class EnvChecker {

    /**
     * Checked in order; the first path that exists makes isRoot return true.
     */
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private EnvChecker() {
    }

    /**
     * A su binary on the usual paths, or a build signed with test keys.
     */
    public static boolean isRoot() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The build values an emulator reports.
     */
    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null build field into the text "null", so the string checks below
        // cannot throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    /**
     * A VPN network is connected, or a tunnel interface is up.
     */
    public static boolean vpnEnabled(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo vpn = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                if (vpn != null && vpn.isConnected()) {
                    return true;
                }
            }
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                // Only interfaces that are up count, and only when their name starts with tun or
                // ppp.
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The developer setting that allows mock locations is on.
     */
    @SuppressWarnings("deprecation")
    public static boolean mockLocationEnabled(Context context) {
        try {
            String value = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ALLOW_MOCK_LOCATION);
            // A missing value or "0" means off; any other value counts as enabled.
            return value != null && !"0".equals(value);
        } catch (Exception e) {
            return false;
        }
    }
}
