/*
 * Plain data holder pairing a data string with its timestamp and device id.
 */
package com.brivazo.mgjsecuritysdk.digitalcertificate.data;

public class DCResult {
    public String data;
    public long timestamp;
    public String deviceId;
}
