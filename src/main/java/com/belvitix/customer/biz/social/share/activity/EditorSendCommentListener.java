/*
 * Turns the keyboard's send action in the comment box into a post. It reads the text and rejects
 * empty input. It then calls sendComment or replyComment on the activity and logs an event.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.ToastUtils;

import java.util.HashMap;

public class EditorSendCommentListener implements TextView.OnEditorActionListener{

            final CommentListAct activity;

            public EditorSendCommentListener(CommentListAct activity) {
                this.activity = activity;
            }

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions skip this block but still reach the final return true, so
                // they are consumed too.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Editable editable = activity.etComment.getText();
                    String comment;
                    // Spanned text, such as text after an @-mention insert, is converted by
                    // MineTextUtil.toMarkup; other text is only trimmed, so input made only of
                    // whitespace becomes empty and is rejected.
                    if (editable instanceof SpannableStringBuilder) {
                        comment = MineTextUtil.toMarkup((SpannableStringBuilder) editable);
                    } else {
                        comment = editable.toString().trim();
                    }

                    if (TextUtils.isEmpty(comment)) {
                        ToastUtils.showToast(activity, "不能发布空评论");
                    } else {
                        // replyToUserId chooses the endpoint: null or empty posts a new comment,
                        // and anything else sends a reply, including a target set from the
                        // launching uri.
                        if (TextUtils.isEmpty(activity.replyToUserId)) {
                            activity.sendComment(comment);
                        } else {
                            activity.replyComment(comment);
                        }

                        ImmUtils.hideKeyboard(activity.etComment);
                        // 发表评论打点
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("source", "0");
                        MGVegetaGlass.instance().event("10002010", map);
                    }
                }
                return true;
            }
        }
