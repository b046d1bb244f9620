/*
 * Shows the cities of one province so the user can pick one. onCreate reads the province index
 * from the intent, parses the region asset, groups cities under provinces in cityNames and
 * cityCounts, and gives the chosen province's names to the adapter. The adapter and its click
 * listener read these package-private fields and selectedIndex directly, so loading must come
 * before the adapter is built.
 */
package com.belvitix.customer.biz.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.view.TopBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddrChooseCityActivity extends Activity implements MenuItem.OnMenuItemClickListener,View.OnTouchListener,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener  {
	
    private TopBar topBar;
    private ListView cityListView;
    private AddrChooseCityActivity$CityAdapter cityAdapter;
    
    private String [] assetFiles = {"mmregioncode_zh_CN.txt"};
    
    String [][] cityNames;
    int [] cityCounts;
    List provinceEntries = new ArrayList();
    private List cityEntries = new ArrayList();
    
    int selectedIndex = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_addr_choose_city);

        // The index is the tapped province row; it fits provinceEntries because both screens parse
        // the same asset in the same order. It defaults to 0.
        selectedIndex = getIntent().getIntExtra("index", selectedIndex);
        topBar = (TopBar) findViewById(R.id.topbar);
        topBar.setTitle("选择城市");
        topBar.setBackBtnFinish(this);
        
        loadCityData();
        
        cityAdapter = new AddrChooseCityActivity$CityAdapter(this,this);
        // Relies on loadCityData having built cityNames with a row for selectedIndex.
        cityAdapter.setNames(cityNames[selectedIndex]);
        cityListView = (ListView)findViewById(R.id.cityList);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

    }
    
    /**
     * Any exception ends parsing of the current file silently, leaving the lists and arrays as far
     * as they got.
     */
    public void loadCityData(){
		for (int k = 0; k < assetFiles.length; k++) {
			try {
				String assetContent = readAssetText(assetFiles[k],getBaseContext());

				String lines[] = new String[assetContent.length()];
				lines = assetContent.split("\n");
				
				for (int i = 0; i < lines.length; i++) {
					String line = lines[i];
					
					// Only lines containing CN are parsed; each such line needs at least two
					// |-separated fields, or indexing field 1 throws.
					if(!line.contains("CN"))
						continue;

					Map<String,Object> province = new HashMap();
					Map<String,Object> city = new HashMap();

					String city_detail[] = new String[line.length()];
					/* 根据 | 分割字段 */
					city_detail = line.split("\\|");
					
					String regionCode[] = new String[city_detail[0].length()];
					
					// For a first field like A_B_C, the whole field becomes the city id and field
					// 1 its name; a one-part field falls to the last branch and is only logged.
					String regionCategory = city_detail[0];
					/* 根据 _ 分割编码 */
					regionCode = regionCategory.split("_");
					/* 编码为三段的是城市，两段的是省份 */
					if(regionCode.length >= 3){
						city.put("id", city_detail[0]);
						city.put("name", city_detail[1]);
						cityEntries.add(city);
					}else if(regionCode.length >= 2 && regionCode.length < 3){
						System.out.println("sheng===" + regionCategory);
						province.put("id", city_detail[0]);
						province.put("name", city_detail[1]);
						provinceEntries.add(province);
					}else{
						System.out.println("guo===" + regionCategory);
					}
				}
				int datas[] = {provinceEntries.size(),0};
				cityNames = (String[][])Array.newInstance(String.class, datas);
				
				cityCounts = new int[provinceEntries.size()];
				// m is where the current province's cities start in cityEntries. The grouping
				// assumes each province's cities follow one another, in province order.
				int m = 0;
				/* 按省份编码将连续的城市分组 */
				for (int j = 0; j < provinceEntries.size(); j++) {
					Map<String,Object> cityHashMap = new HashMap();
					cityHashMap = (Map<String,Object>) provinceEntries.get(j);
					String[] str = new String[cityEntries.size()];
					for (int i = 0; i < cityEntries.size(); i++) {
						if(i+m >= cityEntries.size()){
							cityCounts[j] = i;
							break;
						}
						Map<String,Object> cityItem = new HashMap();
						cityItem = (Map<String,Object>) cityEntries.get(i+m);
						
						// A city matches when its id contains the province id. Example: provinces
						// P1 and P2, cities P1_a, P1_b and P2_c. For P1, P2_c fails at i=2, so the
						// count is 2 and m becomes 2. For P2, index 2 matches and i=1 reaches
						// index 3, past the end, so the count is 1. A province with no match at m
						// gets count 0 and keeps m.
						if (!((String)cityItem.get("id")).contains((String)cityHashMap.get("id"))) {
							m += i;
							cityCounts[j] = i;
							break;
						}
						
						str[i] = (String)cityItem.get("name");
					}
					cityNames[j] = str;
				}
			} catch (Exception e) {
			}
		}
    	
    }
    
    /**
     * Reads the asset as UTF-8 and rejoins its lines with \n for the caller's split. An
     * IOException returns an empty string, so no region lines are found.
     */
    public static String readAssetText(String fileName, Context context) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),"utf-8"));
			String line;
			StringBuilder builder = new StringBuilder();
			while((line = reader.readLine()) != null) {
				builder.append(line).append("\n");
			}
			return builder.toString();
		} catch (IOException e) {
			return "";
		} finally {
			try {
				if(reader != null) {
					reader.close();
				}
			} catch (IOException e) {
			}
		}
	}
    
    public void onItemClick(AdapterView<?> parentView, View childView, int position,long id) {

    }	
    
    public boolean onTouch(View v, MotionEvent evt) {

        return false;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
     
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        assetFiles = null;
        cityNames = null;
        cityCounts = null;
        provinceEntries = null;
        cityEntries = null;
    }

	public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		
    }

	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event finishes the screen; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	finish();
    		return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
