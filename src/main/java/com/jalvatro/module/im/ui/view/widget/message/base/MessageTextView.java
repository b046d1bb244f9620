/*
 * Renders a text chat message inside a bubble layout chosen by which side sent it. createView
 * inflates the views and must run before setMessageInfo, which lets the base class fill the shared
 * parts and then binds the text and its gestures. A tap opens a native URI translated from the
 * message content. Two taps within 500 ms open a full-screen preview, and a long press is
 * consumed. A separate path takes a group id from an invite URI, loads the group if it is not
 * cached, and opens that group's chat when the logged-in user is a member.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.support.ContactType;
import com.ixronex.utils.AMUtils4TSJ;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.entity.LoginUser;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMGroupManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewTextActivity;
import com.jalvatro.module.im.ui.utils.IMTS2Act;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.taltedex.amutil.ToastUtils;

public class MessageTextView extends MessageBaseView {

    /**
     * Bound to the main looper so onFailure can post its toast to the UI thread whatever thread
     * the group info callback runs on.
     */
    Handler mHandler;

    public MessageTextView(Context context, boolean isMine, int msgType, IMBaseMessage baseMessage) {
        super(context, isMine, msgType, baseMessage);
        mHandler = new Handler(Looper.getMainLooper());
    }

    public MessageTextView(Context context, int msgType, IMBaseMessage baseMessage) {
        super(context, msgType, baseMessage);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Assigned only in createView and null before it, so binding before inflation would fail here.
     */
    private TextView messageContent;

    private View mContentLayout;

    /**
     * The layout is inflated with a null parent; the bubble container is handed to the base class
     * through setViewContentLayout.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        if (isMine) {
            convertView = layoutInflater.inflate(R.layout.im_mine_text_message_item, null);
        } else {
            convertView = layoutInflater.inflate(R.layout.im_other_text_message_item, null);
        }
        messageContent = (TextView) convertView.findViewById(R.id.message_content);
        mContentLayout = convertView.findViewById(R.id.content_layout);
        setViewContentLayout(mContentLayout);
        return convertView;
    }

    /**
     * The base class fills the common parts first, then the text-specific binding runs with the
     * side stored on the view.
     */
    @Override
    public void setMessageInfo(int msgType, IMBaseMessage baseMessage, int position) {
        dealWithCommonView(baseMessage);
        dealWithTextMessage(baseMessage, isMineMessage());
    }

    /**
     * Each call replaces the listeners on messageContent, so rebinding this view to another
     * message drops the handlers of the previous one.
     */
    private void dealWithTextMessage(IMBaseMessage baseMessage, boolean isMine) {

        if (baseMessage == null) {
            return;
        }

        if (!(baseMessage instanceof IMTextMessage)) {
            return;
        }

        final IMTextMessage textMessage = (IMTextMessage) baseMessage;

        // A non-empty prepared char sequence wins over the raw content, which is shown only as a
        // fallback.
        if (!TextUtils.isEmpty(textMessage.getCharSequence())) {
            messageContent.setText(textMessage.getCharSequence());
        } else {
            messageContent.setText(textMessage.getMsgContent());
        }
        // Returning true consumes the long press, so releasing the finger does not also fire the
        // click listener.
        messageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        String message = textMessage.getMsgContent();
        if (!TextUtils.isEmpty(message)) {
            // The URI is worked out once at bind time; the click does nothing when translateUrl
            // yields an empty string.
            final String nativeUri = AMUtils4TSJ.translateUrl(message);
            messageContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(nativeUri)) {
                        IMTS2Act.toUri(getContext(), nativeUri);
                    }
                }
            });
        }

        // Double-tap state lives in this listener instance, so every bind starts counting from
        // zero.
        messageContent.setOnTouchListener(new View.OnTouchListener() {

            int count = 0;
            int firClick = 0;
            int secClick = 0;
            final String content = textMessage.getMsgContent();

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is counted, and returning false leaves the event to the click
                // and long-click listeners.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    count++;
                    if (count == 1) {
                        firClick = (int) System.currentTimeMillis();
                    } else if (count == 2) {
                        secClick = (int) System.currentTimeMillis();
                        // Example: a first down at 1000 ms and a second at 1300 ms give 300 < 500,
                        // which opens the preview and clears the state. A second down at 1700 ms
                        // gives 700, so that tap becomes the first of a new pair, with firClick
                        // set to 1700.
                        if (secClick - firClick < 500) {
                            //双击事件
                            Intent intent = new Intent(getContext(), PreviewTextActivity.class);
                            intent.putExtra("content", content);
                            intent.putExtra("type", 0);
                            getContext().startActivity(intent);
                            // The custom enter animation applies only when the hosting context is
                            // a MessageActivity; any other context keeps the default transition.
                            if (getContext() instanceof MessageActivity) {
                                MessageActivity activity = (MessageActivity) getContext();
                                activity.overridePendingTransition(R.anim.im_preview_enter, R.anim.im_stay);
                            }

                            count = 0;
                            firClick = 0;
                            secClick = 0;
                        } else {
                            // too slow: this tap starts a new double-click
                            count = 1;
                            firClick = secClick;
                            secClick = 0;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The group id is the text between "groupId=" and the first "&". Example:
     * "...?groupId=42&inviteId=7" gives indexOf("groupId") + 8, which skips "groupId=" and leaves
     * "42".
     */
    private void toGroupChatByUri(Context context, String uri, long msgCreateTime) {

        if (context != null && !TextUtils.isEmpty(uri) && uri.contains("groupId") && uri.contains("inviteId")) {
            uri = uri.substring(uri.indexOf("groupId") + 8, uri.indexOf("&"));
            if (!TextUtils.isEmpty(uri)) {
                //到群聊处理流程
                String targetId = uri;
                // Opening the group whose chat is already on screen is skipped.
                SessionInfo currentSession = DataModel.getInstance().getNovaTargetSession();
                // 3: group chat session
                if (currentSession != null && currentSession.getContactType() == ContactType.GROUP) {
                    if (targetId.equals(currentSession.getTargetId())) {
                        return;
                    }
                }
                // A group missing from the local cache is requested asynchronously, and the
                // callback continues the same join flow.
                GroupContact groupInfo = IMGroupManager.getInstance().findGroup(targetId);
                if (groupInfo == null) {
                    IMGroupManager.getInstance().reqGroupInfo(targetId, new IMValueCallback<GroupContact>() {
                        @Override
                        public void onSuccess(GroupContact groupContact) {
                            // Passes an empty avatar and isPlus false, so a non-member gets no
                            // feedback here.
                            dealWithJoinGroup(groupContact.getTargetId(), groupContact.getName(), "", msgCreateTime, false);
                        }

                        @Override
                        public void onFailure(int code, String desp) {
                            // Shows the "no group" toast on the main thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.im_no_group_str));
                                }
                            });
                        }
                    });
                } else {
                    //到会话界面
                    dealWithJoinGroup(groupInfo.getTargetId(), groupInfo.getName(), "", msgCreateTime, false);
                }
            }
        }
    }

    /**
     * Does nothing without a logged-in user. Both modes open MessageActivity with the stored
     * session for targetId when the user is in the group. Only isPlus true shows a toast when the
     * user is not a member.
     */
    final void dealWithJoinGroup(String targetId, String groupName, String groupAvatar, long operateTime, boolean isPlus) {
        LoginUser loginUser = IMConnApi.getInstance().getIMloginUser();
        if (loginUser != null) {
            if (isPlus) {
                boolean isNeedStartAct = IMGroupManager.getInstance().isInGroup(loginUser.getUserId(),
                        targetId);
                if (isNeedStartAct) {
                    SessionInfo sessionInfo = IMSessionManager.getInstance().findSessionByTargetId(targetId);
                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FROM_CONTACT_ACTIVITY", true);
                    bundle.putSerializable("session_info", sessionInfo);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                } else {
                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.im_no_group_str));
                }
            } else {
                boolean isNeedStartAct = IMGroupManager.getInstance().isInGroup(loginUser.getUserId(),
                        targetId);
                if (isNeedStartAct) {
                    SessionInfo sessionInfo = IMSessionManager.getInstance().findSessionByTargetId(targetId);
                    Intent intent = new Intent(getContext(), MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FROM_CONTACT_ACTIVITY", true);
                    bundle.putSerializable("session_info", sessionInfo);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        }
    }
}
