/*
 * Implements the "more" input panel under the message screen: it inflates its own button layout
 * and sends every button tap through one click handler, which starts the album picker, the camera,
 * the map picker or an evaluation request. Everything that opens another screen goes through the
 * host activity set by setCurrentActivity, so results come back to that activity under the
 * matching request codes. The camera output path is kept in a field between gotoTakePhoto and the
 * activity's later call to getTaskPhotoSavePath and resetTakePhotoSavePath. The host also calls
 * showEvaluationView and showJoinGroupView to hide or show rows based on the current session.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.support.ContactType;
import com.brivazo.imsdk.manager.IMGroupManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.BundleConstant;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.config.URLConstant;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.entity.RespIMEvaluation;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.activity.AlbumPickActivity;
import com.jalvatro.module.im.ui.activity.BaiduMapActivity;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.utils.CommonUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MessageActivity输入面板
 */
public class IMMessageBottomMorePanelView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "IMMessageMorePanelView";

    /**
     * Host screen that is null until setCurrentActivity runs; launchers call
     * startActivityForResult on it so the picked data lands in its result handling.
     */
    MessageActivity mActivity = null;
    /**
     * Rows whose visibility is switched by showEvaluationView and showJoinGroupView.
     */
    private View mEvaluationView = null;
    private View mSendJoinGroupView = null;

    /**
     * Path the camera is told to write to; it stays empty until a capture is started and goes back
     * to empty through resetTakePhotoSavePath.
     */
    private String mTakePhotoSavePath = "";

    public IMMessageBottomMorePanelView(Context context) {
        super(context);
        initView();
    }

    public IMMessageBottomMorePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Delegates to the two-argument constructor, so initView runs once and defStyle is not passed
     * on to the superclass.
     */
    public IMMessageBottomMorePanelView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    private void initView() {
        // Inflating with a null root drops the XML root's layout params, which is why explicit
        // MATCH_PARENT/WRAP_CONTENT params are set below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_activity_message_bottom_more, null);

        View pick_photo_btn = view.findViewById(R.id.pick_photo_btn);

        View take_camera_btn = view.findViewById(R.id.take_camera_btn);

        View add_location = view.findViewById(R.id.location);

        View send_shop_btn = view.findViewById(R.id.send_goods_btn);

        View send_collection_btn = view.findViewById(R.id.send_like_goods_btn);

        View send_join_group_btn = view.findViewById(R.id.send_join_group_btn);

        View evaluation_btn = view.findViewById(R.id.evaluation_btn);

        mSendJoinGroupView = view.findViewById(R.id.send_join_group_layout);
        mEvaluationView = view.findViewById(R.id.evaluation_view);

        pick_photo_btn.setOnClickListener(this);
        take_camera_btn.setOnClickListener(this);
        add_location.setOnClickListener(this);
        send_shop_btn.setOnClickListener(this);
        send_collection_btn.setOnClickListener(this);
        send_join_group_btn.setOnClickListener(this);
        evaluation_btn.setOnClickListener(this);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(params);

        // Adds the inflated layout only while the panel is still empty, so it holds one copy of
        // the buttons.
        if (getChildCount() == 0) {
            addView(view);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; both goods buttons share gotoSendGoods and differ only by the
        // flag.
        int id = v.getId();
        if (R.id.pick_photo_btn == id) {
            gotoPickPhoto();
        } else if (R.id.take_camera_btn == id) {
            gotoTakePhoto();
        } else if (R.id.location == id) {
            gotoTakeLocationAddress();
        } else if (R.id.send_goods_btn == id) {
            gotoSendGoods(false);
        } else if (R.id.send_like_goods_btn == id) {
            gotoSendGoods(true);
        } else if (R.id.send_join_group_btn == id) {
            sendJoinGroupMsg();
        } else if (R.id.evaluation_btn == id) {
            evaluation();
        }
    }

    private void gotoPickPhoto() {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, AlbumPickActivity.class);
            // The album result comes back to the host under ALBUM_BACK_DATA.
            mActivity.startActivityForResult(intent, BundleConstant.MessageParams.ALBUM_BACK_DATA);
            mActivity.overridePendingTransition(R.anim.im_album_enter, R.anim.im_album_exit);
        }
    }

    private void gotoTakeLocationAddress() {
        // Needs both a host and an open session before the map picker is started.
        if (this.mActivity == null || mActivity.mSessionInfo == null) {
            return;
        }
        MessageActivity activity = this.mActivity;
        Intent intent = new Intent(this.mActivity, BaiduMapActivity.class);
        activity.startActivityForResult(intent, MessageActivity.REQUEST_CODE_MAP);
    }

    private void gotoTakePhoto() {
        if (mActivity != null) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 保存的文件
                mTakePhotoSavePath = CommonUtil.getImageSavePath(String.valueOf(System.currentTimeMillis()) + ".jpg");
                File out = new File(mTakePhotoSavePath);
                Uri uri = Uri.fromFile(out);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Any exception while building or starting the camera intent ends in a "camera
                // unavailable" toast, and the path assigned above stays in the field.
                mActivity.startActivityForResult(intent, BundleConstant.MessageParams.CAMERA_WITH_DATA);
            } catch (Exception e) {
                ToastUtils.showToast(mActivity, "无法使用相机");
            }
        }
    }

    private void gotoSendGoods(boolean isLikeGoods) {
        if (mActivity == null) {
            return;
        }

    }

    private void sendJoinGroupMsg() {
    }

    /**
     * Treats the first entry of lstSessions as the group to advertise, so the list must not be
     * empty. A locally cached group is used directly, and otherwise the group info is fetched
     * first. Both paths send the built JSON to sessionInfo only when it is non-empty, and a failed
     * fetch sends nothing.
     */
    private void dealWithOneGroupJoin(final SessionInfo sessionInfo, List<SessionInfo> lstSessions) {
        SessionInfo groupSession = lstSessions.get(0);
        String groupID = groupSession.getTargetId();
        GroupContact groupContact = IMGroupManager.getInstance().findGroup(groupID);
        if (groupContact != null) {
            String jsonData = buildJoinGroupJson(groupContact);
            if (!TextUtils.isEmpty(jsonData)) {
                IMMMManager.getInstance().sendJsonMessage(sessionInfo, jsonData);
            }
        } else {
            IMGroupManager.getInstance().reqGroupInfo(groupID, new IMValueCallback<GroupContact>() {
                @Override
                public void onSuccess(GroupContact groupContact) {
                    String jsonData = buildJoinGroupJson(groupContact);
                    if (!TextUtils.isEmpty(jsonData)) {
                        IMMMManager.getInstance().sendJsonMessage(sessionInfo, jsonData);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                }
            });
        }
    }

    /**
     * Returns an empty string for a null group or on JSONException, which callers use as the
     * signal to skip sending.
     */
    final String buildJoinGroupJson(GroupContact groupContact) {
        String jsonResult = "";
        if (groupContact == null) {
            return jsonResult;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 6);
            jsonObject.put("groupid", groupContact.getTargetId());
            jsonObject.put("groupname", groupContact.getName());

            // Members are ordered owner, then admins, then ordinary members before the cap is
            // applied.
            List<String> memberList = new ArrayList<>();
            memberList.add(groupContact.getOwnerId());
            memberList.addAll(groupContact.getAdminIdList());
            memberList.addAll(groupContact.getNormalIdList());

            // 最多取前9个成员
            int iCount = memberList.size();
            // For example, an owner, 3 admins and 10 ordinary members give 14 ids, and only the
            // owner, the 3 admins and the first 5 ordinary members are written.
            if (iCount > 9) {
                iCount = 9;
            }

            JSONArray jsonGroupMember = new JSONArray();
            for (int i = 0; i < iCount; i++) {
                jsonGroupMember.put(memberList.get(i));
            }
            jsonObject.put("groupmember", jsonGroupMember);
            jsonResult = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonResult;
    }


    /**
     * Reads mActivity.mSessionInfo, so setCurrentActivity must have been called first. It posts
     * the session id and the current millis to the evaluation URL.
     */
    private void evaluation() {
        SessionInfo sessionInfo = mActivity.mSessionInfo;
        if (sessionInfo == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.im_target_user_error));
            return;
        }

        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("sessionid", sessionInfo.getSessionId());
        mParams.put("time", System.currentTimeMillis() + "");


        APIHelper.getInstance().post3(null, URLConstant.URL.IM_REQUEST_EVULATION, mParams, RespIMEvaluation.class, new HttpCallBackBiz<RespIMEvaluation>() {
            @Override
            public void onSuccess(RespIMEvaluation respIMEvaluation) {
                dealWithEvaluationSuccess(respIMEvaluation);
            }

            @Override
            public void onFail(Exception e) {
                // Only business errors show their message; other failure types end silently.
                if (e instanceof BizException) {
                    if (mActivity != null) {
                        ToastUtils.showToast(mActivity, ((BizException) e).getMessage());
                    }
                }
            }
        });

    }


    /**
     * Converts the server's response id into a local JSON message and posts it on the event bus so
     * the message list shows it. This method does not send anything through IMMMManager.
     */
    final void dealWithEvaluationSuccess(RespIMEvaluation result) {

        if (getContext() == null) {
            return;
        }

        if (result == null) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.failed_operator));
            return;
        }

        SessionInfo sessionInfo = mActivity.mSessionInfo;
        if (sessionInfo == null) {
            return;
        }

        // An empty response id means no evaluation can be offered, and the "unavailable" toast is
        // shown.
        RespIMEvaluation.Rst rst = result.getRst();
        String evalresponseid = rst.getResponseid();
        if (!TextUtils.isEmpty(evalresponseid)) {
            String contentStr = buildEvalutionJson(sessionInfo.getTargetId(), evalresponseid);
            IMJsonMessage textMessage = IMMMEntityBuilder.getInstance().buildJsonMessageEntity(sessionInfo, contentStr);
            if (textMessage != null) {
                //更新到列表
                IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.SEND_MESSAGE_TO_UI, textMessage));
            }
        } else {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.evaluation_unvalible));
        }
    }

    /**
     * The session target becomes serviceID, and the card starts unrated with evaluted false and
     * star 0. Any exception yields an empty string.
     */
    private String buildEvalutionJson(String serviceId, String responseId) {

        String jsonResult = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("serviceID", serviceId);
            jsonObject.put("evaluted", false);
            jsonObject.put("evaluateID", responseId);
            jsonObject.put("star", 0);
            jsonObject.put("type", 5);
            jsonResult = jsonObject.toString();
        } catch (Exception e) {
        }
        return jsonResult;
    }

    private void dealWithEvaluationFail(int code, String msg) {
        Logger.e(TAG, "reqEvalutionId#onFailure(%d,%s)", code, msg);

        // An empty message, or one containing "msg", is treated as a JSON body of the form
        // {"status":{"msg":...}}. Any other text is shown as it is.
        if (TextUtils.isEmpty(msg) || msg.contains("msg")) {
            try {
                String errorMsg = "";
                if (!TextUtils.isEmpty(msg)) {
                    // For example, {"status":{"msg":"busy"}} shows "busy". A body that cannot be
                    // parsed this way shows the generic request-error toast.
                    JSONObject json_status = new JSONObject(msg);

                    JSONObject stJson = (JSONObject) json_status.get("status");
                    errorMsg = stJson.getString("msg");

                    ToastUtils.showToast(getContext(), errorMsg);
                } else {
                    ToastUtils.showToast(getContext(), "数据请求出错");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(getContext(), "数据请求出错");
            }
        } else {
            ToastUtils.showToast(getContext(), msg);
        }
    }


    public void setCurrentActivity(MessageActivity activity) {
        mActivity = activity;
    }

    /**
     * With true, a session whose target is the official shop id keeps the row, and every other
     * case, including a missing session, hides it. With false, nothing changes. The method
     * dereferences mActivity, so setCurrentActivity must come first.
     */
    public void showEvaluationView(boolean isShow) {
        if (isShow) {
            SessionInfo sessionInfo = mActivity.mSessionInfo;
            if (sessionInfo != null) {
                String targetId = sessionInfo.getTargetId();
                if (!TextUtils.isEmpty(targetId) && targetId.equals(SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID)) {  //只有官方店铺会话显示
                    return;
                }
            }
            mEvaluationView.setVisibility(GONE);
        }
    }

    /**
     * With true, the row is hidden for a missing session, a group chat, or a user with no recent
     * sessions in groups they belong to, and is shown otherwise. With false, the current
     * visibility is left unchanged.
     */
    public void showJoinGroupView(boolean isShow) {
        if (isShow) {
            SessionInfo sessionInfo = mActivity.mSessionInfo;
            if (sessionInfo == null || sessionInfo.getContactType() == ContactType.GROUP) {
                mSendJoinGroupView.setVisibility(GONE);
                return;
            }

            List<SessionInfo> recentList = IMSessionManager.getInstance().getOwnGroupRecentList(IMConnApi.getInstance().getLoginUserId());
            if (recentList == null || recentList.size() <= 0) {
                mSendJoinGroupView.setVisibility(GONE);
                return;
            }
            mSendJoinGroupView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the path set by the last gotoTakePhoto, or an empty string if none is pending.
     */
    public String getTaskPhotoSavePath() {
        return mTakePhotoSavePath;
    }

    /**
     * Cleared after the host has used the capture, so a later read does not return an earlier
     * capture's path.
     */
    public void resetTakePhotoSavePath() {
        mTakePhotoSavePath = "";
    }
}
