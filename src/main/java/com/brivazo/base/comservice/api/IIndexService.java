package com.brivazo.base.comservice.api;

import android.support.v4.app.Fragment;

/**
 * The index (home page) component as other modules see it.
 */
public interface IIndexService {
    boolean onHideBind();

    boolean onIndexTipsPrepared();

    boolean detach();

    boolean showPopWindowIfNeed(Fragment fragment);

    boolean setRefreshing(Fragment fragment,boolean refreshing);

    boolean setChannel(String type, String channelId);

    String getIndexFragmentName();

    boolean stopBannerScroll(Fragment fragment);
}
