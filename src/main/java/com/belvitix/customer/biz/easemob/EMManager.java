/*
 * Keeps the app's Easemob state: a process-wide instance caches peer profiles and performs chat
 * login, logout and message sending. Profile lookups go from an in-memory map to a FileDB file and
 * then to a network request, whose result is written to both and announced with an
 * "action_im_refresh_all_head" bus intent. Login status is the "easemob_username" preference:
 * easemobLogin stores it on success, logout clears it along with the profile cache, and isLogin
 * tests it. sendMessage uses the current session, or first logs in with the app user's stored
 * Easemob account, or with anonymous credentials fetched from the API.
 */
package com.belvitix.customer.biz.easemob;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvitix.customer.TSApp;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.EasemobInfoModel;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.model.AMUserInfo;
import com.belvitix.customer.api.resp.EasemobAnonymousResp;
import com.belvitix.customer.api.resp.EasemobInfoResp;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.ixronex.manager.datacache.FileDB;
import com.ixronex.net.volley.UICallBack;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.HashMap;
import java.util.Map;

public class EMManager {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static EMManager sIntance;
    /**
     * Profiles keyed by Easemob user name; filled only by addUserInfo and emptied by logout.
     */
    HashMap<String, EasemobInfoModel> mUserInfos = new HashMap<>();

    public static EMManager getInstance() {
        if (sIntance == null) {
            sIntance = new EMManager();
        }
        return sIntance;
    }

    /**
     * Returns the cached profile, or else the one saved in FileDB under "easemob_" + userName.
     * When both miss, it starts loadUserInfo and returns null, so callers get the profile only on
     * a later call, after the refresh intent.
     */
    public EasemobInfoModel getEaseMobInfo(String userName) {
        EasemobInfoModel model = null;
        if (mUserInfos == null) {
            model = new EasemobInfoModel();
            return model;
        }
        model = mUserInfos.get(userName);
        if (model == null) {
            Object obj = FileDB.readObject(TSApp.sApp, "easemob_" + userName);
            model = (EasemobInfoModel) obj;
            if (model == null) {
                loadUserInfo(userName);
            }
        }
        return model;
    }

    /**
     * Falls back to an empty string when no profile is known yet.
     */
    public String getUid(String userName) {
        EasemobInfoModel easemobInfoModel = getEaseMobInfo(userName);
        return easemobInfoModel == null ? "" : easemobInfoModel.getUid();
    }

    /**
     * Falls back to the user name itself, so a display always has some text.
     */
    public String getNickName(String userName) {
        EasemobInfoModel easemobInfoModel = getEaseMobInfo(userName);
        return easemobInfoModel != null ? easemobInfoModel.getName() : userName;
    }

    public String getHead(String userName) {
        EasemobInfoModel easemobInfoModel = getEaseMobInfo(userName);
        return easemobInfoModel == null ? "" : easemobInfoModel.getWholeHead();
    }

    /**
     * Posting the refresh intent lets subscribers such as IMFragment rebuild rows that showed the
     * fallback name or avatar.
     */
    private void addUserInfo(String userName, EasemobInfoModel model) {
        mUserInfos.put(userName, model);
        TSApp.getBus().post(new Intent("action_im_refresh_all_head").putExtra("username", userName));
    }

    /**
     * Writes a non-null result to FileDB first and then to memory; a failed request is ignored, so
     * the next lookup miss simply requests again.
     */
    private void loadUserInfo(final String userName) {
        TSApp.sApp.getApi().easemob_info(null, userName, new HttpCallBackBiz<EasemobInfoResp>() {
            @Override
            public void onSuccess(EasemobInfoResp resp) {
                if (resp.getRst() != null) {
                    FileDB.writeObject(TSApp.sApp, "easemob_" + userName, resp.getRst());
                    addUserInfo(userName, resp.getRst());
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }


    /**
     * Sends the stock as a text message whose attributes describe it. jumpURL carries a
     * stockdetail link with the stock id, under the same key AdminMsgActivity reads to make a row
     * open a link.
     */
    public void sendStockMessage(final Context ctx, final String toChatUserName, StockModel mStockModel, final UICallBack cb) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "Stock");
        params.put("goodPrice", mStockModel.getPriceout());
        params.put("goodTitle", mStockModel.getName());
        params.put("goodUrl", mStockModel.getWholeImgFirst());
        params.put("jumpURL", "AMCustomerURL://stockdetail?id=" + mStockModel.getId());
        sendMessage(ctx, toChatUserName, mStockModel.getName(), params, cb);
    }


    public void sendMessage(final Context ctx, final String toChatUserName, final String text, final HashMap<String, String> params, final UICallBack cb) {
        // cb is used without a null check here and in every path, so callers must pass one.
        if (TextUtils.isEmpty(toChatUserName) || params == null) {
            cb.onFail(null);
            return;
        }
        // Path one: a saved Easemob user name means a session exists, so the message is sent at
        // once, with text as its body.
        if (isLogin()) {
            try {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                TextMessageBody body = new TextMessageBody(text);
                message.addBody(body);
                for (Map.Entry<String, String> item : params.entrySet()) {
                    message.setAttribute(item.getKey(), item.getValue());
                }
                message.setReceipt(toChatUserName);
                EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUserName);
                conversation.addMessage(message);
                // The message is added to the local conversation and then sent; cb.onSuccess runs
                // once sendMessage returns without throwing.
                EMChatManager.getInstance().sendMessage(message);
                cb.onSuccess(null);
            } catch (Exception e) {
                EMManager.this.logout();
                cb.onFail(e);
            }
        } else if (UserManager.isLoggedIn2(ctx)) {
            final AMUserInfo userInfoModel = UserManager.loadCurrentUser(ctx);
            easemobLogin(new UICallBack() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                        // In both login paths the body is empty and only the attributes carry
                        // content, unlike path one, which uses text.
                        TextMessageBody body = new TextMessageBody("");
                        message.addBody(body);
                        for (Map.Entry<String, String> item : params.entrySet()) {
                            message.setAttribute(item.getKey(), item.getValue());
                        }
                        message.setReceipt(toChatUserName);
                        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUserName);
                        conversation.addMessage(message);
                        EMChatManager.getInstance().sendMessage(message);
                        cb.onSuccess(o);
                    } catch (Exception e) {
                        EMManager.this.logout();
                        cb.onFail(e);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    cb.onFail(e);
                }
            }, true, userInfoModel.easemob_username, userInfoModel.easemob_password);

        } else {
            anonymousLogin(new UICallBack() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                        TextMessageBody body = new TextMessageBody("");
                        message.addBody(body);
                        for (Map.Entry<String, String> item : params.entrySet()) {
                            message.setAttribute(item.getKey(), item.getValue());
                        }
                        message.setReceipt(toChatUserName);
                        EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUserName);
                        conversation.addMessage(message);
                        EMChatManager.getInstance().sendMessage(message);
                        cb.onSuccess(o);
                    } catch (Exception e) {
                        EMManager.this.logout();
                        cb.onFail(e);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    cb.onFail(e);
                }
            }, false, false);
        }
    }

    /**
     * 匿名登录
     */
    public void anonymousLogin(final UICallBack cb, final boolean anonymous, final boolean easemob) {
        // Fetches temporary credentials from the app API, then logs into Easemob with them.
        // anonymous allows one more request after a request failure. easemob is passed on as the
        // login repeat flag.
        // status false, as HxStatusTask sends on a first request (true only after a failed login).
        TSApp.sApp.getApi().easemob_anonymous(null, false, new HttpCallBackBiz<EasemobAnonymousResp>() {
            @Override
            public void onSuccess(EasemobAnonymousResp resp) {
                // Missing credentials in the response end the attempt with a null error.
                if (resp.getRst() == null) {
                    if (cb != null) cb.onFail(null);
                    return;
                }
                // The outcome of the Easemob login is passed on to cb, but without the login's
                // result object or its error.
                easemobLogin(new UICallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        if (cb != null) cb.onSuccess(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (cb != null) cb.onFail(null);
                    }
                }, easemob, resp.getRst().username, resp.getRst().password);
            }

            @Override
            public void onFail(Exception e) {
                // With anonymous set to true, a failed API request is retried exactly once,
                // passing false so it cannot loop.
                if (anonymous) {
                    anonymousLogin(cb, false, easemob);
                } else if (cb != null) {
                    cb.onFail(e);
                }
            }
        });
    }


    /**
     * Logs in only when both credentials are non-empty; otherwise nothing happens and cb is never
     * called. With repeat set to true, a failed login is retried once with repeat false, and cb
     * hears only the final outcome.
     */
    public void easemobLogin(final UICallBack cb, final boolean repeat, final String easemob_username, final String easemob_password) {
        if (!TextUtils.isEmpty(easemob_username) && !TextUtils.isEmpty(easemob_password)) {
            EMChatManager.getInstance().login(easemob_username, easemob_password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Saving the user name first makes isLogin true before groups and
                    // conversations are loaded and cb is told.
                    EMManager.this.login(easemob_username);
                    EMChat.getInstance().setAutoLogin(true);
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    if (cb != null) cb.onSuccess(null);
                }

                @Override
                public void onError(int i, String s) {
                    // logout runs on every failure, and cb.onFail is skipped when a retry follows,
                    // so cb is called only once.
                    EMManager.this.logout();
                    if (cb != null && !repeat) cb.onFail(null);
                    if (repeat) {
                        easemobLogin(cb, false, easemob_username, easemob_password);
                    }
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

    }

    /**
     * Overload with no callback, for callers that don't need the result.
     */
    public void easemobLogin(boolean repeat, String easemob_username, String easemob_password) {
        easemobLogin(null, repeat, easemob_username, easemob_password);
    }


    /**
     * Login state comes only from the saved user name, not from asking the chat SDK.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(TSPreferenceManager.getInstance().getString("easemob_username"));
    }

    public void login(String eu) {
        TSPreferenceManager.getInstance().putString2("easemob_username", eu);
    }

    /**
     * Clearing the profile cache makes later lookups go to FileDB or the network again.
     */
    public void logout() {
        TSPreferenceManager.getInstance().putString2("easemob_username", "");
        mUserInfos.clear();
    }

    public String getEasemobUserName() {
        return TSPreferenceManager.getInstance().getString("easemob_username");
    }
}
