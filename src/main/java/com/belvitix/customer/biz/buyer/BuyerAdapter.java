/*
 * Feeds a pinned-section list of buyers. Position 0 is a header row with two tab buttons, and each
 * later position binds one BuyerChannelItem, shifted by one. When channelItems is null or empty,
 * getCount returns 2 and sets the empty flag, so the one item row shows an empty tip instead of a
 * buyer. Clicks go through shared listener fields for tabs, buyer detail and follow. requestType
 * decides the selected tab, the empty-tip text and the logging variant.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.BuyerChannelItem;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.api.model.BuyerStateItem;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.view.LevelRatingBar;
import com.ixronex.view.PinnedSectionListView;
import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class BuyerAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    Context context;
    LayoutInflater inflater;

    /**
     * Receives tab taps forwarded by tabClickListener.
     */
    BuyerAdapter$OnTabSelectedListener tabListener;
    /**
     * Current tab. getView reads it for tab selection and empty text, and buyerClickListener reads
     * it again at click time.
     */
    BuyerFragment.RequestType requestType;

    /**
     * Set as a side effect of getCount, so getView relies on getCount having run since
     * channelItems last changed.
     */
    boolean empty; //是否为空状态

    ArrayList<BuyerChannelItem> channelItems;

    /**
     * This is checked before channelItems, so while paused, getCount returns 0 and leaves empty at
     * its previous value.
     */
    Boolean paused=false; //为true时列表不显示任何条目

    /**
     * One instance serves every row's follow button, which carries the buyer id as its tag.
     */
    FollowClickListener followListener=new FollowClickListener(FollowClickListener.FollowClickListenerType.FromBuyerTab);

    /**
     * The listeners below are created once and shared by all rows. Per-row data reaches them only
     * through view tags set in getView.
     */
    private View.OnClickListener tabClickListener=new BuyerAdapter$1(this);

    View.OnClickListener urlClickListener=new BuyerAdapter$2(this);

    public View.OnClickListener buyerClickListener=new BuyerAdapter$3(this);

    public BuyerAdapter(Context context) {
       this.context = context;
       this.inflater = LayoutInflater.from(context);
    }

    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    public void setRequestType(BuyerFragment.RequestType requestType) {
        this.requestType = requestType;
    }

    public void setChannelItems(ArrayList<BuyerChannelItem> channelItems) {
        this.channelItems = channelItems;
    }

    public void setTabListener(BuyerAdapter$OnTabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Passes the adapter's stored requestType to the tab listener, if one is set.
     */
    public void notifyTabSelected(BuyerFragment.RequestType requestType) {
        if (tabListener != null) {
            tabListener.onTabSelected(this.requestType);
        }
    }

    /**
     * Neither the header nor any buyer row is pinned by PinnedSectionListView.
     */
    @Override
    public boolean isItemViewTypePinned(int position) {
            return false;
        }

    @Override
    public boolean isSectionNeedPinned(int position) {
            return false;
        }

    @Override
        public int getViewTypeCount() {
            return 2;
        }

    /**
     * Position 0 is the tab header (type 0). Every other position, the empty-state row included,
     * is type 1.
     */
    @Override
        public int getItemViewType(int position) {
            if (position == 0) return 0;
            return 1;
        }

    /**
     * For example, 3 items give 4 rows (header plus 3), no items give 2 (header plus the empty-tip
     * row), and paused gives 0.
     */
    @Override
        public int getCount() {
            if(paused) return 0;
            if(channelItems==null || channelItems.size()==0) {
                empty=true;
                return 2;//empty
            } else {
                empty=false;
                return (channelItems == null ? 0 : channelItems.size()) + 1;
            }
        }

    /**
     * Subtracts the header row: position 1 returns channelItems[0], while position 0 or a null
     * list returns null.
     */
    public BuyerChannelItem getChannelItem(int position) {
        if(position==0 || channelItems==null) return null;
        return channelItems.get(position-1);
    }

    @Override
        public Object getItem(int position) {
            return getChannelItem(position);
        }

    @Override
        public long getItemId(int position) {
            return 0;
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        BuyerAdapter$Section section=null;
        BuyerAdapter$VH vh=null;

        // Types are 0 and 1 within a view type count of 2, so ListView recycles a view of the same
        // type and the tag cast below matches the holder class.
        if (convertView == null) {
            if (type == 0) {
                section = new BuyerAdapter$Section(this);
                convertView = inflater.inflate(R.layout.widget_section_buyer_tab,null,false);
                section.recommendButton = (Button) convertView.findViewById(R.id.recommendButton);
                section.followButton = (Button) convertView.findViewById(R.id.followTabButton);
                convertView.setTag(section);
            } else if (type == 1) {
                vh = new BuyerAdapter$VH(this);
                convertView = inflater.inflate(R.layout.item_buyer, null, false);

                vh.container = (ViewGroup) convertView.findViewById(R.id.buyerContainer);
                vh.emptyTip = (TipViewPage) convertView.findViewById(R.id.emptyTip);
                vh.avatar = (WebImageView) convertView.findViewById(R.id.avatar);
                vh.nameText = (TextView) convertView.findViewById(R.id.buyerName);
                vh.fansText = (TextView) convertView.findViewById(R.id.fansText);
                vh.levelBar = (LevelRatingBar) convertView.findViewById(R.id.levelBar);
                vh.countryText = (TextView) convertView.findViewById(R.id.buyerCountry);
                vh.signatureText = (TextView) convertView.findViewById(R.id.signatureText);
                vh.followButton = (Button) convertView.findViewById(R.id.followButton);

                vh.statePrice1 = (TextView) convertView.findViewById(R.id.statePrice1);
                vh.statePrice2 = (TextView) convertView.findViewById(R.id.statePrice2);
                vh.statePrice3 = (TextView) convertView.findViewById(R.id.statePrice3);

                vh.stateImage1 = (WebImageView) convertView.findViewById(R.id.stateImage1);
                vh.stateImage2 = (WebImageView) convertView.findViewById(R.id.stateImage2);
                vh.stateImage3 = (WebImageView) convertView.findViewById(R.id.stateImage3);

                convertView.setTag(vh);
            }
        } else if (type == 0) {
            section = (BuyerAdapter$Section) convertView.getTag();
        } else if (type == 1) {
            vh = (BuyerAdapter$VH) convertView.getTag();
        }

        // The header row's texts are reset on each bind. A null requestType leaves both buttons'
        // selected state as the recycled view had it.
        if (type == 0 && section != null) {

            section.recommendButton.setText("推荐");
            section.followButton.setText("我关注的买手");

            if(requestType==BuyerFragment.RequestType.Recommend) {
                section.recommendButton.setSelected(true);
                section.followButton.setSelected(false);
            } else if(requestType==BuyerFragment.RequestType.Follow) {
                section.recommendButton.setSelected(false);
                section.followButton.setSelected(true);
            }

            // Each button's tag carries its RequestType so the shared tabClickListener knows which
            // tab was tapped.
            section.recommendButton.setTag(BuyerFragment.RequestType.Recommend);
            section.recommendButton.setOnClickListener(tabClickListener);

            section.followButton.setTag(BuyerFragment.RequestType.Follow);
            section.followButton.setOnClickListener(tabClickListener);
        }

        if (type == 1 && vh != null) {

            // In the empty state, the single item row shows only the tip and returns early. For
            // Follow the text depends on login, Recommend has a fixed text, and a null requestType
            // keeps the previous text.
            if(empty) {
                vh.emptyTip.setVisibility(View.VISIBLE);
                vh.emptyTip.setEmptyImg(R.mipmap.def_buyer);
                if(requestType==BuyerFragment.RequestType.Follow) {
                    if(!UserManager.isLoggedIn2(context)) {
                        vh.emptyTip.setEmptyDesc("查看关注的买手，请登录");
                    } else {
                        vh.emptyTip.setEmptyDesc("还没有关注的买手哦");
                    }
                } else if(requestType==BuyerFragment.RequestType.Recommend) {
                    vh.emptyTip.setEmptyDesc("尚无推荐买手哦");
                }
                vh.container.setVisibility(View.GONE);
                return convertView;
            } else {
                vh.container.setVisibility(View.VISIBLE);
                vh.emptyTip.setVisibility(View.GONE);
            }

            BuyerChannelItem item = getChannelItem(position);

                BuyerInfoModel buyerInfo = item.getBuyerInfo();
                // A null buyerInfo clears the texts and removes every listener, so a recycled row
                // neither shows nor opens the previous buyer.
                if(buyerInfo!=null) {
                    // Id, name and position go on the container and on each state image for
                    // buyerClickListener to read. For example, the first buyer, at list position
                    // 1, is tagged 2.
                    vh.container.setTag(R.id.buyerIdTag,buyerInfo.id);
                    vh.container.setTag(R.id.buyerNameTag,buyerInfo.name);
                    vh.container.setTag(R.id.buyerPositionTag,position+1);//为了客户端统计数据
                    vh.container.setOnClickListener(buyerClickListener);

                    vh.stateImage1.setTag(R.id.buyerIdTag,buyerInfo.id);
                    vh.stateImage1.setTag(R.id.buyerNameTag,buyerInfo.name);
                    vh.stateImage1.setTag(R.id.buyerPositionTag,position+1);//为了客户端统计数据
                    vh.stateImage1.setOnClickListener(buyerClickListener);

                    vh.stateImage2.setTag(R.id.buyerIdTag,buyerInfo.id);
                    vh.stateImage2.setTag(R.id.buyerNameTag,buyerInfo.name);
                    vh.stateImage2.setTag(R.id.buyerPositionTag,position+1);//为了客户端统计数据
                    vh.stateImage2.setOnClickListener(buyerClickListener);

                    vh.stateImage3.setTag(R.id.buyerIdTag,buyerInfo.id);
                    vh.stateImage3.setTag(R.id.buyerNameTag,buyerInfo.name);
                    vh.stateImage3.setTag(R.id.buyerPositionTag,position+1);//为了客户端统计数据
                    vh.stateImage3.setOnClickListener(buyerClickListener);

                    vh.avatar.setCycleImageUrl(buyerInfo.getWholeHead());
                    vh.nameText.setText(buyerInfo.name);
                    vh.fansText.setText(""+buyerInfo.fans);
                    // Visibility is decided by country, but the text shown comes from
                    // getWholeAddr.
                    if(TextUtils.isEmpty(buyerInfo.country)) {
                        vh.countryText.setVisibility(View.GONE);
                    } else {
                        vh.countryText.setVisibility(View.VISIBLE);
                        vh.countryText.setText(buyerInfo.getWholeAddr());
                    }

                    if(TextUtils.isEmpty(buyerInfo.signature)) {
                        vh.signatureText.setVisibility(View.GONE);
                    } else {
                        vh.signatureText.setVisibility(View.VISIBLE);
                        vh.signatureText.setText(buyerInfo.signature);
                    }

                    vh.levelBar.setData(buyerInfo.getLevel());

                    // Text and selected state are both set in each branch, so a recycled button
                    // never keeps the previous buyer's follow state.
                    if(buyerInfo.followed) {
                        vh.followButton.setText("已关注");
                        vh.followButton.setSelected(true);
                    } else {
                        vh.followButton.setText("关注");
                        vh.followButton.setSelected(false);
                    }

                    // The follow button carries only the buyer id, which is what followListener
                    // receives through the view.
                    vh.followButton.setTag(buyerInfo.id);
                    vh.followButton.setOnClickListener(followListener);
                } else {
                    vh.container.setOnClickListener(null);
                    vh.stateImage1.setOnClickListener(null);
                    vh.stateImage2.setOnClickListener(null);
                    vh.stateImage3.setOnClickListener(null);
                    vh.followButton.setOnClickListener(null);
                    vh.nameText.setText("");
                    vh.fansText.setText("");
                    vh.countryText.setVisibility(View.GONE);
                    vh.signatureText.setVisibility(View.GONE);
                    vh.followButton.setText("关注");
                    vh.followButton.setSelected(false);
                }

                // Every state image is forced square on each bind, before its content is set.
                vh.stateImage1.setAspectRatio(1,1);
                vh.stateImage2.setAspectRatio(1,1);
                vh.stateImage3.setAspectRatio(1,1);

                ArrayList<BuyerStateItem> stateList = item.getStateList();
                // A null state list passes size 0, so every slot takes the placeholder and the
                // list is never read.
                if(stateList!=null) {
                    int size = stateList.size();

                    bindStateItem(vh.stateImage1, vh.statePrice1, stateList, size, 0);
                    bindStateItem(vh.stateImage2, vh.statePrice2, stateList, size, 1);
                    bindStateItem(vh.stateImage3, vh.statePrice3, stateList, size, 2);
                } else {
                    bindStateItem(vh.stateImage1, vh.statePrice1, stateList, 0, 0);
                    bindStateItem(vh.stateImage2, vh.statePrice2, stateList, 0, 1);
                    bindStateItem(vh.stateImage3, vh.statePrice3, stateList, 0, 2);
                }
        }

        return convertView;
    }

    /**
     * Binds slot position. A slot past size or holding a null entry shows the default image centred with
     * no price. A real entry is cropped to fill and shows a price only if isStock(). For example,
     * with size 2, slot 2 gets the placeholder.
     */
    private void bindStateItem(WebImageView image,TextView price,ArrayList<BuyerStateItem> list,int size,int position) {
        // size comes from the caller rather than list.size(), which lets a null list be passed
        // with size 0.
        if(size>position) {
            BuyerStateItem item = list.get(position);

            if(item==null) {
                price.setVisibility(View.GONE);
                // The scale type is set in every branch because image views are reused:
                // placeholders are centred and real images are cropped.
                image.setScaleType(ImageView.ScaleType.CENTER);
                image.setImageResource(R.mipmap.img_default);
            } else {
                if (item.isStock()) {
                    price.setVisibility(View.VISIBLE);
                    price.setText("￥" + item.getPrice());
                } else {
                    // A non-stock entry still shows its image, but without a price.
                    price.setVisibility(View.GONE);
                }

                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageUrl(item.getWholeImage());
            }

        } else {
            price.setVisibility(View.GONE);
            image.setScaleType(ImageView.ScaleType.CENTER);
            // Slots past the end of the list get the same placeholder as null entries.
            image.setImageResource(R.mipmap.img_default);
        }
    }
}
