/*
 * Shows a buyer's profile: setData copies a BuyerInfoModel into the images, name, level,
 * signature, fan count, address and a flow of tag labels, and keeps the buyer id, follow flag, fan
 * count and chat username in fields. The follow button is handled by a FollowClickListener built
 * with the buyer-tab type, and the chat button by this view's onClick. updateFollowById later
 * changes the stored flag and count and redraws them through refreshFollowState. setData ends by
 * enabling the view and both buttons.
 */
package com.belvitix.customer.biz.buyer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.biz.hx.EMManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LevelRatingBar;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class BuyerInfoDetailView extends LinearLayout implements android.view.View.OnClickListener {
    WebImageView backgroundImage;
    WebImageView headImage;
    TextView nameText;
    LevelRatingBar levelRatingBar;
    TextView signatureText;
    TextView fansText;
    TextView addressText;
    Button followButton;
    Button chatButton;
    ViewGroup tagContainer;
    FlowLayout tagLayout;

    /**
     * Working copies of the model's follow flag and fan count; updateFollowById changes these
     * rather than the model, so the model keeps the values from the last setData.
     */
    boolean followed;
    int fans;
    String buyerId;
    String easemobUsername;
    String buyerName;
    BuyerInfoModel buyerInfo;
    private loadListener loadListener;
    FollowClickListener followClickListener = new FollowClickListener(FollowClickListener.FollowClickListenerType.FromBuyerTab);

    public BuyerInfoDetailView(Context context) {
        super(context);
        initView(context);
    }

    public BuyerInfoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from both constructors before anything else; every view field is looked up here after
     * inflating into this LinearLayout, and setData and onClick use them without null checks.
     */
    private void initView(Context context) {
        inflate(context, R.layout.buyer_info_detail_view, this);

        backgroundImage = (WebImageView) findViewById(R.id.backgroundImage);
        headImage = (WebImageView) findViewById(R.id.headImage);
        nameText = (TextView) findViewById(R.id.nameText);
        levelRatingBar = (LevelRatingBar) findViewById(R.id.levelRatingBar);
        signatureText = (TextView) findViewById(R.id.signatureText);
        fansText = (TextView) findViewById(R.id.fansText);
        addressText = (TextView) findViewById(R.id.addressText);
        followButton = (Button) findViewById(R.id.followButton);
        chatButton = (Button) findViewById(R.id.chatButton);
        chatButton.setOnClickListener(this);

        tagContainer = (ViewGroup) findViewById(R.id.buyer_tag_labels_container);
        tagLayout = (FlowLayout) findViewById(R.id.buyerInfo_flow_layout);

        followButton.setOnClickListener(followClickListener);

    }

    public void setData(BuyerInfoModel buyerInfo) {
        // A null model is ignored, so the previous buyer's data and fields stay on screen.
        if (buyerInfo != null) {
            this.buyerInfo = buyerInfo;
            buyerId = buyerInfo.id;
            followed = buyerInfo.isFollowed();
            fans = buyerInfo.getFans();

            easemobUsername = buyerInfo.getEasemob_username();
            buyerName = buyerInfo.getName();

            backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backgroundImage.setImageUrl(buyerInfo.getBackground_pic());
            headImage.setCycleImageUrl(buyerInfo.getHead());
            nameText.setText(buyerInfo.getName());
            levelRatingBar.setData(buyerInfo.getLevel());
            fansText.setText("" + buyerInfo.getFans());
            signatureText.setText(buyerInfo.getSignature());
            if (TextUtils.isEmpty(buyerInfo.getCountry())) {//未填写
                addressText.setVisibility(View.GONE);
            } else {
                addressText.setVisibility(View.VISIBLE);
                // The country is only the visibility test; the text shown is the whole address
                // string.
                addressText.setText(buyerInfo.getWholeAddr());
            }
            followButton.setTag(buyerInfo.id);
            refreshFollowState(followed, fans);
            showTags(buyerInfo.getDesc());
            setEnabled(true);//载入可关注

        }

    }


    /**
     * 刷新关注状态
     *
     * @param followed 关注标志
     * @param fans     关注数量
     */
    private void refreshFollowState(boolean followed, int fans) {
        fansText.setText(fans + "");
        if (followed) {
            followButton.setText("已关注");
            followButton.setSelected(true);
        } else {
            followButton.setText("关注");
            followButton.setSelected(false);
        }
    }

    /**
     * Each map entry becomes one 26-dip-high label reading key, a space, then value, so key "Size"
     * and value "M" give "Size M". Labels follow HashMap iteration order, not the order entries
     * were added. Old labels are removed first so repeated setData calls don't stack them; a null
     * or empty map skips all of this, leaving the container's visibility and any earlier labels as
     * they were.
     */
    private void showTags(HashMap<String, String> desc) {
        if (desc != null && !desc.isEmpty()) {
            tagContainer.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(VISIBLE);
            tagLayout.removeAllViews();
            for (Map.Entry<String, String> e : desc.entrySet()) {
                TextView btn = new TextView(getContext());
                btn.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dipToPx(getContext(), 26)));
                btn.setBackgroundResource(R.drawable.rounded_bg_tag_style);
                int dp = Utils.dipToPx(getContext(), 1);
                // Left padding is 13 and right 4 times the pixel value returned for 1 dip; if that
                // value is 3, the padding is 39 px and 12 px.
                btn.setPadding(13 * dp, 0, 4 * dp, 0);
                btn.setTextColor(getResources().getColor(R.color.color_high_gray));
                btn.setText(e.getKey() + " " + e.getValue());
                btn.setGravity(Gravity.CENTER);
                tagLayout.addView(btn);
            }
        }
    }

    /**
     * Only a non-empty id equal to the one stored by setData is acted on. The count moves by one
     * per matching call whatever the previous flag was: with fans at 10, a call with true shows 11
     * and a later call with false shows 10 again.
     */
    public void updateFollowById(String buyerId, boolean followed) {
        if (!TextUtils.isEmpty(buyerId) && this.buyerId.equals(buyerId)) {
            this.followed = followed;

            if (this.followed) {
                this.fans++;
            } else {
                this.fans--;
            }
            refreshFollowState(this.followed, fans);
        }
    }

    @Override
    public void onClick(View v) {
        // When Utils.isDoubleClick() is true the click is dropped.
        if (Utils.isDoubleClick())
            return;
        // Only the chat button is routed here; the follow button gets its own listener in
        // initView.
        switch (v.getId()) {
            case R.id.chatButton:
                // A logged-out user is sent to login. Chat proceeds only when ensureLoggedIn also
                // holds; otherwise nothing happens.
                if (!UserManager.isLoggedIn2(v.getContext())) {
                    TS2Act.toLogin(v.getContext());
                } else if (UserManager.ensureLoggedIn(v.getContext())) {
                    // The contact is built from the model stored by setData, and the chat opens
                    // with the username copied from it there.
                    Contact buyer = EMManager.getInstance().contactFromBuyer(buyerInfo);
                    EMManager.getInstance().notifyNewMessage(buyer, v.getContext());
                    TS2Act.toChat(v.getContext(), easemobUsername);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The state is passed on to both buttons because disabling a ViewGroup does not disable
        // its children by itself.
        super.setEnabled(enabled);
        chatButton.setEnabled(enabled);
        followButton.setEnabled(enabled);
    }

    public void setLoadListener(loadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface loadListener {

        void onLoadStart();

        void onLoadFinish();
    }
}
