/*
 * Shows the cities of one province, chosen by the "index" intent extra, and records the tapped
 * city as the address's province and city. loadCities reads the region asset and keeps only lines
 * containing "CN". It sorts each line by how many "_"-separated parts its id has into province and
 * city maps. It then cuts the cities list into per-province runs in file order. CityAdapter reads
 * provinceIndex, cityNames, cityCounts and provinces straight from the activity, so these must be
 * built before the adapter is attached.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddrChooseCityActivity extends Activity implements MenuItem.OnMenuItemClickListener,
        View.OnTouchListener, OnItemClickListener, OnCheckedChangeListener {

    /**
     * Indexed by position in provinces; each row is allocated with room for every city, but only
     * its first cityCounts[m] entries are filled and the rest stay null.
     */
    String[][] cityNames;// 每个省份对应的城市名
    /**
     * Number of consecutive cities matched for each province; the adapter uses this as its row
     * count instead of the array length.
     */
    int[] cityCounts;// 每个省份对应的城市数量

    /**
     * Each asset gets its own pass, and each pass rebuilds cityNames and cityCounts from the
     * provinces and cities lists gathered so far.
     */
    private String[] assetFiles = new String[] { "mmregioncode_zh_CN.txt" };
    private TopBar topBar;
    private ListView listView;
    private CityAdapter adapter;
    /**
     * Raw list of HashMaps with "id" and "name" keys, in file order; left package-visible because
     * the adapter's click handler reads the province name from it.
     */
    List provinces = new ArrayList();
    private List cities = new ArrayList();

    /**
     * Must be a valid index into provinces and cityNames, otherwise onCreate and getCount fail on
     * array access.
     */
    int provinceIndex = 0;// 当前选择的省份下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asm_mine_act_addr_city);

        Intent intent = getIntent();
        // Keeps 0, the first province, when the extra is absent.
        provinceIndex = intent.getIntExtra("index", provinceIndex);

        topBar = (TopBar) findViewById(R.id.top_bar);
        topBar.setTitle("选择城市");
        topBar.setBackBtnFinish(this);

        // Must run before setItems and setAdapter, because cityNames is null and cityCounts unset
        // until the parse finishes.
        loadCities();

        adapter = new CityAdapter(this, this);
        adapter.setItems(cityNames[provinceIndex]);
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // Taps are handled by the listener CityAdapter puts on each row's container, not by this
        // item listener.
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Parsing runs in two phases: classify every "CN" line into provinces or cities, then walk
     * cities once with a running offset to split them per province.
     */
    public void loadCities() {
        for (int i = 0; i < assetFiles.length; i++) {

            String assetsText;
            // Any exception from here on, such as a row without a "|" so that tmpstr[1] is out of
            // range, is caught below. The rest of that file is then abandoned, and the tables stay
            // as far as they were built.
            try {
                assetsText = readAssetText(assetFiles[i], getBaseContext());

                String[] listtmp;
                listtmp = new String[assetsText.length()];
                String[] txtArr = assetsText.split("\n");
                for (int j = 0; j < txtArr.length; j++) {
                    String tmpRow = txtArr[j];
                    if (tmpRow.contains("CN")) {
                        HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
                        HashMap<String, Object> mapItem2 = new HashMap<String, Object>();

                        String[] tmpstr;
                        tmpstr = new String[tmpRow.length()];
                        tmpstr = tmpRow.split("\\|");
                        String tmpindex = tmpstr[0];
                        String[] indexStr;
                        indexStr = new String[tmpindex.length()];
                        // Classification example: an id like "CN_34_8" splits into 3 parts and is
                        // a city, "CN_34" into 2 parts and is a province, and a bare "CN" is only
                        // printed.
                        indexStr = tmpindex.split("_");
                        if (indexStr.length >= 3) {// 城市
                            mapItem2.put("id", tmpstr[0]);
                            mapItem2.put("name", tmpstr[1]);
                            cities.add(mapItem2);
                        } else if ((indexStr.length >= 2) && (indexStr.length < 3)) {// 省份
                            System.out.println("sheng===" + tmpindex);
                            mapItem1.put("id", tmpstr[0]);
                            mapItem1.put("name", tmpstr[1]);
                            provinces.add(mapItem1);
                        } else {
                            System.out.println("guo===" + tmpindex);
                        }
                    }
                }

                // 初始化所有城市
                int count = 0;
                cityNames = new String[provinces.size()][0];
                cityCounts = new int[provinces.size()];
                // Relies on each province's cities following one another in the file; a city
                // belongs to province m while its id contains the province id.
                for (int m = 0; m < provinces.size(); m++) {
                    HashMap<String, Object> currentP = new HashMap<String, Object>();
                    currentP = (HashMap<String, Object>) provinces.get(m);

                    String[] list = new String[cities.size()];
                    for (int n = 0; n < list.length; n++) {

                        // The end of the cities list closes the last province's run at n entries;
                        // count is not advanced because no cities remain.
                        if ((n + count) >= cities.size()) {
                            cityCounts[m] = n;
                            break;
                        }

                        HashMap<String, Object> currentC = new HashMap<String, Object>();
                        currentC = (HashMap<String, Object>) cities.get(n + count);
                        String cityId = (String) currentC.get("id");
                        // Example: province "CN_34" with cities "CN_34_1", "CN_34_2", "CN_35_1"
                        // starting at count 0. Positions 0 and 1 match. Position 2 does not, so
                        // cityCounts[m]=2 and count becomes 2 for the next province.
                        if (cityId.contains((String) currentP.get("id"))) {
                            list[n] = (String) currentC.get("name");
                        } else {
                            count = n + count;
                            cityCounts[m] = n;
                            break;
                        }
                    }

                    cityNames[m] = list;
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Reads a UTF-8 asset line by line and rejoins the lines with "\n", closing the reader in
     * finally. On IOException it returns "", which leaves loadCities with no "CN" rows and empty
     * province and city lists.
     */
    public static String readAssetText(String fileName, Context context) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),
                    "utf-8"));

            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            return sb.toString();

        } catch (IOException e) {
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Lists cityNames for the current province. Its row count comes from cityCounts, so the null
     * tail of each items array is never shown.
     */
    static class CityAdapter extends BaseAdapter {

        private String[] items;
        private final AddrChooseCityActivity activity;
        private String currentItem = "";
        private Context context;
        private LayoutInflater inflater;
        private int screenWidth;
        /**
         * One listener shared by all rows; the row position is read from the container's tag set
         * in getView.
         */
        private OnClickListener itemClickListener;

        public CityAdapter(final AddrChooseCityActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
            inflater = LayoutInflater.from(context);
            screenWidth = Utils.getScreenWith(activity);

            itemClickListener = new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Position within cityNames[provinceIndex], set on the container in getView.
                    int pos = (Integer) view.getTag();
                    // "中国 安徽 安庆"
                    HashMap<String, Object> provinces1 = new HashMap<String, Object>();
                    provinces1 = (HashMap<String, Object>) activity.provinces
                            .get(activity.provinceIndex);
                    String reciveAddr = "中国" + " " + (String) provinces1.get("name") + " "
                            + activity.cityNames[activity.provinceIndex][pos];

                    // The choice is handed back only through these static fields on
                    // MineAddrAddAct; no result intent is set before finish.
                    MineAddrAddAct.addrModel.country = "中国";
                    MineAddrAddAct.addrModel.province = (String) provinces1.get("name");
                    MineAddrAddAct.addrModel.city = activity.cityNames[activity.provinceIndex][pos];

                    activity.finish();
                }
            };
        }

        /**
         * Expects one row of cityNames; notifyDataSetChanged makes an attached list redraw with
         * the new array.
         */
        public void setItems(String[] list) {
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return activity.cityCounts[activity.provinceIndex];
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.asm_mine_act_addr_city_item, null);
                holder = new ViewHolder(this);
                holder.container = (LinearLayout) view.findViewById(R.id.city_item);
                holder.nameView = (TextView) view.findViewById(R.id.city_item_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // A null name leaves the recycled view's old text, tag and listener unchanged.
            currentItem = items[position];

            if (currentItem != null) {
                holder.nameView.setText(currentItem);
                holder.container.setTag(position);
                holder.container.setOnClickListener(itemClickListener);
            }
            return view;
        }

        /**
         * Caches the row's container and name view on the row's tag so recycled rows skip
         * findViewById.
         */
        static class ViewHolder {
            final CityAdapter adapter;

            ViewHolder(CityAdapter a) {
                adapter = a;
            }

            LinearLayout container;
            TextView nameView;
        }
    }

    /**
     * A first back press finishes the activity and consumes the event. Repeats of a held back key
     * and all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    finish();
                    returnValue = true;
                }
                break;
        }

        if (!returnValue) {
            returnValue = super.onKeyDown(keyCode, event);
        }

        return returnValue;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Drops the parsed tables and asset list so they can be garbage-collected with the destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        assetFiles = null;
        cityNames = null;
        cityCounts = null;
        provinces = null;
        cities = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
