/*
 * Obtains signing information and hashes. readApkSignature parses an APK file through the hidden
 * PackageParser class by reflection. It picks the constructor and the parsePackage signature by
 * SDK level, collects the certificates, and reads the first one. getInstalledSignature reads the
 * first signature of an installed package from PackageManager. md5Hex gives the lowercase hex MD5
 * of a string's UTF-8 bytes.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SignUtils {
    public SignUtils() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    // Parses the APK with the hidden PackageParser and returns its first signature
    public static String readApkSignature(String apkPath) {
        String sign = null;
        try {
            Class<?> pkgParserCls = Class.forName(("android.content.pm.PackageParser"));
            Class<?>[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            Object[] valueArgs = new Object[1];
            valueArgs[0] = apkPath;
            Object pkgParser = null;
            // Above KitKat the parser is built with no arguments; on KitKat and below, the
            // constructor takes the archive path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                pkgParser =    pkgParserCls.newInstance();
            } else {
                pkgParser = pkgParserCls.getConstructor(typeArgs).newInstance(valueArgs);
            }


            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            Method pkgParser_parsePackageMtd = null;
            Object pkgParserPkg = null;
            // The two branches call different parsePackage overloads: (File, int) above KitKat,
            // and (File, String, DisplayMetrics, int) otherwise. The default metrics are needed
            // only by the older one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                typeArgs = new Class[2];
                typeArgs[0] = File.class;
                typeArgs[1] = int.class;

                valueArgs = new Object[2];
                valueArgs[0] = new File(apkPath);
                valueArgs[1] = PackageManager.GET_SIGNATURES;
                pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);
                pkgParser_parsePackageMtd.setAccessible(true);
                pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, valueArgs);

            } else {
                pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", File.class, String.class,
                        DisplayMetrics.class, int.class);
                pkgParser_parsePackageMtd.setAccessible(true);

                pkgParserPkg = pkgParser_parsePackageMtd
                        .invoke(pkgParser, new File(apkPath), apkPath, metrics, PackageManager.GET_SIGNATURES);
            }


            // Certificates are filled into the parsed package only after collectCertificates runs,
            // so this call must come before reading mSignatures.
            Method pkgParser_collectCertificatesMtd = pkgParserCls.getDeclaredMethod("collectCertificates",
                    pkgParserPkg.getClass(), int.class);
            pkgParser_collectCertificatesMtd.invoke(pkgParser, pkgParserPkg, PackageManager.GET_SIGNATURES);
            Field packageInfoFld = pkgParserPkg.getClass().getDeclaredField("mSignatures");
            Signature[] info = (Signature[]) packageInfoFld.get(pkgParserPkg);
            // Only the first signature is returned, as its toCharsString hex text. Any reflection
            // or parsing exception is printed and the method returns null.
            sign = info[0].toCharsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Scans every installed package with GET_SIGNATURES and returns the first signature of the
     * first package whose name matches. Returns null if no package matches.
     */
    public static String getInstalledSignature(Context ctx, String pkgName) {
        String mSignsString = null;

        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> mPkgInfos64 = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);

        for (PackageInfo mPkgInfo : mPkgInfos64) {
            if (mPkgInfo.packageName.equals(pkgName)) {
                Signature[] mSigns = mPkgInfo.signatures;
                mSignsString = mSigns[0].toCharsString();

                return mSignsString;
            }
        }
        return mSignsString;
    }

    /**
     * Example: a digest byte 0x0A is written as "0a", so the result is always 32 lowercase hex
     * characters.
     */
    public static String md5Hex(final String text) {
        byte[] bytes;
        try {
            bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (final UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        final StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes) {
            // Values below 0x10 would give toHexString a single digit, so a leading zero keeps
            // each byte two characters wide.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
