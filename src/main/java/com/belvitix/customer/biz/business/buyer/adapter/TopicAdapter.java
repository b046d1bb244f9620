/*
 * Lays out BuyerDynamicModel items two per list row. getCount turns the model count into rows, and
 * getView fills the left half from the even index and the right half from the next one. One shared
 * click listener reads the model stored in the clicked view's tag. It opens either the buyer
 * profile or the dynamic's detail, and tracks the latter. setModels swaps the list without
 * refreshing the view.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.buyer.api.resp.BuyerDynamicResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicAdapter extends BaseAdapter {

    ArrayList<BuyerDynamicResp.BuyerDynamicModel> models;

    public ArrayList<BuyerDynamicResp.BuyerDynamicModel> getModels() {
        return models;
    }

    public void setModels(ArrayList<BuyerDynamicResp.BuyerDynamicModel> models) {
        this.models = models;
    }

    Context context;

    LayoutInflater inflater;

    public TopicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Rows are the model count divided by two, rounded up: 5 models give 2 + 1 = 3 rows, and 4
        // give 2.
        return (models == null || models.size() == 0)
                ? 0 : (models.size() % 2 == 0) ? models.size() / 2 : models.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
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
        TopicAdapter$ViewHolder holder = null;
        // On a fresh row both halves start INVISIBLE, and on reuse both are reset to INVISIBLE, so
        // a half shows only once data is bound. INVISIBLE keeps the view's space, so a lone left
        // item keeps its half width.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mj_item_daren_topic, null);
            holder = new TopicAdapter$ViewHolder(this);

            View inLeft = convertView.findViewById(R.id.left);
            inLeft.setVisibility(View.INVISIBLE);
            holder.leftAvatar = (WebImageView) inLeft.findViewById(R.id.avatar);
            holder.leftName = (TextView) inLeft.findViewById(R.id.name);
            holder.leftImage = (WebImageView) inLeft.findViewById(R.id.topic);
            holder.leftProfile = (RelativeLayout) inLeft.findViewById(R.id.profile);

            // One listener serves the profile area and the image of both halves. It tells them
            // apart by view id and by the model placed in each view's tag.
            holder.leftProfile.setOnClickListener(clickListener);
            holder.leftImage.setOnClickListener(clickListener);

            holder.leftItem = inLeft;

            View inRight = convertView.findViewById(R.id.right);
            inRight.setVisibility(View.INVISIBLE);
            holder.rightAvatar = (WebImageView) inRight.findViewById(R.id.avatar);
            holder.rightName = (TextView) inRight.findViewById(R.id.name);
            holder.rightImage = (WebImageView) inRight.findViewById(R.id.topic);
            holder.rightProfile = (RelativeLayout) inRight.findViewById(R.id.profile);

            holder.rightProfile.setOnClickListener(clickListener);
            holder.rightImage.setOnClickListener(clickListener);

            holder.rightItem = inRight;
            convertView.setTag(holder);
        } else {
            holder = (TopicAdapter$ViewHolder) convertView.getTag();
            holder.leftItem.setVisibility(View.INVISIBLE);
            holder.rightItem.setVisibility(View.INVISIBLE);
        }

        // 每行显示两条动态：左侧为偶数下标，右侧为其后一条
        int index = position * 2;
        // With 5 models, row 2 gives index 4, so the left half binds model 4. The right-half check
        // then fails at 5, which leaves the right half hidden.
        if (index < models.size()) {
            BuyerDynamicResp.BuyerDynamicModel leftModel = models.get(index);
            // Each model needs at least one image and a non-null buyerInfo. The first image path
            // and the head path are each joined to the image host.
            holder.leftImage.setImageUrl(TSConst.IMG_HOST + leftModel.imgs.get(0));
            holder.leftAvatar.setCircleImageUrl(TSConst.IMG_HOST + leftModel.buyerInfo.head);
            holder.leftName.setText(leftModel.buyerInfo.name);
            holder.leftItem.setVisibility(View.VISIBLE);

            // The click listener reads the model back from these tags.
            holder.leftProfile.setTag(leftModel);
            holder.leftImage.setTag(leftModel);

            if (++index < models.size()) {
                BuyerDynamicResp.BuyerDynamicModel rightModel = models.get(index);
                holder.rightImage.setImageUrl(TSConst.IMG_HOST + rightModel.imgs.get(0));
                holder.rightAvatar.setCircleImageUrl(TSConst.IMG_HOST + rightModel.buyerInfo.head);
                holder.rightName.setText(rightModel.buyerInfo.name);
                holder.rightItem.setVisibility(View.VISIBLE);

                holder.rightProfile.setTag(rightModel);
                holder.rightImage.setTag(rightModel);
            }
        }


        return convertView;
    }
    
    /**
     * Created on the first click and then reused, so each tracked click overwrites the same
     * buyerid and cid keys.
     */
    HashMap<String, String> trackParams;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BuyerDynamicResp.BuyerDynamicModel model = (BuyerDynamicResp.BuyerDynamicModel) (v.getTag());
            // A view with no model in its tag is ignored.
            if (model != null) {

            	if(trackParams == null)
            		trackParams = new HashMap<String,String>();
                switch (v.getId()) {
                    // Profile clicks open the buyer detail only when buyerInfo exists. Image
                    // clicks open the dynamic's detail and send a tracking event with the buyer id
                    // and the dynamic id.
                    case R.id.profile:
                        if(model.buyerInfo != null)
                        	TS2Act.toBuyerDetail(context, model.buyerInfo.id);

                        break;
                    case R.id.topic:
                        TS2Act.toBuyerDynamicDetail(context, model.id);
                        trackParams.put("buyerid", model.buyerInfo.id);
                        trackParams.put("cid", model.id);
                        CollectUserData.trackEvent(context.getApplicationContext(), "540021", 
                        		"\u4e70\u624b\u52a8\u6001\u70b9\u51fb", trackParams);
                        break;
                    default:
                        break;
                }
            }
        }
    };


}
