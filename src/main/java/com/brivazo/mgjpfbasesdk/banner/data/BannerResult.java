/*
 * Wraps the response's single commonBanner object, which is only stored and read back and is null
 * until set.
 */
package com.brivazo.mgjpfbasesdk.banner.data;

import proguard.annotation.KeepClassMembers;

/**
 * 接口返回的banner数据
 */
@KeepClassMembers
public class BannerResult {
    private CommonBanner commonBanner;

    public void setCommonBanner(CommonBanner commonBanner) {
        this.commonBanner = commonBanner;
    }

    public CommonBanner getCommonBanner() {
        return commonBanner;
    }
}
