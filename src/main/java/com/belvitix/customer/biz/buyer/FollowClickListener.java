/*
 * A shared click handler for follow and unfollow buttons on several screens; the type given at
 * construction chooses which analytics events fire and which bus action announces the result. Each
 * button carries the item id as its view tag and its current state as isSelected: selected means
 * already followed, so a click unfollows, and otherwise it follows. After the login and
 * double-click checks, it shows a progress dialog and calls the API. On success, or on a
 * BizException with the already-followed code, notifyFollowResult posts an Intent on the app bus;
 * the button itself is left unchanged for receivers to update. Screen tracking runs right after
 * the request is sent, before any reply.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Intent;
import android.view.View;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.ixronex.customdialog.TSProgressDialog;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一为多个关注提供服务
 */
public class FollowClickListener implements View.OnClickListener {
    /**
     * Compared with BizException.errCode in both failure callbacks; a match is handled the same as
     * a successful response.
     */
    private final static String ALREADY_FOLLOWED_CODE = "1002";// 返回此错误编号时同样视为操作成功
    /**
     * Created on the first click from that view's context and reused afterwards, so one listener
     * shares one dialog across all its buttons.
     */
    TSProgressDialog progressDialog;
    /**
     * Null by default; when set through setTrackParams, tracking also adds the view's list
     * position and this map's "key" entry as searchkey.
     */
    private Map<String, String> trackParams;//跟踪参数
    /**
     * 点击关注的类型
     */

    public enum FollowClickListenerType {
        FromBuyerTab("FromBuyerTab"),//店铺聚合tab页面
        FromBuerSeacherResultByCountry("FromBuerSeacherResultByCountry"),
        //按国家区域查询结果
        FromBuerSeacherResultByKey("FromBuerSeacherResultByKey"),
        //按关键字查询的UI结果页
        FromSubjectHistory("FromSubjectHistory"),//全部话题列表
        FromShareOrderByTagAct("FromShareOrderByTagAct");//标签（话题）搜索结果页（标签单列表页）

        public final String mType;

        FollowClickListenerType(String type) {
            this.mType = type;
        }
    }

    /**
     * Fixed at construction; it picks the analytics events and the bus action.
     */
    private FollowClickListenerType listenerType;

    public FollowClickListener(FollowClickListenerType type) {
        listenerType = type;
    }

    @Override
    public void onClick(View v) {
        // The id of the shop, topic or label; the tag must be a String, or the cast throws
        // ClassCastException.
        final String tag = (String) v.getTag();

        Map<String, String> map = null;
        map = new HashMap<String, String>();
        map.put("buyerid", tag);
        // This generic event fires on every click, before the login and double-click checks, so it
        // is logged even when no request follows.
        CollectUserData.trackEvent(v.getContext(), "10049",
                "关注/取消关注按钮", map);

        // Logged-out users are sent to login and no request is made.
        if (!UserManager.isLoggedIn2(v.getContext())) {
            TS2Act.toLogin(v.getContext());
            return;
        }

        // When this returns true the click stops here, after the generic event has already been
        // logged.
        if (Utils.isDoubleClick())
            return;
        if (progressDialog == null) {
            progressDialog = Utils.createProgressDialog(v.getContext());
        }

        // Captured before the asynchronous call so the callbacks report the state at click time;
        // true means the item is followed now, so this click unfollows.
        final boolean selected = v.isSelected();
        progressDialog.show();
        if (selected) {
            TSAppUtil.app.getApi().buyer_unfollow(null, tag,
                    new HttpCallBackBiz<BaseResp>() {

                        @Override
                        public void onSuccess(BaseResp data) {
                            // The dialog closes on any response, but the result is posted only
                            // when isSuccess() is true.
                            progressDialog.dismiss();
                            if (data.isSuccess()) {
                                notifyFollowResult(selected, tag);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only a BizException carrying ALREADY_FOLLOWED_CODE counts as done;
                            // any other failure just closes the dialog.
                            if (e != null && e instanceof BizException) {
                                if (ALREADY_FOLLOWED_CODE.equals(((BizException) e).errCode)) {
                                    notifyFollowResult(selected, tag);
                                }
                            }
                            progressDialog.dismiss();
                        }

                    }, listenerType);
            Map<String, String> collectParams = new HashMap<String, String>();
            collectParams.put("buyerid", tag);
            if (trackParams != null) {
                // Whenever trackParams is set, the view must also carry a buyer_position_in_lsit
                // tag, because toString is called on it directly.
                collectParams.put("position", v.getTag(R.id.buyer_position_in_lsit).toString());
                collectParams.put("searchkey", trackParams.get("key"));
            }
            // Buyer tab, country results and keyword results each get their own CollectUserData
            // event with the shared parameters, while the topic list and label results send a
            // TCAgent event keyed by tagid.
            if (listenerType == FollowClickListenerType.FromBuyerTab) {
                CollectUserData.trackEvent(v.getContext(), "10042",
                        "取消关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromBuerSeacherResultByCountry) {
                CollectUserData.trackEvent(v.getContext(), "10046",
                        "取消关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromBuerSeacherResultByKey) {
                CollectUserData.trackEvent(v.getContext(), "10048",
                        "取消关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromSubjectHistory) {
                Map<String, String> tagParams = new HashMap<>();
                tagParams.put("tagid", tag);
                TCAgent.onEvent(v.getContext(), "全部话题列表页－取消关注按钮点击", "取消关注", tagParams);
            } else if (listenerType == FollowClickListenerType.FromShareOrderByTagAct) {
                Map<String, String> tagParams = new HashMap<>();
                tagParams.put("tagid", tag);
                TCAgent.onEvent(v.getContext(), "标签搜索结果页－取消关注按钮点击", "取消关注", tagParams);
            }
        } else {
            // The topic-list follow event is sent before the request, while the other follow
            // events are sent after it is issued.
            if (listenerType == FollowClickListenerType.FromSubjectHistory) {
                Map<String, String> tagParams = new HashMap<>();
                tagParams.put("tagid", tag);
                TCAgent.onEvent(v.getContext(), "全部话题列表页－关注按钮点击", "关注", tagParams);
            }
            TSAppUtil.app.getApi().buyer_follow(null, tag,
                    new HttpCallBackBiz<BaseResp>() {

                        @Override
                        public void onSuccess(BaseResp data) {
                            progressDialog.dismiss();
                            if (data.isSuccess()) {
                                notifyFollowResult(selected, tag);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            if (e != null && e instanceof BizException) {
                                if (ALREADY_FOLLOWED_CODE.equals(((BizException) e).errCode)) {
                                    notifyFollowResult(selected, tag);
                                }
                            }
                            progressDialog.dismiss();
                        }

                    }, listenerType);
            Map<String, String> collectParams = new HashMap<String, String>();
            collectParams.put("buyerid", tag);
            if (trackParams != null) {
                collectParams.put("position", v.getTag(R.id.buyer_position_in_lsit).toString());
                collectParams.put("searchkey", trackParams.get("key"));
            }
            // FromSubjectHistory is left out here because its event was already sent above.
            if (listenerType == FollowClickListenerType.FromBuyerTab) {
                CollectUserData.trackEvent(v.getContext(), "10042",
                        "关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromBuerSeacherResultByCountry) {
                CollectUserData.trackEvent(v.getContext(), "10046",
                        "关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromBuerSeacherResultByKey) {
                CollectUserData.trackEvent(v.getContext(), "10048",
                        "关注", collectParams);
            } else if (listenerType == FollowClickListenerType.FromShareOrderByTagAct) {
                Map<String, String> tagParams = new HashMap<>();
                tagParams.put("tagid", tag);
                TCAgent.onEvent(v.getContext(), "标签搜索结果页－关注按钮点击", "关注", tagParams);
            }
        }
    }

    /**
     * Builds the bus message for one finished request; selected is the state before the click, so
     * the extra carries its negation. For example, a selected shop button that unfollows posts
     * action_follow_buyer_success with followed=false and buyer_id set to the tag. Every type
     * other than the topic list and label results uses the buyer action.
     */
    final void notifyFollowResult(final boolean selected, final String tag) {
        Intent data = new Intent();
        if (listenerType == FollowClickListenerType.FromSubjectHistory) {
            data.setAction("action_follow_subject_success");
            data.putExtra("subject_follow", !selected);
            data.putExtra("subject_id", tag);
        } else if (listenerType == FollowClickListenerType.FromShareOrderByTagAct) {
            data.setAction("follow_tag_success");
            data.putExtra("followTag", !selected);
            data.putExtra("tagId", tag);
        } else {
            data.setAction("action_follow_buyer_success");
            data.putExtra("followed", !selected);
            data.putExtra("buyer_id", tag);
        }
        // Delivered on the app bus rather than as a system broadcast, so receivers must be
        // subscribed to that bus.
        TSAppUtil.getBus().post(data);
    }

    /**
     * Call this before any clicks to add position and searchkey to tracking; passing null turns
     * that off again.
     */
    public void setTrackParams(Map<String, String> m) {
        trackParams = m;
    }
}
