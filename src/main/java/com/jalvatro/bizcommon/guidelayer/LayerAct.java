/*
 * Shows a full-screen guide overlay whose layout is chosen from a type string read from the
 * launching intent or its uri. The overlay image pops in with a short scale-and-fade animation. A
 * tap on the root view or the back key closes it with a fast fade. On destruction, some types post
 * an intent on the shared event bus so the screen underneath can react.
 */
package com.jalvatro.bizcommon.guidelayer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.ixronex.baseui.BaseActivity;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.R;
import com.taltedex.amutil.manager.TSEvent;

/**
 * 用于全局“蒙板”的layer
 */
public class LayerAct extends BaseActivity {
    String type;
    int marginTop;
    ImageView imageView;
    View viewTop;

    @Override
    protected int getActivityLayout() {
        // Maps type to a layout. A null or unknown type calls finish() and returns 0 instead of a
        // layout id.
        if (TextUtils.equals(LayerConst.mine, type)) {
            return R.layout.layer_mine_fragment;
        }
        if (TextUtils.equals(LayerConst.share_add, type)) {
            return R.layout.layer_share_add;
        }
        if (TextUtils.equals(LayerConst.share_focus, type)) {
            return R.layout.layer_share_focus;
        }
        if (TextUtils.equals(LayerConst.share_like, type)) {
            return R.layout.layer_share_like;
        }
        if (TextUtils.equals(LayerConst.find, type)) {
            return R.layout.layer_find;
        }
        if (TextUtils.equals(LayerConst.collection, type)) {
            return R.layout.layer_collection_like;
        }
        finish();
        return 0;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            type = uri.getQueryParameter(LayerConst.extra_name);

        }
        // the intent extra takes precedence, but must not wipe a type given by the uri
        String extraType = intent.getStringExtra(LayerConst.extra_name);
        if (extraType != null) {
            type = extraType;
        }
        // Without the extra, marginTop falls back to 568. It is used only to size the spacer of
        // the share_like layout.
        marginTop = intent.getIntExtra(LayerConst.extra_margin_top, 568);
    }

    @Override
    protected void onInitView() {
        imageView = (ImageView) findViewById(R.id.img_layer);
        viewTop = findViewById(R.id.view_top);
        //这里我们采用属性动画
        AnimatorSet animatorSet = new AnimatorSet();
        if (TextUtils.equals(LayerConst.share_like, type)) {
            // For share_like, the top spacer is sized to marginTop minus 40 dp in pixels. If
            // dip2px(40) gives 80, the default 568 yields a 488 px spacer.
            ViewGroup.LayoutParams lp = viewTop.getLayoutParams();
            lp.height = marginTop - Utils.dip2px(40);
            viewTop.setLayoutParams(lp);
        }
        // Scale grows from 0 to full size while alpha rises from 0.7. Only the two scale animators
        // accelerate, and all three run together for 100 ms.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 0, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 0, 1);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 0.7f, 1);

        animatorY.setInterpolator(new AccelerateInterpolator());
        animatorX.setInterpolator(new AccelerateInterpolator());

        animatorSet.play(animatorX).with(animatorY).with(animatorAlpha);

        animatorSet.setDuration(100).start();


    }


    @Override
    protected void onInitData() {

    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    protected void onSetListener() {
        // Tapping anywhere on lay_root dismisses the overlay with the same fast fade used for the
        // back key.
        findViewById(R.id.lay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closing a share_focus overlay posts eventbusShowShareAdd and closing a share_like
        // overlay posts eventbusEnableShareScroll. Other types post nothing, and posting happens
        // before super.onDestroy().
        if (TextUtils.equals(type, LayerConst.share_focus)) {
            Intent intent = new Intent(LayerConst.eventbusShowShareAdd);
            TSEvent.getBus().post(intent);
        }
        if (TextUtils.equals(type, LayerConst.share_like)) {
            Intent intent = new Intent(LayerConst.eventbusEnableShareScroll);
            TSEvent.getBus().post(intent);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish() and the fade transition follow super.onBackPressed(), so the back key closes
        // with the same animation as a tap.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fade_in_fast, R.anim.fade_out_fast);
    }
}
