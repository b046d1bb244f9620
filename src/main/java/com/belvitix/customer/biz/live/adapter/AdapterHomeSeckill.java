/*
 * Pages the home screen's flash-sale products in a ViewPager, one inflated card per product of the
 * active time slot. The slot comes from comparing the Beijing-time hour with three start hours,
 * taken from the server response or from defaults. The slot decides which product list is shown
 * and which status label each card gets. Lists with more than one product are repeated a thousand
 * times in the page count, so swiping appears endless. The updateDataes overloads swap the data or
 * the slot, and the notifyDataSetChanged and getItemPosition pair then forces every page to be
 * rebuilt.
 */
package com.belvitix.customer.biz.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.model.ModelSeckilling;
import com.belvitix.customer.api.resp.RespHome$RespHomeData$Seckillings;
import com.belvitix.customer.util.TDebug;
import com.taltedex.amutil.TimeUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.List;

public class AdapterHomeSeckill extends PagerAdapter {
    private static final String TAG = "AdapterHomeSeckill";
    private List<ModelSeckilling> datas;
    private RespHome$RespHomeData$Seckillings seckillings;
    private LayoutInflater inflater;
    /**
     * Package-private so the click listener AdapterHomeSeckill$1 can use it to log events and open
     * the detail screen.
     */
    Context mContext;
    /**
     * Number of pages still to be reported as POSITION_NONE after the last notifyDataSetChanged;
     * see getItemPosition.
     */
    private int mChildCount = 0;
    /**
     * Start hours of slots one, two and three, replaced by server values in initTimesInfo.
     * getPoint and getSeckillReslut read indexes 0 to 2, so any replacement needs at least three
     * entries.
     */
    private int[] timesInfo = { 10, 14, 20 };
    public AdapterHomeSeckill$SeckillingPoint currentPoint = null;
    /**
     * Width in pixels for the rotated discount label, computed once in the constructor.
     */
    private int discountTextViewWidth = 0;

    @SuppressWarnings("deprecation")
    public AdapterHomeSeckill(Context context, RespHome$RespHomeData$Seckillings ss) {
        this.mContext = context;
        this.seckillings = ss;
        this.inflater = LayoutInflater.from(this.mContext);
        // Order matters: timesInfo must be loaded before getPoint reads it, and the slot must be
        // known before getDatas picks its list.
        initTimesInfo();
        currentPoint = getPoint();
        this.datas = getDatas(currentPoint);
        discountTextViewWidth = getSlopeTextViewWidth(context);
    }

    public void initTimesInfo() {
        if (seckillings != null)
            timesInfo = seckillings.getSeckingTimes();
    }

    /**
     * Returns a·√2, the diagonal of a square of side a, where a = 10dp + 0.2690058479532164 ×
     * (screen width − 36dp) / 2. getView gives this width to the label it rotates by −45 degrees.
     * For a = 100 px, the result is (int) 141.42 = 141.
     */
    private int getSlopeTextViewWidth(Context context) {
        // 2*(x+10)^2>2*(0.2690058479532164*(747-36)/2+10);算出来约264
        int xwidth = (int) Math
                .sqrt(2 * Math.pow(Utils.dipToPx(context, 10)
                        + 0.2690058479532164f * (Utils.getScreenWidth(context) - Utils.dipToPx(context, 36)) / 2, 2));
        return xwidth;
    }

    @Override
    public int getCount() {
        // One product gives a single page. n > 1 products give n × 1000 pages, which
        // instantiateItem maps back with position % n: 3 products yield 3000 positions, and
        // position 2999 shows product 2. A null or empty list yields 0 pages.
        return datas == null ? 0 : (datas.size() == 1 ? 1 : datas.size() * 1000);
    }

    /**
     * Slot zero counts slot one's list, matching getDatas, which shows slot one before the first
     * sale starts.
     */
    public int getCurrentPointCount() {
        if (seckillings == null)
            return 0;
        if (AdapterHomeSeckill$SeckillingPoint.one == currentPoint || AdapterHomeSeckill$SeckillingPoint.zero == currentPoint) {
            return (null != seckillings.one && null != seckillings.one.list) ? seckillings.one.list.size() : 0;

        } else if (AdapterHomeSeckill$SeckillingPoint.two == currentPoint) {
            return (null != seckillings.two && null != seckillings.two.list) ? seckillings.two.list.size() : 0;

        } else if (AdapterHomeSeckill$SeckillingPoint.three == currentPoint) {
            return (null != seckillings.three && null != seckillings.three.list) ? seckillings.three.list.size() : 0;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            View view = (View) object;
            // The listener is cleared before removal so the discarded page no longer holds a click
            // listener that references this adapter.
            view.setOnClickListener(null);
            container.removeView(view);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ViewPager only instantiates positions below getCount, so datas is non-null and non-empty
        // here.
        int index = position % datas.size();
        View imageLayout = getView(datas.get(index));
        // The page view itself is returned as the key, and isViewFromObject compares it by
        // identity.
        container.addView(imageLayout);

        return imageLayout;
    }

    public void updateDataes(RespHome$RespHomeData$Seckillings ss) {
        updateDataes(ss, null);
    }

    public void updateDataes() {
        updateDataes(null, null);
    }

    public void updateDataes(AdapterHomeSeckill$SeckillingPoint point) {

        // For the same slot, nothing is reloaded and nothing is notified. A null point that
        // differs from the current slot falls through to recomputing the slot from the clock.
        if (this.currentPoint != point) {
            updateDataes(null, point);
        }

    }

    /**
     * @param nextPoint 需要更新的点,有值则更新 无则按当前时间重新计算
     */
    public void updateDataes(RespHome$RespHomeData$Seckillings ss, AdapterHomeSeckill$SeckillingPoint nextPoint) {
        // A null response keeps the stored one, so the no-argument overload just recomputes the
        // slot and rebinds against the current data.
        if (ss != null)
            this.seckillings = ss;

        initTimesInfo();
        if (nextPoint != null) {
            currentPoint = nextPoint;
            this.datas = getDatas(this.currentPoint);
        } else {
            currentPoint = getPoint();
            this.datas = getDatas(this.currentPoint);
        }

        // Must run last so that getCount, which sets mChildCount, sees the new list.
        notifyDataSetChanged();

    }

    /**
     * 根据当前小时返回所在的抢购时段
     */
    public AdapterHomeSeckill$SeckillingPoint getPoint() {
        // With the default hours 10, 14 and 20: hour 9 gives zero, 10–13 give one, 14–19 give two,
        // and 20–23 give three. The three check comes first, so late hours never fall through to
        // zero.
        int three = timesInfo[2];
        int two = timesInfo[1];
        int one = timesInfo[0];
        int hour = TimeUtils.getBeijingTime().hour;
        if (hour >= three) {
            return AdapterHomeSeckill$SeckillingPoint.three;
        } else if (hour >= one && hour < two) {
            return AdapterHomeSeckill$SeckillingPoint.one;
        } else if (hour >= two && hour < three) {
            return AdapterHomeSeckill$SeckillingPoint.two;
        } else {
            return AdapterHomeSeckill$SeckillingPoint.zero;
        }
    }

    /**
     * @param count 剩余总数
     */
    public String getSeckillReslut(AdapterHomeSeckill$SeckillingPoint point, int count) {
        // Returned unchanged if any exception is thrown below, for example when timesInfo has
        // fewer entries than the slot needs.
        String result = "抢购";
        try {
            int hour = TimeUtils.getBeijingTime().hour;
            // Start hour of the slot. Zero and null slots keep 0 and so always pass the started
            // check.
            int sTime = 0;
            if (AdapterHomeSeckill$SeckillingPoint.zero != point) {
                if (AdapterHomeSeckill$SeckillingPoint.one == point) {
                    sTime = timesInfo[0];
                } else if (AdapterHomeSeckill$SeckillingPoint.two == point) {
                    sTime = timesInfo[1];
                } else if (AdapterHomeSeckill$SeckillingPoint.three == point) {
                    sTime = timesInfo[2];
                }
            }

            // Examples with the defaults: slot two (14) at hour 11 gives notAchieved. Slot one
            // (10) at hour 15 with count 0 gives noGoods. Slot zero at hour 3 gives notAchieved
            // because timesInfo[0] is 10, not 0. A slot whose hour has passed still reports online
            // or noGoods.
            if (sTime <= hour) {
                // 如果当前的零点后并且零点没有秒杀则明天开抢
                if (sTime == 0 && timesInfo[0] != sTime)
                    result = mContext.getString(R.string.notAchieved);
                else
                    result = count == 0 ? mContext.getString(R.string.noGoods) : mContext.getString(R.string.online);
            } else {
                // 未开始
                result = mContext.getString(R.string.notAchieved);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the list held by the response itself. Slot zero maps to slot one's list. A null
     * response, a missing slot or a missing list gives null, which getCount turns into zero pages.
     */
    public List<ModelSeckilling> getDatas(AdapterHomeSeckill$SeckillingPoint point) {
        // 返回各自的数据集合
        if (seckillings == null)
            return null;
        if (AdapterHomeSeckill$SeckillingPoint.one == point) {

            if (null != seckillings.one && null != seckillings.one.list) {
                return seckillings.one.list;
            }
        } else if (AdapterHomeSeckill$SeckillingPoint.two == point) {
            if (null != seckillings.two && null != seckillings.two.list) {
                return seckillings.two.list;
            }
        } else if (AdapterHomeSeckill$SeckillingPoint.three == point) {
            if (null != seckillings.three && null != seckillings.three.list) {
                return seckillings.three.list;
            }
        } else if (AdapterHomeSeckill$SeckillingPoint.zero == point) {
            if (null != seckillings.one && null != seckillings.one.list) {
                return seckillings.one.list;
            }
        }

        return null;
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before super so it is ready when ViewPager calls getItemPosition
        // during this update.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE once per page until the counter runs out, so ViewPager destroys
        // and re-instantiates each page with the new slot and data; after that the default answer
        // applies.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private View getView(final ModelSeckilling seckill) {
        // Inflated without a parent. The discount label's parent in the layout must be a
        // FrameLayout, since its layout params are cast to FrameLayout.LayoutParams below.
        View view = inflater.inflate(R.layout.block_home_seckilling, null);

        WebImageView wiv = (WebImageView) view.findViewById(R.id.icon);
        wiv.setAspectRatio(1, 1);

        TextView discount = (TextView) view.findViewById(R.id.discount);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView oriPrice = (TextView) view.findViewById(R.id.originPrice);
        TextView priceOut = (TextView) view.findViewById(R.id.priceOut);
        TextView num = (TextView) view.findViewById(R.id.leftSum);
        TextView stages = (TextView) view.findViewById(R.id.stages);

        wiv.setImageUrl(seckill.getWholeImgUrl());
        name.setText(seckill.name);

        // Rotates the label −45 degrees about the point at x 0 and y 20dp within the label.
        discount.setRotation(-45);
        discount.setPivotX(0f);
        discount.setPivotY(Utils.dipToPx(TSApp.instance, 20));
        discount.setText(seckill.discount);

        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) discount.getLayoutParams();
        rl.width = discountTextViewWidth;
        discount.setLayoutParams(rl);

        // 中划线
        oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oriPrice.setText(Html.fromHtml(String.format("<font ><s>\uFFE5%s</s> </font>", seckill.originPrice)));
        priceOut.setText("\uFFE5" + seckill.priceOut);

        // Uses currentPoint rather than anything stored per product, so every card shows the
        // status of the slot currently displayed.
        updateSeckillStatus(view, num, stages, currentPoint, seckill.total);

        view.setTag(seckill.stockId);
        // The tag carries the stockId, and the listener opens that product's detail screen.
        view.setOnClickListener(new AdapterHomeSeckill$1(this, seckill));

        return view;
    }

    /**
     * Zero stock disables the label and makes the card unclickable. A not-started or sold-out
     * result also disables both the label and the card view, whatever the stock.
     */
    public void updateSeckillStatus(View view, TextView num, TextView stages, AdapterHomeSeckill$SeckillingPoint point, int total) {
        String result = getSeckillReslut(point, total);

        stages.setText(result);
        stages.setEnabled(total != 0);
        view.setClickable(total != 0);
        if (mContext.getString(R.string.notAchieved).equals(result) || mContext.getString(R.string.noGoods).equals(result)) {
            stages.setEnabled(false);
            view.setEnabled(false);
        }

        // 数字显示
        TDebug.debug(TAG, "left" + total);
        SpannableString styledText = new SpannableString("仅剩" + total + "件");
        ForegroundColorSpan fcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.global_Highlight)); // 字体颜色
        // Colours only the number. The prefix is two characters, so for total 15 the span runs
        // from index 2 to 4 and covers "15".
        styledText.setSpan(fcs, 2, ("" + total).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setText(styledText);
    }

}
