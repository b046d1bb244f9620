/*
 * Puts a solid blue 300 by 400 bitmap on a ConstellationShareModel through setMainCornerImage,
 * then checks that the bitmap shown in the card's image view is still blue at its centre.
 */
package com.brivazo.base.utils.social;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belvitix.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The constellation share card: its main picture, cut to the card's rounded frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ConstellationShareModelTest {

    @Test
    public void theMainPictureShowsOnTheCard() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConstellationShareModel card = new ConstellationShareModel(host);
        // The centre is taken from the shown bitmap's own width and height, so the probe still
        // lands mid-picture if the card scales or crops it, and stays clear of any corner
        // rounding.
        Bitmap picture = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        card.setMainCornerImage(picture);
        // The chain of casts expects an ImageView holding a BitmapDrawable; any other view or
        // drawable fails with a ClassCastException, not an assertion.
        Bitmap shown = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.food_share_image)).getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
