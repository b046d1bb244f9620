/*
 * Declares refresh, the index fragment name and config setup; refresh takes the support-library
 * Fragment.
 */
package com.brivazo.base.comservice.api;

import android.support.v4.app.Fragment;

public interface ITripleBuyService {
    boolean refresh(Fragment fragment);

    String getTripleBuyIndexFragment();

    public boolean setupFreemarketConfig();
}
