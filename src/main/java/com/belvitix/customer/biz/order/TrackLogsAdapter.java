/*
 * Adapts logistics tracking data to an expandable list. Each group is one carrier track, domestic
 * or international, whose header shows the carrier and tracking number; each child is one log
 * entry with its text and a full timestamp. The constructor collects the non-null home and abroad
 * tracks from resp.getRst() into tracks, home first, and that list sets the group and child
 * counts. getGroupView and getChildView read home and abroad from resp again and map positions the
 * same way: with two groups, 0 is home and 1 is abroad; with one group, it is whichever track is
 * present.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.TrackLogsResp;
import com.belvitix.customer.util.Utils;

import java.util.ArrayList;

public class TrackLogsAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the cached header views in the row's tag, so a reused row skips findViewById.
     */
    static class GroupHolder {
        TextView companyText;
        TextView numberText;

        final TrackLogsAdapter adapter;

        GroupHolder(TrackLogsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    static class ChildHolder {
        ImageView icon;
        TextView contentText;
        TextView timeText;
        View divider;

        final TrackLogsAdapter adapter;

        ChildHolder(TrackLogsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    private Context context;
    private TrackLogsResp resp;
    private ArrayList<TrackLogsResp.Rst.Track> tracks;
    private LayoutInflater inflater;

    /**
     * If getRst() is null, tracks stays null and getGroupCount returns 0, so no view is requested.
     * For example, home present and abroad null gives tracks = [home] and one group.
     */
    public TrackLogsAdapter(Context context, TrackLogsResp resp) {
        this.context = context;
        this.resp = resp;
        this.inflater = LayoutInflater.from(this.context);

        if (null != this.resp.getRst()) {
            tracks = new ArrayList<TrackLogsResp.Rst.Track>();
            if (null != this.resp.getRst().getHome())
                tracks.add(this.resp.getRst().getHome());
            if (null != this.resp.getRst().getAbroad())
                tracks.add(this.resp.getRst().getAbroad());
        }
    }

    /**
     * Returns the position itself, not log data; getChildView reads the logs straight from resp.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_ems, null);
            holder = new ChildHolder(this);
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.contentText = (TextView) view.findViewById(R.id.tv_content);
            holder.timeText = (TextView) view.findViewById(R.id.tv_time);
            holder.divider = view.findViewById(R.id.v_line);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }

        TrackLogsResp.Rst.Track track;

        // With one group, abroad is preferred and home is the fallback, which matches the single
        // entry stored in tracks.
        if (getGroupCount() == 1) {
            track = resp.getRst().getAbroad();
            // only the domestic track exists
            if (null == track) {
                track = resp.getRst().getHome();
            }
        } else {
            if (groupPosition == 0) {
                track = resp.getRst().getHome();
            } else {
                track = resp.getRst().getAbroad();
            }
        }

        // Each entry of the trackings list is cast to Log. childPosition stays below
        // getChildrenCount, which is sized from the same track's list.
        final TrackLogsResp.Rst.Log log = (TrackLogsResp.Rst.Log) track.getTrackings().get(childPosition);

        // Only the first log of group 0 gets the highlighted icon and the title colour; the first
        // log of group 1 is styled like later entries. The divider is hidden on each group's first
        // row. Every branch sets the icon, both colours and the divider, so a reused row never
        // keeps earlier styling.
        if (0 == childPosition) {
            if (groupPosition == 0) {
                holder.icon.setImageResource(R.drawable.icon_track_logistics_home_log_first);
                holder.contentText.setTextColor(context.getResources().getColor(R.color.text_title));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.text_title));
            } else {
                holder.icon.setImageResource(R.drawable.icon_track_logistics_log);
                holder.contentText.setTextColor(context.getResources().getColor(R.color.text_assist));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.text_assist));
            }
            holder.divider.setVisibility(View.INVISIBLE);

        } else {
            holder.icon.setImageResource(R.drawable.icon_track_logistics_log);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.text_assist));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_assist));
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.contentText.setText(log.getContext());
        holder.timeText.setText(Utils.formatDateTimeFull(log.getCreate_time()));

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null trackings count as zero children, and the group index follows the order of tracks.
        return tracks.get(groupPosition).getTrackings() == null ? 0 : tracks.get(groupPosition).getTrackings().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_ems_group, null);
            holder = new GroupHolder(this);
            holder.companyText = (TextView) view.findViewById(R.id.tv_company);
            holder.numberText = (TextView) view.findViewById(R.id.tv_number);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }

        // With one group, the label depends on which track exists: international when abroad is
        // set, otherwise domestic from home.
        if (getGroupCount() == 1) {
            TrackLogsResp.Rst.Track abroad = resp.getRst().getAbroad();
            if (null != abroad) {
                holder.companyText.setText("国际物流公司：" + abroad.getLogistic_provider());
            } else {
                abroad = resp.getRst().getHome();
                holder.companyText.setText("国内物流公司：" + abroad.getLogistic_provider());
            }
            holder.numberText.setText("物流单号：" + abroad.getLogistic_no());
        } else {
            TrackLogsResp.Rst.Track track;
            if (groupPosition == 0) {
                track = resp.getRst().getHome();
            } else {
                track = resp.getRst().getAbroad();
            }

            // With two groups, position 0 is labelled domestic and position 1 international, the
            // same order as tracks.
            if (groupPosition == 0) {
                holder.companyText.setText("国内物流公司：" + track.getLogistic_provider());
            } else {
                holder.companyText.setText("国际物流公司：" + track.getLogistic_provider());
            }
            holder.numberText.setText("物流单号：" + track.getLogistic_no());
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return false;
    }
}
