/*
 * Lists country names and keeps one selected row, which is highlighted through its TextView's
 * selected state. The list comes from setCountries, which stores it without refreshing, so callers
 * must call notifyDataSetChanged afterwards. Tapping a row moves the selection and reports the
 * row's position and country code to the CallBack given at construction.
 */
package com.belvitix.customer.biz.business.search.adapter;

import com.belvitix.customer.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvitix.customer.biz.business.search.api.model.CountryModel;

import java.util.ArrayList;

/**
 * 国家适配器
 */
public class BuyerCountryAdapter extends BaseAdapter {

    /**
     * Stays null until setCountries is called; getCount treats null as an empty list.
     */
    private ArrayList<CountryModel> countries;
    CallBack callBack;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition;

    public interface CallBack{
        void onCountrySelected(int position, String countryCode);
    }

    public BuyerCountryAdapter(CallBack callback){
        callBack=callback;
    }
    @Override
    public int getCount() {
        return countries!=null?countries.size():0;
    }

    /**
     * Stores the reference as given and does not notify the list.
     */
    public void setCountries(ArrayList<CountryModel> c){
        countries=c;
    }

    public CountryModel getCountryModel(int position){
        // Returns null when no list is set; with a list, an out-of-range position throws from
        // ArrayList.get.
        return countries!=null?countries.get(position):null;
    }

    @Override
    public Object getItem(int position) {
        return getCountryModel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Negative positions are clamped, so -1 selects the first row. The list is redrawn only when
     * the selection actually changes, so tapping the selected row again does not redraw it.
     */
    public void setSelectedPosition(int position) {
        if (position < 0) {
            position = 0;
        }
        if(this.selectedPosition != position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CateHolder holder;
        if (convertView == null) {
            holder = new CateHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buyer_country, parent, false);
            holder.itemView = convertView;
            holder.name = (TextView) convertView.findViewById(R.id.txtv_country_name);
            convertView.setTag(holder);
        } else {
            holder = (CateHolder) convertView.getTag();
        }
        final CountryModel model = getCountryModel(position);
        holder.name.setText(model.country);
        if (selectedPosition == position) {
            holder.name.setSelected(true);
        } else {
            holder.name.setSelected(false);
        }
        // A new listener on each bind captures this bind's position and model, so a recycled view
        // reports the row it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                // The callback fires even when the selection did not change; the callback passed
                // to the constructor must not be null.
                callBack.onCountrySelected(position,model.cc);
            }
        });
        return convertView;
    }


    static class CateHolder {
        TextView name;
        View itemView;
    }
}
