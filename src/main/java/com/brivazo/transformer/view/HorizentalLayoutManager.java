package com.brivazo.transformer.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays a RecyclerView's cells out in one horizontal row (the filter strips of the editor).
 */
public class HorizentalLayoutManager extends LinearLayoutManager {

    public HorizentalLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
