/*
 * Shows short, vertically centered toasts through a single shared Toast whose custom layout is
 * inflated once. The first call creates the toast with the application context. Later calls only
 * replace the text and show it again.
 */
package com.taltedex.amutil;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivazo.hotpatch.BreakPreverified;

public class ToastUtils {
    /**
     * Created lazily on first display and reused afterwards. toastText is the TextView inside its
     * inflated view.
     */
    public static Toast toast;
    public static ImageView toastImage;
    public static TextView toastText;

    public ToastUtils() {
        try {
            Class<BreakPreverified> cls = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    public static void showToast(Context context, CharSequence text, boolean isShow) {
        if (isShow) {
            // Gravity, duration and layout are set only here, when the toast is created; later
            // calls keep them and ignore their context argument.
            if (toast == null) {
                toast = new Toast(context.getApplicationContext());
                LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.newtoast, null);
                toastText = (TextView) view.findViewById(R.id.text0);
                toastText.setText(text);
                toast.setView(view);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                toastText.setText(text);
            }
            toast.show();
        }
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, true);
    }
}
