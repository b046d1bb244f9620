/*
 * Places tutorial overlay images over a screen and dismisses them on touch, keying each image by
 * its drawable resource id. initCommon asks GuideLayerHelper and reads an anchor view tag to
 * decide whether to wait for the anchor's first layout or position the image at once.
 * updateGuidePosition lazily builds a full-size FrameLayout overlay inside the root, adds one
 * ImageView per id and sets the image's bottom margin from the anchor. Touching an image marks it
 * guided and removes it, and after a touch the overlay also goes once no id in guideMap still
 * needs showing. guideMap, root and floatLayerResId are shared with the layout and scroll
 * listeners.
 */
package com.ixronex.directions;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.brivazo.astonmartin.R;
import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.debug.TDebug;

import java.util.HashMap;

public class GuideImpl implements GuideInterface {
    /**
     * Log tag, also read by MyOnGloabalLayoutListener.
     */
    final String TAG = this.getClass().getCanonicalName();
    OnGuideClicListener onGuideClicListener;
    /**
     * The most recent root passed to initCommon. MyOnScrollListener and removeGuide read it later,
     * so a later call with another root redirects them.
     */
    FrameLayout root;
    /**
     * Maps each guide resource id to its listeners and anchor; the touch handler walks these keys
     * to decide whether the overlay can be removed.
     */
    HashMap<Integer, GuideModel> guideMap;
    final GuideLayerHelper guideLayerHelper;
    Context context;

    /**
     * Position modes for the bottom-margin formula in updateGuidePosition; any other value falls
     * back to the anchor's getTop().
     */
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int ALIN_BOTTOM = 3;

    /**
     * Id of the overlay FrameLayout, taken from its hashCode when it is created; -1 means no
     * overlay exists yet or the last one was removed by a touch.
     */
    int floatLayerResId = -1;

    public GuideImpl(Context ctx) {
        try {
            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        guideLayerHelper = GuideLayerHelper.getInstance(ctx);
        guideMap = new HashMap<>();
        this.context = ctx;
    }

    @Override
    public void setGuideStable(int aGuideResId,
                               View anchor,
                               FrameLayout root,
                               int gravity,
                               Class cls,
                               int deltaY,
                               int position) {
        // deltaY is passed on as the extra offset, the same role extraHeight has in the scroll
        // variant.
        initCommon(aGuideResId, anchor, root, gravity, cls, deltaY, position);
    }

    @Override
    public void setGuideScroll(int aGuideResId,
                               View anchor,
                               FrameLayout root,
                               int gravity,
                               Class cls,
                               LoadMoreListView scroll,
                               int extraHeight,
                               int position) {
        initCommon(aGuideResId, anchor, root, gravity, cls, extraHeight, position);
        // Uses the same show check as initCommon. Once a model for this id holds a scroll
        // listener, later calls neither create nor register another, so the first list passed
        // keeps driving repositioning.
        if (guideLayerHelper.isGuideLayerShouldShow(cls.getCanonicalName(), aGuideResId)) {
            GuideModel model = guideMap.get(aGuideResId);
            if (null == model) {
                model = new GuideModel(this);
                guideMap.put(aGuideResId, model);
            }
            if (model.scrollListener == null) {
                MyOnScrollListener listener = new MyOnScrollListener(this, cls, aGuideResId, anchor, extraHeight, gravity, position);
                model.scrollListener = listener;
                scroll.setMyScrollListener(listener);
            }
        }

    }

    /**
     * Does nothing when the helper says this class name and id pair should no longer show.
     */
    private void initCommon(int aGuideResId,
                            final View anchor,
                            final FrameLayout root,
                            final int gravity,
                            final Class cls,
                            final int extraHeight,
                            final int position){
        this.root = root;
        if (guideMap == null) {
            guideMap = new HashMap<>();
        }


        if (guideLayerHelper.isGuideLayerShouldShow(cls.getCanonicalName(), aGuideResId)) {
            // tag_first is set by MyOnGloabalLayoutListener after the anchor's first layout pass.
            // Until it is set, positioning is deferred to that listener rather than done from
            // coordinates read now.
            Boolean first = (Boolean)anchor.getTag(R.id.tag_first);
            if (null == first || !first) {
                TDebug.error(TAG, "res guide need MyOnGloabalLayoutListener");
                MyOnGloabalLayoutListener myOnGloabalLayoutListener = null;
                GuideModel model = guideMap.get(aGuideResId);
                if (null == model) {
                    model = new GuideModel(this);
                }
                // Reusing the model's listener keeps one instance per id referenced by the model,
                // and removeGuide uses that reference to unregister it.
                myOnGloabalLayoutListener = model.myOnGloabalLayoutListener;
                if (null == myOnGloabalLayoutListener) {
                    myOnGloabalLayoutListener = new MyOnGloabalLayoutListener(
                            this,
                            anchor,
                            aGuideResId,
                            this.root,
                            cls,
                            extraHeight,
                            gravity,
                            position);
                    model.myOnGloabalLayoutListener = myOnGloabalLayoutListener;
                }
                model.anchor = anchor;
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(myOnGloabalLayoutListener);
                // The model is stored only on this path, so an id first seen after its anchor
                // already carries tag_first gets no model from initCommon.
                guideMap.put(aGuideResId, model);
            } else {
                TDebug.error(TAG, "res guide has exsit and update position");
                // The anchor has already been laid out, so the image is shown only if the anchor
                // is attached, its top is not negative and it is VISIBLE; otherwise the image is
                // kept but hidden.
                int top = anchor.getTop();
                updateGuidePosition(
                        (anchor.getParent() != null
                                && top >= 0
                                && anchor.getVisibility() == View.VISIBLE),
                        anchor,
                        aGuideResId,
                        this.root,
                        cls,
                        extraHeight,
                        gravity,
                        position);
            }
        }
    }

    /**
     * Synchronized because initCommon, the global-layout listener and the scroll listener all call
     * it. The first call for an id creates the overlay and the image; later calls only toggle
     * visibility and move the image.
     */
    final synchronized void updateGuidePosition(boolean aShouldVisiable,
                                          final View aAnchor,
                                          final int resId,
                                          FrameLayout parent,
                                          final Class cls,
                                          final int extraHeight,
                                          final int gravity,
                                          int position) {
        int top = aAnchor.getTop();
        if (parent != null) {
            // When no view with the stored id is found in the parent, a new overlay is created and
            // registered under a fresh id.
            View refView = parent.findViewById(floatLayerResId);
            if (refView == null) {
                refView = new FrameLayout(context);
                // The overlay's hashCode doubles as its view id so it can be found again by id
                // inside the root.
                this.floatLayerResId = refView.hashCode();
                refView.setId(this.floatLayerResId);
                refView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                parent.addView(refView);
                // LayoutTransition (API 11+) animates images being added, removed or changing
                // visibility inside the overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    FrameLayout v = (FrameLayout)refView;
                    LayoutTransition layoutTransition = new LayoutTransition();
                    v.setLayoutTransition(layoutTransition);
                }
            }

            final FrameLayout frameLayout =  (FrameLayout)refView;
            // Images are tagged with their resource id as a boxed Integer, and findViewWithTag
            // compares with equals, so later calls with the same id find the same image.
            ImageView imageView = (ImageView)frameLayout.findViewWithTag(resId);
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setVisibility(aShouldVisiable ? View.VISIBLE:View.INVISIBLE);
                imageView.setTag(resId);
                imageView.setImageResource(resId);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Gravity is applied only when the image is created; later calls with a different
                // gravity don't change it.
                params.gravity = gravity;
                imageView.setLayoutParams(params);
                frameLayout.addView(imageView);

                final FrameLayout finalRefView = frameLayout;
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    {
                        try {
                            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
                        } catch (Throwable e) {
                        }
                    }

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Fires on the first touch event of any kind, so an ACTION_DOWN alone
                        // dismisses the image; the listener receives the tagged resource id.
                        if (onGuideClicListener != null) {
                            onGuideClicListener.onClick((int) v.getTag());
                        }

                        GuideLayerHelper guideLayerHelper = GuideLayerHelper.getInstance(context);
                        // Detaching first stops later events for this view from rerunning the
                        // dismissal, and marking the id guided makes the helper stop asking for
                        // it.
                        v.setOnTouchListener(null);
                        finalRefView.removeView(v);
                        guideLayerHelper.setIsGuided(cls.getCanonicalName(), (int) v.getTag());
                        boolean shouldRemoveView = true;

                        // The overlay stays while any id in guideMap still should show for this
                        // class; ids never put in guideMap are not checked.
                        for (int res :guideMap.keySet()) {
                            boolean shouldShow = guideLayerHelper.isGuideLayerShouldShow(cls.getCanonicalName(), res);
                            if (shouldShow) {
                                shouldRemoveView = false;
                                break;
                            }
                        }
                        if (shouldRemoveView) {
                            // Resetting the id makes the next updateGuidePosition build a new
                            // overlay.
                            floatLayerResId = -1;
                            parent.removeView(finalRefView);
                        }
                        // Returning true consumes the whole gesture on the image.
                        return true;
                    }
                });
            }

            int [] location = {0,0};
            // location[1] is the anchor's top y in window coordinates and is combined below with
            // the parent's height, so the margins line up with the anchor when the parent's top
            // sits at window y 0.
            aAnchor.getLocationInWindow(location);

            Utils.getScreenHeight(context);

            if (aShouldVisiable) {
                imageView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
                int bottom;
                // Example with parent height 1000, anchor window y 600, anchor height 100 and
                // dip2px(extraHeight) 20: UP gives 1000-600+100+20 = 520, DOWN gives 420 and
                // ALIN_BOTTOM gives 20. Any other mode uses getTop(), relative to the anchor's own
                // parent, so a top of 600 gives 420.
                if (position == UP) { //在target控件的上方
                    bottom = parent.getHeight() - location[1] + aAnchor.getHeight() + Utils.dip2px(context, extraHeight);
                } else if (position == DOWN) { //在target控件的下方
                    bottom = parent.getHeight() - location[1] + Utils.dip2px(context, extraHeight);
                } else if (position == ALIN_BOTTOM) { //底部对齐
                    bottom = Utils.dip2px(context, extraHeight);
                } else {
                    bottom = parent.getHeight() - top + Utils.dip2px(context, extraHeight);
                }

                // Writing the params only when the margin changes avoids requesting a new layout
                // on every scroll callback.
                if (params.bottomMargin != bottom) {
                    params.bottomMargin = bottom;
                    imageView.setLayoutParams(params);
                }
            } else {
                // The image is hidden with INVISIBLE rather than removed, so it and its touch
                // handler remain for when the anchor becomes valid again.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void removeGuide() {
        // Clears the touch handler on each image and detaches the overlay. floatLayerResId keeps
        // its value, so a later update finds no view under it and builds a new overlay.
        if (-1 != floatLayerResId) {
            ViewGroup refView = (ViewGroup) root.findViewById(floatLayerResId);
            if (refView != null) {
                for (int index = 0; index < refView.getChildCount(); index++) {
                    View view = refView.getChildAt(index);
                    view.setOnTouchListener(null);
                }
                ViewParent parent = refView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(refView);
                }
            }
        }


        for (int resId : guideMap.keySet()) {
            GuideModel model = guideMap.get(resId);
            MyOnGloabalLayoutListener myOnGloabalLayoutListener = model.myOnGloabalLayoutListener;
            View anchor = model.anchor;
            // removeGlobalOnLayoutListener is the pre-API-16 name of the same call. Nulling the
            // model's reference makes initCommon create a fresh listener next time. Scroll
            // listeners are left in place.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                if (myOnGloabalLayoutListener != null && anchor != null) {
                    anchor.getViewTreeObserver().removeGlobalOnLayoutListener(myOnGloabalLayoutListener);
                    model.myOnGloabalLayoutListener = null;
                }
            } else {
                if (myOnGloabalLayoutListener != null && anchor != null) {
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(myOnGloabalLayoutListener);
                    model.myOnGloabalLayoutListener = null;
                }
            }
        }
    }

    @Override
    public void forceDismiss(int aResId) {
        // Does nothing unless a root was set, the overlay exists and it holds an image for this
        // id.
        if (null == guideMap || root == null) {
            return;
        }
        View refView = root.findViewById(floatLayerResId);
        if (null == refView) {
            return;
        }
        View imageView = refView.findViewWithTag(aResId);
        if (null == imageView) {
            return;
        }
        // A synthetic ACTION_DOWN runs the image's touch handler, so a forced dismiss does
        // everything a tap does: it notifies onGuideClicListener, marks the id guided and may
        // remove the overlay.
        MotionEvent mockEvent =
                MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN,
                                   imageView.getLeft() + 5, imageView.getTop() + 5, 0);
        imageView.dispatchTouchEvent(mockEvent);
    }

    @Override
    public void setOnGuideClicListener(OnGuideClicListener onGuideClicListener) {
        this.onGuideClicListener = onGuideClicListener;
    }

    @Override
    public GuideLayerHelper getGuideLayerHelper() {
        return guideLayerHelper;
    }

    /**
     * Receives the resource id of the guide image that was touched or force-dismissed.
     */
    public interface OnGuideClicListener {
        void onClick(final int guideResId);
    }
}
