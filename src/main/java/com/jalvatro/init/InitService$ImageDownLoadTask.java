/*
 * Downloads the welcome image off the main thread and saves it in the bitmap cache keyed by the
 * relative URL, the same key InitService$1 checks before downloading. Any exception is swallowed,
 * leaving nothing saved.
 */
package com.jalvatro.init;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.belvitix.lib.image.ImageUtils;
import com.ixronex.utils.PreferenceUtils;
import com.squareup.picasso.Picasso;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;

public class InitService$ImageDownLoadTask extends AsyncTask<String, Void, Void> {
   String url;

   protected Void doInBackground(String... params) {
      return this.downloadImage(params);
   }

   protected Void downloadImage(String... args) {
      this.url = args[0];

      try {
         // The stored image host is prepended first; if that yields no bitmap, the bare URL is
         // only prefetched into Picasso's cache and not saved.
         Bitmap bitmap = Picasso.with(TSAppUtil.application).load(PreferenceUtils.getImageHost() + this.url).get();
         if(bitmap == null) {
            Picasso.with(TSAppUtil.application).load(this.url).fetch();
         } else {
            ImageUtils.saveCachedBitmap(TSAppUtil.application, this.url, bitmap);
            TDebug.debug("InitService", "欢迎页下载成功");
         }
      } catch (Exception e) {
      }

      return null;
   }
}
