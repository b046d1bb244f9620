/*
 * Callback that reports a click on one of the layout's child rows.
 */
package com.ixronex.view;

import android.view.View;

public interface AdapterLayout$OnItemClickListener {
	void onItemClick(View view, int position);
}
