/*
 * Confirms a finished share order and offers to share it through ShareUtil, or to open the full
 * share list or the user's own. start packs the share id and share text into extras. handlerIntent
 * copies them into shareInfo when no URI is present, and onClick passes shareInfo to the chosen
 * platform. onCreate posts list and detail refresh Intents on the app bus so other screens can
 * reload.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.dataloader.ShareOrderDL;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.TopBar;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_show_order_result)
public class ShareOrderResultAct extends BaseAct implements View.OnClickListener {
    String shareId;
    @InjectView(R.id.topbar) TopBar mTopbar;
    @InjectView(R.id.btn_get_list) Button mBtn0;
    @InjectView(R.id.btn_my_list) Button mBtn1;
    private ShareUtil.ShareInfo shareInfo = new ShareUtil.ShareInfo();
    @InjectView(R.id.lay_wechat) LinearLayout layWechat;
    @InjectView(R.id.lay_circle) LinearLayout layCircle;
    @InjectView(R.id.lay_qzone) LinearLayout layQzone;
    @InjectView(R.id.lay_sina) LinearLayout laySina;

    /**
     * These extra keys must match the ones handlerIntent reads. img should be relative to the
     * image host, since onClick prefixes the host.
     */
    public static void start(Context context, String shareId, String title, String desc, String img, String shareUrl) {
        Intent it = new Intent(context, ShareOrderResultAct.class);
        it.putExtra("share_id", shareId);
        it.putExtra("title", title);
        it.putExtra("desc", desc);
        it.putExtra("img", img);
        it.putExtra("url", shareUrl);
        context.startActivity(it);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Only a plain intent carries the extras; a URI launch leaves shareId and every shareInfo
        // field unset.
        if ((uri) == null) {
            shareId = intent.getStringExtra("share_id");

            shareInfo.title = intent.getStringExtra("title");
            shareInfo.title = "最喜欢的晒单宝贝，分享给你！";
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

        // Both buttons navigate and then finish, so going back does not return to this screen.
        mBtn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toMain(ShareOrderResultAct.this, 4);
                finish();
            }
        });

        mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's own share list, looked up by the stored current user's id.
                TS2Act.toPersonalShareList(ShareOrderResultAct.this, UserManager.loadCurrentUser(ShareOrderResultAct.this).id);
                finish();
            }
        });

        // Subscribers match on the action string, so these names must equal theirs.
        Intent intent = new Intent("action_show_order_list_refresh");
        TSApp.getBus().post(intent);
        Intent intent1 = new Intent("action_show_order_detail_refresh");
        TSApp.getBus().post(intent1);
    }

    @Override
    public void onClick(View v) {
        // ShareUtil is initialised on every click before the share info is built.
        ShareUtil.getInstanse().init(this);
        // img must be a path relative to the image host, since the host is prefixed to it. Each
        // share gets its own transaction (the time), which the platform's reply carries back.
        ShareUtil.ShareInfo info = ShareUtil.getInstanse().toShare(this, shareInfo.title, TSPreferenceManager.getInstance().getImageHost() + shareInfo.img, shareInfo.desc, shareInfo.url);
        String transaction = String.valueOf(System.currentTimeMillis());
        switch (v.getId()) {
            case R.id.lay_wechat:
                // This differs from the circle share below only in the flag.
                ShareUtil.getInstanse().shareWeixin(this, info, false, transaction);
                break;
            case R.id.lay_circle:
                ShareUtil.getInstanse().shareWeixin(this, info, true, transaction);
                break;
            case R.id.lay_qzone:
                // QZone gets no transaction, unlike the other three platforms.
                ShareUtil.getInstanse().shareQZone(this, info, null);
                break;
            case R.id.lay_sina:
                // Weibo replaces the title on the returned info before sharing.
                info.title = "最喜欢的#淘世界#晒单宝贝，分享给你！";
                ShareUtil.getInstanse().shareWeiBo(this, info, transaction);
                break;
        }

    }
}
