/*
 * Square white image view, sized to the screen width on both sides, that can render itself into a
 * bitmap through the drawing cache. When external storage is mounted, it also saves that bitmap as
 * a JPEG file.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixronex.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyImageView extends ImageView{

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // Width and height both take the screen width, so the view is square; a 1080 px wide
        // screen gives 1080 by 1080.
        ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(Utils.getScreenWith(getContext()),Utils.getScreenWith(getContext()));
        this.setLayoutParams(l);
        setBackgroundColor(Color.WHITE);
    }

    public Bitmap getSelfBitmap() {
        this.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED and laying out at the measured size lets the cache be built
        // even when no parent has laid the view out.
        this.measure(View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        this.buildDrawingCache();
        Bitmap bitmap = this.getDrawingCache();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A "test" folder at the root of external storage; mkdir creates only this last level.
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "test" + File.separator);
            if (!f.exists()) {
                f.mkdir();
            }
            // Named by the current time in milliseconds, so each call writes a new file.
            String name = System.currentTimeMillis() + ".jpeg";
            Log.e("mmm","getSelfBitmap  w:" + bitmap.getWidth() + " height:" + bitmap.getHeight());
            try (FileOutputStream out = new FileOutputStream(new File(f, name))) {
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The drawing-cache bitmap is returned whether or not the file was written.
        return bitmap;
    }

}
