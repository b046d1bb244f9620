/*
 * Extends PartialExpandableListView with constructors and an expandGroup override that passes its
 * arguments, including animate, unchanged to the parent.
 */
package com.brivazo.transformer.view.expandablelistview;

import android.content.Context;
import android.util.AttributeSet;

public class AnimatedPartialExpandListView extends PartialExpandableListView {
	public AnimatedPartialExpandListView(Context context) {
		super(context);
	}

	public AnimatedPartialExpandListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	 public boolean expandGroup(int groupPos, boolean animate) {
	     return super.expandGroup(groupPos, animate);
	}

}
