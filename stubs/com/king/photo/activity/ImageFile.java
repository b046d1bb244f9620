// Stand-in for the album-folder screen of the king.photo picker library (com.king.photo.activity).
// The app names it only as the target of GalleryFinalActivity$BackListener, whose constructor is
// private and never called, so no screen of the app opens it; the class exists so that reference
// resolves.
package com.king.photo.activity;

import android.app.Activity;

public class ImageFile extends Activity {
}
