/*
 * Shows share orders in a PinnedSectionListView, where each item takes two positions: the even one
 * holds a pinnable ShareItemHeaderView and the next odd one a ShareItemContentView, both bound
 * from items.get(position / 2). The adapter is also the click listener for both views. Its
 * handlers read the clicked item from the view's tag and send analytics events. Some handlers also
 * change adapter state, such as the liked item or the tab tag, and call notifyDataSetChanged so
 * that getView rebinds the visible rows with it. setItems, setClickType and updateTagState set
 * what getView passes to the views.
 */
package com.belvitix.customer.biz.social.share.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.uiframe.MainActivity;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.TypeEnum;
import com.ixronex.view.PinnedSectionListView;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.jalvatro.bizcommon.view.shareitem.ShareItemContentView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemContentView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView$OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareOrderNewAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, ShareItemContentView.OnItemClickListener, ShareItemHeaderView$OnItemClickListener {

    public static final int STATE_DEFAULT = 0;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_COUNT = TYPE_CONTENT + 1;

    public final static int STATE_NONE = 0;
    public final static int STATE_SELECTED = 1;

    Context context;

    View headerView;
    ArrayList<ShareOrderWholeItem> items;
    /**
     * Passed to both views' bindView. It also picks the CollectUserData event the handlers send:
     * FollowTab and AllTab each have one, and any other value, null included, sends none.
     */
    TypeEnum.ClickType clickType;

    /**
     * tabTag and expanded are handed to every header's bindView. updateTagState sets both, while
     * setItems and onClickFollow reset tabTag to an empty string.
     */
    String tabTag;
    boolean expanded;
    /**
     * Set by onClickLike and passed to every content row through setClickLiked on each bind, so
     * all rows receive the same liked id and pending flag.
     */
    private String likedItemId;
    private boolean likePending;


    public ShareOrderNewAdapter(Context context, View headerView) {
        // class reference kept for the hotpatch framework
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.context = context;
        this.headerView = headerView;

        // Sent as the "eventType" value in each content row's analytics map; nothing in this class
        // changes it after construction.
        eventType = 2;

    }

    public void setItems(ArrayList<ShareOrderWholeItem> newItems) {
        // Headers bound after a new list arrives get an empty tag until updateTagState runs again.
        // No refresh happens here, so the caller must trigger one.
        tabTag = "";
        items = newItems;
    }

    public void setClickType(TypeEnum.ClickType clickType) {
        this.clickType = clickType;
    }

    @Override
    public int getCount() {
        // Two positions per item: 3 items give 6 positions, numbered 0 to 5.
        return items != null && items.size() > 0 ? items.size() * 2 : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than an item; code that needs the data uses
        // items.get(position / 2).
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are headers and odd ones are content, so position 5 is the content row of
        // item 2.
        return position % 2 == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public int getViewTypeCount() {
        // With two view types, ListView hands back a convertView only of the type getItemViewType
        // gave that position, which the casts in getView depend on.
        return TYPE_COUNT;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_HEADER;
    }

    @Override
    public boolean isSectionNeedPinned(int position) {
        // This compares the view type at the position with TYPE_HEADER, so every header position returns true.
        return getItemViewType(position) == TYPE_HEADER;
    }

    int eventType;

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ShareItemContentView viewToReuse = null;
        ShareItemHeaderView headerToReuse = null;

        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == TYPE_CONTENT) {
                viewToReuse = new ShareItemContentView(context);
                convertView = viewToReuse;
            } else if (type == TYPE_HEADER) {
                headerToReuse = new ShareItemHeaderView(context);
                convertView = headerToReuse;
            }
        } else {
            if (type == TYPE_CONTENT) {
                viewToReuse = (ShareItemContentView) convertView;
            } else if (type == TYPE_HEADER) {
                headerToReuse = (ShareItemHeaderView) convertView;
            }
        }
        // Positions 4 and 5 both map to item 2, so a header and its content always show the same
        // item.
        ShareOrderWholeItem curItem = items.get(position / 2);
        if (type == TYPE_CONTENT) {
            HashMap<String, String> map = new HashMap<>();
            // "position" is the list position, not the item index, so item 2's content reports 5.
            map.put("position", position + "");
            map.put("showid", curItem.id + "");
            map.put("tabType", "0");
            map.put("eventType", "" + eventType);
            map.put("userid", curItem.user_id);
            // The edit view is hidden for every item, and setClickLiked runs before bindView on
            // each bind.
            viewToReuse.showEditView(false);
            viewToReuse.setClickLiked(likedItemId, likePending);
            viewToReuse.bindView(curItem, map, clickType);
            viewToReuse.setOnItemClickListener(this);
            //埋点
            try {
                // Sent on every bind of a content row, including rebinds from scrolling and
                // notifyDataSetChanged. Any exception is swallowed so the row is still returned.
                Map<String, Object> param = new HashMap<>();
                param.put("iids", curItem.id + "");
                MGVegetaGlass.instance().event(
                        "20000081",
                        param);
            } catch (Exception e) {
            }
        } else if (type == TYPE_HEADER) {
            headerToReuse.bindView(curItem, clickType, tabTag, expanded);
            headerToReuse.setOnItemClickListener(this);
        }

        return convertView;
    }

    public void updateTagState(final String tag, boolean expanded) {
        tabTag = tag;
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public void onClickUserInfo(View v) {
        // The clicked view's tag must hold a ShareOrderWholeItem; a null tag makes this handler do
        // nothing.
        ShareOrderWholeItem item = (ShareOrderWholeItem) v.getTag();
        if (item != null) {
            Map<String, String> param = new HashMap<>();
            param.put("userid", item.user_id);
            param.put("showid", item.id);
            param.put("portrait", "1");
            if (clickType == TypeEnum.ClickType.FollowTab) {
                CollectUserData.collectEvent(context, "540031", "精选页晒单点击", param);
            } else if (clickType == TypeEnum.ClickType.AllTab) {
                CollectUserData.collectEvent(context, "540029", "话题页晒单点击", param);
            }

            // 埋点统计
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", item.user_id);
            MGVegetaGlass.instance().event("10002002", params);
        }
    }

    @Override
    public void onClickFollow(View v) {
        if (v != null) {
            // tabTag is cleared and the list refreshed before the item is read, so every header
            // rebinds with an empty tag. A null view only refreshes the list.
            tabTag = "";
            notifyDataSetChanged();
            ShareOrderWholeItem item = null;
            item = (ShareOrderWholeItem) v.getTag();
            if (item != null) {
                // 数据采集
                Map<String, String> param = new HashMap<>();
                // item.follow is read as it stands when the click arrives: 0 is sent as "0" and
                // any other value as "1".
                if (item.follow == 0) {
                    param.put("follow", "0");
                    // 埋点统计
                    MGVegetaGlass.instance().event(
                            "10002004");
                } else {
                    param.put("follow", "1");
                    // 埋点统计
                    MGVegetaGlass.instance().event(
                            "10002003");
                }
                param.put("userid", item.user_id);
                param.put("showid", item.id);
                if (clickType == TypeEnum.ClickType.FollowTab) {
                    CollectUserData.collectEvent(context, "540031", "精选页晒单点击", param);
                } else if (clickType == TypeEnum.ClickType.AllTab) {
                    CollectUserData.collectEvent(context, "540029", "话题页晒单点击", param);
                }
            }
        } else {
            notifyDataSetChanged();
        }


    }

    @Override
    public void onClickShare(View v) {
        // getTag is called without a check, so v must not be null here.
        ShareOrderWholeItem item = (ShareOrderWholeItem) v.getTag();
        if (item != null) {
            ShareOrderItem shareItem = new ShareOrderItem();
            shareItem.id = item.id;
            shareItem.imgs = item.imgs;
            shareItem.review_detail = item.review_detail;
            // Only the id, images and review detail are copied into the ShareOrderItem used to
            // build the share info; the other display fields go on the share model below.
            ShareInfo shareInfo = ShareUtil.getInstance().buildOrderShareInfo(context, shareItem);
            shareInfo.shareType = TypeEnum.ShareType.ShareOrderDetail;
            ShareOrderShareModel shareModel = new ShareOrderShareModel(shareInfo);
            shareModel.avatar = item.user_head;
            shareModel.imgsWholeUrl = item.imgs;
            shareModel.commentNum = item.commentCount;
            shareModel.likeNum = item.like_count;
            shareModel.labelDatas = item.getTagInfos();
            shareModel.name = item.user_name;
            ((MainActivity) context).shareToSns(((MainActivity) context).getWindow().getDecorView(), shareModel);

            // 数据采集
            Map<String, String> param = new HashMap<>();
            param.put("isShare", "1");
            param.put("userid", item.user_id);
            param.put("showid", item.id);
            if (clickType == TypeEnum.ClickType.FollowTab) {
                CollectUserData.collectEvent(context, "540031", "精选页晒单点击", param);
            } else if (clickType == TypeEnum.ClickType.AllTab) {
                CollectUserData.collectEvent(context, "540029", "话题页晒单点击", param);
            }

            // 埋点统计
            MGVegetaGlass.instance().event("10002008");
        }
    }

    @Override
    public void onClickEdit(View v) {

    }

    @Override
    public void onClickLike(View v) {
        if (v != null) {
            ShareOrderWholeItem item = (ShareOrderWholeItem) v.getTag();

            // The liked id and pending flag are stored and the list refreshed before any event is
            // sent, so every visible content row rebinds through setClickLiked. Both the tag and
            // item.likeItem must be non-null, since they are used without checks.
            likedItemId = item.id;
            likePending = true;
            notifyDataSetChanged();

            // 数据采集
            Map<String, String> param = new HashMap<>();
            param.put("userid", item.user_id);
            param.put("showid", item.id);

            // 埋点统计
            Map<String, Object> params = new HashMap<>();
            params.put("id", item.id);
            // has_liked 0 is reported as toPraise "1" with one event id, and any other value as
            // toPraise "0" with the other.
            if (item.likeItem.has_liked == 0) {
                param.put("toPraise", "1");
                // 埋点统计
                MGVegetaGlass.instance().event("10000180", params);
            } else {
                param.put("toPraise", "0");
                // 埋点统计
                MGVegetaGlass.instance().event("10000179",
                        params);
            }


            if (clickType == TypeEnum.ClickType.FollowTab) {
                CollectUserData.collectEvent(context, "540031", "精选页晒单点击", param);
            } else if (clickType == TypeEnum.ClickType.AllTab) {
                CollectUserData.collectEvent(context, "540029", "话题页晒单点击", param);
            }
        } else {
            // A null view only refreshes the list and leaves the liked id and pending flag
            // unchanged.
            notifyDataSetChanged();
        }
    }

}
