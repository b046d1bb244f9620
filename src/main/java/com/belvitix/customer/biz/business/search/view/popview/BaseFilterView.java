/*
 * Base for slide-in filter panels that edit a shared SearchPolicy. A caller binds the policy and a
 * listener with setPolicy, then show and hide toggle visibility with 300 ms accelerating
 * animations. On confirm, the subclass's fillPolicy writes its selection into the policy, the
 * listener gets onFilterConfirmed, and then hide sends onFilterHidden. cancel also hides and
 * reports onFilterHidden, but without the animation.
 */
package com.belvitix.customer.biz.business.search.view.popview;

import android.content.Context;

import com.belvitix.customer.R;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;

import java.util.List;

/**
 * 搜索筛选弹出层基类
 */
public abstract class BaseFilterView extends LinearLayout {
    private Animation showAnimation;
    private Animation hideAnimation;
    protected SearchPolicy searchPolicy;
    private OnConfirmListener confirmListener;

    public BaseFilterView(Context context) {
        super(context);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_up_in);
        showAnimation.setDuration(300);
        showAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_up_out);
        hideAnimation.setDuration(300);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Must run before confirm or a subclass reset, since those write into searchPolicy; a null
     * listener just silences the callbacks.
     */
    public void setPolicy(SearchPolicy policy, OnConfirmListener confirmListener) {
        this.searchPolicy = policy;
        this.confirmListener = confirmListener;
    }

    /**
     * fillPolicy runs first so the listener sees the updated selection; hide then fires
     * onFilterHidden, so one confirm yields two callbacks.
     */
    protected void confirm(SearchPolicy policy) {
        fillPolicy();
        if (confirmListener != null) {
            confirmListener.onFilterConfirmed(policy, BaseFilterView.this);
        }
        hide();
    }

    protected abstract void fillPolicy();

    /**
     * Joins with commas and no trailing separator: ["id:1","id:2"] gives "id:1,id:2", and an empty
     * list gives an empty string.
     */
    public String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            if (i < list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public void cancel() {
        setVisibility(GONE);
        if (confirmListener != null) {
            confirmListener.onFilterHidden(this);
        }
    }

    public void hide() {
        setVisibility(GONE);
        startAnimation(hideAnimation);
        if (confirmListener != null) {
            confirmListener.onFilterHidden(this);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        startAnimation(showAnimation);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    // 拦截触摸事件，避免穿透到下层
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface OnConfirmListener {
        void onFilterConfirmed(SearchPolicy policy, View view);
        void onFilterHidden(View view);
    }
}
