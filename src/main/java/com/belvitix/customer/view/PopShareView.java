/*
 * Shows a two-button share popup, animates its icons in, and sends each tap either to a share
 * action or, when the user is not logged in, to TS2Act.toLogin. show() hides both icons and starts
 * the left icon's slide-in at once; a Handler starts the right one 100 ms later. Each slide-in
 * ends by starting a zoom_in, and each zoom end makes its icon visible. clickType records which
 * button was tapped before login, so a caller can read it later and pass the matching view id to
 * shareByType. The hosting Context must be a MainActivity, because each share or dismiss path
 * casts it to call hideSharePopup.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvitix.customer.MainActivity;
import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.manager.UserManager;

public class PopShareView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor and cast to MainActivity in onClick and shareByType, so the view
     * must be inflated with a MainActivity context or those paths throw ClassCastException.
     */
    Context context;
    ImageView rightIcon;
    ImageView leftIcon;
    Animation leftSlideInAnim;
    Animation leftShowAnim;
    Animation rightSlideInAnim;
    Animation rightShowAnim;
    RelativeLayout dismissLayer;
    /**
     * 0 means no pending share. onClick sets 1 for the left button or 2 for the right when the
     * user is not logged in, and shareByType resets it to 0.
     */
    int clickType=0;
    private boolean enabled=true;

    public PopShareView(Context context) {
        super(context);
        initView(context);
    }

    public PopShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_pop_share, this);

        rightIcon = (ImageView) findViewById(R.id.share_rb_right);
        leftIcon = (ImageView) findViewById(R.id.share_rb_left);
        dismissLayer = (RelativeLayout) findViewById(R.id.dismiss_layer);

        dismissLayer.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);

        rightSlideInAnim = AnimationUtils.loadAnimation(context, R.anim.pop_share_btn_right_in);
        rightShowAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

        // The left slide-in loads the same pop_share_btn_right_in resource as the right one, so
        // both icons enter with the same motion.
        leftSlideInAnim = AnimationUtils.loadAnimation(context, R.anim.pop_share_btn_right_in);
        leftShowAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_in);

        // Chains each icon's two animations: the end of the slide-in starts the zoom, and the end
        // of the zoom marks the icon VISIBLE, undoing the INVISIBLE set in show().
        rightSlideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rightIcon.startAnimation(rightShowAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rightShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rightIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        leftSlideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                leftIcon.startAnimation(leftShowAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        leftShowAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                leftIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss_layer:
                setVisibility(View.GONE);
                ((MainActivity) context).hideSharePopup();
                break;
            case R.id.share_rb_left:
                // A logged-in user shares at once and the popup is closed through the activity.
                // Otherwise the choice is stored in clickType and TS2Act.toLogin is called
                // instead, which leaves the popup open.
                if (UserManager.isLoggedIn2(v.getContext())) {
                    TS2Act.toLeftShare(context);
                    ((MainActivity) context).hideSharePopup();
                } else {
                    clickType = 1;
                    TS2Act.toLogin(v.getContext());
                }
                break;
            case R.id.share_rb_right:
                if (UserManager.isLoggedIn2(v.getContext())) {
                    TS2Act.toRightShare(context);
                    ((MainActivity) context).hideSharePopup();
                } else {
                    clickType = 2;
                    TS2Act.toLogin(v.getContext());
                }
                break;
        }
    }

    /**
     * Resets both icons to INVISIBLE before animating, so each replay starts hidden. Each call
     * posts another delayed runnable, so calls less than 100 ms apart queue several right-side
     * slide-ins.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.INVISIBLE);
        leftIcon.startAnimation(leftSlideInAnim);

        handler.postDelayed(showRightRunnable, 100);
    }

    /**
     * Created during field initialization, before the constructor body runs, so it binds to the
     * Looper of the thread that builds the view.
     */
    private Handler handler=new Handler();

    private Runnable showRightRunnable=new Runnable() {
        @Override
        public void run() {
            rightIcon.startAnimation(rightSlideInAnim);
        }
    };

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * Expects a view id, R.id.share_rb_left or R.id.share_rb_right, not the 1 or 2 stored in
     * clickType; any other value only clears clickType. It does not check login state.
     */
    public void shareByType(final int type){
        clickType=0;
        switch (type) {
            case R.id.share_rb_left:
                TS2Act.toLeftShare(context);
                ((MainActivity) context).hideSharePopup();
                break;
            case R.id.share_rb_right:
                TS2Act.toRightShare(context);
                ((MainActivity) context).hideSharePopup();
                break;
        }
    }
}
