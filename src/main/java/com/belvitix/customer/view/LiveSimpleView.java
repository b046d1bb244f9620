/*
 * Renders one live item card: a cover image sized from the screen width, name, brands, country
 * flag, address with viewer count, and a countdown to the live's end. setData rebinds the card,
 * cancelling the countdown left from the previous item before starting a new one, or hides the
 * content when given null. Tapping the card opens the live's detail page using the id stored as
 * the click area's tag.
 */
package com.belvitix.customer.view;

import com.ixronex.view.TipView;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.ixronex.utils.TsCountDown;
import com.ixronex.utils.TsCountDown.CounterDownListener;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

public class LiveSimpleView extends LinearLayout {

	View contentView;
	private ViewGroup imageContainer;
	private WebImageView coverImage;
	private WebImageView flagImage;
	private TextView addressText;
	private TextView brandsText;

	TipView tipView;
	ImageView statusIcon;
	/**
	 * Status icon as inflated from the layout, kept so a reused card can restore it after a
	 * finished countdown swapped in the complete icon.
	 */
	private Drawable liveStatusDrawable;
	TextView countdownText;
	public TsCountDown countDown;
	private TextView nameText;
	private ViewGroup titleContainer;
	private ViewGroup clickArea;

	public LiveSimpleView(Context context) {
		super(context);
		init(context);
	}

	public LiveSimpleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LiveSimpleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.layout_live_listitem, this);

		contentView = findViewById(R.id.content);
		clickArea = (ViewGroup) findViewById(R.id.click_area);
		titleContainer = (ViewGroup) findViewById(R.id.title_container);
		imageContainer = (ViewGroup)findViewById(R.id.image_container);
		coverImage = (WebImageView) findViewById(R.id.watermark_img);// 封面图
		nameText = (TextView) findViewById(R.id.live_name);// 直播名字

		brandsText = (TextView)findViewById(R.id.live_brands);

		flagImage = (WebImageView) findViewById(R.id.flag);// 国家旗
		addressText = (TextView) findViewById(R.id.address);// 地址
		statusIcon = (ImageView) findViewById(R.id.status_img);// 状态图(进行中或已结束)
		liveStatusDrawable = statusIcon.getDrawable();
		countdownText = (TextView) findViewById(R.id.time_text);// 倒计时
		tipView=(TipView) findViewById(R.id.tipview);
		clickArea.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Ignores rapid repeat taps so the detail page is not opened twice.
				if(Utils.isDoubleClick()){return;};
				// The id comes from the tag set in setData, so a tap before any item is bound
				// builds the path from a null tag.
				String liveId = (String)view.getTag();
				TS2Act.toUriLocal(getContext(), "statedetail?id=" + liveId);
			}
		});

		// Content stays hidden until setData receives an item.
		contentView.setVisibility(View.GONE);

	}
	
	/**
	 * visible takes a View visibility constant such as View.GONE.
	 */
	public void setTitlVisible(int visible){
		titleContainer.setVisibility(visible);
	}

	@SuppressWarnings("deprecation")
	public void setData(LiveItem item) {
		// Stops the previous item's countdown before binding, because the old timer's listener
		// writes to the same text and icon views.
		detachCountDown();
		if (item == null) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);

			clickArea.setTag(item.getId());
			// Height follows a 622 wide by 352 high ratio of the screen width; for example a 1080
			// px screen gives (int)(1080 * 352 / 622) = 611 px.
			int imageH = (int)(Utils.getScreenWidth(getContext()) * 352f / 622);
			imageContainer.getLayoutParams().height = imageH;
			
			// Without images the default picture is centred instead of cropped.
			if(item.getWholeImgs() != null && !item.getWholeImgs().isEmpty()){
				coverImage.setScaleType(ScaleType.CENTER_CROP);
				coverImage.setDefaultResId(R.drawable.default_image);
				coverImage.setImageUrl(item.getWholeImgs().get(0));
			}else{
				coverImage.setScaleType(ScaleType.CENTER);
				coverImage.setImageResource(R.drawable.default_image);
			}
			this.flagImage.setCycleImageUrl(item.getCountry_flag());//国旗

			nameText.setText(item.getName());
			
			brandsText.setText(item.getBrandsStr());
			
			flagImage.setCycleImageUrl(item.getCountry_flag());
			
			addressText.setText(item.getWholeLiveAddr()
					+ "·" + item.getUser_num() + "人观看");// 地址
			
			// Colour and icon are reset on every bind because a finished countdown on a reused
			// card left them gray with the complete icon.
			countdownText.setTextColor(getResources().getColor(R.color.red));
			statusIcon.setImageDrawable(liveStatusDrawable);
			// left_time is taken as seconds and turned into milliseconds as a long, so large
			// values do not overflow int.
			countDown = new TsCountDown(item.getLeft_time() * 1000L);
			countDown.setCounterDownListener(new CounterDownListener() {

				@Override
				public void onTick(String timeStr) {
					countdownText.setText("还剩" + timeStr);
				}

				@Override
				public void onFinish() {
					countdownText.setText("直播已结束");
					countdownText.setTextColor(getResources().getColor(R.color.gray));
					statusIcon.setImageResource(R.drawable.complete);
				}
			});
			countDown.start();
		}
	}
	
	private void detachCountDown(){
		if(countDown != null){
			countDown.cancel();
		}
	}

	public TipView getmTipView(){
		return tipView;
	}
	/**
	 * Runs the finish handler directly, which shows the ended text and icon, then drops the
	 * reference; cancel is not called here.
	 */
	public void cancelCountDown(){
		if(countDown != null){
			countDown.onFinish();
			countDown = null;
		}
	}

}
