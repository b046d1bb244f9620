/*
 * Shows the provinces read from the region asset so the user can pick one. onCreate builds the
 * list with an empty adapter; loadRegionData then parses the asset into province and city maps,
 * and setItems hands the province list to the adapter and refreshes it. Tapping a row opens the
 * city screen. That screen parses the same asset again and uses the row position as its province
 * index, so both parsers must keep the same order and filtering.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddrChoosePrivinceActivity extends Activity implements MenuItem.OnMenuItemClickListener,View.OnTouchListener,AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener  {
	
    private TopBar topBar;
    private ListView listView;
    private AddrChoosePrivinceActivity$CityAdapter cityAdapter;
    
    private String [] assetFiles = {"mmregioncode_zh_CN.txt"};
    
    private List provinces = new ArrayList();
    private List cities = new ArrayList();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_addr_choose_privince);
        
        topBar = (TopBar) findViewById(R.id.topbar);
        topBar.setTitle("选择省份");
        topBar.setBackBtnFinish(this);
        
        cityAdapter = new AddrChoosePrivinceActivity$CityAdapter(this,this);
        listView = (ListView)findViewById(R.id.provinceList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

        // The list shows nothing until setItems below swaps in the provinces and notifies the
        // list.
        loadRegionData();
        // The adapter holds this same list object, not a copy, so nulling provinces in onDestroy
        // leaves the adapter's reference intact.
        cityAdapter.setItems(provinces);
    }
    
    public void loadRegionData(){
		for (int k = 0; k < assetFiles.length; k++) {
			try {
				String assetContent = readAssetText(assetFiles[k],getBaseContext());

				String lines[] = new String[assetContent.length()];
				lines = assetContent.split("\n");
				
				for (int i = 0; i < lines.length; i++) {
					String line = lines[i];
					
					// Only lines containing CN are parsed. Each one needs at least two |-separated
					// fields, or the exception silently stops reading the rest of the file.
					if(!line.contains("CN"))
						continue;

					Map<String,Object> province = new HashMap();
					Map<String,Object> city = new HashMap();

					String city_detail[] = new String[line.length()];
					/* 根据 | 分割字段 */
					city_detail = line.split("\\|");
					
					String regionCode[] = new String[city_detail[0].length()];
					
					// The whole first field is the id and field 1 the name. One-part codes are
					// dropped without logging, unlike in the city screen.
					String regionCategory = city_detail[0];
					/* 根据 _ 分割编码 */
					regionCode = regionCategory.split("_");
					/* 编码为三段的是城市，两段的是省份 */
					if(regionCode.length >= 3){
						city.put("id", city_detail[0]);
						city.put("name", city_detail[1]);
						cities.add(city);
					}else if(regionCode.length >= 2 && regionCode.length < 3){
						province.put("id", city_detail[0]);
						province.put("name", city_detail[1]);
						provinces.add(province);
					}
				}
				
			} catch (Exception e) {
			}
		}
    	
    }
    
    /**
     * Reads the asset as UTF-8, appending \n after each line so loadRegionData can split it back.
     * An IOException gives an empty string and thus no provinces.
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
        provinces = null;
        cities = null;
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
