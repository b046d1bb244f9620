/*
 * Callback fired when the banner selects a page, with that page's jump URI.
 */
package com.ixronex.view;

public interface AutoScrollViewBanner$OnChangeListener {
	void onChange(int first, int current, String jumpUri);
}
