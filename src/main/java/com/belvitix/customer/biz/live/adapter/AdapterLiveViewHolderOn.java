/*
 * Holds one live card's views plus the countdown currently driving its time text. Binding cancels
 * that countdown before rebinding, so only one timer updates a recycled row.
 */
package com.belvitix.customer.biz.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;

class AdapterLiveViewHolderOn implements Holder {
    WebImageView mImgBg;
    TextView tv_category;
    TextView mTitle;
    TextView mIntro;
    WebImageView mImgAvatar;
    TextView mName;
    LevelRatingBar mTvLv;
    TextView mAddr;
    TextView mTime;
    ImageView mImgStatus;
    TsCountDown tsCountDown;
}
