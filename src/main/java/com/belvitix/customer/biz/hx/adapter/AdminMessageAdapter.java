/*
 * Shows the messages of a system conversation in an expandable list.
 * SystemMessageData.fromConversation groups the messages into titled entries: each entry becomes a
 * group header, and each message in it becomes a child row. A row's view type comes from the
 * integer "msgType" attribute on the message. Each type inflates a matching layout once per
 * recycled view, then binds the title, digest, relative time, image and jump link. Tapping a row's
 * link container opens the stored URL through TS2Act.toUri. setConversation rebuilds the grouping
 * and refreshes the list.
 */
package com.belvitix.customer.biz.hx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

import java.util.concurrent.TimeUnit;

public class AdminMessageAdapter extends BaseExpandableListAdapter {
    /**
     * The type constants are zero-based and equal the message's msgType attribute minus one.
     * TYPE_DEFAULT is the highest value, so there are eight types in all.
     */
    static final int TYPE_BANNER = 0;
    static final int TYPE_ORDER = 1;
    static final int TYPE_TEXT_IMAGE = 2;
    static final int TYPE_IMAGE_ONLY = 3;
    static final int TYPE_TEXT_ONLY = 4;
    static final int TYPE_SPLIT = 5;
    static final int TYPE_NOTICE = 6;

    static final int TYPE_DEFAULT = 7;

    private LayoutInflater inflater;
    Context context;

    SystemMessageData data;

    public AdminMessageAdapter(Context context, EMConversation conversation) {
        this.context = context;
        this.data = SystemMessageData.fromConversation(conversation);
        this.inflater = LayoutInflater.from(context);
    }

    public int getGroupCount() {
        // Returns zero when data or its entry list is null. The accessors below index directly and
        // assume data exists.
        return this.data != null && this.data.groupEntries != null ? this.data.groupEntries.size() : 0;
    }

    public int getChildrenCount(int groupPosition) {
        return this.data != null && this.data.groupEntries != null ? this.data.groupEntries.get(groupPosition)
                .getValue().size() : 0;
    }

    public String getGroupTitle(int groupPosition) {
        return this.data.groupEntries.get(groupPosition).getKey();
    }

    public EMMessage getChildMessage(int groupPosition, int childPosition) {
        return this.data.groupEntries.get(groupPosition).getValue().get(childPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return getChildMessage(groupPosition, childPosition);
    }

    public Object getGroup(int groupPosition) {
        return getGroupTitle(groupPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list does not expect an id to
     * follow a message across data changes.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public int getChildTypeCount() {
        return TYPE_DEFAULT + 1;
    }

    /**
     * Worked examples: msgType 2 gives TYPE_ORDER (1), and 8 gives TYPE_DEFAULT (7). A missing
     * attribute, a read that throws, 0 or 9 all give TYPE_DEFAULT. Read errors are swallowed,
     * leaving -1.
     */
    public int getChildType(int groupPosition, int childPosition) {
        EMMessage message = this.data.groupEntries.get(groupPosition).getValue().get(childPosition);
        int msgType = -1;
        try {
            msgType = message.getIntAttribute("msgType", -1);
        } catch (Exception ex) {
        }
        if (msgType >= 1 && msgType <= TYPE_DEFAULT + 1) {
            msgType = msgType - 1; // msgType attribute is 1-based
        } else {
            msgType = TYPE_DEFAULT;
        }

        return msgType;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView holder;
        if (convertView == null) {
            holder = new GroupView();

            // Each group header gets a fixed height of 27dp through AbsListView.LayoutParams, in
            // place of the layout's own height.
            convertView = inflater.inflate(R.layout.te_exview_group, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.group_title);
            convertView.setTag(holder);

            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.dipToPx(context, 27.0F)));
        } else {
            holder = (GroupView) convertView.getTag();
        }

        String title = getGroupTitle(groupPosition);
        holder.titleView.setText(title);

        return convertView;
    }

    /**
     * A single listener is shared by all rows. It reads the URL that bindChildView stores in the
     * container's tag, and ignores a null or empty tag.
     */
    private View.OnClickListener linkClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            String url = (String) v.getTag();
            if (!TextUtils.isEmpty(url)) {
                TS2Act.toUri(v.getContext(), url);
            }
        }
    };

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {

        // The type is computed before the view is reused. Because getChildType and
        // getChildTypeCount are provided, the list hands back only a convertView built for the
        // same type, so its holder has the fields this type needs.
        int msgType = getChildType(groupPosition, childPosition);

        View view;
        ChildView holder;
        if (convertView == null) {
            holder = new ChildView();
            switch (msgType) {
                case TYPE_ORDER:
                    view = inflater.inflate(R.layout.cell_tip_order, parent, false);
                    holder.imageView = (WebImageView) view.findViewById(R.id.image_view);
                    holder.container = view.findViewById(R.id.link_container);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.contentView = (TextView) view.findViewById(R.id.tip_content);
                    holder.timeView = (TextView) view.findViewById(R.id.tip_time);
                    break;
                // The banner layout has no content or time views, which is why bindChildView
                // returns early for banners.
                case TYPE_BANNER:
                    view = inflater.inflate(R.layout.cell_tip_banner, parent, false);
                    holder.container = view.findViewById(R.id.link_container);
                    holder.imageView = (WebImageView) view.findViewById(R.id.image_view);
                    holder.titleView = (TextView) view.findViewById(R.id.title);

                    break;
                case TYPE_TEXT_IMAGE:
                case TYPE_IMAGE_ONLY:
                case TYPE_NOTICE:
                    view = inflater.inflate(R.layout.cell_tip_image, parent, false);
                    holder.container = view.findViewById(R.id.link_container);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.imageView = (WebImageView) view.findViewById(R.id.image_view);
                    holder.contentView = (TextView) view.findViewById(R.id.tip_content);
                    holder.timeView = (TextView) view.findViewById(R.id.tip_time);
                    break;
                // The text, split and default types share the text layout, which has no image
                // view.
                case TYPE_TEXT_ONLY:
                case TYPE_SPLIT:
                case TYPE_DEFAULT:

                default:
                    view = inflater.inflate(R.layout.cell_tip_text, parent, false);
                    holder.container = view.findViewById(R.id.link_container);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.contentView = (TextView) view.findViewById(R.id.tip_content);
                    holder.timeView = (TextView) view.findViewById(R.id.tip_time);
                    break;
            }
            // The listener is attached once, when the view is inflated. The link it opens is
            // replaced on every bind through the container's tag.
            holder.container.setOnClickListener(linkClickListener);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildView) view.getTag();
        }

        bindChildView(groupPosition, childPosition, msgType, holder);

        return view;

    }

    private void bindChildView(int groupPosition, int childPosition, int msgType, ChildView holder) {
        EMMessage message = getChildMessage(groupPosition, childPosition);
        // The title is read from "title", falling back to "trade_title" when that is empty or
        // cannot be read.
        String title = null;
        try {
            title = message.getStringAttribute("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(title)) {
            try {
                title = message.getStringAttribute("trade_title");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String content = null;
        try {
            // The digest text of the message. On failure it stays null, and TextView shows null as
            // empty text.
            content = CommonUtils.getMessageDigest(message, this.context);
        } catch (Exception e) {
        }

        String time = null;
        try {
            // The message timestamp, in milliseconds, formatted as a time relative to now.
            time = Utils.formatRelativeTime(message.getMsgTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
        }
        String imgUrl = null;

        try {
            // The image value is a path. It is prefixed with TSConst.IMAGE_HOST before loading.
            imgUrl = message.getStringAttribute("stock_imageUrl");
        } catch (EaseMobException e) {
        }
        String link = null;
        try {
            link = message.getStringAttribute("jumpURL");
        } catch (EaseMobException e) {
        }

        switch (msgType) {
            // Banners bind only the title, image and link, then return, because their layout lacks
            // content and time views.
            case TYPE_BANNER:
                holder.titleView.setText(title);
                if (!TextUtils.isEmpty(imgUrl)) {
                    // The banner image uses a 666:312 aspect ratio; the image types below use 1:1.
                    holder.imageView.setAspectRatio(666, 312);
                    holder.imageView.setImageUrl(TSConst.IMAGE_HOST + imgUrl);
                    holder.imageView.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
                holder.container.setTag(link);
                return;
            case TYPE_ORDER:
            case TYPE_TEXT_IMAGE:
            case TYPE_IMAGE_ONLY:
            case TYPE_NOTICE:
                if (!TextUtils.isEmpty(imgUrl)) {
                    // An image is shown only when a path is present; otherwise the view is hidden
                    // so no stale image from a recycled row stays visible.
                    holder.imageView.setAspectRatio(1, 1);
                    holder.imageView.setImageUrl(TSConst.IMAGE_HOST + imgUrl);
                    holder.imageView.setVisibility(View.VISIBLE);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
                break;
            // These types have no image view, so only the common fields below are bound.
            case TYPE_TEXT_ONLY:
            case TYPE_SPLIT:
            case TYPE_DEFAULT:
                // no-op
                break;
            // getChildType yields only 0 to 7, and every one of those values matches a case above.
            default:
                return;
        }

        // Common binding for every type except the banner. The link tag is replaced on each bind
        // so a recycled row never keeps an old URL.
        holder.titleView.setText(title);
        holder.contentView.setText(content);
        holder.timeView.setText(time);
        holder.container.setTag(link);

    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps go to the link container's own listener.
        return false;
    }

    static class GroupView {
        TextView titleView;
    }

    static class ChildView {
        View container;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        WebImageView imageView;
    }

    /**
     * The grouping is rebuilt from the given conversation and the list is told to redraw.
     */
    public void setConversation(EMConversation conversation) {
        this.data = SystemMessageData.fromConversation(conversation);
        this.notifyDataSetChanged();
    }

}
