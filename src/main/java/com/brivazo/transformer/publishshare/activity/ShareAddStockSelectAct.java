/*
 * Lets the user pick recommended goods from tabbed lists and hands the picks back to the calling
 * screen as the activity result. The picks live in one list, stockModelSimples, which is given to
 * each page fragment in its arguments. Bus events posted as Intents add or remove entries in that
 * list. After each change, the top-right button is redrawn with the current count. handlerIntent
 * reads the starting tab, the mode and, in mode 0, an initial selection, and it sets the cap on
 * how many goods may be picked: 5 in mode 0, 1 in any other mode.
 */
package com.brivazo.transformer.publishshare.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.brivazo.transformer.R;
import com.brivazo.transformer.publishshare.adapter.ShareAddStockSelectAdapter.StockListAdapterType;
import com.brivazo.transformer.publishshare.fragment.MineShopFrag;
import com.brivazo.transformer.publishshare.fragment.ShareAddStockSelectFragment;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.commonapi.modle.StockSearchModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.usercenter.UserManager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShareAddStockSelectAct extends BaseAct {
  private TopBar mTopBar;
  private TabPageIndicator mTabPage;
  private ViewPager mViewPager;

  /**
   * Holds the current picks: each page gets it as DATA, the add and remove events change it, and
   * the right button's listener reads it at tap time.
   */
  public ArrayList<StockModelSimple> stockModelSimples = new ArrayList<StockModelSimple>();
  List<String> mTabTitles;
  int mIndex = 0;
  int from;
  /**
   * Static, so its value is shared by all instances; handlerIntent sets it and each page receives
   * it as MAX_NUM.
   */
  public static int mMaxSelected = 5;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_shareadd_stock_select_list);
    mTopBar = (TopBar) findViewById(R.id.top_bar);
    mTabPage = (TabPageIndicator) findViewById(R.id.tab_pageindicator);
    mViewPager = (ViewPager) findViewById(R.id.pager);

    mTopBar.setTitle("选择推荐商品");
    mTopBar.setBtnLeft(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishPage();
      }
    });

    // The button is drawn once here from the starting selection; for example, an incoming list of
    // 2 shows the count 2 and the label "完成".
    upDateTopRight();

    mTabTitles = new ArrayList<String>();
    mTabTitles.add("已购商品");
    mTabTitles.add("收藏商品");
    if(UserManager.hasBuyerId()){
    }

    // The number of pages comes from mTabTitles, so the two titles give two pages, and mIndex
    // chooses which tab is shown first.
    mViewPager.setAdapter(new ShowOrderPageAdapter(getSupportFragmentManager()));
    mTabPage.setViewPager(mViewPager);
    mViewPager.setCurrentItem(mIndex);
  }

  /**
   * The label is fixed when this method runs, so it must be called again after every change to
   * stockModelSimples; the listener reads the list only when tapped.
   */
  private void upDateTopRight() {
    mTopBar.setRightBtnNum(stockModelSimples.size());
    mTopBar.setRightBtn(ArrayUtils.isListEmpty(stockModelSimples) ? "取消" : "完成",
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent data = new Intent();
                // In mode 0 the whole ArrayList goes under the key; in any other mode only the
                // first pick goes under the same key, so the caller must read a list or a single
                // model to match the mode it launched with.
                if (from == 0) {
                  data.putExtra("select_stock_modle_list", stockModelSimples);
                } else {
                  if (!ArrayUtils.isListEmpty(stockModelSimples)) {
                    StockModelSimple modle = stockModelSimples.get(0);
                    if (modle != null)
                      data.putExtra("select_stock_modle_list", modle);
                  }
                }
                // RESULT_OK is sent even when the label reads "取消": in mode 0 the result carries
                // an empty list, and in other modes it carries no extra.
                setResult(Activity.RESULT_OK, data);
                finishPage();
              }
            });
  }

  @Override
  protected boolean needEventBus() {
    return true;
  }

  @Subscribe
  public void onReceiveIntent(Intent data) {
    if (data == null)
      return;

    if ("shareadd_stock_select_changed".equals(data.getAction())) {
      upDateTopRight();
    }
    if ("shareadd_stock_select_add".equals(data.getAction())) {
      StockSearchModel searchModel = (StockSearchModel) data
              .getSerializableExtra("data");
      if (searchModel != null) {
        // A converted copy is appended with no check for duplicates, so the same id posted twice
        // is listed twice.
        stockModelSimples.add(convertSearchToSimple(searchModel));
        upDateTopRight();
      }
    }
    if ("shareadd_stock_select_remove".equals(data.getAction())) {
      StockSearchModel searchModel = (StockSearchModel) data
              .getSerializableExtra("data");
      if (searchModel != null) {
        // Only the first entry with a matching id is removed; searchModel.id must not be null
        // because equals is called on it.
        for (int i = 0, len = stockModelSimples.size(); i < len; i++) {
          StockModelSimple tmpStokc = stockModelSimples.get(i);
          if (searchModel.id.equals(tmpStokc.id)) {
            stockModelSimples.remove(tmpStokc);
            break;
          }
        }
        upDateTopRight();
      }
    }
  }

  @Override
  public void handlerIntent(Intent pIntent, Uri pUri) {
    if (pIntent != null) {
      // If the extras are absent, both default to 0, which means the first tab and list mode.
      mIndex = pIntent.getIntExtra("select_stock_type", 0);
      from = pIntent.getIntExtra("select_stock_from", 0);
      if (from == 0) {
        mMaxSelected = 5;
        ArrayList<StockModelSimple> list = (ArrayList<StockModelSimple>) pIntent
                .getSerializableExtra("select_stock_modle_list");
        // A missing or empty list leaves the field's empty initial list in place.
        if (!ArrayUtils.isListEmpty(list)) {
          stockModelSimples = list;
        }
      }
      else {
        mMaxSelected = 1;
      }

    }
  }

  /**
   * Back is consumed. Back finishes without calling setResult, so the caller gets
   * RESULT_CANCELED.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishPage();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public class ShowOrderPageAdapter extends FragmentPagerAdapter {

    public ShowOrderPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      // Each page gets a new fragment with a request path, a list type, the shared selection and
      // the cap; a position that no case matches returns null.
      Fragment fragment = null;

      switch (position) {
        case 0:
          ShareAddStockSelectFragment buyerFragment = new ShareAddStockSelectFragment();
          fragment = buyerFragment;
          Bundle buyerBundle = new Bundle();
          buyerBundle.putString(ShareAddStockSelectFragment.REQ_URL, "/user/order/buyIndex");
          buyerBundle.putSerializable(ShareAddStockSelectFragment.TYPE,
                  StockListAdapterType.Bought);
          buyerBundle.putSerializable(ShareAddStockSelectFragment.DATA, stockModelSimples);
          buyerBundle.putInt(ShareAddStockSelectFragment.MAX_NUM, mMaxSelected);
          buyerFragment.setArguments(buyerBundle);
          break;

        case 1:
          ShareAddStockSelectFragment sellerFragment = new ShareAddStockSelectFragment();
          fragment = sellerFragment;
          Bundle sellerBundle = new Bundle();
          sellerBundle.putString(ShareAddStockSelectFragment.REQ_URL, "/user/favor");
          sellerBundle.putSerializable(ShareAddStockSelectFragment.TYPE,
                  StockListAdapterType.Myfavor);
          sellerBundle.putSerializable(ShareAddStockSelectFragment.DATA, stockModelSimples);
          sellerBundle.putInt(ShareAddStockSelectFragment.MAX_NUM, mMaxSelected);

          sellerFragment.setArguments(sellerBundle);
          break;
        case 2:
          // The shop fragment takes search models, so every pick is converted and passed along
          // with the current buyer id.
          ArrayList<StockSearchModel> list = new ArrayList<StockSearchModel>();
          for (int i = 0, len = stockModelSimples.size(); i < len; i++) {
            list.add(convertSimpleToSearch(stockModelSimples.get(i)));
          }
          fragment = MineShopFrag.instance(UserManager.getBuyerId(), mMaxSelected, list);
          break;

        default:
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      return mTabTitles.size();
    }

  }

  void finishPage() {
    finish();
  }

  /**
   * Copies only these seven fields; the reverse conversion below copies the same seven.
   */
  private StockModelSimple convertSearchToSimple(StockSearchModel sModel) {
    StockModelSimple model = new StockModelSimple();
    model.id = sModel.id;
    model.name = sModel.name;
    model.imgs = sModel.imgs;
    model.priceout = sModel.priceout;
    model.liked = sModel.liked;
    model.sold_amount = sModel.sold_amount;
    model.selected = sModel.selected;
    return model;
  }

  final StockSearchModel convertSimpleToSearch(StockModelSimple sModel) {
    StockSearchModel model = new StockSearchModel();
    model.id = sModel.id;
    model.name = sModel.name;
    model.imgs = sModel.imgs;
    model.priceout = sModel.priceout;
    model.liked = sModel.liked;
    model.sold_amount = sModel.sold_amount;
    model.selected = sModel.selected;
    return model;
  }

}
