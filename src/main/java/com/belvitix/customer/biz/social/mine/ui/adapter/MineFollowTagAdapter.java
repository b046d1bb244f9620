/*
 * Lists the tags a user follows, with each row showing the tag name and a follow toggle. getView
 * binds the toggle's selected state from model.follow. A toggle click is handed to
 * MineFollowTagAct.toggleFollow with the tag id and the current selected state, and a row click
 * opens that tag's share list and logs an event. toggleFollow here flips the stored follow value
 * of the matching tag and redraws the list, so the toggle shows the new state on the next bind.
 */
package com.belvitix.customer.biz.social.mine.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.api.model.FollowTagModel;
import com.belvitix.customer.biz.social.mine.ui.act.MineFollowTagAct;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.FollowView;

import java.util.ArrayList;

public class MineFollowTagAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    ArrayList<FollowTagModel> tags;

    public MineFollowTagAdapter(Context context) {
        this.context = context;
        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public void setTags(ArrayList<FollowTagModel> tags) {
        this.tags = tags;
    }


    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int i) {
        return tags.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder vHolder = null;

        if (view == null) {
            vHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_mine_follow_tag, viewGroup, false);
            vHolder.nameView = ((TextView) view.findViewById(R.id.item_mine_follow_tag_name));
            vHolder.followView = ((FollowView) view.findViewById(R.id.item_mine_follow_tag_follow));
            view.setTag(vHolder);

        } else {
            vHolder = (ViewHolder) view.getTag();
        }

        final FollowTagModel model = tags.get(i);
        vHolder.nameView.setText(model.name);
        // follow 1 (followed) maps to the selected state and any other value to unselected. The
        // state is set on every bind because views are recycled.
        if (model.follow == 1) {
            vHolder.followView.setSelected(true);
        } else {
            vHolder.followView.setSelected(false);

        }

        // The tag id is stored on the toggle view so the click listener can read it back. The
        // listener casts it to String, so model.id is expected to be a String.
        vHolder.followView.setTag(model.id);
        vHolder.followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a MineFollowTagAct context handles follow clicks; with any other context
                // the toggle does nothing. The selected state passed is the state before any
                // change, so true means the tag is currently followed.
                if (context instanceof MineFollowTagAct) {
                    MineFollowTagAct act = (MineFollowTagAct) context;
                    String tagId = (String) view.getTag();
                    act.toggleFollow(tagId, view.isSelected());
                }

            }
        });

        // Listeners are recreated on each bind so they capture the current row's model, not the
        // model a recycled view was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toShareListCollection(context, model.id, model.name);
                MGVegetaGlass.instance().event("20000035");
            }
        });
        return view;
    }

    public void toggleFollow(String tagId) {

        // An empty id or a missing list leaves the data unchanged and skips the redraw.
        if (TextUtils.isEmpty(tagId) || tags == null) {
            return;
        }

        // Only the first tag with a matching id is flipped. A follow value of 1 becomes 0, and any
        // other value becomes 1.
        for (int i = 0; i < tags.size(); i++) {
            FollowTagModel tag = tags.get(i);
            if (tag.id.equals(tagId)) {
                if (tag.follow == 1) {
                    tag.follow = 0;
                } else {
                    tag.follow = 1;
                }
                break;
            }
        }
        // Runs even when no id matched, and redraws every row from the current data.
        notifyDataSetChanged();

    }

    static class ViewHolder {
        public TextView nameView;
        public FollowView followView;
    }
}
