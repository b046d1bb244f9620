/*
 * Makes the image list appear endless: it reports 1000 times the list size as its page count and
 * maps each position back to an image with a modulo. Each page gets a new PhotoView whose URL is
 * loaded with Picasso.
 */
package com.belvitix.customer.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

class PhotoViewFlipper$TGPageAdapter extends PagerAdapter {
	final PhotoViewFlipper flipper;
	private List<String> images;

	public PhotoViewFlipper$TGPageAdapter(PhotoViewFlipper flipper, List images) {
            this.flipper = flipper;
            this.images = images;
    }

	public int getCount() {
            // A null list gives 0 pages and a single image gives 1, so it cannot be swiped; e.g. 3
            // images give 3000 positions.
            return images == null ? 0 : (images.size() == 1 ? 1
                    : images.size() * 1000);
    }

    public boolean isViewFromObject(View view, Object object) {
            return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
            // E.g. position 1501 with 3 images maps to image 1501 % 3 = 1.
            final int currentPosition = position % images.size();
            PhotoView photoView = new PhotoView(flipper.getContext());

            Picasso.with(flipper.getContext()).load(images.get(currentPosition)).into(photoView);
            container.addView(photoView);
            return photoView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null)
                    container.removeView(((View) object));
    }
}
