/*
 * Shows keyword suggestions for a stock search as a list and turns a tapped suggestion into a new
 * search. setSuggestData decides visibility and hands the suggestion rows to the inner adapter,
 * which keeps its own copy and binds each row's text and item count. A row tap opens the search
 * result screen with that text and logs it together with the search key stored by the last
 * setSuggestData call. It then posts an intent with the text on the event bus for search history.
 */
package com.belvitix.customer.biz.business.search.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.search.api.resp.StockSuggestionResp;
import com.belvitix.users.analysis.CollectUserData;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.TSEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class SuggestionView extends LinearLayout {
  private ListView listView;
  SuggestionAdapter adapter;
  /**
   * Set on the first shown response to that response's own stock list object; later calls clear
   * and refill it, which changes that first list too.
   */
  public ArrayList<StockSuggestionResp.StockSuggestion> suggestions;
  String searchKey;
  String source;

  public SuggestionView(Context context) {
    this(context, null);
  }

  public SuggestionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    inflate(getContext(), R.layout.layout_suggestion_view, this);
    listView = (ListView) findViewById(R.id.list);
    // empty header view
    LinearLayout layout = new LinearLayout(getContext());
    // The header is added before setAdapter, because on older Android releases a ListView rejects
    // headers added after its adapter.
    listView.addHeaderView(layout);
    adapter = new SuggestionAdapter();
    listView.setAdapter(adapter);
  }



  public void setSuggestData(StockSuggestionResp rsp, String searchKey, String source) {
    // && binds tighter than ||, so the view hides when the response or its rst is null, or when
    // both lists are empty. A response with buyers but no stock suggestions stays visible with
    // zero rows, since only stockList is listed.
    if (rsp == null || rsp.rst == null || ArrayUtils.isListEmpty(rsp.rst.buyerList) && ArrayUtils.isListEmpty(rsp.rst.stockList)) {
      setVisibility(GONE);
    } else  {
      this.searchKey = searchKey;
      this.source = source;
      setVisibility(VISIBLE);
      if (suggestions == null) {
        suggestions = rsp.rst.stockList != null ? rsp.rst.stockList
            : new ArrayList<StockSuggestionResp.StockSuggestion>();
      } else {
        // Clearing before the refill drops rows of the previous query, and a null stockList leaves
        // the list empty.
        suggestions.clear();
        if (rsp.rst.stockList != null) {
          suggestions.addAll(rsp.rst.stockList);
        }
      }
      adapter.setItems(suggestions);
    }
  }

  class SuggestionAdapter extends BaseAdapter {
    ArrayList<StockSuggestionResp.StockSuggestion> items = new ArrayList<>();
    LayoutInflater inflater;
    View.OnClickListener itemClickListener;

    SuggestionAdapter() {
      inflater = LayoutInflater.from(getContext());
      itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The value under this key is the suggestion text set in getView, not a buyer id, and it
          // becomes the new search keyword.
          String key = (String) v.getTag(R.id.buyer_id);
          TS2Act.toStockSearchResult(getContext(), key, "", "keyword");
          HashMap<String, String> map = new HashMap<>();
          map.put("searchkey", searchKey);
          map.put("SUGkeyword", key);
          CollectUserData.onEvent(getContext(),"530012", "SUG点击", map);
          Intent intent = new Intent("insert_search_history");
          intent.putExtra("searchkey", key);
          // The tapped text goes out on the event bus so the search history can be updated.
          TSEvent.getBus().post(intent);
        }
      };
    }

    /**
     * Copies the given rows, so later changes to the caller's list don't alter what is shown until
     * the next call.
     */
    public void setItems(ArrayList<StockSuggestionResp.StockSuggestion> items) {
      this.items.clear();
      this.items.addAll(items);
      notifyDataSetChanged();
    }

    @Override
    public int getCount() {
      // items is never null, so this amounts to items.size().
      return ArrayUtils.isListEmpty(items) ? 0 : items.size();
    }

    public StockSuggestionResp.StockSuggestion getSuggestion(int position) {
      return  items.get(position);
    }

    @Override
    public Object getItem(int position) {
      return getSuggestion(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      KeyVH keyVH;
      // Recycled rows reuse the holder kept in their plain tag, while new rows inflate the layout
      // and store one.
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.item_suggestion_key, parent, false);
        keyVH= new KeyVH();
        keyVH.keyText = (TextView) convertView.findViewById(R.id.tv_key);
        keyVH.countText = (TextView) convertView.findViewById(R.id.count);
        convertView.setTag(keyVH);
      } else {
        keyVH = (KeyVH) convertView.getTag();
      }

      StockSuggestionResp.StockSuggestion stockSuggestion = getSuggestion(position);
      keyVH.keyText.setText(stockSuggestion.text);
      // rn is formatted as an integer into the count label; for example, rn 120 puts 120 in place
      // of %d.
      keyVH.countText.setText(String.format("约%d个商品", stockSuggestion.rn));
      convertView.setOnClickListener(itemClickListener);
      // A keyed tag is used because the plain tag already holds the view holder, and it is reset
      // on every bind because recycled rows arrive carrying an older suggestion's text.
      convertView.setTag(R.id.buyer_id, stockSuggestion.text);
      return convertView;
    }
    class KeyVH {
      TextView keyText;
      TextView countText;
    }
  }

}
