/*
 * Turns the cashier desk into a half-screen panel: it uses its own layout, hides the title area,
 * and wires the close icon, the back key and an optional tap on the dimmed background to a
 * slide-down animation whose end finishes the activity. setupSubViews must run before
 * slideUpContentView or slideDownContentView, because it looks up the floating container and
 * creates mViewAnimHelper. Subclasses decide when to slide the panel up and whether a background
 * tap dismisses it.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpfbasesdk.utils.PFViewAnimHelper;
import com.brivazo.mgjpfbasesdk.utils.PFViewAnimListenerAdapter;

/**
 * 收银台半屏版(也称为小屏版, mini版)
 */
public abstract class MiniCashierDeskAct extends MGCashierDeskAct
{
    private LinearLayout mFloatingMainContainer;
    private ImageView mCloseIcon;
    PFViewAnimHelper mViewAnimHelper;

    @Override
    protected int getContentLayout()
    {
        return R.layout.paysdk_mini_cashierdesk_act;
    }

    /**
     * Returns false here, so a background tap does nothing; a subclass returns true to let that
     * tap slide the panel down.
     */
    protected boolean canDismissByBgDimmer()
    {
        return false;
    }

    @Override
    protected void setupSubViews()
    {
        super.setupSubViews();
        mFloatingMainContainer = (LinearLayout) mLayoutBody.findViewById(R.id.mini_floating_main_container);

        if (canDismissByBgDimmer())
        {
            mLayoutBody.findViewById(R.id.mini_bg_dimmer).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    slideDownContentView();
                }
            });
        }
        mCloseIcon = (ImageView) mLayoutBody.findViewById(R.id.mini_floating_close_icon);
        mCloseIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Calls the helper directly, so unlike slideDownContentView it animates without
                // checking whether the container is visible.
                mViewAnimHelper.slideDown();
            }
        });
        // Gives this activity no enter animation and the activity underneath the stay animation.
        overridePendingTransition(0, R.anim.mgjpf_act_stay);

        //半屏版收银台不显示标题栏
        hideTitleArea();

        // Whenever an animation reported to this listener ends, the activity finishes, which is
        // how a slide-down closes the desk.
        mViewAnimHelper = new PFViewAnimHelper(this, mFloatingMainContainer, null, new PFViewAnimListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                finish();
            }
        });
    }

    protected void slideUpContentView()
    {
        mViewAnimHelper.slideUp();
        // Makes the container visible, which is the condition slideDownContentView checks before
        // it animates.
        mFloatingMainContainer.setVisibility(View.VISIBLE);
    }

    protected void slideDownContentView()
    {
        // Animates only a visible container; while it is hidden, the back key and the background
        // tap do nothing here.
        if (mFloatingMainContainer.getVisibility() == View.VISIBLE)
        {
            mViewAnimHelper.slideDown();
        }
    }

    @Override
    protected void onBackPressedInNormalCase()
    {
        slideDownContentView();
    }

    @Override
    public void finish()
    {
        super.finish();
        // Runs after super.finish(), so this closing uses the stay animation and none for this
        // activity, mirroring the pair set when the views were set up.
        overridePendingTransition(R.anim.mgjpf_act_stay, 0);
    }
}
