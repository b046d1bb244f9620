/*
 * Binds past subjects into list rows, with a single placeholder row when there is no data.
 * getCount sets the isEmpty flag, and getItemViewType reads it, so the row type depends on
 * getCount having run first, which ListView does before asking for views. A normal row shows a
 * banner, up to three tag thumbnails with like counts, a follow button and a share button. A
 * pending follow change stored by setFollowedSubjectId is applied once, when the matching row is
 * next bound, and is then cleared.
 */
package com.belvitix.customer.biz.live;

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
import com.belvitix.customer.TS2Act;
import com.brivazo.transformer.hub.Publish2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.model.SubjectModel;
import com.belvitix.customer.biz.buyer.FollowClickListener;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class SubjectHistoryAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<SubjectModel> datas;
    LayoutInflater inflater;
    /**
     * Written by getCount and read by getItemViewType; it describes the whole list, not one
     * position.
     */
    boolean isEmpty = false;
    String preFix = "";
    /**
     * Row type codes returned by getItemViewType.
     */
    final int EMPRY = 2, NORMAL = 1;
    /**
     * Every follow button gets this same instance, and each button carries its subject's tagid as
     * its tag.
     */
    FollowClickListener mFollowClickListener = new FollowClickListener(
            FollowClickListener.FollowClickListenerType.FromSubjectHistory);
    /**
     * Pending follow change: the subject id and new state, applied in getView and then reset to
     * null.
     */
    String followedSubjectId;
    boolean follow;

    public SubjectHistoryAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        preFix = TSPreferenceManager.getInstance().getImageHost();
    }

    public ArrayList<SubjectModel> getDatas() {
        return datas;
    }

    /**
     * Stores the list reference only; the caller must call notifyDataSetChanged to redraw.
     */
    public void setDatas(ArrayList<SubjectModel> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null or empty list still reports one row so the placeholder can show. Example: an
        // empty list gives getCount 1 and isEmpty true, so position 0 gets type EMPRY.
        if (datas == null || datas.size() == 0) {
            isEmpty = true;

            return 1;
        }
        isEmpty = false;
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Only valid while the list has data; the placeholder row has no item behind it.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {

        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == NORMAL) {
            ViewHolder holder = null;
            // Placeholder views carry no tag, so they are never reused as normal rows and a fresh
            // row is inflated instead.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_subject_history, null);
                holder = new ViewHolder(this);
                holder.bntFollow = (Button) convertView.findViewById(R.id.bnt_follow);
                holder.btnShare = (Button) convertView.findViewById(R.id.btnShare);
                holder.tvGoodSum0 = (TextView) convertView.findViewById(R.id.tvGoodSum0);
                holder.tvGoodSum1 = (TextView) convertView.findViewById(R.id.tvGoodSum1);
                holder.tvGoodSum2 = (TextView) convertView.findViewById(R.id.tvGoodSum2);
                holder.ivBg = (WebImageView) convertView.findViewById(R.id.ivMainImage);
                holder.ivStock0 = (WebImageView) convertView.findViewById(R.id.ivStock0);
                holder.ivStock1 = (WebImageView) convertView.findViewById(R.id.ivStock1);
                holder.ivStock2 = (WebImageView) convertView.findViewById(R.id.ivStock2);
                convertView.setTag(holder);
            }
            // Final so the banner and share click listeners can capture this row's subject.
            final SubjectModel model = datas.get(position);
            // Image URLs are built by prefixing the constant host to the path stored in the model.
            holder.ivBg.setImageUrl(TSConst.IMAGE_HOST + model.image);
            holder.ivBg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HashMap umenMap = new HashMap();
                    umenMap.put("tagid", model.tagid);
                    TCAgent.onEvent(mContext, "全部话题列表页－话题banner点击", "话题banner", umenMap);
                    TS2Act.toShareList(mContext, model.tagid, model.name);
                }
            });
            // Each of the three thumbnail slots is filled only if the tag list reaches that index,
            // and every slot's visibility is reset because a reused holder may still show an
            // earlier row. Example: 2 tags fill slots 0 and 1 and leave slot 2 INVISIBLE, which
            // keeps its layout space.
            if (!ArrayUtils.isNullOrEmpty(model.tags) && model.tags.size() > 0) {
                String image = model.tags.get(0).image;
                String good_sum = model.tags.get(0).likeCount;
                holder.tvGoodSum0.setText(good_sum);
                holder.ivStock0.setRoundCornerImageUrl(TSConst.IMAGE_HOST + image, 13);
                holder.tvGoodSum0.setVisibility(View.VISIBLE);
                holder.ivStock0.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodSum0.setVisibility(View.INVISIBLE);
                holder.ivStock0.setVisibility(View.INVISIBLE);
            }
            if (!ArrayUtils.isNullOrEmpty(model.tags) && model.tags.size() > 1) {
                String image = model.tags.get(1).image;
                String good_sum = model.tags.get(1).likeCount;
                holder.tvGoodSum1.setText(good_sum);
                holder.ivStock1.setRoundCornerImageUrl(TSConst.IMAGE_HOST + image, 13);
                holder.tvGoodSum1.setVisibility(View.VISIBLE);
                holder.ivStock1.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodSum1.setVisibility(View.INVISIBLE);
                holder.ivStock1.setVisibility(View.INVISIBLE);
            }
            if (!ArrayUtils.isNullOrEmpty(model.tags) && model.tags.size() > 2) {
                String image = model.tags.get(2).image;
                String good_sum = model.tags.get(2).likeCount;
                holder.tvGoodSum2.setText(good_sum);
                holder.ivStock2.setRoundCornerImageUrl(TSConst.IMAGE_HOST + image, 13);
                holder.tvGoodSum2.setVisibility(View.VISIBLE);
                holder.ivStock2.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodSum2.setVisibility(View.INVISIBLE);
                holder.ivStock2.setVisibility(View.INVISIBLE);
            }
            // The model's follow value of 1 means followed; any other value shows the unfollowed
            // state.
            if (model.follow == 1) {

                holder.bntFollow.setText("\t已关注");
                holder.bntFollow.setSelected(true);
            } else {
                holder.bntFollow.setText("\t关注");
                holder.bntFollow.setSelected(false);
            }

            // A pending follow change overrides the model and is written into it, so later rebinds
            // keep the new state. The id is cleared after the first match, so it applies once.
            // Example: setFollowedSubjectId("42", true) sets follow to 1 only on the row whose
            // tagid is "42".
            if (!TextUtils.isEmpty(followedSubjectId) && followedSubjectId.equals(model.tagid)) {

                model.follow = follow ? 1 : 0;
                holder.bntFollow.setSelected(follow);
                if (follow) {
                    holder.bntFollow.setText("\t已关注");
                } else {
                    holder.bntFollow.setText("\t关注");
                }
                followedSubjectId = null;
            }
            // The tagid is set on the button every time it is bound, so the shared listener sees
            // this row's subject even in a reused view.
            holder.bntFollow.setTag(model.tagid);
            holder.bntFollow.setOnClickListener(mFollowClickListener);

            holder.btnShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    HashMap umenMap = new HashMap();
                    umenMap.put("tagid", model.tagid);
                    TCAgent.onEvent(mContext, "全部话题列表页－我要晒按钮点击", "发布", umenMap);
                    Publish2Act.toPhotoSelect(mContext, 3, 0, 5, null, model.tagid, model.name);
                }
            });
            return convertView;
        } else if (getItemViewType(position) == EMPRY) {
            // The placeholder is inflated fresh on every call, and convertView is not reused.
            convertView = inflater.inflate(R.layout.item_subject_history_empty, null);
            ImageView tipImag = (ImageView) convertView.findViewById(R.id.tipImageView);
            tipImag.setImageResource(2130838022);
            return convertView;
        }
        // getItemViewType returns only NORMAL or EMPRY, so this line is not reached.
        return null;

    }

    /**
     * Caches the row's child views so that reused rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        final SubjectHistoryAdapter adapter;
        WebImageView ivBg;
        TextView tvGoodSum0;
        TextView tvGoodSum1;
        TextView tvGoodSum2;
        Button bntFollow;
        Button btnShare;
        WebImageView ivStock1;
        WebImageView ivStock0;
        WebImageView ivStock2;

        public ViewHolder(final SubjectHistoryAdapter adapter) {
            this.adapter = adapter;
        }

    }

    /**
     * Only records the change; the caller must call notifyDataSetChanged so that getView applies
     * it.
     */
    public void setFollowedSubjectId(String id, boolean follow) {
        this.followedSubjectId = id;
        this.follow = follow;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty) {
            return EMPRY;
        } else {
            return NORMAL;
        }
    }
}
