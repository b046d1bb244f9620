/*
 * Binds live-stream items into full-width cards with a background image, title, intro, host
 * avatar, name, level, address, an optional type label and a remaining-time countdown. Each holder
 * owns at most one TsCountDown. Binding cancels the old countdown and starts a new one only while
 * more than two seconds remain, and its ticks rewrite the time text. Tapping the avatar opens the
 * host's detail. Tapping the card records tracking events and opens the live detail page by id.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdapterLive extends AbsBaseAdapterHolder<LiveItem> {

    public AdapterLive(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.list_adapter_live;
    }

    @Override
    public int getCount() {
        // Null-safe, so an adapter with no data set yet reports zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    protected Holder getViewHolder(View v) {
        AdapterLiveViewHolderOn item = new AdapterLiveViewHolderOn();
        item.mImgBg = (WebImageView) v.findViewById(R.id.mImgBg);
        item.tv_category = (TextView) v.findViewById(R.id.tv_category);
        item.mTitle = (TextView) v.findViewById(R.id.mTitle);
        item.mIntro = (TextView) v.findViewById(R.id.mIntro);
        item.mImgAvatar = (WebImageView) v.findViewById(R.id.mImgAvatar);
        item.mName = (TextView) v.findViewById(R.id.mName);
        item.mTvLv = (LevelRatingBar) v.findViewById(R.id.mTvLv);
        item.mAddr = (TextView) v.findViewById(R.id.mAddr);
        item.mTime = (TextView) v.findViewById(R.id.mTime);
        item.mImgStatus = (ImageView) v.findViewById(R.id.mImgStatus);
        v.setTag(item);

        // Card height is 0.70666665 of the screen width; e.g. 1080 px wide gives 763 px.
        v.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (Utils.getScreenWidth(context) * 0.70666665f)));

        return item;
    }

    @Override
    protected void setViewData(final int i, Holder _holder, View v) {
        final LiveItem item = getItem(i);
        final AdapterLiveViewHolderOn holder = (AdapterLiveViewHolderOn) _holder;
        holder.mTitle.setText(item.getName());
        holder.mIntro.setText(item.getIntro());
        holder.mName.setText(item.getBuyer_name());
        holder.mAddr.setText(item.getWholeLiveAddr());
        holder.mTvLv.setData(item.getLevel());

        if (TextUtils.isEmpty(item.getType())) {
            holder.tv_category.setVisibility(View.GONE);
        } else {
            holder.tv_category.setVisibility(View.VISIBLE);
            holder.tv_category.setText(item.getType());
        }
        // A new color from live_bg_1 to live_bg_20 is drawn on every bind, so the same item may
        // change color when its row is rebound.
        Random random = new Random();
        int colorIndex = random.nextInt(20) + 1;
        int color = Utils.getColorResourceId("live_bg_" + colorIndex);
        holder.mImgBg.setBackgroundColor(context.getResources().getColor(color));
        if (!ArrayUtils.isNullOrEmpty(item.getImgs())) {
            holder.mImgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mImgBg.setImageUrl(item.getWholeImgs().get(0));
        } else {
            holder.mImgBg.setScaleType(ImageView.ScaleType.CENTER);
            // Clearing the drawable stops a recycled row from keeping the previous item's image.
            holder.mImgBg.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getBuyer_head())) {
            holder.mImgAvatar.setDefaultResId(R.drawable.ic_defalt_head_60);
            holder.mImgAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mImgAvatar.setCycleImageUrl(item.getWholeBuyer_head());
        } else {
            holder.mImgAvatar.setScaleType(ImageView.ScaleType.CENTER);
            holder.mImgAvatar.setImageResource(R.drawable.ic_defalt_head_60);
        }

        long tempTime = item.getInit_time();
        holder.mImgBg.setEnabled(true);

        // Remaining milliseconds. left_time is in seconds, and init_time must come from
        // SystemClock.elapsedRealtime for the subtraction to hold. E.g. left_time 60 with
        // init_time taken 5000 ms ago gives 60000 - 5000 = 55000 ms.
        long time = item.getLeft_time() * 1000L - (SystemClock.elapsedRealtime() - tempTime);
        // The holder is reused across positions, and the listener captures it. The old countdown
        // must therefore be detached and stopped first, or it would keep writing another item's
        // time into this row.
        if (holder.tsCountDown != null) {
            holder.tsCountDown.clearCounterDownListener();
            holder.tsCountDown.cancel();
        }

        // Two seconds or less counts as ended and starts no timer; e.g. 1500 ms shows the ended
        // text straight away.
        if (time <= 2000) {
            holder.mTime.setText("直播已结束");
            holder.mTime.setTextColor(context.getResources().getColor(R.color.global_gray));
            holder.mImgStatus.setImageResource(R.drawable.ts_live_done);
        } else {
            holder.mImgStatus.setImageResource(R.drawable.ts_live_living);
            holder.mTime.setText("还剩" + (TsCountDown.getLeftTime(time)));
            holder.mTime.setTextColor(context.getResources().getColor(R.color.live_time_color));
            holder.tsCountDown = new TsCountDown(time);
            holder.tsCountDown.setCounterDownListener(new TsCountDown.CounterDownListener() {
                @Override
                public void onTick(String time) {
                    holder.mTime.setText("还剩" + time);
                }

                @Override
                public void onFinish() {
                    holder.mTime.setText("直播已结束");
                    holder.mTime.setTextColor(context.getResources().getColor(
                            R.color.global_orange));
                    holder.mImgStatus.setImageResource(R.drawable.ts_live_done);
                }
            });
            holder.tsCountDown.start();
        }

        // 头像点击
        holder.mImgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isDoubleClick()) {

                    // Avatar taps go to the host's detail by buyer id, separately from the card
                    // click.
                    TS2Act.toBuyerDetail(context,item.getBuyer_id());

                }
            }
        });

        // 点击事件
        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Utils.isDoubleClick()) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("title", item.getName());
                    TCAgent.onEvent(getContext(), "晒单及直播点击", "直播", map);

                    // cid and position are put into the same map after the TCAgent call. Position
                    // is 1-based, so row 0 sends "1".
                    map.put("cid", item.getId());
                    map.put("position", (i + 1) + "");
                    CollectUserData.trackWithUser(getContext(), "10005", "直播的点击", map);
                    CollectUserData.trackWithUser(getContext(), "100033", "直播的点击", map);

                    // Opens the app-local live detail route, keyed by the item id.
                    TS2Act.toUriLocal(context, "statedetail?id=" + item.getId());
                }
            }
        });

    }

}
