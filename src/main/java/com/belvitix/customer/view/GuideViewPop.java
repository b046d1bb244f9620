/*
 * Shows a tappable guide image in a popup anchored below a view, shifted by the given offsets.
 * Each time show runs, it records in a per-user preferences file that this guide was shown. The
 * record is keyed by the context's class name and the guide id. A tap anywhere on the popup
 * content dismisses it.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvitix.customer.R;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;

public class GuideViewPop {

    PopupWindow popupWindow;

    private View popView;

    private ImageView imageView;

    private SharedPreferences prefs;

    private Context context;

    private int guideId;
    private Position position;

    private View anchorView;

    private int offsetX;
    private int offsetY;

    public static enum Position {
        LEFT, RIGHT, UP, DOWN,
    }

    public GuideViewPop(Context context, int id, View anchorView, Position position, int offsetX,
            int offsetY) {

        // One preferences file per user key, so the shown-flags of different users stay separate.
        prefs = context.getSharedPreferences(Utils.getUserKey(context) + "_pop_guide",
                Context.MODE_PRIVATE);

        if (context == null) {
            return;
        }
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.anchorView = anchorView;
        this.context = context;
        this.guideId = id;

        popView = LayoutInflater.from(context).inflate(R.layout.pop_guide_view, null);
        imageView = (ImageView) popView.findViewById(R.id.guide_pop_img);

        // The window wraps its content, so its size follows the inflated guide layout.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);

        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.update();
    }

    /**
     * Displays below the anchor whether or not the stored flag is already true; the flag is only
     * written to the log here. It is then set with a synchronous commit.
     */
    public void show() {

        TDebug.log(
                "dd",
                "isShow:" + prefs.getBoolean(getPrefKey(), false) + " w:"
                        + popupWindow.getWidth() + "   h:" + anchorView.getHeight());
        popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(getPrefKey(), true);
        editor.commit();
    }

    /**
     * Combines the context's class name with the guide id, so the same id used from two different
     * activity classes is tracked separately.
     */
    private String getPrefKey() {
        return context.getClass().getName() + "_" + guideId;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

}
