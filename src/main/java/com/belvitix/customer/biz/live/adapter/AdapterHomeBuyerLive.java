/*
 * Backs a swipeable pager of live-room cards, with one pre-inflated View per LiveItem and a
 * countdown to each room's end. initViews builds the whole views list up front. instantiateItem
 * reuses those View objects by position modulo the item count, so getCount can report a large
 * virtual size. A running TsCountDown is kept as the tag of the card's time icon, and
 * clearCountDown cancels it whenever a card is detached or rebuilt. After updateDataes,
 * notifyDataSetChanged and getItemPosition make the pager drop and re-create its pages.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TDebug;
import com.ixronex.utils.TsCountDown;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间
 */
public class AdapterHomeBuyerLive extends PagerAdapter {
	private LayoutInflater inflater;
	ArrayList<LiveItem> datas;
	Context mContext;
	private int mChildCount = 0;
	private List<View> views=new ArrayList<>();
	View.OnClickListener avatarClicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	public AdapterHomeBuyerLive(Context context, ArrayList<LiveItem> datas) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.datas = datas;
		initViews(this.datas);
	}

	private void initViews(ArrayList<LiveItem> datas){
		if(datas!=null){
			// A null list leaves the current views in place. Otherwise each old view's countdown
			// and click listeners are released before the list is rebuilt.
			for(View view:views)
				clearCountDown(view);
			views.clear();
			for(LiveItem item:datas){
				views.add(getView(item));
			}
		}
	}

	@Override
	public int getCount() {
		if(views==null||views.size()==0)
			return 0;
		// One or two cards are shown as they are. Three or more are repeated 1000 times, so 3
		// items give 3000 positions, all served by the same 3 views.
		return views.size()==1||views.size()==2?views.size():views.size() * 1000;
	}

	/**
	 * 返回当前页数
	 */
	public int getCurrentPointCount(){
		// The real number of cards, unlike the virtual count from getCount.
		return views!=null?views.size():0;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if(object!=null) {
			View view = (View) object;
			// The same View serves every position with the same remainder, so it is removed only
			// if its tag still names this position. With 3 cards, if position 4 was instantiated
			// after 1, destroying 1 leaves that view in place.
			int innerPosition = (Integer) view.getTag();
			if(innerPosition == position) {
				clearCountDown(view);
				container.removeView(view);
			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position%datas.size());
		// A View can have only one parent, so a card still attached for another position is
		// detached, and its old countdown stopped, before it is added again.
		if(view.getParent()!=null){
			clearCountDown(view);
			ViewGroup antherParent = (ViewGroup)view.getParent();
			antherParent.removeView(view);
		}
		View live_item_bg = view.findViewById(R.id.live_item_bg);
		live_item_bg.setOnClickListener(imgClickListener);
		View buyer_head = view.findViewById(R.id.buyer_head);
		buyer_head.setOnClickListener(avatarClicklistener);
		// The LiveItem that getView stored on the time text drives the countdown; a card without
		// it gets no timer.
		Object tagObj = view.findViewById(R.id.tv_live_left_time).getTag();
		if (tagObj != null) {
			LiveItem item = (LiveItem) tagObj;
			final TextView tv_live_left_time =((TextView)view.findViewById(R.id.tv_live_left_time));
			final ImageView iv_live_left_time =((ImageView)view.findViewById(R.id.iv_live_left_time));
			long miniSecond = 0;
			try {
				// Remaining ms is left seconds times 1000, minus the time since init_time on the
				// elapsedRealtime clock. With left_time 3600, init 10000 and now 70000: 3600000 -
				// 60000 = 3540000. If this throws, the value stays 0 and the card shows as ended.
				miniSecond = item.getLeft_time() * 1000L - (SystemClock.elapsedRealtime() - item.getInit_time());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (miniSecond <= 2000) {
				tv_live_left_time.setText("直播已结束");
				tv_live_left_time.setTextColor(mContext.getResources().getColor(R.color.white));
				iv_live_left_time.setImageResource(R.drawable.home_live_time_grey);
			} else {
				iv_live_left_time.setImageResource(R.drawable.home_live_time);
				tv_live_left_time.setText("还剩" + TsCountDown.getLeftTime(miniSecond));
				tv_live_left_time.setTextColor(mContext.getResources().getColor(R.color.white));
				TsCountDown countDownTimer = new TsCountDown(miniSecond);
				countDownTimer.setCounterDownListener(new TsCountDown.CounterDownListener() {
					@Override
					public void onTick(String timeStrRemaining) {
						tv_live_left_time.setText("还剩"+timeStrRemaining);
					}

					@Override
					public void onFinish() {

						tv_live_left_time.setText("直播已结束");
						tv_live_left_time.setTextColor(mContext.getResources().getColor(R.color.title_red));
						iv_live_left_time.setImageResource(R.drawable.home_live_time_grey);
					}
				});
				countDownTimer.start();
				iv_live_left_time.setTag(countDownTimer);
			}
		}
		view.setTag(position);
		container.addView(view);
		return view;
	}

	public void updateDataes(ArrayList<LiveItem> datas) {
		if(datas!=null)
			this.datas = datas;
		// With null, the old data and views are kept, but the pager is still refreshed.
		initViews(datas);
		notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetChanged() {
		// Makes getItemPosition answer POSITION_NONE for up to getCount calls, so current pages
		// are re-instantiated from the rebuilt views.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	View.OnClickListener imgClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(Utils.isDoubleClick()){
				return;
			}
			LiveItem item = (LiveItem)view.getTag();
			if(item!=null) {
				TS2Act.toUriLocal(mContext, "statedetail?id=" + item.getId());
				HashMap<String,String> data = new HashMap<>();
				data.put("cid",item.getId());
				// The position is the 0-based index of the item in datas, or -1 if the list no
				// longer holds an equal item.
				data.put("position", String.valueOf(datas.indexOf(item)));
				data.put("cName",item.getName());
				CollectUserData.trackWithUser(mContext, "10005","直播",(Map) data);
			}
		}
	};

	//销毁按钮点击事件
	private void clearCountDown(View oldView){
		// Any failure here is caught and logged, such as a time icon with no timer tag.
		try {
			oldView.findViewById(R.id.live_item_bg).setOnClickListener(null);
			oldView.findViewById(R.id.buyer_head).setOnClickListener(null);
			TsCountDown tsCountDown = (TsCountDown)oldView.findViewById(R.id.iv_live_left_time).getTag();
			tsCountDown.clearCounterDownListener();
			tsCountDown.cancel();
		} catch (Exception ex){
			TDebug.log(getClass().getCanonicalName(),ex.toString());
		}
	}

	private View getView(LiveItem item) {
		View view = inflater.inflate(R.layout.home_live_item,null);
		FrameLayout live_item_bg = (FrameLayout) view.findViewById(R.id.live_item_bg);
		WebImageView iv_live_img = (WebImageView) view.findViewById(R.id.iv_live_img);
		TextView tv_live_name = (TextView) view.findViewById(R.id.tv_live_name);
		TextView tv_live_des = (TextView) view.findViewById(R.id.tv_live_des);
		WebImageView buyer_head = (WebImageView) view.findViewById(R.id.buyer_head);
		TextView buyer_name = (TextView) view.findViewById(R.id.buyer_name);
		LevelRatingBar levelRatingBar = (LevelRatingBar) view.findViewById(R.id.ratingbar);
		TextView tv_live_left_time =((TextView)view.findViewById(R.id.tv_live_left_time));
		TextView buyer_country =((TextView)view.findViewById(R.id.buyer_country));
		iv_live_img.setAspectRatio(750,400);
		iv_live_img.setImageUrl((String) item.getWholeImgs().get(0));
		tv_live_name.setText(item.getName());
		tv_live_des.setText(item.getIntro());
		buyer_head.setDefaultResId(R.drawable.live_default_buyer_head);
		buyer_head.setCycleImageUrl(item.getWholeBuyer_head());
		buyer_name.setText(item.getBuyer_name());
		levelRatingBar.setData(item.buyer_level);
		buyer_country.setText(item.getBuyer_country());
		// The same LiveItem tag is read by instantiateItem for the countdown and by
		// imgClickListener for the tap.
		tv_live_left_time.setTag(item);
		buyer_head.setTag(item);
		live_item_bg.setTag(item);
		return view;
	}
}
