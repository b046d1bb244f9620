package com.brivazo.transformer.view.expandablelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Base of AnimatedPartialExpandListView, its only user: an ExpandableListView built from code or
 * a layout, whose expandGroup(int, boolean) the subclass goes through.
 */
public class PartialExpandableListView extends ExpandableListView {

    public PartialExpandableListView(Context context) {
        super(context);
    }

    public PartialExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
