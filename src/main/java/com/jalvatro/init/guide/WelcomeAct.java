/*
 * Shows a four-page image guide in a pager with a dot indicator and closes when the user leaves
 * it. setupViews clears a per-version guide flag in preferences, wires the indicator, and swaps
 * the indicator for the go button on the last page. GuiceAdapter supplies one cached ImageView per
 * page and makes the last image a close button too. Both the go button and that image call
 * finishGuide.
 */
package com.jalvatro.init.guide;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.R;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 引导页
 */
public class WelcomeAct extends Activity {
    /**
     * ViewPager
     */
    ViewPager viewPager;
    CirclePageIndicator pageIndicator;
    GuiceAdapter adapter;
    Button goButton;

    public WelcomeAct() {
        // Hotpatch needs.
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcome_guice);
        setupViews();
    }

    private void setupViews() {
        // The key joins needGuice with the app's version name, so the false written here is stored
        // per version name.
        TSPreferenceManager.getInstance().putBoolean2("needGuice" + Utils.getVersionName(this), false);
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circle_pageindicator);
        try {
            // A parse failure is caught and printed, leaving the indicator's fill colour unset
            // here.
            pageIndicator.setFillColor(Color.parseColor("#ffa7a9"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        goButton = (Button) findViewById(R.id.btn_go);
        // The go button starts invisible and unclickable; only the last page reveals it.
        goButton.setAlpha(0.0f);
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
        goButton.setClickable(false);
        adapter = new GuiceAdapter(this, this);
        viewPager.setAdapter(adapter);

        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // 3 is the last index of the four guide images, so this literal must match
                // guideImages' length. The alpha checks avoid restarting a fade that already sits
                // at its target; showing takes 350 ms and hiding takes 50 ms.
                if (position == 3) {
                    if (0.0f != pageIndicator.getAlpha()) {
                        pageIndicator.animate().alpha(0.0f).setDuration(350).start();
                    }
                    goButton.setClickable(true);
                    if (1.0f != goButton.getAlpha()) {
                        goButton.animate().alpha(1.0f).setDuration(350).start();
                    }
                } else {
                    if (1.0f != pageIndicator.getAlpha()) {
                        pageIndicator.animate().alpha(1.0f).setDuration(50).start();
                    }

                    goButton.setClickable(false);
                    if (0.0f != goButton.getAlpha()) {
                        goButton.animate().alpha(0.0f).setDuration(50).start();
                    }
                }
            }
        });
    }

    /**
     * Pages are ImageViews created on first use and kept in viewCache by position, so revisiting a
     * page reuses the same view. The ImageView doubles as the page key, and isViewFromObject
     * compares it by identity.
     */
    public class GuiceAdapter extends PagerAdapter implements View.OnClickListener {

        private int[] guideImages;
        private SparseArray<ImageView> viewCache;
        private Context context;
        final WelcomeAct activity;

        public GuiceAdapter(WelcomeAct activity, Context context) {
            this.activity = activity;
            // Hotpatch needs.
            try {
                Class<BreakPreverified> preverified = BreakPreverified.class;
            } catch (Throwable ignored) {
            }
            guideImages = new int[]{R.drawable.img_guide_1, R.drawable.img_guide_2, R.drawable.img_guide_3, R.drawable.img_guide_4};
            this.context = context;
        }


        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cache is created lazily on the first page request; destroyItem relies on
            // instantiateItem having run first.
            if (viewCache == null) {
                viewCache = new SparseArray<ImageView>();
            }

            // Get cached imageview or create a new one
            ImageView imageView = viewCache.get(position);
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                viewCache.put(position, imageView);
            }

            imageView.setImageResource(guideImages[position]);
            
            container.addView(imageView);
            // Only the last page's image closes the guide on tap. destroyItem clears this
            // listener, and it is reattached each time the page is rebuilt.
            if (getCount() - 1 == position) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finishGuide();
                    }
                });
            }
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but left in viewCache for reuse; when no view
            // is cached for the position, nothing is removed.
            View recycleableView = viewCache.get(position);
            if (recycleableView != null) {
                if (getCount() - 1 == position) {
                    recycleableView.setOnClickListener(null);
                }
                container.removeView(recycleableView);
            }
        }


        @Override
        public void onClick(View v) {
            // The tag is cast to String, so a view using this listener must carry a String tag, or
            // none (giving null), as its URI.
            String url = (String) v.getTag();
            TS2Act.toUri(context, url);

        }
    }

    /**
     * Shared exit for the go button and the last guide image; it finishes with a fade instead of
     * the default transition.
     */
    final void finishGuide() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // The fade is applied after super.onBackPressed, so back leaves with the same fade as
        // finishGuide.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
