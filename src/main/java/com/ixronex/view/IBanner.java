/*
 * Gives a banner item's image path and jump URI as strings.
 */
package com.ixronex.view;

public interface IBanner {
    /**
     * 轮播图路径
     */
    String getImageUrl();

    String getJumpUri();
}
