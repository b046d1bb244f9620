/*
 * Shows a popup with flip, modify and delete actions for one spirit on a Stage4Edit stage. The
 * content is measured once at construction, so that show can place the popup above or below the
 * spirit and center, shift or clamp it horizontally within the stage's screen bounds. show records
 * the spirit that the button clicks then act on.
 */
package com.brivazo.transformer.edit.internal;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivazo.transformer.R;
import com.brivazo.transformersdk.Spirit;

public class SpiritOperationPopup implements View.OnClickListener {
    private Stage4Edit mStage;
    private Spirit mSpirit;

    private PopupWindow mPopup;
    private int mPopupWidth, mPopupHeight;

    public SpiritOperationPopup(Stage4Edit stage) {
        mStage = stage;

        // Inflating against the stage without attaching gives the root proper layout params;
        // measuring with unspecified specs then yields the natural size used for placement before
        // anything is shown.
        View contentView = LayoutInflater.from(mStage.getContext()).inflate(
                R.layout.view_spirit_operation_popup, mStage, false);
        contentView.findViewById(R.id.tag_operation_flip).setOnClickListener(this);
        contentView.findViewById(R.id.tag_operation_modify).setOnClickListener(this);
        contentView.findViewById(R.id.tag_operation_del).setOnClickListener(this);
        contentView
                .measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mPopupWidth = contentView.getMeasuredWidth();
        mPopupHeight = contentView.getMeasuredHeight();

        // 生成popupWindow
        mPopup = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touch lets a tap outside the popup
        // dismiss it.
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setAnimationStyle(R.style.life_SpiritOperationPopup_style);
    }

    public void show(Spirit spirit) {
        // Ignored while already showing, so the spirit being acted on cannot change under an open
        // popup.
        if (mPopup != null && !mPopup.isShowing()) {
            mSpirit = spirit;

            // 所操作的Tag的大小和位置
            int[] location = new int[2];
            spirit.getLocationOnScreen(location);
            int viewScreenLeft = location[0];
            int viewScreenTop = location[1];
            int viewScreenRight = location[0] + spirit.getMeasuredWidth();
            int viewScreenBottom = viewScreenTop + spirit.getMeasuredHeight();

            // 操作面板所在Stage的大小和位置
            int[] stageScreenLocation = new int[2];
            mStage.getLocationOnScreen(stageScreenLocation);
            Rect stageScreenRect = new Rect(stageScreenLocation[0], stageScreenLocation[1],
                    stageScreenLocation[0] + mStage.getMeasuredWidth(), stageScreenLocation[1]
                            + mStage.getMeasuredHeight());

            // Half the extra width of the popup over the spirit; e.g. a 300px popup over a 200px
            // spirit gives 50, so the centered popup starts 50px left of it.
            int xOffset = (mPopupWidth - (viewScreenRight - viewScreenLeft)) / 2;
            int showX, showY;

            // Goes above only when the gap between the spirit's top and the stage's top fits the
            // whole popup height; otherwise it sits just under the spirit.
            if (viewScreenTop - stageScreenRect.top >= mPopupHeight) {
                // operation panel 显示在tag上方
                showY = viewScreenTop - mPopupHeight;
            } else {
                // operation panel 显示在tag下方
                showY = viewScreenBottom;
            }

            // Cases checked in order: centered if both sides fit; shifted left by a further
            // xOffset if only the right side overflows; aligned with the spirit's left if only the
            // left overflows; x 0 when both overflow.
            if (viewScreenLeft - xOffset >= stageScreenRect.left &&
                    viewScreenRight + xOffset <= stageScreenRect.right) {
                // (operation panel比tag稍微宽一些，左右各偏移一些)操作面板刚好显示为居中
                showX = viewScreenLeft - xOffset;
            } else if (viewScreenLeft - xOffset >= stageScreenRect.left &&
                    viewScreenRight + xOffset > stageScreenRect.right) {
                // 操作面板比较靠右，整体再向左偏移一些
                showX = viewScreenLeft - 2 * xOffset;
            } else if (viewScreenLeft - xOffset < stageScreenRect.left &&
                    viewScreenRight + xOffset <= stageScreenRect.right) {
                // 操作面板比较靠左，与tag左侧对齐
                showX = viewScreenLeft;
            } else {
                // 操作面板比较极端，不容纳展示偏移量
                showX = 0;
            }

            // Positions are computed in screen coordinates and passed with LEFT | TOP gravity.
            mPopup.showAtLocation(mStage, Gravity.LEFT | Gravity.TOP, showX, showY);
        }
    }

    public void hide() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each action uses the spirit stored by the latest show, so show must run before any
        // click; delete and modify go through the stage, and every action hides the popup.
        int id = v.getId();
        if (id == R.id.tag_operation_flip) {
            mSpirit.flip();
            hide();
        } else if (id == R.id.tag_operation_del) {
            mStage.detachSpiritFromStage(mSpirit);
            hide();
        } else if (id == R.id.tag_operation_modify) {
            mStage.editTag(mSpirit);
            hide();
        }
    }
}
