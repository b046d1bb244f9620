/*
 * Handles taps on a follow or unfollow button for buyers, topics and tags. It reads the target id
 * from the view's tag and logs the tap. It sends a logged-out user to login and drops fast double
 * taps. Otherwise the view's selected state decides between unfollow and follow, and the listener
 * type picks the request parameters, endpoint and analytics event. On success, or when the server
 * reports code 1002, it posts an Intent carrying the new state on the TSEvent bus. A single
 * progress dialog is created on the first tap and reused by later taps on this listener.
 */
package com.jalvatro.bizcommon.bizhelper.FollowHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.dialog.TSProgressDialog;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.bizhelper.FollowHelper.api.FollowApi;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.Map;

public class FollowClickListener implements View.OnClickListener {

    /**
     * Both the follow and unfollow onFail callbacks treat this code as success, so the UI still
     * gets the new state.
     */
    private static final String ERRORCODE_ALREADY_CORRECT = "1002";//服务器标示此情况已经是已经关注状态【重复关注】
    /**
     * Decides the request parameter names, the endpoint in FollowApi, the analytics event and the
     * action of the posted Intent.
     */
    private FollowClickListenerType type;
    /**
     * Optional extras from setParams; only its "key" entry is read, as the analytics search key,
     * and it is null when nothing was set.
     */
    private Map<String, String> params;
    /**
     * Built from the first clicked view's context and kept for every later click on this listener.
     */
    TSProgressDialog tsProgressDialog;


    public FollowClickListener(FollowClickListenerType type) {
        this.type = type;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void onClick(final View view) {
        // String concatenation turns a null tag into the text "null" rather than failing.
        final String doWhatId = "" + view.getTag();
        final HashMap<String, String> map = new HashMap<>();
        map.put("buyerid", doWhatId);
        CollectUserData.collectEvent(view.getContext(), "10049", "关注/取消关注按钮", map);
        // A logged-out user is sent to login and no request is made, although the click event
        // above is already logged.
        if (!UserManager.isLogin(view.getContext())) {
            TS2Act.toLogin(view.getContext());
        } else {
            if (Utils.isFastDoubleClick()) {
                return;
            } else {
                if (tsProgressDialog == null)

                    tsProgressDialog = Utils.getTopProgressDialog(view.getContext());
                // A selected view means the target is followed now, so the tap unfollows; this
                // captured value is later negated to broadcast the new state.
                final boolean followed = view.isSelected();//标示已经关注的状态
                tsProgressDialog.show();
                // This local map shadows the params field: it carries only request parameters,
                // while this.params is read only for the search key.
                final Map<String, String> params = new HashMap<>();
                if (followed) {
                    // For example, FromSubjectHistory sends topic_id from the tag_second tag and
                    // id from the plain tag, while buyer types send buyer_id.
                    if (type == FollowClickListenerType.FromShareOrderByTagAct) {
                        params.put("id", doWhatId);
                    } else if (type == FollowClickListenerType.FromSubjectHistory) {
                        params.put("topic_id", "" + view.getTag(R.id.tag_second));
                        params.put("id", "" + view.getTag());
                    } else {
                        params.put("buyer_id", doWhatId);
                    }
                    FollowApi.buyer_unfollow(null, params, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp result) {
                            // The dialog is dismissed first; if the response is not successful,
                            // nothing is broadcast and listeners keep the old state.
                            tsProgressDialog.dismiss();
                            if (result.isSuccess())
                                followResponSucc(followed, doWhatId);
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Only a BizException with code 1002 counts as success; any other
                            // failure just closes the dialog.
                            if (e != null && e instanceof BizException && ERRORCODE_ALREADY_CORRECT.equals(((BizException) e).errCode)) {
                                followResponSucc(followed, doWhatId);
                            }
                            tsProgressDialog.dismiss();
                        }
                    }, type);
                    // Analytics are recorded as soon as the request is queued, whatever its
                    // outcome.
                    Map<String, String> followEventData = new HashMap<>();
                    followEventData.put("buyerid", doWhatId);
                    if (params != null) {
                        followEventData.put("position", "" + view.getTag(R.id.tag_third));
                        followEventData.put("searchkey", this.params == null ? null : this.params.get("key"));
                    }
                    // Each buyer source has its own event id; FromBuerMineFollow,
                    // FromShareOrderByTagAct and FromSubjectHistory record nothing here.
                    if (type == FollowClickListenerType.FromBuyerTab) {
                        CollectUserData.collectEvent(view.getContext(), "10042", "取消关注", followEventData);
                    } else if (type == FollowClickListenerType.FromBuerSeacherResultByCountry) {
                        CollectUserData.collectEvent(view.getContext(), "10046", "取消关注", followEventData);
                    } else if (type == FollowClickListenerType.FromBuerSeacherResultByKey) {
                        CollectUserData.collectEvent(view.getContext(), "10048", "取消关注", followEventData);
                    } else if (type == FollowClickListenerType.FromBuerMineFollow) {

                    } else if (type == FollowClickListenerType.FromShareOrderByTagAct) {

                    }
                } else {
                    if (type == FollowClickListenerType.FromSubjectHistory) {

                    }
                    if (type == FollowClickListenerType.FromShareOrderByTagAct) {
                        params.put("id", doWhatId);
                    } else if (type == FollowClickListenerType.FromSubjectHistory) {
                        params.put("topic_id", "" + view.getTag(R.id.tag_second));
                        params.put("id", "" + view.getTag());
                    } else {
                        params.put("buyer_id", doWhatId);
                    }
                    FollowApi.buyer_follow(null, params, new HttpCallBackBiz<BaseResp>() {
                        @Override
                        public void onSuccess(BaseResp result) {
                            tsProgressDialog.dismiss();
                            if (result.isSuccess())
                                followResponSucc(followed, doWhatId);
                        }

                        @Override
                        public void onFail(Exception e) {
                            if (e != null && e instanceof BizException && ERRORCODE_ALREADY_CORRECT.equals(((BizException) e).errCode)) {
                                followResponSucc(followed, doWhatId);
                            }
                            tsProgressDialog.dismiss();
                        }
                    }, type);
                    Map<String, String> followEventData = new HashMap<>();
                    followEventData.put("buyerid", doWhatId);
                    if (params != null) {
                        // Only follow checks for an empty position; a missing tag still becomes
                        // "null", which is not empty, so it is recorded.
                        String position = "" + view.getTag(R.id.tag_third);
                        if (!TextUtils.isEmpty(position)) {
                            followEventData.put("position", position);
                        }
                        followEventData.put("searchkey", this.params == null ? null : this.params.get("key"));
                    }
                    if (type == FollowClickListenerType.FromBuyerTab) {
                        CollectUserData.collectEvent(view.getContext(), "10042", "关注", followEventData);
                    } else if (type == FollowClickListenerType.FromBuerSeacherResultByCountry) {
                        CollectUserData.collectEvent(view.getContext(), "10046", "关注", followEventData);
                    } else if (type == FollowClickListenerType.FromBuerSeacherResultByKey) {
                        CollectUserData.collectEvent(view.getContext(), "10048", "关注", followEventData);
                    } else if (type == FollowClickListenerType.FromShareOrderByTagAct) {

                    }
                }
            }
        }
    }

    /**
     * Picks the action and extra names by type and stores !followed as the new state, so an
     * unfollow (followed = true) posts false.
     */
    final void followResponSucc(boolean followed, String doWhatId) {
        Intent it = new Intent();
        if (type == FollowClickListenerType.FromSubjectHistory) {
            it.setAction("action_follow_subject_success");
            it.putExtra("subject_follow", !followed);
            it.putExtra("subject_id", doWhatId);
        } else if (type == FollowClickListenerType.FromShareOrderByTagAct) {
            it.setAction("follow_tag_success");
            it.putExtra("followTag", !followed);
            it.putExtra("tagId", doWhatId);
        } else {
            it.setAction("action_follow_buyer_success");
            it.putExtra("followed", !followed);
            it.putExtra("buyer_id", doWhatId);
        }
        // Receivers on the TSEvent bus must match these action strings and extra keys exactly.
        TSEvent.getBus().post(it);
    }
}
