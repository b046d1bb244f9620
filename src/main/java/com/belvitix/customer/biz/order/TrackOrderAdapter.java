/*
 * Shows a flat list of order-status log entries, each with its text and a creation time formatted
 * by Utils.formatDateTimeFromString. getCount treats a null list as empty. getView reuses rows
 * through a ViewHolder stored in the view tag and styles row 0 differently from the rest.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.util.Utils;

import java.util.List;

public class TrackOrderAdapter extends BaseAdapter {
    static class ViewHolder {
        ImageView icon;
        TextView contentText;
        TextView timeText;
        View divider;

        final TrackOrderAdapter adapter;

        ViewHolder(TrackOrderAdapter adapter) {
            this.adapter = adapter;
        }
    }

    Context context;
    /**
     * The list is stored as passed, not copied, so the adapter reads it on each getCount and
     * getView call.
     */
    List<TrackOrderResp.Rst.Log> logs;
    LayoutInflater inflater;

    public TrackOrderAdapter(Context context, List<TrackOrderResp.Rst.Log> logs) {
        this.context = context;
        this.logs = logs;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return null == logs ? 0 : logs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_ems, null);
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // logs is non-null here, because getCount returns 0 for a null list and then no row is
        // requested.
        final TrackOrderResp.Rst.Log log = logs.get(position);
        // Row 0 gets its own icon, the key text colour and a hidden divider; other rows get the
        // plain icon, the assist colour and a visible divider. Both branches set every styled
        // property, so a reused row is fully restyled.
        if (0 == position) {
            holder.icon.setImageResource(R.drawable.icon_track_order_log_first);
            holder.divider.setVisibility(View.INVISIBLE);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.text_key));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_key));

        } else {
            holder.icon.setImageResource(R.drawable.icon_track_logistics_log);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.text_assist));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_assist));
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.contentText.setText(log.getLog());
        holder.timeText.setText(Utils.formatDateTimeFromString(log.getCreate_time()));

        return convertView;
    }
}
