/*
 * Callbacks the header view fires after user-area and follow clicks.
 */
package com.jalvatro.bizcommon.view.shareitem;

import android.view.View;

public interface ShareItemHeaderView$OnItemClickListener {
    void onClickFollow(View view);

    void onClickUserInfo(View view);
}
