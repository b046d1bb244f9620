/*
 * Shows the tags the user follows. onInitData binds an empty adapter, using the listView that
 * onInitView looked up, then fetches /user/tagFollow/list and fills the adapter. The adapter's
 * follow buttons call toggleFollow, which sends a follow or unfollow request and flips the row
 * only after the server reports success.
 */
package com.belvitix.customer.biz.social.mine.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.mine.api.resp.MineFollowTagResp;
import com.belvitix.customer.biz.social.mine.ui.adapter.MineFollowTagAdapter;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.view.TopBar;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.FollowClickListenerType;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.api.FollowApi;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;

/**
 * desc : 关注的标签 (the Mine tab's followed-tags row, route usersocialinfotag). The list path is
 * named in no file; it follows the tag-follow add/cancel paths.
 */
public class MineFollowTagAct extends BaseActivity {

    TopBar topBar;
    ListView listView;
    MineFollowTagAdapter adapter;

    @Override
    protected int getActivityLayout() {
        return R.layout.act_mine_follow_tag;
    }

    @Override
    protected void handlerIntent(Intent intent, Uri uri) {
    }

    @Override
    protected void onInitView() {
        topBar = (TopBar) findViewById(R.id.topbar);
        listView = (ListView) findViewById(R.id.listview);
        topBar.setTitle("关注的标签");
        topBar.setBackBtnFinish(this);
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    protected void onInitData() {
        // The adapter exists before the request starts, so the list callback and later
        // toggleFollow calls can reach it.
        adapter = new MineFollowTagAdapter(this);
        listView.setAdapter(adapter);
        // The callback is raw, so the answer comes in as BaseResp and is cast to
        // MineFollowTagResp; the params map is empty.
        APIHelper.getInstance().get3(getClass(), "/user/tagFollow/list", new HashMap<String, String>(), MineFollowTagResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                MineFollowTagResp tagResp = (MineFollowTagResp) resp;
                // A null answer or rst leaves the list empty without a toast; only onFail tells
                // the user.
                if (tagResp != null && tagResp.getRst() != null) {
                    adapter.setTags(tagResp.getRst().list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(MineFollowTagAct.this, "获取数据失败");
            }
        });
    }

    /**
     * Called by the adapter's follow button: selected shows "已关注", so a selected tap cancels the follow
     * and an unselected one adds it. The row flips once the server agrees.
     */
    public void toggleFollow(final String tagId, boolean selected) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", tagId);
        HttpCallBackBiz<BaseResp> callBack = new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp result) {
                // When the server declines, neither the row nor the user hears of it; the button
                // keeps its old state.
                if (result.isSuccess()) {
                    adapter.toggleFollow(tagId);
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(MineFollowTagAct.this, "操作失败");
            }
        };
        // selected means the tag is followed now, so the tap unfollows it; otherwise it follows.
        if (selected) {
            FollowApi.buyer_unfollow(getClass(), params, callBack, FollowClickListenerType.FromShareOrderByTagAct);
        } else {
            FollowApi.buyer_follow(getClass(), params, callBack, FollowClickListenerType.FromShareOrderByTagAct);
        }
    }
}
