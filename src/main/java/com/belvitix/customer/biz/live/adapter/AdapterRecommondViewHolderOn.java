/*
 * Caches the image and title views of one recommended row.
 */
package com.belvitix.customer.biz.live.adapter;

import android.widget.TextView;

import com.ixronex.adapter.Holder;
import com.belvitix.lib.image.WebImageView;

class AdapterRecommondViewHolderOn implements Holder {
    WebImageView iv_recommend;
    TextView tv_info;
}
