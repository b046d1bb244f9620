// Stand-in for part of the Alipay security SDK (com.alipay.security.mobile.module): the
// device-fingerprint service interface that the tree's DeviceFpServiceImpl implements.
package com.alipay.security.mobile.module.a.c;

import com.alipay.security.mobile.module.a.b.AppListResultData;
import com.alipay.security.mobile.module.a.b.DeviceDataRequest;
import com.alipay.security.mobile.module.a.b.DeviceDataResult;

public interface a_2 {
    AppListResultData a(String os, String userId, String token, String apdid);

    DeviceDataResult a(DeviceDataRequest reportData);

    boolean a(String bugTrackString);
}
