/*
 * Backs a profile-page list that shows either a grid of share orders, three thumbnails per row, or
 * a list of topic cards, depending on which setter ran last. setShareOrders and setTopics store
 * the data and switch viewMode, which getCount, getItemViewType and getView all read; the setters
 * do not notify the list, so a redraw needs notifyDataSetChanged. getView inflates one of two
 * layouts, caches child views in a holder kept as the row's tag, then binds each cell and wires
 * click handlers that open a detail page, a URI, the photo picker or a follow toggle. Every click
 * also logs analytics events that vary with the hosting activity's isSelf flag.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.ui.act.MineShareOrderAct;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListener;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MineShareOrderAdapter extends BaseAdapter {
    /**
     * Flat list of share orders; grid row r shows items 3r, 3r+1 and 3r+2.
     */
    ArrayList<ShareOrderWholeItem> shareOrders;
    ArrayList<TopicModel> topics;
    /**
     * Holds shareOrderMode or topicMode; it starts at 0 by Java default, so before any setter runs
     * the adapter acts as the grid with a null list and reports zero rows.
     */
    int viewMode;
    String cursor;
    Context context;
    /**
     * Set only when the context is a MineShareOrderAct; otherwise it stays null and pageTitle and
     * pageType keep their defaults.
     */
    MineShareOrderAct act;
    int tabIndex = 0;

    String pageTitle;
    /**
     * Public so the host can change it; openShareDetail passes 1 to the detail page only when this
     * is MineShare on the user's own page.
     */
    public TypeEnum.ClickType clickType = TypeEnum.ClickType.ShareTab;

    /**
     * 0 表示个人主页，1 表示 ta 人主页
     */
    int pageType;

    final int typeAll = 0;
    final int typeTopic = 1;
    final int typeReserved = 2;

    /**
     * These two values double as the view types returned by getItemViewType, so they must stay
     * inside 0 to getViewTypeCount() minus 1.
     */
    int shareOrderMode = 0;
    int topicMode = 1;

    /**
     * isSelf is read once here, so pageTitle and pageType do not follow later changes to the
     * activity's flag.
     */
    public MineShareOrderAdapter(Context context) {
        this.context = context;
        if (context instanceof MineShareOrderAct) {
            act = (MineShareOrderAct) context;
            if (act.isSelf) {
                pageTitle = "个人主页";
                pageType = 0;
            } else {
                pageTitle = "ta人主页";
                pageType = 1;
            }
        }
    }

    /**
     * Resets cursor to empty and switches to grid mode; the topic list is left in place.
     */
    public void setShareOrders(ArrayList<ShareOrderWholeItem> shareOrders) {
        cursor = "";
        this.shareOrders = shareOrders;
        this.viewMode = shareOrderMode;
    }

    /**
     * Switches to topic mode without clearing shareOrders.
     */
    public void setTopics(ArrayList<TopicModel> topics) {
        this.topics = topics;
        this.viewMode = topicMode;
    }

    @Override
    public int getCount() {
        int count = 0;
        // Grid mode rounds up: 7 orders give 7/3 = 2 plus 1, so 3 rows; 6 give exactly 2; 0 give
        // 0.
        if (viewMode == shareOrderMode) {
            if (shareOrders != null) {
                // three share orders per row
                count = shareOrders.size() % 3 == 0 ? shareOrders.size() / 3 : shareOrders.size() / 3 + 1;
            }
        } else {
            if (topics != null) {
                count = topics.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The mode is adapter-wide, so every row has the same type at a time, and ListView only
        // hands back a convertView inflated for that type.
        return viewMode;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself rather than data; getView reads the lists directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types match the two layouts, so ListView keeps a separate recycle pool for each.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        int viewType = getItemViewType(position);
        TopicHolder topicHolder = null;
        ShareOrderHolder shareOrderHolder = null;
        // A fresh row inflates the layout for the current mode and stores its holder as the tag;
        // the recycled branch below casts the tag by mode and relies on the two matching.
        if (convertView == null) {
            if (viewType == shareOrderMode) {
                shareOrderHolder = new ShareOrderHolder();
                convertView = inflator.inflate(R.layout.item_mine_share_order_share, parent, false);
                shareOrderHolder.firstImage = (WebImageView) convertView.findViewById(R.id.first_image);
                shareOrderHolder.secondImage = (WebImageView) convertView.findViewById(R.id.second_image);
                shareOrderHolder.thirdImage = (WebImageView) convertView.findViewById(R.id.third_image);
                convertView.setTag(shareOrderHolder);
            } else {
                topicHolder = new TopicHolder();
                convertView = inflator.inflate(R.layout.item_mine_share_order_topic, parent, false);
                topicHolder.headerLayout = (LinearLayout) convertView.findViewById(R.id.header_layout);
                // Header and extra sections are hidden once at inflation; binding never shows them
                // again.
                topicHolder.headerLayout.setVisibility(View.GONE);
                topicHolder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.extra_layout);
                topicHolder.extraLayout.setVisibility(View.GONE);
                topicHolder.image = (WebImageView) convertView.findViewById(R.id.image);
                topicHolder.image.setAspectRatio(750, 280);
                topicHolder.name = (TextView) convertView.findViewById(R.id.name);
                topicHolder.clickLayout = (LinearLayout) convertView.findViewById(R.id.click_layout);
                topicHolder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                topicHolder.followButton = (Button) convertView.findViewById(R.id.follow_button);
                topicHolder.publishButton = (Button) convertView.findViewById(R.id.publish_layout);
                convertView.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.extra_layout).setVisibility(View.GONE);
                convertView.setTag(topicHolder);
            }
        } else {
            if (viewType == shareOrderMode) {
                shareOrderHolder = (ShareOrderHolder) convertView.getTag();
            } else {
                topicHolder = (TopicHolder) convertView.getTag();
            }
        }
        if (viewType == shareOrderMode) {
            // Each cell checks the list size against its own index, so a short last row hides
            // missing cells with INVISIBLE, which keeps the remaining thumbnails at their column
            // widths. With 7 orders, row 2 shows index 6 and hides cells for 7 and 8.
            if (shareOrders.size() > position * 3) {
                shareOrderHolder.firstImage.setVisibility(View.VISIBLE);
                // The placeholder is always set; a URL is added only when the order has images,
                // built from the image host plus the first image path.
                shareOrderHolder.firstImage.setDefaultResId(R.drawable.bg_weight_ed);
                final ShareOrderWholeItem firstItem = shareOrders.get(position * 3);
                if (!ArrayUtils.isListEmpty(firstItem.imgs)) {
                    shareOrderHolder.firstImage.setImageUrl(TSConst.IMG_HOST + firstItem.imgs.get(0));
                }
                // The order id is kept on the view tag, and the click handler reads it back from
                // the tag at click time.
                shareOrderHolder.firstImage.setTag(firstItem.id);
                shareOrderHolder.firstImage.setAspectRatio(1, 1);
                shareOrderHolder.firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShareDetail((String) v.getTag());
                        trackShareClick((String) v.getTag());
                    }
                });
            } else {
                shareOrderHolder.firstImage.setVisibility(View.INVISIBLE);
            }
            if (shareOrders.size() > position * 3 + 1) {
                shareOrderHolder.secondImage.setVisibility(View.VISIBLE);
                shareOrderHolder.secondImage.setDefaultResId(R.drawable.bg_weight_ed);
                final ShareOrderWholeItem secondItem = shareOrders.get(position * 3 + 1);
                if (!ArrayUtils.isListEmpty(secondItem.imgs)) {
                    shareOrderHolder.secondImage.setImageUrl(TSConst.IMG_HOST + secondItem.imgs.get(0));
                }
                shareOrderHolder.secondImage.setTag(secondItem.id);
                shareOrderHolder.secondImage.setAspectRatio(1, 1);
                shareOrderHolder.secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShareDetail((String) v.getTag());
                        trackShareClick((String) v.getTag());
                    }
                });
            } else {
                shareOrderHolder.secondImage.setVisibility(View.INVISIBLE);
            }
            if (shareOrders.size() > position * 3 + 2) {
                shareOrderHolder.thirdImage.setVisibility(View.VISIBLE);
                shareOrderHolder.thirdImage.setDefaultResId(R.drawable.bg_weight_ed);
                final ShareOrderWholeItem thirdItem = shareOrders.get(position * 3 + 2);
                if (!ArrayUtils.isListEmpty(thirdItem.imgs)) {
                    shareOrderHolder.thirdImage.setImageUrl(TSConst.IMG_HOST + thirdItem.imgs.get(0));
                }

                shareOrderHolder.thirdImage.setTag(thirdItem.id);
                shareOrderHolder.thirdImage.setAspectRatio(1, 1);
                shareOrderHolder.thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShareDetail((String) v.getTag());
                        trackShareClick((String) v.getTag());
                    }
                });
            } else {
                shareOrderHolder.thirdImage.setVisibility(View.INVISIBLE);
            }
        } else {
            // Topic mode binds one model per row, so position is the list index directly.
            final TopicModel model = topics.get(position);
            topicHolder.image.setImageUrl(TSConst.IMG_HOST + model.img);
            if (TextUtils.isEmpty(model.name)) {
                topicHolder.name.setVisibility(View.GONE);
            } else {
                topicHolder.name.setVisibility(View.VISIBLE);
                topicHolder.name.setText(model.name);
            }

            // Jump URL and tag id are stored under the click_number and click_type keys; the
            // handler reads them back to open the URI and to fill the analytics parameters.
            topicHolder.clickLayout.setTag(R.id.click_number, model.jump_url);
            topicHolder.clickLayout.setTag(R.id.click_type, model.tag_id);
            topicHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toUri(context, (String) v.getTag(R.id.click_number));
                    Map<String, String> params = new HashMap<>();
                    params.put("tagid", (String) v.getTag(R.id.click_type));
                    params.put("url", (String) v.getTag(R.id.click_number));
                    // The user's own page logs one event; another user's page also sends a tracker
                    // event with tab_id "0", while the follow button below sends "1".
                    if (act.isSelf) {
                        CollectUserData.logEvent(context.getApplicationContext(), "540039", "关注的话题点击", params);
                    } else {
                        Map<String, Object> data = new HashMap<>();
                        data.put("tab_id", "0");
                        MGVegetaGlass.instance().event("20000004", data);
                        CollectUserData.logEvent(context.getApplicationContext(), "540046", "TA关注的话题点击", params);
                    }
                }
            });
            // A follow value of 1 means followed; any other value shows the unfollowed state, and
            // the selected flag set here is what the follow click inverts.
            if (model.follow == 1) {
                topicHolder.followButton.setSelected(true);
                topicHolder.followButton.setText("\t已关注");
            } else {
                topicHolder.followButton.setSelected(false);
                topicHolder.followButton.setText("\t关注");
            }
            // One-shot override from setFollowedTag: the first bound row whose tag id matches
            // takes the new state and writes it into model.follow so later binds keep it, then the
            // pending id is cleared. Example: setFollowedTag("12", true) followed by a redraw
            // marks topic 12 followed and sets its follow to 1.
            if (!TextUtils.isEmpty(followedTagId) && followedTagId.equals(model.tag_id)) {
                model.follow = followed ? 1 : 0;
                topicHolder.followButton.setSelected(followed);
                if (followed) {
                    topicHolder.followButton.setText("\t已关注");
                } else {
                    topicHolder.followButton.setText("\t关注");
                }
                followedTagId = null;
            }
            topicHolder.followButton.setTag(model.tag_id);
            // The button holds the tag id as its plain tag and the model id under click_number;
            // the analytics below reports the latter as tagid.
            topicHolder.followButton.setTag(R.id.click_number, model.id + "");
            topicHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state the button is about to move to, computed before followListener
                    // runs and logged as follow 1 or 0.
                    boolean selected = !v.isSelected();
                    Map<String, String> params = new HashMap<>();
                    params.put("tagid", (String) v.getTag(R.id.click_number));
                    params.put("follow", (selected ? 1 : 0) + "");
                    if (act.isSelf) {
                        CollectUserData.logEvent(context.getApplicationContext(), "540039", "关注的话题点击", params);
                    } else {
                        Map<String, Object> data = new HashMap<>();
                        data.put("tab_id", "1");
                        MGVegetaGlass.instance().event("20000004", data);
                        CollectUserData.logEvent(context.getApplicationContext(), "540046", "TA关注的话题点击", params);
                    }
                    // The follow toggle itself is handed to followListener after the events are
                    // logged.
                    followListener.onClick(v);
                }
            });
            topicHolder.publishButton.setTag(model.tag_id);
            topicHolder.publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // model is the final local captured by this listener, so the photo picker gets
                    // the tag id and name from this bind.
                    Publish2Act.toPhotoSelect(context, 3, 0, 5, null, model.tag_id, model.name);
                    Map<String, String> params = new HashMap<>();
                    params.put("tagid", (String) v.getTag());
                    params.put("toShow", "1");
                    if (act.isSelf) {
                        CollectUserData.logEvent(context.getApplicationContext(), "540039", "关注的话题点击", params);
                    } else {
                        CollectUserData.logEvent(context.getApplicationContext(), "540046", "TA关注的话题点击", params);

                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Ignores null or empty ids. The third argument is 1 only on the user's own page with
     * clickType MineShare, and 0 otherwise, including when the context was not a
     * MineShareOrderAct.
     */
    private void openShareDetail(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (act != null && act.isSelf) {
            if (TypeEnum.ClickType.MineShare == clickType) {
                TS2Act.toMineShareDetail(context, id, 1);
            } else {
                TS2Act.toMineShareDetail(context, id, 0);
            }
        } else {
            TS2Act.toMineShareDetail(context, id, 0);
        }
    }

    /**
     * Caches the topic row's child views so recycled rows skip findViewById.
     */
    public class TopicHolder {
        LinearLayout headerLayout;
        RelativeLayout extraLayout;
        WebImageView image;
        TextView name;
        TextView subtitle;
        Button followButton;
        Button publishButton;
        LinearLayout clickLayout;
    }

    /**
     * Caches the three thumbnail cells of one grid row, left to right.
     */
    public class ShareOrderHolder {
        WebImageView firstImage;
        WebImageView secondImage;
        WebImageView thirdImage;
    }


    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Picks one of four log events from isSelf and the activity's tab mode 0 or 1; any other mode
     * logs none of them and sends the tracker event with no tab_id. The tracker event id itself
     * depends only on isSelf.
     */
    private void trackShareClick(String showId) {
        Map<String, String> params = new HashMap<>();
        params.put("showid", showId);
        if (act.isSelf) {
            if (act.getTabMode() == 0) {
                CollectUserData.logEvent(context.getApplicationContext(), "540037", "我的晒单点击", params);
            } else if (act.getTabMode() == 1) {
                CollectUserData.logEvent(context.getApplicationContext(), "540038", "赞过的晒单点击", params);
            }
        } else {
            if (act.getTabMode() == 0) {
                CollectUserData.logEvent(context.getApplicationContext(), "540044", "TA的晒单点击", params);
            } else if (act.getTabMode() == 1) {
                CollectUserData.logEvent(context.getApplicationContext(), "540045", "TA关注的晒单点击", params);
            }
        }
        Map<String, Object> data = new HashMap<>();
        if (act.getTabMode() == 0) {
            data.put("tab_id", 0);
        } else if (act.getTabMode() == 1) {
            data.put("tab_id", 1);
        }
        if (act.isSelf) {
            MGVegetaGlass.instance().event("20000037", data);
        } else {
            MGVegetaGlass.instance().event("20000004", data);
        }
    }

    /**
     * Pending follow state for one topic; getView sets it back to null once a matching row applies
     * it.
     */
    String followedTagId;
    boolean followed;

    public void setFollowedTag(String tagId, boolean followed) {
        followedTagId = tagId;
        this.followed = followed;
    }

    /**
     * A single listener instance serves every follow button in the list.
     */
    FollowClickListener followListener = new FollowClickListener(FollowClickListenerType.FromSubjectHistory);

}
