/*
 * Pager adapter that lays out flash-sale stocks two per page, from the list given by
 * HomeSecondKill.setData. Each position is folded into the real page count, with page p showing
 * stocks 2p and 2p+1. Each slot fills its image, name, country, prices, discount, remaining count
 * and sold-out label from one stock. Clicking a slot logs the stock id and opens its detail
 * screen.
 */
package com.belvitix.customer.biz.live.view;

import com.belvitix.customer.api.resp.RespHome$SeckKillStock;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.resp.RespHome;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;

class SecondKillAdapter extends PagerAdapter {

    LayoutInflater inflater;
    ArrayList<RespHome$SeckKillStock> stockInfos;
    /**
     * Number of pages, fixed at construction. setData builds the adapter only for a non-empty
     * list, so it is at least 1 and the modulo in instantiateItem is defined.
     */
    int page;

    final HomeSecondKill homeSecondKill;
    public SecondKillAdapter(HomeSecondKill homeSecondKill, ArrayList<RespHome$SeckKillStock> stockInfos) {
        this.homeSecondKill = homeSecondKill;
        this.inflater = LayoutInflater.from(this.homeSecondKill.getContext());
        this.stockInfos = stockInfos;
        // Each page shows two stocks
        page = Math.round(stockInfos.size() / 2f);
    }

    @Override
    public int getCount() {
        // Endless paging unless there is only a single page
        if (page == 1) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages built before a stock count refresh are rebuilt with the new counts.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.anim_second_item, container, false);

        // Wraps the endless position onto a real page: with 3 stocks and 2 pages, position 5
        // becomes page 1, whose first stock is index 2.
        position %= page;
        final RespHome$SeckKillStock stock = stockInfos.get(position * 2);
        final TextView tvName, tvTotal, tvEName, tvDiscount,
                tvOldPrice, tvNowPrice, tvIsSellAll;
        WebImageView local;

        local = (WebImageView) view.findViewById(R.id.iv_com);
        tvName = (TextView) view.findViewById(R.id.tv_com_name);
        tvEName = (TextView) view.findViewById(R.id.tv_ename);
        tvOldPrice = (TextView) view.findViewById(R.id.tv_oldprice);
        tvNowPrice = (TextView) view.findViewById(R.id.tv_nowprice);
        // Strikes through the original price to set it apart from the sale price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvTotal = (TextView) view.findViewById(R.id.tv_seckill_percent);
        tvIsSellAll = (TextView) view.findViewById(R.id.tv_out_seckill);

        // The sold-out label appears only when the remaining total is exactly zero.
        tvIsSellAll.setVisibility(stock.total==0?View.VISIBLE:View.GONE);

        tvDiscount = (TextView) view.findViewById(R.id.tv_out_discount);
        // Tilts the discount label 45 degrees anticlockwise about a point on its left edge, 20dp
        // down.
        tvDiscount.setRotation(-45.0f);
        tvDiscount.setPivotX(0);
        tvDiscount.setPivotY(Utils.dipToPx(TSAppUtil.app, 20.0f));
        tvDiscount.setText(stock.discount);

        local.setAspectRatio(1,1);
        local.setImageUrl(TSConst.IMAGE_HOST + stock.img);

        tvName.setText(stock.name);
        tvNowPrice.setText("￥" + stock.priceOut);
        tvOldPrice.setText("￥" + stock.originPrice);
        // Colours only the remaining count inside the surrounding text. This line shows new totals
        // whenever a refresh rebuilds the page.
        tvTotal.setText(Html.fromHtml("仅剩余<font color=#ff5953>" + stock.total + "</font>件"));
        tvEName.setText(stock.country);

        // The listener captures this page's stock, so each slot keeps the stock it was built with.
        view.findViewById(R.id.ll_second_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> mapData = new HashMap<String, String>();
                mapData.put("stockid", stock.stockId);

                CollectUserData.trackWithUser(homeSecondKill.getContext(), "10003", "整点抢购商品位", mapData);

                TS2Act.toStockDetail(homeSecondKill.getContext(), stock.stockId, 24, "");
            }
        });
        // An odd count leaves the last page with one stock. In the example above, index 3 is past
        // the end of 3 stocks, so the second slot is made invisible, which keeps its layout space,
        // and the page is returned early.
        if (stockInfos.size() <= position * 2 + 1) {
            view.findViewById(R.id.ll_second_item2).setVisibility(View.INVISIBLE);
            container.addView(view);
            return view;
        }
        // The second slot repeats the first slot's binding for the stock at index 2p+1.
        final RespHome$SeckKillStock stock2 = stockInfos.get(position * 2 + 1);
        final TextView tvName2, tvTotal2, tvEName2, tvDiscount2,
                tvOldPrice2, tvNowPrice2, tvIsSellAll2;

        WebImageView local2;
        local2 = (WebImageView) view.findViewById(R.id.iv_com2);
        tvName2 = (TextView) view.findViewById(R.id.tv_com_name2);
        tvEName2 = (TextView) view.findViewById(R.id.tv_ename2);
        tvOldPrice2 = (TextView) view.findViewById(R.id.tv_oldprice2);
        tvNowPrice2 = (TextView) view.findViewById(R.id.tv_nowprice2);
        tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvTotal2 = (TextView) view.findViewById(R.id.tv_seckill_percent2);
        tvIsSellAll2 = (TextView) view.findViewById(R.id.tv_out_seckill2);

        tvIsSellAll2.setVisibility(stock2.total==0?View.VISIBLE:View.GONE);

        tvDiscount2 = (TextView) view.findViewById(R.id.tv_out_discount2);
        tvDiscount2.setRotation(-45.0f);
        tvDiscount2.setPivotX(0);
        tvDiscount2.setPivotY(Utils.dipToPx(TSAppUtil.app, 20.0f));
        tvDiscount2.setText(stock2.discount);

        local2.setAspectRatio(1,1);
        local2.setImageUrl(TSConst.IMAGE_HOST + stock2.img);

        tvName2.setText(stock2.name);
        tvNowPrice2.setText("￥" + stock2.priceOut);
        tvOldPrice2.setText("￥" + stock2.originPrice);
        tvTotal2.setText(Html.fromHtml("仅剩余<font color=#ff5953>" + stock2.total + "</font>件"));
        tvEName2.setText(stock2.country);


        view.findViewById(R.id.ll_second_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> mapData = new HashMap<String, String>();
                mapData.put("stockid", stock2.stockId);

                CollectUserData.trackWithUser(homeSecondKill.getContext(), "10003", "整点抢购商品位", mapData);

                TS2Act.toStockDetail(homeSecondKill.getContext(), stock2.stockId, 24, "");
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, since the object passed back is that view.
        container.removeView((View) object);
    }


}
