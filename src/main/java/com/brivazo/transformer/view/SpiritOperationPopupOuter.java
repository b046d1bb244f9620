/*
 * Popup with flip and delete actions for a tag on a StageOuter. The constructor inflates and
 * measures the layout once, so show can place the popup by its size: below the tag, or above it
 * when the stage lacks room below. Horizontally it is centered on the tag when that fits inside
 * the stage. show records the tag that the button clicks then act on, and hide dismisses the
 * popup.
 */
package com.brivazo.transformer.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brivazo.transformer.R;
import com.brivazo.transformersdk.LightlyTag;

public class SpiritOperationPopupOuter implements View.OnClickListener {
	private StageOuter mStage;
	private PopupWindow mPopup;
	private int mPopupWidth;
    private int mPopupHeight;
    private LightlyTag mTag;

    public SpiritOperationPopupOuter(StageOuter stage) {
		mStage = stage;
		
		View popup = LayoutInflater.from(stage.getContext()).inflate(R.layout.view_spirit_operation_popup, stage, false);
		popup.findViewById(R.id.tag_operation_flip).setOnClickListener(this);
		// The modify action is hidden; only flip and delete are wired to onClick.
		popup.findViewById(R.id.tag_operation_modify).setVisibility(View.GONE);
		popup.findViewById(R.id.tag_operation_del).setOnClickListener(this);
		// Measured unconstrained because the popup is not yet shown; show needs its width and
		// height for placement.
		popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		mPopupWidth = popup.getMeasuredWidth();
        mPopupHeight = popup.getMeasuredHeight();

		// Focusable, with a transparent background and outside touches enabled, so a tap outside
		// closes the popup.
		mPopup = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mPopup.setOutsideTouchable(true);
		mPopup.setTouchable(true);
		mPopup.setAnimationStyle(R.style.life_SpiritOperationPopup_style);

	}

	public void show(LightlyTag tag) {
		// A call while the popup is visible is ignored and keeps the earlier tag.
		if (mPopup != null && !mPopup.isShowing()) {
            mTag = tag;
			int[] tagLocation = new int[2];
			tag.getLocationOnScreen(tagLocation);

			int tagLeft = tagLocation[0];
			int tagTop = tagLocation[1];
			int tagRight = tagLeft + tag.getMeasuredWidth();
			int tagBottom = tagTop + tag.getMeasuredHeight();

			int[] stageLocation = new int[2];
			mStage.getLocationOnScreen(stageLocation);
            Rect stageRect = new Rect(stageLocation[0], stageLocation[1],
                    stageLocation[0] + mStage.getMeasuredWidth(), stageLocation[1] + mStage.getMeasuredHeight());

			int popupX = tagLeft;
			int popupY;
            // Half of how much wider the popup is than the tag; a 200 px popup over a 100 px tag
            // gives 50.
            int overseaDistance = (this.mPopupWidth - (tagRight - tagLeft)) / 2;

			// 下方空间不足时弹到标签上方
			if (stageRect.bottom - tagBottom < this.mPopupHeight) {
				popupY = tagTop - this.mPopupHeight;
			} else {
				popupY = tagBottom;
			}

			// Fits on both sides, so the popup is centered on the tag, for example at tagLeft -
			// 50.
			if (tagLeft - overseaDistance >= stageRect.left && tagRight + overseaDistance <= stageRect.right) {
				popupX = tagLeft - overseaDistance;
			} else if (tagLeft - overseaDistance >= stageRect.left && tagRight + overseaDistance > stageRect.right) {
				// Overflows on the right only, so shifting by twice the distance lines up the
				// right edges: tagLeft - 100 + 200 = tagRight.
				popupX = tagLeft - overseaDistance * 2;
			} else if (tagLeft - overseaDistance >= stageRect.left || tagRight + overseaDistance > stageRect.right) {
				// Reached only when the left side overflows: if the right overflows too, x is 0,
				// while a left-only overflow leaves popupX at tagLeft.
				popupX = 0;
			}

            // Positions come from getLocationOnScreen, and LEFT|TOP gravity takes them as the
            // popup's top-left corner on screen.
            mPopup.showAtLocation(mStage, Gravity.LEFT | Gravity.TOP, popupX,
                    popupY);
		}
	}
	
	public void hide() {
		if (mPopup != null && mPopup.isShowing()) {
			mPopup.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		
		// mTag is the tag passed to the last show; each action hides the popup after acting.
		if (id == R.id.tag_operation_flip) {
			mTag.flip();
			hide();
		} else if (id == R.id.tag_operation_del) {
			mStage.detachTagFromStage(mTag);
			hide();
		}
	}
}
