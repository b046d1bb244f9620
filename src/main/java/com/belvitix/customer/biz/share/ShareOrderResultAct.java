/*
 * Shows the screen that follows a successful order-review share, where the user can share it again
 * to four platforms or move on. launch packs the share id, title, description, image and url into
 * the intent. handlerIntent copies them into shareInfo when no uri is present. onCreate wires the
 * four platform tiles to onClick and the two buttons to login-gated navigation, then posts two
 * refresh intents on the app bus. onClick builds a fresh ShareInfo on each tap, prefixes the image
 * with the image host, and dispatches by the tapped view's id.
 */
package com.belvitix.customer.biz.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent;
import com.belvitix.customer.biz.live.ShareUtil.ShareInfo;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 晒单的分享成功后的页面
 */
@ContentView(R.layout.activity_share_order_result)
public class ShareOrderResultAct extends BaseSnsActivityOld implements View.OnClickListener {

    @InjectView(R.id.topbar)
    TopBar mTopbar;
    @InjectView(R.id.lay_wechat)
    LinearLayout layWechat;
    @InjectView(R.id.lay_circle)
    LinearLayout layCircle;
    @InjectView(R.id.lay_qzone)
    LinearLayout layQzone;
    @InjectView(R.id.lay_sina)
    LinearLayout laySina;
    @InjectView(R.id.btn0)
    Button mBtn0;
    @InjectView(R.id.btn1)
    Button mBtn1;

    /**
     * Filled by handlerIntent and only read by onClick, so every tap starts from the same values.
     */
    private ShareInfo shareInfo=new ShareInfo();
    String shareId;

    public static void launch(Context context, String shareId, String title, String desc, String img, String url) {
        Intent intent = new Intent(context, ShareOrderResultAct.class);
        intent.putExtra("share_id", shareId);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("img", img);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only a plain launch with no uri reads the extras; with a uri, shareId and the shareInfo
        // fields keep their defaults.
        if (uri == null) {
            shareId = intent.getStringExtra("share_id");
            shareInfo.title = intent.getStringExtra("title");
            shareInfo.desc = intent.getStringExtra("desc");
            shareInfo.img = intent.getStringExtra("img");
            shareInfo.url = intent.getStringExtra("url");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setBackBtnFinish(this);
        mTopbar.setTitle("评价晒单");

        layCircle.setOnClickListener(this);
        layWechat.setOnClickListener(this);
        layQzone.setOnClickListener(this);
        laySina.setOnClickListener(this);
        mBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to the main screen with argument 4 and this screen closes;
                // anyone else is sent to login and this screen stays open.
                if (UserManager.isLoggedIn2(ShareOrderResultAct.this)) {
                    TS2Act.toMain(ShareOrderResultAct.this, 4);
                    finish();
                } else {
                    TS2Act.toLogin(ShareOrderResultAct.this);
                }
            }
        });
        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.isLoggedIn2(ShareOrderResultAct.this)) {
                    // loadCurrentUser is only reached after the login check, so the user's id is
                    // read only for a logged-in user.
                    TS2Act.toPersonalShareList(ShareOrderResultAct.this, UserManager.loadCurrentUser(ShareOrderResultAct.this).id);
                    finish();
                } else {
                    TS2Act.toLogin(ShareOrderResultAct.this);
                }
            }
        });

        //通知以前的订单已经晒单
        Intent intent = new Intent("action_show_order_list_refresh");
        TSAppUtil.getBus().post(intent);
        // A second, separate intent tells the order detail view to refresh as well; both are
        // posted each time onCreate runs.
        Intent detailRefresh = new Intent("action_show_order_detail_refresh");
        TSAppUtil.getBus().post(detailRefresh);
    }

    @Override
    protected ShareContent getShareContentType() {
        // Tells the base class that this screen shares content of the order type.
        return ShareContent.AMShareTypeOrder;
    }

    @Override
    public void onClick(View v) {
        // Share setup runs on every tap, before dispatch: init the share helper with this
        // activity, then the base's initTransactionlist and initShareBroadCast.
        ShareUtil.getInstanse().init(this);
        initTransactionlist();
        initShareBroadCast();
        // A copy is built so the host prefix and the Weibo title override never build up on
        // shareInfo; e.g. img "a.jpg" becomes IMAGE_HOST + "a.jpg" on every tap, never prefixed
        // twice.
        ShareInfo shareCopy = new ShareInfo();
        shareCopy.img = TSConst.IMAGE_HOST + shareInfo.img;
        shareCopy.title = shareInfo.title;
        shareCopy.desc = shareInfo.desc;
        shareCopy.url = shareInfo.url;
        // uid is set only for a logged-in user; otherwise it keeps ShareInfo's default.
        if (UserManager.isLoggedIn2(this)) {
            shareCopy.uid = UserManager.loadCurrentUser(this).id;
        }
        // The base's action mark goes to the WeChat and Weibo shares; the QZone share gets a
        // callback instead.
        String action = recodeActionMark();
        switch (v.getId()) {
            case R.id.lay_wechat:
                // The boolean picks the target: false for the lay_wechat tile, true for the
                // lay_circle tile.
                ShareUtil.getInstanse().shareWeixin(getApplicationContext(), shareCopy, false, action);
                break;
            case R.id.lay_circle:
                ShareUtil.getInstanse().shareWeixin(getApplicationContext(), shareCopy, true, action);
                break;
            case R.id.lay_qzone:
                // The QQ result reaches this screen's share callbacks (the base's), platform by name.
                ShareUtil.getInstanse().shareQZone(this, shareCopy, new ShareUtil.OnShareComplete() {
                    public void onShareSuccess(ShareUtil.SharePlatfor platfor, ShareInfo info) {
                        // valueOf needs a SharePlatform constant with the same name as the
                        // helper's constant, or it throws IllegalArgumentException; the returned
                        // info is dropped and null is passed on.
                        ShareOrderResultAct.this.onShareSuccess(SharePlatform.valueOf(platfor.name()), null);
                    }

                    public void onShareCancle(ShareUtil.SharePlatfor platfor, ShareInfo info) {
                        ShareOrderResultAct.this.onShareCancle(SharePlatform.valueOf(platfor.name()), null);
                    }

                    public void onShareFail(ShareUtil.SharePlatfor platfor, ShareInfo info) {
                        ShareOrderResultAct.this.onShareFail(SharePlatform.valueOf(platfor.name()), null);
                    }
                });
                break;
            case R.id.lay_sina:
                // Weibo gets a fixed title in place of the passed title; only this copy changes,
                // not shareInfo.
                shareCopy.title = "最喜欢的#淘世界#晒单宝贝，分享给你！";
                ShareUtil.getInstanse().shareWeiBo(this, shareCopy, action);
                break;
        }
    }

}
