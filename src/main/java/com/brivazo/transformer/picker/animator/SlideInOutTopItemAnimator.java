package com.brivazo.transformer.picker.animator;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The picker grid's item animator: a cell added to the grid (a picture just taken) slides down
 * into place from above its slot while it fades in; the other changes animate as
 * DefaultItemAnimator does.
 */
public class SlideInOutTopItemAnimator extends DefaultItemAnimator {
    private final RecyclerView mRecyclerView;

    public SlideInOutTopItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        boolean result = super.animateAdd(holder);
        int distance = view.getHeight() > 0 ? view.getHeight() : mRecyclerView.getHeight() / 4;
        view.setTranslationY(-distance);
        view.animate().translationY(0).setDuration(getAddDuration());
        return result;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationY(0);
        super.endAnimation(item);
    }
}
