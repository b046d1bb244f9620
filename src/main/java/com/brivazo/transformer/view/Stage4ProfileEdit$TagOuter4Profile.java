/*
 * Edit-mode outer tag for the profile stage. When it is not editable, it lays out from the
 * container's bottom instead of its top. When saving, it turns that bottom margin back into a
 * percentage Y position.
 */
package com.brivazo.transformer.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brivazo.transformersdk.data.LightlyTagData;

/**
 * 对外编辑模式标签
 */
class Stage4ProfileEdit$TagOuter4Profile extends TagOuter {

    Stage4ProfileEdit$TagOuter4Profile(Context context) {
        super(context);
    }

    private Stage4ProfileEdit$TagOuter4Profile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Stage4ProfileEdit$TagOuter4Profile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 非编辑状态下改为以容器底部为基准布局.
     *
     * @param boundary 容器边界({@link #mRealBoundary})
     * @return 标签布局参数
     */
    @Override
    protected android.widget.FrameLayout.LayoutParams initTagLP(Rect boundary) {
        FrameLayout.LayoutParams params = super.initTagLP(boundary);

        if (!editable()) {
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            // Keeps the same on-screen spot: with container height 600, topMargin 400 and tagH 40,
            // bottomMargin becomes 160.
            params.bottomMargin = mContainerBoundary.height() - params.topMargin
                    - getTagHeight();
            params.topMargin = 0;
        }

        return params;
    }

    @Override
    public Object saveData() {
        LightlyTagData result = (LightlyTagData) super.saveData();

        if (!editable()) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // Reverses the bottom anchoring: 600 - 160 - 40 gives 400. Then mYOffset and half the
            // measured height are added; with mYOffset 0 and height 40 that is 420, and over a
            // real height of 840 this gives posY 50.
            result.posY = (float) (mContainerBoundary.height() - params.bottomMargin
                    - getTagHeight() + mYOffset + getMeasuredHeight()/2)
                    / mRealBoundary.height() * 100.0F;
        }

        return result;
    }

}
