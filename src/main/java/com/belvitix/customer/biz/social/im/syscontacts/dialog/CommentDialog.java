/*
 * Bottom-anchored dialog that takes a comment or a reply on a shared order and sends it through
 * CommunityApi. Callers set the target with readArguments before the send action. An empty
 * commentId selects a new comment; a non-empty one selects a reply that also carries userId and
 * commentId. The keyboard's send action converts the text, starts the request, closes the dialog
 * and logs an analytics event, while a progress dialog stays up until the request callback fires.
 * The keyboard is opened after a short delay on show and after each mention insert, and is hidden
 * on every dismiss.
 */
package com.belvitix.customer.biz.social.im.syscontacts.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.dialog.TSProgressDialog;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.Map;

public class CommentDialog extends Dialog implements TextView.OnEditorActionListener {

    EditText inputEdit;
    Button submitButton;
    Context context;
    TSProgressDialog progressDialog;
    /**
     * Null or empty means a new comment; otherwise this is the id of the comment being replied to.
     */
    String commentId;
    String userId;
    String userName;
    String orderShareId;

    /**
     * The context is cast to Activity to set the owner, so any other context type throws
     * ClassCastException.
     */
    public CommentDialog(Context context) {
        super(context, R.style.LightBaseDialog);
        this.context = context;
        setOwnerActivity((Activity) context);
    }

    /**
     * Must run before the send action, because postComment and replyComment read these fields; a
     * missing key leaves its field null.
     */
    public void readArguments(Bundle data) {
        commentId = data.getString("commentId");
        userId = data.getString("userId");
        userName = data.getString("userName");
        orderShareId = data.getString("orderShareId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_comment);

        setupWindow();

        // initialize vars
        inputEdit = (EditText) findViewById(R.id.input_edit_text);
        inputEdit.setOnEditorActionListener(this);
        submitButton = (Button) findViewById(R.id.submit_button);
        // The submit button does not send the text; it opens the current user's follow list for a
        // result under request code 10009.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TS2Act.toFollowListForResult(context, UserManager.getUserId(TSAppUtil.application), 10009, 1);
            }
        });

        // Builds the progress dialog up front so postComment and replyComment can call show on
        // it without a null check.
        getProgressDialog(true);
    }

    /**
     * ADJUST_RESIZE lets the input sit above the keyboard, and ALWAYS_HIDDEN stops the system from
     * opening the keyboard on focus, which leaves that to scheduleShowKeyboard.
     */
    private void setupWindow() {
        Window bottomWindow = getWindow();
        bottomWindow.setGravity(Gravity.BOTTOM);
        bottomWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        WindowManager.LayoutParams param = bottomWindow.getAttributes();
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.width = Utils.getScreenWith(TSAppUtil.application);
        bottomWindow.setAttributes(param);
    }

    /**
     * Inserts the mention as an image span at the cursor, replaces the whole text, and moves the
     * cursor one position past the old one, for example from 5 to 6. The cast assumes the editable
     * is a SpannableStringBuilder.
     */
    public void insertMention(String mention, String degree) {
        SpannableStringBuilder editor = (SpannableStringBuilder) inputEdit.getEditableText();
        int lastCursor = inputEdit.getSelectionStart();

        SpannableStringBuilder builder = MineTextUtil.insertImageSpan(getContext(), lastCursor, degree, mention, editor);
        inputEdit.setText(builder);
        inputEdit.setMovementMethod(LinkMovementMethod.getInstance());
        inputEdit.setSelection(lastCursor + 1);
        scheduleShowKeyboard();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action is handled and consumed; other actions return false, so the editor
        // keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            // get text content
            String text = null;
            Editable editor = inputEdit.getText();
            // Text that carries spans is converted with toMarkup rather than toString, and only
            // the plain-string branch trims whitespace.
            if (editor instanceof SpannableStringBuilder) {
                // construct detail from editor
                text = MineTextUtil.toMarkup((SpannableStringBuilder) editor);
            } else {
                // construct detail directly
                text = editor.toString().trim();
            }

            // post comment remotely
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(getContext(), "不能发布空评论");
            } else if (TextUtils.isEmpty(commentId)) {
                // comment mode
                postComment(text);
                // The dialog closes as soon as the request starts; the toast and the progress
                // dialog report the outcome.
                dismiss();
            } else {
                // reply mode, commentId not null
                replyComment(text);
                dismiss();
            }
            // The event is sent for every send action, including the empty-text case that only
            // shows a toast.
            Map<String,Object> maps  =  new HashMap<>();
            maps.put("source","1");

            MGVegetaGlass.instance().event("10002010",maps);
            return true;
        }
        return false;
    }

    /**
     * Creates the progress dialog once and reuses it, reapplying the cancelable flag on each call;
     * the cancel listener only dismisses it.
     */
    private TSProgressDialog getProgressDialog(boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new TSProgressDialog(getContext(), cancelable);
            progressDialog.setOnCancelListener(new OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        return progressDialog;
    }


    /**
     * Relies on the progress dialog built in onCreate. Both callbacks dismiss it, so it stays up
     * until the request ends.
     */
    private void postComment(final String detail) {
        progressDialog.show("发表中...", true);

        Map<String, String> maps = new HashMap<String, String>();
        maps.put("cid", orderShareId);
        maps.put("message", detail);

        CommunityApi.getInstance().postComment(getContext(), maps, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp resp) {
                ToastUtils.showToast(getContext(), "回复成功");
                progressDialog.dismiss();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(getContext(), "回复失败");
                progressDialog.dismiss();
            }
        });
        ImmUtils.hideKeyboard(inputEdit);
    }

    /**
     * Differs from postComment by adding authorid and comment_id and by passing the constructor's
     * context.
     */
    private void replyComment(final String detail) {
        progressDialog.show("发表中...", true);

        Map<String, String> maps = new HashMap<String, String>();
        maps.put("cid", orderShareId);
        maps.put("message", detail);
        maps.put("authorid", userId);
        maps.put("comment_id", commentId);

        CommunityApi.getInstance().replyComment(context, maps, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp resp) {
                ToastUtils.showToast(getContext(), "回复成功");
                progressDialog.dismiss();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(getContext(), "回复失败");
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        scheduleShowKeyboard();
    }

    /**
     * Uses a Handler on the calling thread's looper and waits 100 ms. toggleSoftInput flips the
     * current state, so it opens the keyboard only if the keyboard is hidden at that moment.
     */
    private void scheduleShowKeyboard() {
        // show keyboard later, after the dialog has been laid out
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    private void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    /**
     * Every path that closes the dialog also hides the keyboard of the input field.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        hideKeyboard();
    }
}
