/*
 * Adds an image URL and a jump URI accessor to the IBanner interface it extends.
 */
package com.belvitix.customer.view;

public interface IBanner extends com.ixronex.view.IBanner {
    String getImageUrl();

    String getJumpUri();
}
