/*
 * Binds evaluation entries into list cells through a base adapter that inflates the layout from
 * getCellRid, builds holders with getViewHolder and fills them in setViewData. getCount and
 * setViewData share the empty flag, so binding relies on the count being read before cells are
 * bound, as list views do. With no data, a single placeholder cell is drawn. Otherwise each cell
 * shows the avatar, the name, an optional level icon, the main review, a follow-up review and a
 * seller reply, and hides each part whose data is absent. The share button appears only when the
 * entry has images.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.business.stock.api.model.StockEvaluateCoupleModel;
import com.belvitix.customer.biz.business.stock.view.StockEvaluationView;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

public class StockEvaluationAdapter extends AbsBaseAdapterHolder<StockEvaluateCoupleModel> {

    /**
     * Written by getCount and read by setViewData. When true, the one reported cell is the
     * placeholder rather than an entry.
     */
    boolean empty;

    public StockEvaluationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getCellRid() {
        return R.layout.stock_reivewview;
    }

    @Override
    protected Holder getViewHolder(View root) {
        // Looks up every child of the cell layout once, so binding works on stored references
        // instead of repeated findViewById calls.
        VH vh = new VH();
        vh.contentLayout = (LinearLayout) root.findViewById(R.id.contentLayout);
        vh.avatar = (WebImageView) root.findViewById(R.id.header);
        vh.levelIcon = (ImageView) root.findViewById(R.id.levelIcon);
        vh.emptyImage = (ImageView) root.findViewById(R.id.emptyImage);
        vh.reviewView = (StockEvaluationView) root.findViewById(R.id.reviewView);
        vh.userName = (TextView) root.findViewById(R.id.user_name);
        vh.countText = (TextView) root.findViewById(R.id.countText);
        vh.addReviewView = (StockEvaluationView) root.findViewById(R.id.addReviewView);
        vh.replyLayout = (LinearLayout) root.findViewById(R.id.replayLayout);
        vh.replyText = (TextView) root.findViewById(R.id.replayText);
        vh.replyTime = (TextView) root.findViewById(R.id.replayTime);
        vh.shareButton = (Button) root.findViewById(R.id.shareButton);
        return vh;
    }

    @Override
    protected void setViewData(int position, Holder holder, View root) {

        VH vh = (VH) holder;
        // Both branches set both visibilities, because the same cell view can be bound first as
        // the placeholder and later as an entry, or the other way round.
        if(empty) {
            vh.emptyImage.setVisibility(View.VISIBLE);
            vh.contentLayout.setVisibility(View.GONE);
        } else {

            vh.emptyImage.setVisibility(View.GONE);
            vh.contentLayout.setVisibility(View.VISIBLE);

            final StockEvaluateCoupleModel item = getItem(position);

            vh.avatar.setDefaultResId(R.drawable.common_ic_default_avatar);
            vh.avatar.setCircleImageUrl(item.getAvatar_url());
            vh.userName.setText(item.user_name);

            // The listener is cleared when the button is hidden, so a cell reused for an entry
            // without images keeps no click from an earlier entry.
            if(item == null || ArrayUtils.isListEmpty(item.getWholeImgs())) {
                vh.shareButton.setVisibility(View.GONE);
                vh.shareButton.setOnClickListener(null);
            } else {
                vh.shareButton.setVisibility(View.VISIBLE);
                vh.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String,String> params = new HashMap<>();
                        params.put("stock_id",item.id + "");
                        // Records an event and then opens sharing with the entry id narrowed to an
                        // int.
                        MGVegetaGlass.instance().event("10000069");
                        TS2Act.toShareOrder(getContext(),item.id.intValue());
                    }
                });
            }

            if(TextUtils.isEmpty(item.level)) {
                vh.levelIcon.setVisibility(View.GONE);
            } else {
                // Builds a drawable name from the level; for example, level "3" looks up
                // "ic_member_short_v3" in the app package. getIdentifier returns 0 when no
                // drawable of that name exists.
                int id = getContext().getResources().getIdentifier(getContext().getPackageName() + ":drawable/" + "ic_member_short_v" + item.level, null, null);
                vh.levelIcon.setImageResource(id);
                vh.levelIcon.setVisibility(View.VISIBLE);
            }

            if(item == null) {
                vh.countText.setVisibility(View.GONE);
            } else {
                vh.countText.setVisibility(View.VISIBLE);
                // The subtitle is the display time, two spaces, then the SKU value.
                vh.reviewView.setData(item.getWholeImgs(), item.review_detail, Utils.getShowOrderTime(item.create_time)+"  "+item.getSkuValue());
                // comment_count and like_count fill the template's two %d slots in that order, so
                // both must be integer types or format throws.
                vh.countText.setText(""+String.format("评论(%d)  赞(%d)", item.comment_count,item.like_count));
            }

            // The follow-up is shown when it exists and has either text or at least one image.
            if (item.add_evaluate == null || (TextUtils.isEmpty(item.add_evaluate.review_detail) && ArrayUtils.isListEmpty(item.add_evaluate.getWholeImgs()))) {
                vh.addReviewView.setVisibility(View.GONE);
            } else {
                vh.addReviewView.setVisibility(View.VISIBLE);
                // The label is prepended as HTML markup, so review_detail is joined into markup
                // rather than plain text.
                vh.addReviewView.setData(item.add_evaluate.getWholeImgs(), ("<b><font color=\"#728ed4\">买家追加评论：</font></b>" + item.add_evaluate.review_detail), Utils.getShowOrderTime(item.add_evaluate.create_time));
            }

            if (item.reply == null || TextUtils.isEmpty(item.reply.review_detail)) {
                vh.replyLayout.setVisibility(View.GONE);
            } else {
                vh.replyLayout.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the bold, colored label followed by the reply text.
                vh.replyText.setText(Html.fromHtml("<b><font color=\"#728ed4\">卖家回复：</font></b>" + item.reply.review_detail));
                vh.replyTime.setText(Utils.getShowOrderTime(item.reply.create_time));
            }

        }
    }

    @Override
    public int getCount() {

        // With no data a single cell is shown as the empty placeholder
        if(datas == null || datas.size() == 0) {
            // setViewData reads this flag, so it must be set here before any cell is bound.
            empty = true;
            return 1;
        } else {
            empty = false;
            return datas.size();
        }

    }

    /**
     * Holds the looked-up child views of one cell for reuse by setViewData.
     */
    public class VH implements Holder {

        WebImageView avatar;
        LinearLayout contentLayout;
        TextView userName;
        ImageView levelIcon;
        ImageView emptyImage;
        StockEvaluationView reviewView;
        TextView countText;
        StockEvaluationView addReviewView;
        LinearLayout replyLayout;
        TextView replyText;
        TextView replyTime;
        Button shareButton;

    }
}
