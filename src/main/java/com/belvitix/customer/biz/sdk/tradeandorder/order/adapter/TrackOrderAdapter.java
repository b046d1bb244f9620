/*
 * Lists order tracking log entries in a plain list, one row per entry in the given order, with the
 * first row highlighted.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.ixronex.utils.Utils;

import java.util.List;

/**
 * 订单跟踪记录
 */
public class TrackOrderAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<TrackOrderResp.Rst.Log> logs;

    public TrackOrderAdapter(Context context, List<TrackOrderResp.Rst.Log> logs) {
        this.context = context;
        this.logs = logs;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return logs == null ? 0 : logs.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are built straight from logs by position, so no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row once and caches its views in the holder stored on the tag; recycled
        // rows reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v6_item_tracking_order, null);
            holder = new ViewHolder();
            holder.dotImage = (ImageView) convertView.findViewById(R.id.image_dot);
            holder.contentText = (TextView) convertView.findViewById(R.id.text_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TrackOrderResp.Rst.Log log = logs.get(position);

        // Row 0 gets the new-entry dot, text_cart color and a hidden divider. Every other row
        // resets to the plain dot, gray text and a visible divider, so a recycled row loses its
        // highlight.
        if (position == 0) {
            holder.dotImage.setImageResource(R.drawable.tracking_dot_new);
            holder.divider.setVisibility(View.INVISIBLE);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.text_cart));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_cart));
        } else {
            holder.dotImage.setImageResource(R.drawable.tracking_dot);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.contentText.setText(log.getLog());
        // create_time is parsed as a decimal long before formatting, so it must be numeric; for
        // example, "1500" becomes the long 1500 passed to Utils.getFormatTime.
        holder.timeText.setText(Utils.getFormatTime(Long.parseLong(log.getCreate_time())));

        return convertView;
    }

    class ViewHolder {
        View divider;
        ImageView dotImage;
        TextView contentText;
        TextView timeText;
    }
}
