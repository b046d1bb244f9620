/*
 * Local copy of a device report reply; DeviceFpServiceImpl fills every field from the remote
 * result, along with the inherited success and resultCode.
 */
package com.alipay.security.mobile.module.a.b;

/**
 * device data result
 */
public final class DeviceDataResult extends BaseResult {
    public String apdid;

    public String token;

    public String currentTime;

    public String version;

    public String vkeySwitch;

    public String bugTrackSwitch;

    /**
     * app list version
     */
    public String appListVer;
}
