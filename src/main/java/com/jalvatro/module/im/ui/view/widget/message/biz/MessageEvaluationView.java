/*
 * Renders a service-rating card with a five-star bar, score texts and a submit button, and sends
 * the chosen rating to the server. setMessageInfo parses the JSON message, shows its stored star
 * count and puts the button into one of three states: already rated, expired, or open. While the
 * card is open, rating changes update the stored star count and refresh the texts and the button.
 * Pressing submit checks expiry and the star count, then posts the rating. On success the parsed
 * message is marked rated, re-encoded as JSON into its content and published on the event bus
 * together with a contact-cache refresh.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.URLConstant;
import com.jalvatro.module.im.biz.entity.expands.EvaluationMessage;
import com.jalvatro.module.im.nova.entity.RespIMEvaluation;
import com.jalvatro.module.im.nova.event.ContactUIEvent;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务评价消息
 */

public class MessageEvaluationView extends MessageBaseView {
    
    private static final String TAG = "MessageEvaluationView";
    
    RatingBar mRatingBar;
    
    TextView mScoreText;
    
    TextView mScoreDescText;
    
    Button mEvaluationBtn;
    
    public MessageEvaluationView(Context context, int operationMode, IMBaseMessage messageData) {
        super(context, operationMode, messageData);
    }
    
    public MessageEvaluationView(Context context, boolean showTime, int operationMode, IMBaseMessage messageData) {
        super(context, showTime, operationMode, messageData);
    }
    
    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        convertView = layoutInflater.inflate(R.layout.im_message_item_evaluation, null);
        mRatingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
        mScoreText = (TextView) convertView.findViewById(R.id.score_str);
        mScoreDescText = (TextView) convertView.findViewById(R.id.score_desc);
        mEvaluationBtn = (Button) convertView.findViewById(R.id.evalution_btn);
        // Five stars, so the ratings used here run from 0 to 5, and the description and score
        // arrays are indexed by that star count.
        mRatingBar.setNumStars(5);
        return convertView;
    }
    
    @Override
    public void setMessageInfo(int position, final IMBaseMessage messageData, int lastReadPosition) {
        final IMJsonMessage data = messageData instanceof IMJsonMessage ? (IMJsonMessage) messageData : null;
        // json type 5: evaluation message
        if (data != null && data.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_EVALUATION) {
            final EvaluationMessage datajson = new EvaluationMessage(data);
            datajson.parseFromDb();
            if (datajson != null) {
                // Both arrays are read once per bind and captured by the rating listener below.
                final String[] scoreDesc = getContext().getResources().getStringArray(R.array.rating_desc);
                final String[] scoreStrs = getContext().getResources().getStringArray(R.array.rating_score);
                // The star count is used directly as an array index, so each array needs an entry
                // for every value from 0 to 5.
                mScoreDescText.setText(scoreDesc[datajson.getStar()]);
                mScoreText.setText(scoreStrs[datajson.getStar()]);
                mRatingBar.setRating(datajson.getStar());
                mScoreDescText.setVisibility(View.VISIBLE);
                mScoreText.setVisibility(View.VISIBLE);
                // Rated takes priority over expired: a rated message keeps the rated label even
                // after its expiry time has passed.
                if (datajson.isEvaluated()) {
                    mEvaluationBtn.setText(R.string.evaluationed);
                    mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_disabled_bk);
                    mEvaluationBtn.setEnabled(false);
                    mRatingBar.setIsIndicator(true);
                } else if (System.currentTimeMillis() > datajson.getExpire()) {
                    mEvaluationBtn.setText(R.string.evaluationed_expire);
                    mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_disabled_bk);
                    mEvaluationBtn.setEnabled(false);
                    mRatingBar.setIsIndicator(true);
                } else {
                    mEvaluationBtn.setText(R.string.evaluation_submit);
                    mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_bk);
                    mEvaluationBtn.setEnabled(true);
                    mRatingBar.setIsIndicator(false);
                    // An open card with no stars yet hides both texts and keeps the button
                    // disabled until a star is chosen.
                    if (datajson.getStar() == 0) {
                        mScoreDescText.setVisibility(View.GONE);
                        mScoreText.setVisibility(View.GONE);
                        mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_disabled_bk);
                        mEvaluationBtn.setEnabled(false);
                    }
                }
                mEvaluationBtn.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View arg0) {
                        // Expiry is checked again at click time, because the card may have been
                        // drawn before the deadline passed.
                        if (System.currentTimeMillis() > datajson.getExpire()) {
                            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.evaluation_illegal_expire));
                            return;
                        } else if (datajson.getStar() < 1) {
                            ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.evaluation_illegal));
                        } else {
                            final Map<String, String> params = new HashMap<String, String>();
                            params.put("responseid", datajson.getEvaluateID());
                            // The message id is sent as a string, and point is 1 to 5 here because
                            // lower values were handled above.
                            params.put("messageid", datajson.getMsgId() + "");
                            params.put("point", String.valueOf(datajson.getStar()));
                            params.put("time", String.valueOf(System.currentTimeMillis()));
                            // Disabled before the request so that a second tap cannot send a
                            // duplicate; onFail enables it again.
                            mEvaluationBtn.setEnabled(false);
                            APIHelper.getInstance().post3(null,
                                    URLConstant.URL.IM_REQUEST_COMMIT_EVULATION,
                                    params,
                                    RespIMEvaluation.class ,
                                    new HttpCallBackBiz<RespIMEvaluation>() {
                                        
                                        @Override
                                        public void onSuccess(RespIMEvaluation evaluation) {
                                            ToastUtils.showToast(getContext(), getContext().getString(R.string.evaluation_success));
                                            Logger.d(TAG, "doEvalution#onSuccess");
                                            // The rating listener may have replaced the view
                                            // fields, so the button changed here is whichever one
                                            // the field holds now.
                                            if (mEvaluationBtn != null) {
                                                mEvaluationBtn.setEnabled(false);
                                                mEvaluationBtn.setText(R.string.evaluationed);
                                                mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_disabled_bk);
                                            }
                                            if (datajson != null) {
                                                datajson.setEvaluated(true);
                                                updateEvaluationItem();
                                            }
                                            // Rebuilt after setEvaluated, so the saved JSON
                                            // carries evaluted true and the chosen star; for
                                            // example, star 4 is written as star 4 with type 5.
                                            String content = buildEvalutionJson(datajson);
                                            datajson.setMsgContent(content);
                                            datajson.setRenderType((byte) 0);
                                            // Publishes the changed message so other handlers on
                                            // the bus can apply the new content and render type.
                                            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.UPDATE_MESSAGE,
                                                    datajson));
                                        }
                                        
                                        @Override
                                        public void onFail(Exception e) {
                                            // On failure the button is enabled again for a retry;
                                            // a BizException shows its own message, and any other
                                            // error shows a generic failure text.
                                            TDebug.error(TAG, "doEvalution#onFailure");
                                            if (mEvaluationBtn != null) {
                                                mEvaluationBtn.setEnabled(true);
                                            }
                                            if((e instanceof BizException)) {
                                                ToastUtils.showToast(getContext(), ((BizException) e).getMessage());
                                            }else {
                                                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.evaluation_failed));
                                            }
                                        }
                                    });
                            
                        }
                    }
                });
                mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Once the message is rated, star changes are ignored and the stored count
                        // stays fixed.
                        if (datajson.isEvaluated()) {
                            return;
                        }
                        // Fractional ratings are truncated, so 3.5 becomes 3.
                        datajson.setStar((int) rating);
                        // The four views are looked up again from the root view and the fields are
                        // overwritten, so later writes, including those in the submit callback, go
                        // to the views under that root.
                        View rootview = getRootView();
                        mRatingBar = (RatingBar) rootview.findViewById(R.id.rating_bar);
                        mScoreText = (TextView) rootview.findViewById(R.id.score_str);
                        mScoreDescText = (TextView) rootview.findViewById(R.id.score_desc);
                        mEvaluationBtn = (Button) rootview.findViewById(R.id.evalution_btn);
                        // Any star from 1 to 5 shows the matching texts and enables submit, and a
                        // contact-cache refresh is posted on each such change.
                        if (datajson.getStar() > 0) {
                            updateEvaluationItem();
                            mScoreDescText.setVisibility(View.VISIBLE);
                            mScoreText.setVisibility(View.VISIBLE);
                            mScoreDescText.setText(scoreDesc[datajson.getStar()]);
                            mScoreText.setText(scoreStrs[datajson.getStar()]);
                            mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_bk);
                            mEvaluationBtn.setText(R.string.evaluation_submit);
                            mEvaluationBtn.setEnabled(true);
                            
                        }
                        // Going back to zero restores the initial open state: hidden texts and a
                        // disabled button.
                        if (datajson.getStar() == 0) {
                            mScoreDescText.setVisibility(View.GONE);
                            mScoreText.setVisibility(View.GONE);
                            mEvaluationBtn.setBackgroundResource(R.drawable.im_message_item_btn_disabled_bk);
                            mEvaluationBtn.setEnabled(false);
                        }
                    }
                });
            }
        }
        
    }
    
    /**
     * Encodes the message's rating fields as a JSON string with type fixed at 5; if a put throws,
     * the exception is swallowed and the empty string is returned.
     */
    final String buildEvalutionJson(EvaluationMessage datajson) {
        String retJson = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceID", datajson.getServiceId());
            jsonObject.put("evaluted", datajson.isEvaluated());
            jsonObject.put("evaluateID", datajson.getEvaluateID());
            jsonObject.put("star", datajson.getStar());
            jsonObject.put("type", 5);
            retJson = jsonObject.toString();
        } catch (Exception e) {}
        return retJson;
    }
    
    /**
     * Posts a contact-cache update on the shared event bus; it is called after each non-zero star
     * change and after a successful submit.
     */
    final void updateEvaluationItem() {
        IMMGEvent.getInstance().post(new ContactUIEvent(ContactUIEvent.Event.UPDATE_CONTACT_CACHE));
    }
    
}
