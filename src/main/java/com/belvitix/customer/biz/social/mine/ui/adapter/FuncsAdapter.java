/*
 * Fills a grid of function shortcuts from FamilyResp.Function entries. Each cell shows a title, an
 * icon from a local resource or a remote url, and an optional count badge. getView also picks a
 * border for each cell from its column, using the GridView parent's column count. styleBadge
 * resizes the badge according to whether the count is shown capped. Data is replaced through
 * setFunctions.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.api.resp.FamilyResp;
import com.belvitix.customer.biz.social.mine.ui.weight.RelativeLayoutWithBorder;
import com.belvitix.customer.biz.social.mine.ui.weight.TipNumBg;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;

import java.util.ArrayList;

public class FuncsAdapter extends BaseAdapter {

    ArrayList<FamilyResp.Function> functions;
    Context context;

    int defaultSize = 20;
    int maxSize = 15;

    public void setFunctions(ArrayList<FamilyResp.Function> functions) {
        this.functions = functions;
    }

    public FuncsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells until setFunctions supplies
        // data.
        return functions == null ? 0 : functions.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.cell_function_app, parent, false);
            holder.titleView = ((TextView) view.findViewById(R.id.title_txt));
            holder.iconView = (WebImageView) view.findViewById(R.id.icon_img);
            holder.badgeView = (TextView) view.findViewById(R.id.badge_txt);
            holder.borderLayout = (RelativeLayoutWithBorder) view.findViewById(R.id.root_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        FamilyResp.Function function = functions.get(position);
        // An empty image_url falls back to the bundled resId. Otherwise a 1:1 aspect ratio is set
        // before loading the remote image from TSConst.IMG_HOST plus the path.
        if (TextUtils.isEmpty(function.image_url)) {
            holder.iconView.setImageResource(function.resId);
        } else {
            holder.iconView.setAspectRatio(1,1);
            holder.iconView.setImageUrl(TSConst.IMG_HOST + function.image_url);
        }

        holder.titleView.setText(function.title);
        // Badges appear only for type 1 entries with a positive count. Counts above 99 are capped,
        // so 150 shows as "99+" while 42 shows as "42".
        if (function.num > 0 && function.type == 1) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(function.num > 99 ? "99+" : String.valueOf(function.num));
            styleBadge(function.num, holder.badgeView);
        } else {
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout. Visibility is set on
            // every bind because a recycled cell may still show an earlier badge.
            holder.badgeView.setVisibility(View.INVISIBLE);
        }

        // The last cell of each row gets setBorder(0, 0, 0, 1) and the others get (0, 1, 0, 1).
        // With 4 columns, positions 3, 7 and 11 satisfy (position + 1) % 4 == 0. The
        // positive-count check avoids a modulo by zero or by a negative count, and a parent that
        // is not a GridView always takes the else branch.
        if (parent instanceof GridView && ((GridView) parent).getNumColumns() > 0
                && (position + 1) % ((GridView) parent).getNumColumns() == 0) {
            holder.borderLayout.setBorder(0, 0, 0, 1);
        } else {
            holder.borderLayout.setBorder(0, 1, 0, 1);
        }

        return view;
    }


    public ArrayList<FamilyResp.Function> getFunctions() {
        return functions;
    }

    public static class ViewHolder {
        TextView titleView;
        WebImageView iconView;
        TextView badgeView;
        RelativeLayoutWithBorder borderLayout;
    }

    private void styleBadge(int number, TextView tv) {
        if (tv != null) {

            // A new green TipNumBg is made on each call and set as the background in both
            // branches; only the size differs.
            TipNumBg tipNumBg = new TipNumBg(context.getResources().getColor(R.color.green_color));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
            // The capped "99+" text gets a wider 23×13 dp box, while counts from 1 to 99 get a
            // 15×15 dp box, each converted to pixels with Utils.dip2px. The cast above assumes the
            // badge sits directly inside a RelativeLayout.
            if (number > 99) {
                tv.setBackgroundDrawable(tipNumBg);
                lp.width = Utils.dip2px(context, 23f);
                lp.height = Utils.dip2px(context, 13f);
            } else {
                tv.setBackgroundDrawable(tipNumBg);
                lp.width = Utils.dip2px(context, 15f);
                lp.height = Utils.dip2px(context, 15f);
            }

        }
    }
}
