/*
 * Wraps an inflated comment row, one EditText and one send Button, and forwards user actions to
 * three optional listeners set from outside. Sending can start from the button or from the
 * keyboard's send action. Both paths first check the text length against mNum, which is 140 by
 * default, and show a toast in place of calling the listener when the text is longer. The comment
 * ID stored by setReplyToUser goes along with the text, and reset clears it, restores the default
 * hint and empties the field.
 */
package com.ixronex.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.astonmartin.R;
import com.taltedex.amutil.ToastUtils;

public class CommentSendView extends LinearLayout {
    EditText mEtComment;
    Button mBtnSend;
    /**
     * ID of the comment being replied to, passed as the second argument of onSendClicked; null
     * until setReplyToUser accepts a value, and null again after reset.
     */
    String mCommentID;
    String mReplyToUser;
    /**
     * Maximum accepted length in chars: 140 characters still send, 141 bring up the toast.
     */
    int mNum = 140;

    OnCommentClickListener mOnSendClickListener = null;
    OnTextChangedListener mOnTextChangedListener = null;
    OnInputListener mOnInputListener = null;

    public Button getBtnSend() {
        return mBtnSend;
    }

    public interface OnCommentClickListener {
        /**
         * Gets the raw field text, untrimmed and possibly empty, plus the stored comment ID, which
         * may be null.
         */
        void onSendClicked(String comment, String replyUserID);
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface OnInputListener {
        void onInput();
    }

    public CommentSendView(Context context) {
        super(context);
        initView(context);
    }

    public CommentSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentSendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Called by every constructor; the layout is inflated into this view itself, so both IDs below
     * must exist in it or the listener setup throws on a null view.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.view_comment_send, this);
        mBtnSend = (Button) findViewById(R.id.btn_comment);
        mEtComment = (EditText) findViewById(R.id.et_comment);

        // Taps on the field and focus gains both report to the input listener, so a host can react
        // when the user turns to the field.
        mEtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInputListener!=null) {
                    mOnInputListener.onInput();
                }
            }
        });
        mEtComment.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus counts; losing it is ignored.
                if (mOnInputListener!=null && hasFocus) {
                    mOnInputListener.onInput();
                }
            }
        });

        mEtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's send action is handled; returning false leaves every action
                // unconsumed, so the editor still runs its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND)
                {
                    // For example, 150 characters with mNum at 140 shows the toast and sends
                    // nothing.
                    if (mEtComment.getText().length() > mNum) {
                        ToastUtils.showToast(getContext(), "输入字数超出限制");
                    } else if (mOnSendClickListener != null) {
                        if (mOnSendClickListener != null) {
                            mOnSendClickListener.onSendClicked(mEtComment.getText().toString(), mCommentID);
                        }
                    }
                }
                return false;
            }
        });

        // Same length check and hand-off as the keyboard send path, so both entry points behave
        // alike.
        mBtnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEtComment.getText().length() > mNum) {
                    ToastUtils.showToast(getContext(), "输入字数超出限制");
                }
                else if (mOnSendClickListener != null) {
                    if (mOnSendClickListener != null) {
                        mOnSendClickListener.onSendClicked(mEtComment.getText().toString(), mCommentID);
                    }
                }
            }
        });
        // Only onTextChanged is relayed, with the TextWatcher arguments passed on unchanged.
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextChangedListener != null) {
                    mOnTextChangedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setmOnInputListener(OnInputListener listener) {
        this.mOnInputListener = listener;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        mOnSendClickListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    /**
     * Ignores the call when either argument is null or empty, keeping any earlier reply target;
     * otherwise stores both and sets a hint made of a reply prefix, the user name and a colon.
     */
    public void setReplyToUser(String user, String commentID) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(commentID)) {
            return;
        }
        mReplyToUser = user;
        mCommentID = commentID;
        if (mEtComment != null) {
            mEtComment.setHint("回复" + mReplyToUser + ":");
        }
    }

    public void appedAtString(String user) {
        focusCommentEdit();
    }

    public void resetReplyUser(int id){
    }

    /**
     * setText fires the text watcher, so the text-changed listener also hears the clearing.
     */
    public void reset() {
        mReplyToUser = null;
        mCommentID = null;
        mNum = 140;
        mEtComment.setHint("来说点什么");
        mEtComment.setText("");
    }

    public String getCommenText() {
        return "";
    }

    /**
     * When this moves focus to the field, the focus listener above fires and notifies the input
     * listener.
     */
    public void focusCommentEdit() {
        if (mEtComment != null) {
            mEtComment.requestFocus();
        }
    }
}
