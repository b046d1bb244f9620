/*
 * Feeds an expandable list of admin messages grouped by SystemMessageData, whose groups entries
 * each pair a header key with a message list. getChildType turns each message's numeric type text
 * into one of eight view types. getChildView inflates the matching layout for each new row and
 * caches its views in a holder, and bindChild fills the title, content, time and image for that
 * type. bindChild also stores the jump URL and message id as keyed tags on the row's click target,
 * and the shared listener mEvent reads them on tap. setMessages replaces the grouping and redraws.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdminMessageAdapter extends BaseExpandableListAdapter {

    Context context;
    SystemMessageData data;
    LayoutInflater inflater;
    /**
     * View types returned by getChildType; they must stay within 0 to getChildTypeCount()-1 so the
     * list recycles rows only into layouts of the same type.
     */
    static final int TYPE_0 = 0;
    static final int TYPE_1 = 1;
    static final int TYPE_2 = 2;
    static final int TYPE_3 = 3;
    static final int TYPE_4 = 4;
    static final int TYPE_5 = 5;
    static final int TYPE_6 = 6;
    static final int TYPE_7 = 7;

    /**
     * Compared by the click listener against the Event and Notify message types to choose which
     * user-data event to record.
     */
    String type;

    /**
     * One listener instance is shared by every row; it reads per-row data from the click target's
     * tags rather than from positions.
     */
    private View.OnClickListener mEvent = new AdminMessageAdapter$1(this);

    public AdminMessageAdapter(Context context, List<SysMessage> list, String type) {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable t) {
        }
        this.context = context;
        this.type = type;
        this.data = SystemMessageData.fromMessages(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return data != null && data.groups != null ? data.groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards only a missing grouping; an out-of-range groupPosition still throws.
        return data != null && data.groups != null ? data.groups.get(groupPosition).getValue().size()
                : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupKey(groupPosition);
    }

    public String getGroupKey(int groupPosition) {
        return data.groups.get(groupPosition).getKey();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildMessage(groupPosition, childPosition);
    }

    public SysMessage getChildMessage(int groupPosition, int childPosition) {
        return data.groups.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType can return, 0 through 7.
        return 8;
    }

    /**
     * Maps the message's type text 1 to 8 onto view types 0 to 7, and missing, unparsable or
     * out-of-range text falls back to 7. E.g. "3" gives 2, "8" gives 7 and "9" gives 7. A null
     * text map leaves -1, which also becomes 7.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        SysMessage childMessage = data.groups.get(groupPosition).getValue().get(childPosition);
        int type = -1;
        try {
            type = Integer.parseInt(childMessage.getMsg_text().get("type"));
        } catch (Exception e) {

        }
        if (type >= 1 && type <= TYPE_7 + 1) {
            type = type - 1;
        } else {
            type = 7;
        }
        return type;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AdminMessageAdapter$GroupView viewHolder;
        if (convertView == null) {
            viewHolder = new AdminMessageAdapter$GroupView();
            convertView = inflater.inflate(2130968773, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(2131624705);
            convertView.setTag(viewHolder);
            // Headers are forced to match_parent width and 27dp height, replacing the inflated
            // layout params.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils
                    .dip2px(context, 27)));
        } else {
            viewHolder = (AdminMessageAdapter$GroupView) convertView.getTag();
        }
        String key = getGroupKey(groupPosition);
        viewHolder.titleView.setText(key);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        AdminMessageAdapter$ChildView viewHolder = null;
        // Computed before the recycle check so that a new row inflates the layout for its type; a
        // recycled row is reused as is, relying on the list to hand back only views of the same
        // type.
        int type = getChildType(groupPosition, childPosition);
        if (convertView == null) {
            viewHolder = new AdminMessageAdapter$ChildView();
            // Types 2, 3 and 6 share one layout, and types 4, 5 and 7 fall to the default layout,
            // the only one that looks up arrowView.
            switch (type) {
                case TYPE_0:
                    convertView = inflater.inflate(2130968772, parent, false);
                    viewHolder.clickTarget = convertView.findViewById(2131624330);
                    viewHolder.image = (WebImageView) convertView.findViewById(2131624107);
                    viewHolder.titleView = (TextView) convertView.findViewById(2131624545);
                    break;
                case TYPE_1:
                    convertView = inflater.inflate(2130968775, parent, false);
                    viewHolder.image = (WebImageView) convertView.findViewById(2131624107);
                    viewHolder.clickTarget = convertView.findViewById(2131624330);
                    viewHolder.titleView = (TextView) convertView.findViewById(2131624545);
                    viewHolder.contentView = (TextView) convertView.findViewById(2131624706);
                    viewHolder.timeView = (TextView) convertView.findViewById(2131624631);
                    break;
                case TYPE_2:
                case TYPE_3:
                case TYPE_6:
                    convertView = inflater.inflate(2130968778, parent, false);
                    viewHolder.clickTarget = convertView.findViewById(2131624330);
                    viewHolder.titleView = (TextView) convertView.findViewById(2131624545);
                    viewHolder.image = (WebImageView) convertView.findViewById(2131624107);
                    viewHolder.contentView = (TextView) convertView.findViewById(2131624706);
                    viewHolder.timeView = (TextView) convertView.findViewById(2131624631);
                    break;
                default:
                    convertView = inflater.inflate(2130968774, parent, false);
                    viewHolder.clickTarget = convertView.findViewById(2131624330);
                    viewHolder.titleView = (TextView) convertView.findViewById(2131624545);
                    viewHolder.contentView = (TextView) convertView.findViewById(2131624706);
                    viewHolder.timeView = (TextView) convertView.findViewById(2131624631);
                    viewHolder.arrowView = (TextView) convertView.findViewById(2131624703);
                    break;
            }
            // Attached once when the row is built; later binds only change the tags that the
            // listener reads.
            viewHolder.clickTarget.setOnClickListener(mEvent);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdminMessageAdapter$ChildView) convertView.getTag();
        }
        bindChild(groupPosition, childPosition, type, viewHolder);
        return convertView;
    }

    private void bindChild(int groupPosition, int childPosition, int type, AdminMessageAdapter$ChildView viewHolder) {
        final SysMessage msg = getChildMessage(groupPosition, childPosition);
        String title = null;
        String content = null;
        String time = null;
        String iconUrl = null;
        try {
            title = msg.getMsg_text().get("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Title falls back to trade_title when title is missing or empty.
        if (TextUtils.isEmpty(title)) {
            try {
                title = msg.getMsg_text().get("trade_title");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            content = msg.getMsg_text().get("content");
        } catch (Exception e) {

        }
        try {
            // send_time is multiplied by 1000 to give milliseconds before formatting, e.g. 1500
            // becomes 1500000.
            time = Utils.getTimeFormat(msg.getSend_time() * 1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {

        }
        try {
            iconUrl = msg.getMsg_text().get("stock_imageUrl");

            if (!TextUtils.isEmpty(iconUrl) && !iconUrl.startsWith("http://") && !iconUrl.startsWith("https://")) {
                iconUrl = TSConst.IMG_HOST + iconUrl;
            }
        } catch (Exception e) {
        }

        String jumpURL=null;
        try {
            // jumpURL is assigned before arrowView is touched, so it keeps its value even when the
            // catch swallows an exception. arrowView is only looked up for the default layout, so
            // only those rows toggle the arrow.
            jumpURL = msg.getMsg_text().get("jumpURL");
            if(TextUtils.isEmpty(jumpURL)){
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift.
                viewHolder.arrowView.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.arrowView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        switch (type) {
            // Banner rows show only the title and a 666:312 image, then return early, skipping the
            // content and time that their layout does not look up.
            case TYPE_0:
                viewHolder.titleView.setText(title);
                viewHolder.image.setAspectRatio(666, 312);
                viewHolder.image.setImageUrl(iconUrl);
                viewHolder.clickTarget.setTag(2131623962, jumpURL);
                viewHolder.clickTarget.setTag(2131623965, msg.getMsg_id());
                return;
            case TYPE_1:
            case TYPE_2:
            case TYPE_3:
            case TYPE_6:
                // The icon is shown square when a URL exists and hidden otherwise; setting
                // visibility both ways matters because recycled rows may carry a previous
                // visibility.
                if (!TextUtils.isEmpty(iconUrl)) {
                    viewHolder.image.setAspectRatio(1, 1);
                    viewHolder.image.setImageUrl(iconUrl);
                    viewHolder.image.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.image.setVisibility(View.GONE);
                }
                break;
            // These default-layout rows have no image and receive only the shared text and tags
            // below.
            case TYPE_4:
            case TYPE_5:
            case TYPE_7:
                break;
            // Not reached for values from getChildType, which only yields 0 to 7.
            default:
                return;
        }
        viewHolder.titleView.setText(title);
        viewHolder.contentView.setText(content);
        viewHolder.timeView.setText(time);
        // These are the same tag keys the shared click listener reads, so changing either id here
        // needs the same change there.
        viewHolder.clickTarget.setTag(2131623962, jumpURL);
        viewHolder.clickTarget.setTag(2131623965, msg.getMsg_id());

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; taps reach mEvent on the click target instead.
        return false;
    }

    /**
     * Rebuilds the grouping from the new list and triggers a redraw, so positions taken earlier no
     * longer apply.
     */
    public void setMessages(List<SysMessage> mMessages) {
        data = SystemMessageData.fromMessages(mMessages);
        notifyDataSetChanged();
    }
}
