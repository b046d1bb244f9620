/*
 * Runs a tag picker screen that works in one of two modes: a brand followed by a category under
 * it, or a location. The starting mode and any preselected brand, category or location come from
 * intent extras in handlerIntent, and onInitData then builds the adapter and prefills the search
 * bar. Each text change in the search bar rebuilds the adapter's list with a synthetic "add" row
 * at index 0 and may start a network search whose callback merges results in behind that row.
 * Choosing a brand moves the shared type field from brand to category mode. Choosing a category or
 * location hands the choice back through returnResult and finishes the activity.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.publishshare.adapter.LableAdapter;
import com.belvitix.customer.biz.social.publishshare.api.resp.LableResp;
import com.belvitix.customer.biz.social.publishshare.view.LableBrandFilterView;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.debug.TDebug;
import com.ixronex.lable.modle.LableBrandModel;
import com.ixronex.lable.modle.LableCateModel;
import com.ixronex.lable.modle.LableLocationModel;
import com.ixronex.net.volley.APIHelper;
import com.ixronex.net.volley.HttpCallBackBiz;
import com.ixronex.net.volley.response.BaseResp;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.mywidget.LableTopSearchBar;
import com.brivazo.utils.MGVegetaGlass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 标签搜索Activity，品牌和品类搜索,位置
 */
public class LableSeacherAct extends BaseActivity implements LoadMoreListView.OnLastItemVisibleListener {

    LoadMoreListView listView;
    LableAdapter adapter;
    LableTopSearchBar searchBar;

    /**
     * Current mode, compared against the adapter's TYPE_BRAND, TYPE_CATE and TYPE_LOCATION; -1
     * until handlerIntent reads the "type" extra, and applyBrand later moves it from brand to
     * category.
     */
    int type = -1;

    /**
     * Preselected models deserialized from the launching intent; they stay null when the matching
     * extra is absent.
     */
    LableBrandModel brandModel;
    LableCateModel cateModel;
    LableLocationModel locationModel;

    /**
     * Trimmed display names taken from the preselected models; onInitData uses them to decide
     * whether to prefill the bar or load the full brand list.
     */
    String brandName;
    String cateName;
    String locationName;
    String tmpBrandName;
    /**
     * Query of the newest brand request; handleBrandSearch drops any response whose query differs,
     * and clearing the text sets this to null so every in-flight response is dropped.
     */
    private String latestBrandQuery;
    LableBrandFilterView brandFilterView;

    /**
     * Receives the "*" query from loadAllBrands and shows the filter view only when brandInfo is
     * present; a failure or empty response leaves the view as it was.
     */
    private HttpCallBackBiz<LableResp> brandCallback = new HttpCallBackBiz<LableResp>() {
        @Override
        public void onSuccess(LableResp object) {
            handleAllBrands(object);
        }

        @Override
        public void onFail(Exception e) {

        }

        public void handleAllBrands(LableResp rsp) {
            if (rsp != null && rsp.rst != null && rsp.rst.brandInfo != null) {
                brandFilterView.setVisibility(View.VISIBLE);
                brandFilterView.setData(rsp.rst.brandInfo);
            }
        }
    };

    /**
     * Brand rows in the filter view carry their name and id as view tags; picking one switches to
     * category mode and loads that brand's categories.
     */
    private LableBrandFilterView.OnBrandItemOnClickListener brandItemClickListener = new LableBrandFilterView.OnBrandItemOnClickListener() {

        @Override
        public void onBrandItemClick(View v) {
            String name = (String) v.getTag(R.id.tag_name);
            String id = (String) v.getTag(R.id.tag_id);
            // applyBrand runs first so type is already the category mode before the id and hint
            // are set on the bar.
            applyBrand(name);
            searchBar.setOneLevelId(id);
            searchBar.setHint();
            // A category search is only made with a non-empty id, since searchCategory sends it as
            // brand_id.
            if (!TextUtils.isEmpty(id)) {
                searchCategory(id, name);
            }
            brandFilterView.setVisibility(View.GONE);
        }
    };

    class SeacherBarListener implements LableTopSearchBar.LableTopSearchBarListener {
        @Override
        public void onDeleteClick(View v) {
            // In brand or category mode, delete drops back to brand mode and clears the chosen
            // brand id, its text and the brand results; the category list itself is left
            // untouched.
            if (type == adapter.TYPE_BRAND || type == adapter.TYPE_CATE) {
                type = adapter.TYPE_BRAND;
                TDebug.d("ttt", "onDeleteClick ");
                searchBar.setOneLevelId("");
                searchBar.setOneLevelTextNull();
                searchBar.setEidtableText("");
                adapter.data.brandSearchList.clear();
                adapter.notifyDataSetChanged();
            } else if (LableSeacherAct.this.type == adapter.TYPE_LOCATION) {
                searchBar.setOneLevelId("");
                searchBar.setOneLevelTextNull();
                searchBar.setEidtableText("");
                if (adapter.data.locationList != null) adapter.data.locationList.clear();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBtnCancleClick(View v) {
            finish();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Data may not exist yet, so it is created lazily before any list is touched.
            if (adapter.data == null) adapter.data = new LableResp.LableRstData();
            // Brand mode rebuilds the list as one "add" row holding the typed text, then
            // searchBrand inserts server matches after it. Example: typing "ab" gives [add "ab"],
            // and a response with three brands makes it [add, b1, b2, b3].
            if (type == adapter.TYPE_BRAND) {
                adapter.tabType = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    brandFilterView.setVisibility(View.GONE);
                }

                if (adapter.data.brandSearchList == null)
                    adapter.data.brandSearchList = new ArrayList<LableResp.BrandModel>();

                adapter.data.brandSearchList.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    latestBrandQuery = null;
                    if (!ArrayUtils.isEmpty(adapter.data.brandSearchList)) {
                        int tType = adapter.data.brandSearchList.get(0).brand_info_list.get(0).type;
                        if (tType == adapter.TYPE_ITEM_ADD) {
                            adapter.data.brandSearchList.remove(0);
                        }
                    }
                } else {
                    LableBrandModel brand = new LableBrandModel();
                    // brand_cname holds the markup label shown in the row, while real_brand keeps
                    // the raw typed text.
                    brand.brand_cname = "<font color=\"#fa565a\">点击添加：</font>" + s.toString();
                    brand.type = adapter.TYPE_ITEM_ADD;
                    brand.real_brand = s.toString();

                    // A fresh wrapper whose brand_info_list is created when empty, so the add row
                    // is always its first entry, which is the entry onItemClick reads.
                    LableResp.BrandModel brandModel = new LableResp.BrandModel();
                    if (ArrayUtils.isEmpty(brandModel.brand_info_list))
                        brandModel.brand_info_list = new ArrayList<>();
                    else
                        brandModel.brand_info_list.clear();

                    brandModel.brand_info_list.add(brand);
                    adapter.data.brandSearchList.add(brandModel);

                    searchBrand(s.toString());
                }

                adapter.notifyDataSetChanged();

            } else if (type == adapter.TYPE_CATE) {
                TDebug.d("ttt", "onTextChanged   CATE");
                adapter.tabType = 1;
                brandFilterView.setVisibility(View.GONE);
                if (adapter.data.cateList == null) {
                    adapter.data.cateList = new ArrayList<LableCateModel>();
                }
                adapter.data.cateList.clear();
                if (TextUtils.isEmpty(s.toString())) {
                    if (!ArrayUtils.isEmpty(adapter.data.cateList)) {
                        int tType = adapter.data.cateList.get(0).type;
                        if (tType == adapter.TYPE_ITEM_ADD) {
                            adapter.data.cateList.remove(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The list view's adapter is attached here if it is missing so the category
                    // rows can display.
                    if (listView.getAdapter() == null) listView.setAdapter(adapter);
                    searchCategory(searchBar.getOneLevelId(), searchBar.getOneLevelText());

                    adapter.notifyDataSetChanged();
                } else {
                    LableCateModel cate = new LableCateModel();
                    cate.type = adapter.TYPE_ITEM_ADD;
                    cate.real_cate = s.toString();
                    cate.cate_name = "<font color=\"#fa565a\">点击添加：</font>" + searchBar.getOneLevelText()
                            + "  " + s.toString();
                    adapter.data.cateList.add(cate);
                    listView.setVisibility(View.VISIBLE);
                    if (listView.getAdapter() == null) listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else if (type == adapter.TYPE_LOCATION) {//location
                if (adapter.data.locationList == null) {
                    adapter.data.locationList = new ArrayList<LableLocationModel>();
                }
                brandFilterView.setVisibility(View.GONE);
                adapter.data.locationList.clear();
                if (TextUtils.isEmpty(s.toString())) {//删除，修改.
                    if (!ArrayUtils.isEmpty(adapter.data.locationList)) {
                        int tType = adapter.data.locationList.get(0).type;
                        if (tType == adapter.TYPE_ITEM_ADD) {
                            adapter.data.locationList.remove(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {//新增.
                    LableLocationModel loca = new LableLocationModel();
                    loca.type = adapter.TYPE_ITEM_ADD;
                    loca.realName = s.toString();
                    loca.name = "<font color=\"#fa565a\">点击添加：</font>" + s.toString();
                    adapter.data.locationList.add(loca);
                    adapter.notifyDataSetChanged();
                    searchLocation(s.toString());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.act_lable_search;
    }

    /**
     * Brand mode reads the "brand" and "cate" extras and location mode reads "location"; names are
     * trimmed so whitespace-only names count as empty later. Any other type value loads no models.
     */
    @Override
    public void handlerIntent(Intent intent, Uri resultUrl) {
        if (intent != null) {
            type = intent.getIntExtra("type", -1);

            if (type == adapter.TYPE_BRAND) {
                Bundle data = intent.getExtras();
                if (data != null) {

                    Serializable brandData = data.getSerializable("brand");
                    if (brandData != null) {
                        brandModel = (LableBrandModel) brandData;
                    }

                    Serializable cateData = data.getSerializable("cate");
                    if (cateData != null) {
                        cateModel = (LableCateModel) cateData;
                    }
                    if (brandModel != null) {
                        brandName = brandModel.brand_cname;
                        if (brandName != null)
                            brandName = brandName.trim();
                    }

                    if (cateModel != null) {
                        cateName = cateModel.cate_name;
                        if (cateName != null)
                            cateName = cateName.trim();
                    }
                }
            } else if (type == adapter.TYPE_LOCATION) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    Serializable locData = data.getSerializable("location");
                    if (locData != null) {
                        locationModel = (LableLocationModel) locData;
                    }
                }
                if (locationModel != null) {
                    locationName = locationModel.name;//名字
                    if (locationName != null)
                        locationName = locationName.trim();
                }
            }
        }
    }

    /**
     * Binds the bar, list and filter view and attaches their listeners; onInitData relies on these
     * views being set.
     */
    @Override
    protected void onInitView() {
        searchBar = (LableTopSearchBar) findViewById(R.id.lable_search_bar);
        listView = (LoadMoreListView) findViewById(R.id.lable_brand_listview);
        brandFilterView = (LableBrandFilterView) findViewById(R.id.lable_brand_all_view);
        brandFilterView.setOnBrandItemOnClickListener(brandItemClickListener);
        searchBar.setListener(new SeacherBarListener());
    }

    @Override
    protected void onAdapterLayout() {

    }

    /**
     * Creates the adapter with an empty data holder, so the listeners and text callbacks can reach
     * adapter.data, then applies the preselection for the current mode.
     */
    @Override
    protected void onInitData() {
        adapter = new LableAdapter(this);
        listView.setAdapter(adapter);
        adapter.setTabType(type);
        adapter.setData(new LableResp.LableRstData());
        searchBar.setCurrentType(type);
        searchBar.setHint();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
                // Negative positions are ignored; the later size checks guard the upper bound.
                if (position < 0) return;
                if (type == adapter.TYPE_BRAND) {// brand
                    MGVegetaGlass.instance().event("10002015");
                    if (adapter.data.brandSearchList == null)
                        adapter.data.brandSearchList = new ArrayList<>();

                    // Each brand row is a wrapper, and only the first entry of its brand_info_list
                    // is used, so wrappers with an empty list are skipped.
                    if (position < adapter.data.brandSearchList.size()
                            && adapter.data.brandSearchList.get(position).brand_info_list.size() > 0) {
                        LableBrandModel temp = adapter.data.brandSearchList.get(position)
                                .brand_info_list.get(0);

                        // The add row takes its brand from the bar's second-level text; a server
                        // brand prefers its English name, uses the Chinese name when the English
                        // one is empty, and also sets its id on the bar.
                        if (temp.type == adapter.TYPE_ITEM_ADD) {
                            applyBrand(searchBar.getSecondLevelText());
                            searchBar.setSecondLevlEidtableText("");
                        } else {
                            if (TextUtils.isEmpty(temp.brand_ename)) {
                                applyBrand(temp.brand_cname);
                            } else {
                                applyBrand(temp.brand_ename);

                            }
                            searchBar.setOneLevelId(temp.brand_id);
                            searchBar.setSecondLevlEidtableText("");
                        }

                        searchBar.setHint();

                        // After a brand is chosen, applyBrand has switched to category mode, so
                        // clearing the brand results leaves later text changes to the category
                        // branch.
                        adapter.data.brandSearchList.clear();
                        adapter.notifyDataSetChanged();
                    }
                } else if (LableSeacherAct.this.type == adapter.TYPE_LOCATION) {
                    if (adapter.data.locationList == null)
                        adapter.data.locationList = new ArrayList<>();
                    if (adapter.data.locationList.size() > position) {
                        LableLocationModel loModle = adapter.data.locationList.get(position);
                        // For the add row the markup label is replaced by the raw typed text
                        // before it is returned.
                        if (loModle.type == adapter.TYPE_ITEM_ADD) {
                            loModle.name = loModle.realName;
                        }
                        // A location result fills only key1; key2 is an empty key with a null
                        // value.
                        returnResult("location", "", loModle, null, adapter.TYPE_LOCATION);
                        finish();
                    }

                } else if (type == adapter.TYPE_CATE) {
                    MGVegetaGlass.instance().event("10002016");
                    // A category result is returned together with a brand model built from the
                    // bar's first-level text and id, and is tagged TYPE_BRAND rather than
                    // TYPE_CATE.
                    LableBrandModel brandModel_ = new LableBrandModel();
                    if (adapter.data.cateList == null)
                        adapter.data.cateList = new ArrayList<>();
                    if (adapter.data.cateList.size() > position) {
                        LableCateModel cateModel = adapter.data.cateList.get(position);

                        brandModel_.brand_ename = searchBar.getOneLevelText();
                        brandModel_.brand_id = searchBar.getOneLevelId();

                        // As with locations, an added category returns its raw typed name instead
                        // of the markup label.
                        if (cateModel.type == adapter.TYPE_ITEM_ADD) cateModel.cate_name = cateModel.real_cate;

                        returnResult("brand", "cate", brandModel_, cateModel, adapter.TYPE_BRAND);
                        finish();
                    }

                }
            }
        });

        // When both brand and category names are preset, the bar is prefilled in category mode.
        // When no brand name is preset, every brand is loaded into the filter view. When a brand
        // is preset but no category is, neither branch runs.
        if (type == adapter.TYPE_BRAND) {
            if (!TextUtils.isEmpty(brandName)
                    && !TextUtils.isEmpty(cateName)) {
                applyBrand(brandName);
                searchBar.setOneLevelId(brandModel.brand_id);
                searchBar.setSecondLevlEidtableText(cateName);
            } else if (TextUtils.isEmpty(brandName)) {
                loadAllBrands();
            }

        } else if (type == adapter.TYPE_LOCATION) {
            if (!TextUtils.isEmpty(locationName)) {
                // A preset location shows the list instead of the filter view and puts the name in
                // the editable field.
                brandFilterView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                searchBar.setEidtableText(locationName);
            }
        }
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    public void onLastItemVisible() {

    }

    @Override
    public void onNoMoreLoad(LinearLayout footerView, ProgressBar ndProgressBar) {

    }

    /**
     * Uses the same endpoint as searchBrand with "*" as the brand query; the result goes to the
     * filter view rather than to the list.
     */
    private void loadAllBrands() {
        HashMap<String, String> param = new HashMap<>();
        param.put("brand", "*");
        APIHelper.getInstance().get(LableSeacherAct.class, "/user/stock/search", param,
                LableResp.class, brandCallback);
    }

    /*搜素品牌*/
    final void searchBrand(final String brandString) {
        // Each call gets its own callback that captures its query string, so the stale check below
        // compares against the query that produced the response.
        HttpCallBackBiz<LableResp> brandcallback = new HttpCallBackBiz<LableResp>() {
            @Override
            public void onSuccess(LableResp object) {
                handleBrandSearch(object);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void handleBrandSearch(LableResp rsp) {
                if (rsp == null || rsp.rst == null || rsp.rst.brandSearchList == null) return;
                // Example: typing "a" then "ab" sends two requests and sets latestBrandQuery to
                // "ab", so a late "a" response is dropped here.
                if (!brandString.equals(latestBrandQuery)) return;
                // An empty list is replaced outright; otherwise results are inserted at index 1 so
                // the add row stays first.
                if (adapter.data == null || adapter.data.brandSearchList == null
                        || adapter.data.brandSearchList.size() == 0) {
                    adapter.data.brandSearchList = rsp.rst.brandSearchList;
                } else {
                    adapter.data.brandSearchList.addAll(1, rsp.rst.brandSearchList);
                }
                adapter.notifyDataSetChanged();
            }
        };
        brandcallback.key = brandString;
        // latestBrandQuery is set before the request goes out, so only the newest query's response
        // is applied.
        latestBrandQuery = brandString;
        HashMap<String, String> param = new HashMap<>();
        param.put("brand", brandString);
        APIHelper.getInstance().get(LableSeacherAct.class, "/user/stock/search", param,
                LableResp.class, brandcallback);
    }

    /*搜素位置*/
    final void searchLocation(final String locationStr) {
        // Posts the keyword as "kw". There is no newest-query check, so responses are inserted
        // after slot 0 in the order they arrive.
        HttpCallBackBiz<LableResp> brandcallback = new HttpCallBackBiz<LableResp>() {
            @Override
            public void onSuccess(LableResp object) {
                handleLocationSearch(object);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void handleLocationSearch(LableResp rsp) {
                if (rsp == null || rsp.rst == null || rsp.rst.locationList == null) return;
                if (adapter.data.locationList == null
                        || adapter.data.locationList.size() == 0) {
                    adapter.data.locationList = rsp.rst.locationList;
                } else {
                    adapter.data.locationList.addAll(1, rsp.rst.locationList);
                }
                adapter.notifyDataSetChanged();

            }
        };
        brandcallback.key = locationStr;
        HashMap<String, String> param = new HashMap<>();
        param.put("kw", locationStr);
        APIHelper.getInstance().post(LableSeacherAct.class, "/user/OrderShare/searchLocation", param,
                LableResp.class, brandcallback);


    }

    /*搜素品名称*/
    final void searchCategory(final String pid, final String brand) {
        // Fetches categories by brand id, with the brand text used only as the callback key; a
        // response replaces cateList entirely, including any add row.
        HttpCallBackBiz<LableResp> cateCallback = new HttpCallBackBiz<LableResp>() {
            @Override
            public void onSuccess(LableResp object) {
                handleCategorySearch(object);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void handleCategorySearch(LableResp rsp) {
                if (rsp == null || rsp.rst == null || rsp.rst.cateList == null) return;
                adapter.data.cateList = rsp.rst.cateList;
                adapter.notifyDataSetChanged();
            }
        };
        cateCallback.key = brand;
        HashMap<String, String> param = new HashMap<>();
        param.put("brand_id", pid);
        APIHelper.getInstance().get(LableSeacherAct.class, "/user/OrderShare/searchCategory", param,
                LableResp.class, cateCallback);
    }

    /**
     * Shows the chosen brand on the bar and as the adapter keyword. The switch to category mode
     * happens only from brand mode, so a call made in category mode updates only the text.
     */
    final void applyBrand(String brand_name) {
        searchBar.setConfirmText(brand_name);
        adapter.setKeyword(brand_name);
        if (type == adapter.TYPE_BRAND) {
            type = adapter.TYPE_CATE;
            adapter.setTabType(type);
        }
    }


    /**
     * key2 may be an empty string with a null value, as location results pass. The result code is
     * 99, and callers must match it to read these extras.
     */
    final void returnResult(String key1, String key2,
                            Serializable value1, Serializable value2, int type) {
        // Only sets the result and does not finish the activity; each caller calls finish right
        // after.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(key1, value1);
        bundle.putSerializable(key2, value2);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        setResult(99, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

}
