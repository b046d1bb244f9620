package com.ixronex.view.wheel.widget.adapters;

import android.content.Context;

/**
 * Items of a WheelView taken from an array; each row shows the item's text (toString).
 * The item height is given in dp.
 */
public class ArrayWheelAdapter<T> {

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_ITEM_HEIGHT = 40;

    private final Context context;
    private final T[] items;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int itemHeight = DEFAULT_ITEM_HEIGHT;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return String.valueOf(item);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * @param itemHeight row height in dp
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * @return row height in pixels
     */
    public int getItemHeightPx() {
        return Math.round(itemHeight * context.getResources().getDisplayMetrics().density);
    }
}
