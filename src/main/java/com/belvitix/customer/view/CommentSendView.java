/*
 * A comment input bar made of an EditText and a send button from an inflated layout, with
 * listeners that pass taps, focus, text changes and send requests to optional callbacks. Sending
 * from either the keyboard's send action or the button compares the text length with maxLength. If
 * the text is too long, a toast is shown; otherwise the text and the current reply id go to the
 * comment listener. setReplyToUser switches the hint into reply mode, and reset restores the
 * defaults.
 */
package com.belvitix.customer.view;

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
import android.widget.Toast;

import com.belvitix.customer.R;

public class CommentSendView extends LinearLayout {
    EditText editText;
    Button   sendButton;
    OnCommentClickListener commentListener = null;
    OnTextChangedListener textChangedListener = null;
    OnInputListener inputListener = null;
    /**
     * Compared with the raw character count: 140 characters are sent, and 141 show the toast.
     * reset restores this value to 140.
     */
    int      maxLength = 140;
    /**
     * Both reply fields are set together, and only when both values are non-empty. reset clears
     * them together.
     */
    String   replyToUser;
    String   replyToId;

    /**
     * 发送评论的回调。<br/>
     * 1、用户点击软键盘发送。2、用户点击发送按键。
     */
    public interface OnCommentClickListener {
        public abstract void onSendClicked(String comment, String replyToId);
    }


    public interface OnInputListener {
        public abstract void onInput();
    }

    /**
     * EditText文字改变监听器<br/>
     * 在EditText内容改变时向外传递。
     */
    public interface OnTextChangedListener {
        public abstract void onTextChanged(CharSequence s, int start, int before, int count);
    }


    public CommentSendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public CommentSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public CommentSendView(Context context) {
        super(context);
        init(context);
    }

    public Button getBtnSend() {
        return sendButton;
    }

    private void init(Context context) {
        inflate(context, R.layout.view_widget_comment_send, this);
        sendButton = (Button)findViewById(R.id.atv_send);
        editText = (EditText)findViewById(R.id.atv_comment);
        // Input is reported both on tap and on gaining focus, so onInput may fire more than once
        // in one interaction.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null) {
                    inputListener.onInput();
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus is ignored; only gaining focus is reported.
                if (inputListener != null && hasFocus) {
                    inputListener.onInput();
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; other editor actions fall through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (editText.getText().length() > maxLength) {
                        Toast.makeText(getContext(), "输入字数超出限制", Toast.LENGTH_SHORT).show();
                    } else if (commentListener != null) {
                        // The text stays in the field after sending; only reset clears it.
                        commentListener.onSendClicked(editText.getText().toString(), replyToId);
                    }
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs after a send.
                return false;
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check as the keyboard path, so both send routes behave alike. Empty text
                // passes the check and is still handed to the listener.
                if (editText.getText().length() > maxLength) {
                    Toast.makeText(getContext(), "输入字数超出限制", Toast.LENGTH_SHORT).show();
                } else if (commentListener != null) {
                    commentListener.onSendClicked(editText.getText().toString(), replyToId);
                }
            }
        });

        // Only onTextChanged is forwarded; the other two watcher callbacks do nothing.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void setmOnInputListener(OnInputListener mOnInputListener) {
        this.inputListener = mOnInputListener;
    }


    public void setOnCommentClickListener(OnCommentClickListener listener) {
        commentListener = listener;
    }


    public void setOnTextChangedListener(OnTextChangedListener listener) {
        textChangedListener = listener;
    }


    public void setReplyToUser(String user, String replyId) {
        // If either argument is null or empty, the call is ignored and any earlier reply target
        // and hint stay in place.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(replyId)) {
            return;
        }
        replyToUser = user;
        replyToId = replyId;
        if (editText != null) {
            editText.setHint("回复" + user + ":");
        }
    }

    public void refocus(String topic) {
        focusEditText();
    }

    public void onActionIgnored(int what) {
    }

    /**
     * Undoes setReplyToUser and restores the default limit, hint and empty text. setText("") also
     * fires onTextChanged to any registered listener.
     */
    public void reset() {
        replyToUser = null;
        replyToId = null;
        maxLength = 140;
        editText.setHint("来说点什么");
        editText.setText("");
    }

    public String getCommenText(){
        return "";
    }

    /**
     * 使输入框获得焦点
     */
    public void focusEditText() {
        if (editText != null) {
            editText.requestFocus();
        }
    }

}
