/*
 * Pager adapter that shows IBanner images in a loop. It reports many more positions than there are
 * items, and each position maps back to an item by taking it modulo the list size. Each page is a
 * new WebImageView that loads its item's URL and forwards clicks with the item's index.
 */
package com.ixronex.view;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixronex.image.WebImageView;

import java.util.List;

class TGPageAdapter extends PagerAdapter {

    final AutoScrollViewBanner banner;
    List<IBanner> listImage;

    public TGPageAdapter(AutoScrollViewBanner banner, List<IBanner> listImage) {
        this.banner = banner;
        this.listImage = listImage;
    }

    @Override
    public int getCount() {
        // A single item gives 1 position, so it does not loop. Otherwise there are size * 1000
        // positions, for example 3000 for 3 items. An empty list also gives 0.
        return listImage == null ? 0 : (listImage.size() == 1 ? 1 : listImage.size() * 1000);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 3 items, position 1501 shows item 1501 % 3 = 1.
        final int index = position % listImage.size();
        WebImageView imageView = new WebImageView(banner.getContext());

        imageView.setOnClickListener(new TGPageAdapterClickListener(this,index));

        // With no URL, no image is loaded and only the scale type is set.
        if (TextUtils.isEmpty(listImage.get(index).getImageUrl())) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            imageView.setImageUrl(listImage.get(index).getImageUrl());
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are removed from the container and not reused; instantiateItem always builds a new
        // view.
        if (object != null) {
            container.removeView((View) object);
        }
    }
}
