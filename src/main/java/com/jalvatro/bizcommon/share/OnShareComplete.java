/*
 * Callback for a share's outcome, with success, cancel and failure each given the platform and the
 * shared info.
 */
package com.jalvatro.bizcommon.share;

import com.jalvatro.bizcommon.share.modle.ShareInfo;

public  interface OnShareComplete {
    void onShareSuccess(SharePlatform platform, ShareInfo shareInfo);
    void onShareCancle(SharePlatform platform, ShareInfo shareInfo);
    void onShareFail(SharePlatform platform, ShareInfo shareInfo);
}
