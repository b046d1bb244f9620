/*
 * Groups two callback interfaces: taps on a brand, a location or a label with keyword, and scroll
 * fling and stop.
 */
package com.ixronex.lable.itf;

import com.brivazo.transformersdk.label.model.LabelData;

public class AllListener {
    //点击item 监听器
    public interface OnItemClickListener {
        void clickBrand(String name, String id);

        void clickLocation(String name, String id);
        void onClickLable(LabelData lableData,String keyword);
    }

    public interface OnItemScrollListener{
        void onItemScrollFling();
        void onItemScrollStop();
    }

}
