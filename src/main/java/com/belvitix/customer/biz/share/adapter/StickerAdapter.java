/*
 * Shows stickers in a three-column grid of square image cells and returns the tapped sticker to
 * the hosting sticker activity. Binding a cell starts an image load whose listener records success
 * or failure for that sticker's URL in loadedMap. A tap picks the sticker only once the map holds
 * true for its URL; otherwise it reloads and shows a retry toast. The context must be an
 * ActivitySticker, because the click handler casts it to set the result and finish.
 */
package com.belvitix.customer.biz.share.adapter;

import com.belvitix.customer.api.resp.RespStickerList$Sticker;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.resp.RespStickerList;
import com.belvitix.customer.biz.share.ActivitySticker;
import com.taltedex.amutil.DeviceUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.image.WebImageView;
import com.easemob.util.DensityUtil;
import com.brivazo.transformersdk.data.StickerData;

import java.util.HashMap;
import java.util.Map;

public class StickerAdapter extends AbsBaseAdapterHolder {

    private int itemWidth = 0;

    public StickerAdapter(Context context) {
        super(context);
        // Screen width minus 38dp, split three ways; e.g. a 1080px screen at density 3 gives (1080
        // - 114) / 3 = 322px per cell side.
        itemWidth = (int) ((DeviceUtil.getScreenWidth(context) - DensityUtil
                .dip2px(context, 38)) / 3.0f);
    }

    @Override
    protected int getCellRid() {
        return R.layout.grid_item_sticker;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected Holder getViewHolder(View convertView) {
        Holder holder = new ViewHolder();
        ((ViewHolder) holder).image = (WebImageView) convertView.findViewById(R.id.sticker_image);
        // Makes every cell square, itemWidth by itemWidth.
        convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        return holder;
    }

    @Override
    protected void setViewData(final int position, Holder holder, View convertView) {
        final WebImageView image = ((ViewHolder) holder).image;
        // A position past the current list leaves the cell untouched.
        if (datas != null && datas.size() > position) {
            final RespStickerList$Sticker sticker = (RespStickerList$Sticker) datas.get(position);
            loadSticker(image, sticker);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing entry and a false entry both count as not loaded, so a pending or
                    // failed load goes to the retry branch.
                    if (loadedMap.containsKey(sticker.getStickerUrl()) && loadedMap.get(sticker.getStickerUrl())) {
                        StickerData stickerData = new StickerData();
                        stickerData.img = sticker.getStickerUrl();
                        Intent intent = new Intent();
                        // The result carries only the sticker URL as img, under the
                        // "sticker_data_picked" key with RESULT_OK.
                        intent.putExtra("sticker_data_picked", (Parcelable) stickerData);
                        ((ActivitySticker) context).setResult(Activity.RESULT_OK, intent);
                        ((ActivitySticker) context).finish();
                    } else {
                        // not loaded yet: retry and tell the user
                        loadSticker(image, sticker);
                        Utils.showToast(context, context.getString(R.string.sticker_load_retry));
                    }
                }
            });
        }
    }

    /**
     * Load outcome keyed by sticker URL and shared by all cells, so two stickers with the same URL
     * share one entry.
     */
    Map<String, Boolean> loadedMap = new HashMap<>();

    final void loadSticker(final WebImageView image, final RespStickerList$Sticker sticker) {
        // The listener is replaced on each call, so a recycled image view reports only for the
        // sticker it was last bound to.
        image.setLoadListener(new WebImageView.LoadListener() {
            @Override
            public void onSuccess() {
                loadedMap.put(sticker.getStickerUrl(), true);
            }

            @Override
            public void onError() {
                loadedMap.put(sticker.getStickerUrl(), false);
            }
        });
        image.setImageUrl(sticker.getStickerUrl());
    }

    static class ViewHolder implements Holder {
        WebImageView image;
    }

}
