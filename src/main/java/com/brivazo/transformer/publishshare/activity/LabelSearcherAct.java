/*
 * Lets the user pick a brand and then a category, or a location, as a label, and hands the choice
 * back to the caller as an activity result. The mode in currentStyle (0 brand, 1 category, 2
 * location) is set from the intent and changes as the user confirms a brand or clears it. Typing
 * in the top search bar rebuilds the adapter's lableData lists directly and starts the matching
 * request. Clicking a row either confirms a brand or ends the activity with a bundle. onInitView
 * must run before onInitData, because onInitData uses the list view and search bar found there,
 * and the text and click listeners use the adapter that onInitData creates.
 */
package com.brivazo.transformer.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.LoadMoreListView;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.LabelBrandModel;
import com.brivazo.transformer.hub.LabelCateModel;
import com.brivazo.transformer.hub.LabelLocationModel;
import com.brivazo.transformer.publishshare.adapter.LabelAdapter;
import com.brivazo.transformer.publishshare.api.PublishOrderAPI;
import com.brivazo.transformer.publishshare.api.resp.BrandNameResp;
import com.brivazo.transformer.publishshare.api.resp.LabelResp;
import com.brivazo.transformer.publishshare.view.LabelTopSearchBar;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包含了多种类型的搜索：品牌、类目、地点。
 * */
public class LabelSearcherAct extends BaseActivity implements LoadMoreListView.OnLastItemVisibleListener {
    public LabelSearcherAct() {
        // 热补丁用的占位引用
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable th) {
        }
    }

    /**
     * Holds a confirmed first-level text and id, plus the editable second-level text in
     * etSearcher, which the listeners read back.
     */
    LabelTopSearchBar mLabelTopSearchBar;
    LoadMoreListView listView;
    LabelAdapter adapter;
    /**
     * Moves from 0 to 1 in setOneLevelText when a brand is confirmed, and back to 0 in
     * onDeleteClick, so the same list view shows brands or categories.
     */
    int currentStyle = -1; //当前搜索的类型-1表示未知目标，0为搜索品牌，1为搜索类目，2为搜索地点

    /**
     * Page requested by reqBrandName. It starts at 1, is raised by onLastItemVisible before each
     * request and lowered again on failure, but never below 1.
     */
    int mPageId = 1;

    /* 下面依次是传过来的品牌、类目、地点数据 */
    LabelBrandModel brandModel;
    LabelCateModel cateModel;
    LabelLocationModel locationModel;
    /**
     * These three names are trimmed copies taken from the intent models in handlerIntent, and
     * onInitData uses them to prefill the search bar.
     */
    String brand;   //品牌名
    String cate;    //类目名
    String location1; //地点名
    /**
     * reqBrand drops any response whose key differs from this value, so a slow reply for an
     * earlier keystroke cannot add rows to the current list.
     */
    String latestBrandKey; //最近一次品牌搜索的关键字

    /**
     * In modes 0 and 2 this limits etSearcher alone. In mode 1 it limits the first-level text plus
     * the typed text together.
     */
    int mMaxNum = 30;   //输入框内容的最大字数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.act_lable_search;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            currentStyle = extras != null ? extras.getInt("label_search_type", -1) : -1;
            if (currentStyle == 0) {
                if (extras != null) {
                    brandModel = extras.getParcelable("label_search_brand");
                    cateModel = extras.getParcelable("label_search_cate");
                    if (brandModel != null) {
                        brand = brandModel.brand_cname;
                        brand = brand.trim();
                    }
                    if (cateModel != null) {
                        cate = cateModel.cate_name;
                        cate = cate.trim();
                    }

                }
            } else if (currentStyle == 2) {
                if (extras != null) {
                    locationModel = extras.getParcelable("label_search_location");
                }
                if (locationModel != null) {
                    location1 = locationModel.name;
                    location1 = location1.trim();
                }
            }
        }
    }

    @Override
    protected void onInitView() {
        // Wires the search bar callbacks and the list's paging listener. The adapter is not
        // created until onInitData, so these callbacks assume onInitData has already run.
        mLabelTopSearchBar = (LabelTopSearchBar) findViewById(R.id.topbar);
        mLabelTopSearchBar.setListener(new LabelTopSearchBar.LabelTopSearchBarListener() {
            // Last text handled by onTextChanged. A callback that reports the same text again
            // returns without rebuilding the list.
            private String temp = "";
            @Override
            public void onDeleteClick(View v) {
                // Leaving category mode returns to brand mode and drops the brand prefix the
                // adapter showed, before the first-level id, text and editor are cleared.
                if (currentStyle == 1) {
                    currentStyle = 0;
                    adapter.setCurrentType(currentStyle);
                    adapter.setPreText("");
                }
                mLabelTopSearchBar.setOneLevelId("");
                mLabelTopSearchBar.setOneLevelTextNull();
                mLabelTopSearchBar.setSecondLevelEditableText("");

                // Brand and category modes both end in mode 0 with an empty brand list, and
                // location mode empties its list. For mode -1 the adapter is only refreshed.
                if (currentStyle == 0 || currentStyle == 1) {
                    currentStyle = 0;
                    adapter.lableData.brandSearchList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    if (currentStyle == 2) {
                        adapter.lableData.locationList.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onBtnCancelClick(View v) {
                finish();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (s != null && !temp.equals(s.toString())) {
                    temp = s.toString();
                    if (currentStyle == 0 || currentStyle == 2) {
                        // A warning appears when the text reaches exactly mMaxNum. For example, 30
                        // characters gives len 0 and a toast, while 31 characters gives len -1 and
                        // is cut to 30 instead. The early return then skips rebuilding the list
                        // for the over-long text.
                        int len = mMaxNum - temp.length();
                        if (len == 0) {
                            ToastUtils.showToast(LabelSearcherAct.this, "标签字数已达上限");
                        }
                        if (temp.length() > mMaxNum) {
                            try {
                                mLabelTopSearchBar.etSearcher.setText(s.toString()
                                        .substring(0, mMaxNum));
                                mLabelTopSearchBar.etSearcher.setSelection(mMaxNum);
                            } catch (Exception e) {
                            }
                            return;
                        }
                    } else {
                        // In category mode the limit is shared with the first-level text. With
                        // first-level "Nike" (4 chars), 26 typed characters are allowed, and a
                        // 27th cuts the text back to substring(0, 26) with the caret at 26. If the
                        // first-level text alone exceeds mMaxNum, the end index is negative,
                        // substring throws, the catch swallows it, and the method still returns.
                        int len= mMaxNum - (temp.length() + mLabelTopSearchBar.getOneLevelText().length());
                        if (len == 0) {
                            ToastUtils.showToast(LabelSearcherAct.this, "标签字数已达上限");
                        }
                        if ((temp.length() + mLabelTopSearchBar.getOneLevelText().length() > mMaxNum)) {
                            try {
                                mLabelTopSearchBar.etSearcher.setText(s.toString()
                                        .substring(0, mMaxNum- mLabelTopSearchBar.getOneLevelText().length()));
                                mLabelTopSearchBar.etSearcher.setSelection(mMaxNum- mLabelTopSearchBar.getOneLevelText().length());
                            } catch (Exception e) {
                            }
                            return;
                        }
                    }
                    // The adapter starts with an empty LabelRstData from onInitData. This check
                    // keeps the list accesses below from dereferencing null if lableData is ever
                    // unset.
                    if (adapter.lableData == null) {
                        adapter.lableData = new LabelResp.LabelRstData();
                    }
                    // Brand mode resets the list to a single synthetic "add" row of type 1 that
                    // wraps the typed text. Server matches from reqBrand are then inserted after
                    // that row. Empty text leaves the list empty and sends no request.
                    if (currentStyle == 0) {
                        adapter.currentType = 0;

                        if (adapter.lableData.brandSearchList == null) {
                            adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                        }
                        adapter.lableData.brandSearchList.clear();
                        // This is set even for empty text. Clearing the editor therefore also
                        // makes any brand response still in flight stale.
                        latestBrandKey = s.toString();
                        if (!TextUtils.isEmpty(s.toString())) {
                            LabelBrandModel labelBrandModel = new LabelBrandModel();
                            // The display name carries an HTML font-colored prefix, while
                            // real_brand keeps the raw text for use when the row is confirmed.
                            labelBrandModel.brand_cname = "<font color=\"#fa565a\">点击添加：</font>"
                                    + s.toString();
                            labelBrandModel.type = 1;
                            labelBrandModel.real_brand = s.toString();

                            LabelResp.BrandModel brandModel = new LabelResp.BrandModel();
                            if (ArrayUtils.isListEmpty(brandModel.brand_info_list)) {
                                brandModel.brand_info_list = new ArrayList<LabelBrandModel>();
                            } else {
                                brandModel.brand_info_list.clear();
                            }
                            brandModel.brand_info_list.add(labelBrandModel);
                            adapter.lableData.brandSearchList.add(brandModel);
                            reqBrand(s.toString());
                        }
                    } else if (currentStyle == 1) {
                        adapter.currentType = 1;
                        if (adapter.lableData.cateList == null) {
                            adapter.lableData.cateList = new ArrayList<LabelCateModel>();
                        }
                        adapter.lableData.cateList.clear();

                        if (TextUtils.isEmpty(s.toString())) {
                            reqCate(mLabelTopSearchBar.getOneLevelId(), mLabelTopSearchBar.getOneLevelText());
                        } else {
                            LabelCateModel labelCateModel = new LabelCateModel();
                            labelCateModel.type = 1;
                            labelCateModel.real_cate = s.toString();
                            labelCateModel.cate_name = "<font color=\"#fa565a\">点击添加：</font>"
                                    + mLabelTopSearchBar.getOneLevelText() + "  " + s.toString();
                            adapter.lableData.cateList.add(labelCateModel);
                        }

                    } else if (currentStyle == 2) {
                        // Location mode mirrors brand mode: an "add" row of type 1 comes first,
                        // then reqLocation results are inserted after it.
                        adapter.currentType = 2;
                        if (adapter.lableData.locationList == null) {
                            adapter.lableData.locationList = new ArrayList<LabelLocationModel>();
                        }
                        adapter.lableData.locationList.clear();
                        if (!TextUtils.isEmpty(s.toString())) {
                            LabelLocationModel model = new LabelLocationModel();
                            model.type = 1;
                            model.realName = s.toString();

                            model.name = "<font color=\"#fa565a\">点击添加：</font>" + s.toString();
                            adapter.lableData.locationList.add(model);
                            reqLocation(s.toString());
                        }
                    }
                    // The refresh runs for every mode once the text differs from temp and is
                    // within the limit, including the cleared-list cases.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        listView = (LoadMoreListView) findViewById(R.id.lv);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onInitData() {

        // The adapter is created here. The search bar callbacks from onInitView and the click
        // handler below both read adapter.lableData, which is non-null from setData onward.
        adapter = new LabelAdapter(this);
        listView.setAdapter(adapter);
        adapter.setCurrentType(currentStyle);
        adapter.setData(new LabelResp.LabelRstData());
        mLabelTopSearchBar.setCurrentType(currentStyle);
        mLabelTopSearchBar.setHint();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // In brand mode, position indexes brandSearchList directly, and each entry's
                // first brand_info_list element is the row shown.
                if (position >= 0) {
                    // Brand mode handles three row kinds. Type 1, the add row, confirms the typed
                    // text as the brand. Type 3, a bought brand, ends the activity at once with
                    // brand, category, place and price. Any other type, such as type 2 tags or
                    // server matches, confirms the brand by English name or else Chinese name and
                    // stores its id.
                    if (currentStyle == 0) {
                        if (adapter.lableData.brandSearchList == null) {
                            adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                        }
                        if (position < adapter.lableData.brandSearchList.size()) {
                            if (adapter.lableData.brandSearchList.get(position).brand_info_list.size() > 0) {
                                LabelBrandModel m = adapter.lableData.brandSearchList
                                        .get(position).brand_info_list.get(0);

                                if (m != null) {
                                    if (m.type == 1) {
                                        // setOneLevelText also switches the mode to 1. The
                                        // first-level id is not changed here, so it keeps whatever
                                        // value it held before.
                                        setOneLevelText(mLabelTopSearchBar
                                                .getSecondLevelText());
                                        mLabelTopSearchBar
                                                .setSecondLevelEditableText("");
                                    } else if (m.type == 3) {
                                        // This bundle is built by hand because it carries a
                                        // location and a price in addition to the two keys the
                                        // five-argument setMyResult can add. The steps after this
                                        // if/else still run on the finishing activity.
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable(
                                                "label_search_brand",
                                                m);
                                        LabelCateModel labelCateModel = new LabelCateModel();
                                        labelCateModel.cate_id = m.categorySubId;
                                        labelCateModel.cate_name = m.categorySubName;
                                        bundle.putParcelable(
                                                "label_search_cate",
                                                labelCateModel);
                                        LabelLocationModel labelLocationModel = new LabelLocationModel();
                                        labelLocationModel.name = m.place;
                                        bundle.putParcelable("label_search_location", labelLocationModel);
                                        bundle.putString("label_search_price", m.stockPrice);
                                        bundle.putInt("label_search_type", 0);
                                        setMyResult(bundle);
                                    } else {
                                        if (TextUtils.isEmpty(m.brand_ename)) {
                                            setOneLevelText(m.brand_cname);
                                        } else {
                                            setOneLevelText(m.brand_ename);
                                        }
                                        mLabelTopSearchBar.setOneLevelId(m.brand_id);

                                        mLabelTopSearchBar.setSecondLevelEditableText("");
                                    }
                                    // Runs after all three row kinds. It clears the brand rows and
                                    // reports an event through MGVegetaGlass carrying the user id
                                    // and the clicked brand_id.
                                    mLabelTopSearchBar.setHint();
                                    adapter.lableData.brandSearchList.clear();
                                    adapter.notifyDataSetChanged();
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("user_id",
                                            UserManager.getUserId(TSAppUtil.application));
                                    params.put("brand_id", m.brand_id);
                                    MGVegetaGlass.instance().event(
                                            "10002015", params);
                                }
                            }
                        }
                    } else if (currentStyle == 2) {
                        // For the location "add" row, the marked-up display name is replaced by
                        // the raw typed text before returning. The result carries only the
                        // location key, with type 2.
                        if (adapter.lableData.locationList == null) {
                            adapter.lableData.locationList = new ArrayList<LabelLocationModel>();
                        }
                        if (adapter.lableData.locationList.size() > position) {
                            LabelLocationModel m = adapter.lableData.locationList
                                    .get(position);
                            if (m.type == 1) {
                                m.name = m.realName;
                            }
                            setMyResult("label_search_location", null, m, null, 2);
                        }
                    } else if (currentStyle == 1) {
                        // In category mode, the returned brand is built from the search bar's
                        // first-level text (as brand_ename only) and id. It is returned with type
                        // 0, so the caller receives a brand plus category result. An "add" row has
                        // its name swapped for the raw category text first.
                        MGVegetaGlass.instance().event(
                                "10002016");
                        if (adapter.lableData.cateList == null) {
                            adapter.lableData.cateList = new ArrayList<LabelCateModel>();
                        }
                        if (adapter.lableData.cateList.size() > position) {
                            LabelCateModel m = adapter.lableData.cateList
                                    .get(position);
                            LabelBrandModel labelBrandModel = new LabelBrandModel();
                            labelBrandModel.brand_ename = mLabelTopSearchBar
                                    .getOneLevelText();
                            labelBrandModel.brand_id = mLabelTopSearchBar
                                    .getOneLevelId();
                            if (m.type == 1) {
                                m.cate_name = m.real_cate;
                            }
                            setMyResult("label_search_brand", "label_search_cate", labelBrandModel, m, 0);
                        }
                    }
                }
            }
        });
        // Brand mode prefill has three cases. With both a brand and a category passed in, the
        // brand is shown as confirmed, which moves the mode to 1, and the category goes into the
        // editor. With only a category, nothing is prefilled. With no brand, the first page of
        // brand suggestions is loaded.
        if (currentStyle == 0) {
            if (!TextUtils.isEmpty(brand) && !TextUtils.isEmpty(cate)) {
                setOneLevelText(brand);
                // brand is non-empty only when brandModel was non-null in handlerIntent, so this
                // dereference relies on that.
                mLabelTopSearchBar.setOneLevelId(brandModel.brand_id);
                mLabelTopSearchBar.setSecondLevelEditableText(cate);
            } else if (TextUtils.isEmpty(brand)) {
                reqBrandName();//请求品牌名排序
            }
        } else if (currentStyle == 2) {
            // Location mode prefills the passed location name, if any, and opens the keyboard
            // either way.
            if (!TextUtils.isEmpty(location1)) {
                mLabelTopSearchBar.setSecondLevelEditableText(location1);
            }
            ImmUtils.toggleKeyboardDelayed(mLabelTopSearchBar.etSearcher);
        }
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onLastItemVisible() {
        // Paging applies only to the brand suggestion list shown while the editor is empty. Search
        // results are not paged, so the footer's loading state is simply reset.
        if (currentStyle == 0 && TextUtils.isEmpty(mLabelTopSearchBar.getSecondLevelText())) {
            mPageId++;
            reqBrandName();
        } else {
            // The list marks itself loading after this returns, so the reset is posted.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.onLastRefreshComplete();
                }
            });
        }
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMore, ProgressBar loadProgressBar) {
    }

    /**
     * 获取商品品牌
     */
    private void reqBrandName() {

        // Requests brand suggestions for mPageId. The response type picks the source: 1 server
        // tags, 2 share history, 3 purchase history, 4 both histories. Each source is converted
        // into single-row BrandModel entries that the click handler understands.
        PublishOrderAPI.brandName(
                getClass(),
                mPageId,
                new HttpCallBackBiz<BrandNameResp>() {

                    @Override
                    public void onSuccess(BrandNameResp rlt) {

                        listView.onLastRefreshComplete();
                        boolean hasData = false;

                        if (rlt != null && rlt.rst != null) {

                            int type = rlt.rst.getType();

                            // Tags replace the list whatever the page, so a later page shows only
                            // that page's tags.
                            if (type == 1) {// App端下发的标签
                                List<BrandNameResp.Rst.Tag> allTagList =
                                        rlt.rst.getTagList();
                                if (allTagList != null && allTagList.size() > 0) {
                                    hasData = true;
                                    if (adapter.lableData.brandSearchList == null) {
                                        adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                                    } else {
                                        adapter.lableData.brandSearchList.clear();
                                    }

                                    adapter.lableData.brandSearchList.addAll(convertTagToBrandModel(allTagList));
                                }
                            } else if (type == 2) {// 用户晒单历史
                                List<BrandNameResp.Rst.Tag> shareHistoryList =
                                        rlt.rst.getShareHistory();
                                if (shareHistoryList != null && shareHistoryList.size() > 0) {
                                    hasData = true;
                                    if (adapter.lableData.brandSearchList == null) {
                                        adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                                    } else {
                                        if(mPageId == 1) {
                                            adapter.lableData.brandSearchList.clear();
                                        }
                                    }

                                    adapter.lableData.brandSearchList.addAll(convertTagToBrandModel(shareHistoryList));
                                }
                            } else if (type == 3) {// 用户购买历史
                                List<BrandNameResp.Rst.BuyedBrand> buyedBrandList =
                                        rlt.rst.getBuyedBrand();
                                if (buyedBrandList != null && buyedBrandList.size() > 0) {
                                    hasData = true;
                                    if (adapter.lableData.brandSearchList == null) {
                                        adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                                    } else {
                                        adapter.lableData.brandSearchList.clear();
                                    }

                                    adapter.lableData.brandSearchList.addAll(convertBuyedBrandToBrandModel(buyedBrandList));
                                }
                            } else if (type == 4) {// 购买历史和晒单历史
                                List<BrandNameResp.Rst.Tag> shareHistoryList =
                                        rlt.rst.getShareHistory();
                                if (shareHistoryList != null && shareHistoryList.size() > 0) {
                                    hasData = true;
                                    if (adapter.lableData.brandSearchList == null) {
                                        adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                                    } else {
                                        adapter.lableData.brandSearchList.clear();
                                    }
                                    adapter.lableData.brandSearchList.addAll(convertTagToBrandModel(shareHistoryList));
                                }

                                List<BrandNameResp.Rst.BuyedBrand> buyedBrandList =
                                        rlt.rst.getBuyedBrand();
                                if (buyedBrandList != null && buyedBrandList.size() > 0) {
                                    hasData = true;
                                    if (adapter.lableData.brandSearchList == null) {
                                        adapter.lableData.brandSearchList = new ArrayList<LabelResp.BrandModel>();
                                    } else {
                                        adapter.lableData.brandSearchList.clear();
                                    }

                                    adapter.lableData.brandSearchList.addAll(convertBuyedBrandToBrandModel(buyedBrandList));
                                }
                            }

                            // With nothing to show, the keyboard is opened so the user can type a
                            // brand instead.
                            if (hasData) {
                                adapter.notifyDataSetChanged();
                            } else {
                                ImmUtils.toggleKeyboardDelayed(mLabelTopSearchBar
                                        .etSearcher);
                            }

                            // No next page removes the footer. Otherwise load-more is enabled for
                            // the next scroll to the end.
                            PageInfo pageInfo = rlt.rst.getPageInfo();
                            if (pageInfo != null) {
                                if (!pageInfo.hasNext) {
                                    listView.removeFooterView();
                                } else {
                                    listView.setLoadMoreEnable(pageInfo.hasNext);
                                }
                            }
                        } else {// 请求数据失败
                            // A response without rst is treated like a failure and the page
                            // increment is undone. For example, if page 3 fails, mPageId goes back
                            // to 2, and the next scroll asks for page 3 again.
                            if (mPageId > 1) {
                                mPageId--;
                            }
                            ImmUtils.toggleKeyboardDelayed(mLabelTopSearchBar
                                    .etSearcher);
                        }
                    }

                    @Override
                    public void onFail(Exception error) {
                        listView.onLastRefreshComplete();
                        if (mPageId > 1) {
                            mPageId--;
                        }
                        ImmUtils.toggleKeyboardDelayed(mLabelTopSearchBar
                                .etSearcher);
                    }
                });

    }

    /**
     * 按品牌名搜索品牌
     */
    final void reqBrand(final String key) {
        // Searches brands by keyword with a GET. When the list already holds the add row, results
        // are inserted at index 1 so that row stays first. An empty list is replaced by the
        // response list itself. Failures are ignored, leaving only the add row.
        HttpCallBackBiz<LabelResp> httpCallBackBiz = new HttpCallBackBiz<LabelResp>() {

            @Override
            public void onSuccess(LabelResp t) {
                if (t != null && t.rst != null && key.equals(latestBrandKey)) {
                    if (t.rst.brandSearchList != null) {
                        if (adapter.lableData != null
                                && adapter.lableData.brandSearchList != null
                                && adapter.lableData.brandSearchList.size() != 0) {
                            adapter.lableData.brandSearchList.addAll(1, t.rst.brandSearchList);
                        } else {
                            adapter.lableData.brandSearchList = t.rst.brandSearchList;
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception t) {
            }
        };
        httpCallBackBiz.key = key;

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("brand", key);

        APIHelper.getInstance().get3(
                LabelSearcherAct.class, "/user/stock/search", param,
                LabelResp.class, httpCallBackBiz);
    }

    /**
     * 按关键字搜索地点
     */
    final void reqLocation(String key) {

        // Searches locations by keyword with a POST, inserting results after the add row in the
        // same way. Unlike reqBrand, responses are not compared with the current text.
        HttpCallBackBiz<LabelResp> httpCallBackBiz = new HttpCallBackBiz<LabelResp>() {

            @Override
            public void onSuccess(LabelResp t) {
                if (t != null && t.rst != null) {
                    if (t.rst.locationList != null) {
                        if (adapter.lableData.locationList != null
                                && adapter.lableData.locationList.size() != 0) {
                            adapter.lableData.locationList
                                    .addAll(1, t.rst.locationList);
                        } else {
                            adapter.lableData.locationList = t.rst.locationList;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception t) {
            }
        };
        httpCallBackBiz.key = key;

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("kw", key);
        APIHelper.getInstance().post3(LabelSearcherAct.class, "/user/OrderShare/searchLocation",
                param, LabelResp.class, httpCallBackBiz);
    }

    /**
     * 获取品牌下的分类
     */
    final void reqCate(String tid, final String key) {
        // Fetches the categories of brand id tid and replaces cateList with the response. The key
        // is only attached to the callback, and failures leave the list empty.
        HttpCallBackBiz<LabelResp> httpCallBackBiz = new HttpCallBackBiz<LabelResp>() {
            @Override
            public void onSuccess(LabelResp t) {

                if (t != null && t.rst != null) {
                    if (t.rst.cateList != null) {
                        adapter.lableData.cateList = t.rst.cateList;
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Exception t) {

            }
        };

        httpCallBackBiz.key = key;

        HashMap<String, String> param = new HashMap<String, String>();
        param.put("brand_id", tid);
        APIHelper.getInstance().get3(LabelSearcherAct.class, "/user/OrderShare/searchCategory",
                param, LabelResp.class, httpCallBackBiz);
    }

    /**
     * Shows txt as the confirmed first-level text and as the adapter's row prefix. Only brand mode
     * moves on to category mode here; other modes keep their value. The keyboard is opened for the
     * next input.
     */
    final void setOneLevelText(String txt) {
        mLabelTopSearchBar.setConfirmText(txt);
        adapter.setPreText(txt);
        if (currentStyle == 0) {
            currentStyle = 1;
            adapter.setCurrentType(currentStyle);
        }
        ImmUtils.toggleKeyboardDelayed(mLabelTopSearchBar.etSearcher);
    }

    /**
     * 选择编辑商品信息里的品牌和品类
     *
     * @param brand 品牌key
     * @param cate  品类key
     * @param b     品牌详细信息
     * @param c     品类详细信息
     */
    final void setMyResult(String brand, String cate, Parcelable b, Parcelable c, int currentStyleType) {
        // Keys that are null or empty are skipped. For example, the location click passes a null
        // cate key, so the bundle holds only label_search_location and label_search_type 2.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(brand)) {
            bundle.putParcelable(brand, b);
        }
        if (!TextUtils.isEmpty(cate)) {
            bundle.putParcelable(cate, c);
        }
        bundle.putInt("label_search_type", currentStyleType);
        setMyResult(bundle);
    }

    /**
     * Every path that returns a choice goes through here, with result code 99, and the activity
     * closes.
     */
    final void setMyResult(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(99, intent);
        finish();
    }

    /**
     * Each tag becomes its own BrandModel holding a one-element brand_info_list, because the click
     * handler reads element 0 of the clicked position. The tag name fills both name fields, and
     * type 2 sends a click to the confirm-by-name branch.
     */
    final ArrayList<LabelResp.BrandModel> convertTagToBrandModel(List<BrandNameResp.Rst.Tag> originTagList) {
        ArrayList<LabelResp.BrandModel> tagList =
                new ArrayList<LabelResp.BrandModel>();
        int size = originTagList.size();
        for (int i = 0; i < size; i++) {
            BrandNameResp.Rst.Tag tag = originTagList.get(i);

            LabelResp.BrandModel brandModel = new LabelResp.BrandModel();
            brandModel.brand_info_list =
                new ArrayList<LabelBrandModel>();
            LabelBrandModel model = new LabelBrandModel();

            model.brand_id = tag.getTagId();
            model.brand_ename = tag.getTagName();
            model.brand_cname = tag.getTagName();
            model.type = 2;
            brandModel.brand_info_list.add(model);
            tagList.add(brandModel);
        }

        return tagList;
    }

    /**
     * Bought brands are wrapped the same way but as type 3. They also carry price, place and
     * sub-category, which the click handler copies straight into the result bundle.
     */
    final ArrayList<LabelResp.BrandModel> convertBuyedBrandToBrandModel(List<BrandNameResp.Rst.BuyedBrand> buyedBrandList) {
        ArrayList<LabelResp.BrandModel> tagList =
                new ArrayList<LabelResp.BrandModel>();
        int size = buyedBrandList.size();
        for (int i = 0; i < size; i++) {
            BrandNameResp.Rst.BuyedBrand tag = buyedBrandList.get(i);

            LabelResp.BrandModel brandModel = new LabelResp.BrandModel();
            brandModel.brand_info_list =
                new ArrayList<LabelBrandModel>();
            LabelBrandModel model = new LabelBrandModel();

            model.brand_id = tag.getBrandId();
            model.brand_ename = tag.getBrandEName();
            model.brand_cname = tag.getBrandCName();
            model.stockPrice = tag.getStockPrice();
            model.place = tag.getPlace();
            model.type = 3;
            model.categorySubId = tag.getCategorySubId();
            model.categorySubName = tag.getCategorySubName();
            brandModel.brand_info_list.add(model);
            tagList.add(brandModel);
        }

        return tagList;
    }
}
