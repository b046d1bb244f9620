/*
 * Binds hot tags to list rows, each showing the tag name and a strip of picture views, one per
 * image in the tag's shares. getView recycles rows through ViewHolder and also reuses the strip's
 * picture views by position, hiding extras left from an earlier tag. Both row buttons go through
 * clickCallBack, which logs the click and opens that tag's share list.
 */
package com.belvitix.customer.biz.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.HotTagModel2;
import com.belvitix.customer.api.model.HotTagModel2.HotTagImg;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.HotTagPicView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotTagAdapter extends BaseAdapter {
	ArrayList<HotTagModel2> datas;
	Context mContext;

	LayoutInflater inflater;
	boolean isEmpty = false;

	String preFix = "";

	public HotTagAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		preFix = TSPreferenceManager.getInstance().getImageHost();
	}

	public ArrayList<HotTagModel2> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<HotTagModel2> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// Also refreshes isEmpty as a side effect, so the flag reflects the list as of the last
		// getCount call; a null or empty list yields 0 rows.
		int count = 0;
		if (datas == null || datas.size() == 0) {
			isEmpty = true;
		} else {
			isEmpty = false;
			count = datas.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {

		return datas != null && datas.size() != 0 ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	public class ViewHolder {
		TextView tvTagName;
		LinearLayout llContent;
		TextView tvLookAll;
		ImageView ivEnter;
	}

	final int maignLeft = 12;
	String tagId = "";

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hot_tag_item, null);
			holder = new ViewHolder();
			holder.tvTagName = (TextView) convertView.findViewById(R.id.tv_tag_name);
			holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.tvLookAll = (TextView) convertView.findViewById(R.id.tv_look_all);
			holder.ivEnter = (ImageView) convertView.findViewById(R.id.iv_enter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Indexing datas directly relies on the list asking only for positions below getCount,
		// which is 0 unless datas holds items.
		final HotTagModel2 model = datas.get(position);
		holder.tvLookAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickCallBack(model.id);
			}
		});
		holder.ivEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickCallBack(model.id);
			}
		});
		holder.tvTagName.setText(model.name);
		ArrayList<HotTagImg> shares = model.shares;
		LayoutParams lp;
		// index ends as the last filled picture position, or stays -1 when shares is null or
		// empty, so the hiding step below then hides every child.
		int index = -1;
		if (null != shares) {
			// reuse existing picture views and add new ones where needed
			int childCount = holder.llContent.getChildCount();
			for (int i = 0; i < shares.size(); i++) {
				index = i;
				if (childCount > i) {
					HotTagPicView picView = (HotTagPicView) holder.llContent.getChildAt(i);
					picView.setVisibility(View.VISIBLE);
					picView.setData(shares.get(i));
				} else {
					HotTagImg tag = shares.get(i);
					HotTagPicView picView = new HotTagPicView(mContext);
					picView.setData(tag);
					// Only pictures after the first get the 12 dp left margin; since each child is
					// created once at a fixed index, reused children keep the margin that fits
					// their position.
					if (i != 0) {
						lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						lp.leftMargin = Utils.dipToPx(mContext,
								maignLeft);
						picView.setLayoutParams(lp);
					}
					holder.llContent.addView(picView);
				}
				childCount = holder.llContent.getChildCount();
			}
		}
			// hide picture views left over from a previous item
			if (index < holder.llContent.getChildCount() - 1) {
				int vis = View.GONE;
				for (int i = index + 1; i < holder.llContent.getChildCount(); i++) {
					View v = holder.llContent.getChildAt(i);
					v.setVisibility(vis);
				}
			}
		return convertView;
	}

	/**
	 * Shared by the "look all" text and the arrow: sends the tag id as "tagid" with the click
	 * event, then opens the share list for that id with an empty second argument.
	 */
	final void clickCallBack(int id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tagid", id + "");
		TCAgent.onEvent(mContext, "热门标签列表页－标签更多按钮点击", "更多", map);
		TS2Act.toShareList(mContext, id + "", "");
	}

}
