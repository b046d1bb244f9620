/*
 * Shows short, vertically centred messages through a single Toast with a custom layout. The Toast
 * and its TextView are built on the first call and kept in static fields, and later calls only
 * replace the text and show it again. A new message therefore updates the same Toast object
 * instead of creating another one.
 */
package com.ixronex.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivazo.astonmartin.R;

public class ToastUtils {
    public static Toast toastCustom;
    public static TextView textView;
    public static ImageView imageView;

    public static void myToast(final Context context, final CharSequence title,
            final boolean shouldToast) {
        // When shouldToast is false, the method does nothing.
        if (shouldToast) {
            if (toastCustom == null) {
                // Uses the application context, so the cached Toast does not reference the
                // caller's context.
                toastCustom = new Toast(context.getApplicationContext());
                LayoutInflater inflater = (LayoutInflater)
                        context.getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflates with no parent. The text view with id text0 in this layout is the only
                // view updated later.
                View layout = inflater.inflate(R.layout.newtoast, null);
                textView = (TextView) layout.findViewById(R.id.text0);
                textView.setText(title);
                toastCustom.setView(layout);
                toastCustom.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastCustom.setDuration(Toast.LENGTH_SHORT);
            } else {
                // The layout built on the first call is reused, so only the text changes here.
                textView.setText(title);
            }
            toastCustom.show();
        }
    }

    public static void myToast(final Context context, final CharSequence title) {
        myToast(context, title, true);
    }
}
