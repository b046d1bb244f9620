/*
 * Supplies the filter strip of a SlideLayout with one centred text label per filter from
 * FilterDataProvide. getView builds each label, and slideIn and slideOut restyle it as it becomes
 * or stops being the current item. Labels are found again by a view id derived from their
 * position.
 */
package com.brivazo.transformer.picker.camera.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.transformer.picker.view.SlideLayout.SlideAdapter;

import java.util.List;

/**
 * 相机滤镜选择的控制器,和{@link android.support.v7.widget.RecyclerView.Adapter}类似
 *
 */
public class MGSlideAdapter implements SlideAdapter {

    private List<FilterData> filterDatas;

    private Context mContext;

    public MGSlideAdapter(Context context) {
        mContext = context;

        // The filter list is built once, in the constructor, so getCount and getFilterDataByIndex
        // see the same eleven entries for the adapter's whole life.
        filterDatas = new FilterDataProvide().init();
    }

    @Override
    public View getView(int position) {
        TextView textView = new TextView(mContext);
        textView.setText(filterDatas.get(position).filterName);
        textView.setTextColor(Color.parseColor("#838383"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // The id is position plus 10000, so slideIn and slideOut can find this label again from
        // the position alone; position 3 gets id 10003.
        textView.setId(position + 10000);

        RelativeLayout layout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int)dp(10);
        params.rightMargin = (int)dp(10);
        // -1 is the value RelativeLayout takes as true for a verb rule, so the label is centred in
        // its container.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        layout.addView(textView, params);

        return layout;
    }

    @Override
    public int getCount() {
        return filterDatas != null ? filterDatas.size() : 0;
    }

    @Override
    public void slideIn(View view, int position) {
        // The view passed in must be the one getView built for this same position, or findViewById
        // finds no label with id position + 10000.
        TextView textView = (TextView)view.findViewById(position + 10000);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.WHITE);
    }

    @Override
    public void slideOut(View view, int position) {
        TextView textView = (TextView)view.findViewById(position + 10000);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(Color.parseColor("#c3c4c2"));
    }

    public float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, mContext.getResources().getDisplayMetrics());
    }

    public FilterData getFilterDataByIndex(int index) {
        // Out-of-range or negative indices give null instead of throwing; with eleven entries,
        // index 11 or -1 returns null.
        return filterDatas != null && filterDatas.size() > index && index >= 0 ? filterDatas.get(index) : null;
    }

}
