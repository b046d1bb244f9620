/*
 * Callback fired when a banner image is clicked, with its index and URI.
 */
package com.ixronex.view;

public interface AutoScrollViewBanner$OnItemClickListener {
	public void onItemClick(int pos, String jumpUri);
}
