/*
 * Notified with the tapped banner view after the adapter requests its jump.
 */
package com.jalvatro.bizcommon.adapter;

import android.view.View;

public interface TopImagePagerAdapter$ClickCallBackListener
{
  void onClickCallBack(View view);
}
