/*
 * Shows a floating panel for opening Maibei pay, with the user's head image, name and ID number
 * passed in through fragment arguments. A protocol checkbox enables or disables the open button.
 * Tapping the button shows progress, calls PaymentService.openPayMaibeiPreCredit and records
 * whether it succeeded in mIsOpenOk; on success the content slides down. The protocol line below
 * is built from a prefix string plus two colored, clickable links that each open a notice page.
 * When the fragment closes, a MaibeiPreCreditOpenDoneEvent carrying mIsOpenOk is posted on the
 * bus, so listeners hear the outcome only at that point.
 */
package com.brivazo.mgjpaysdk.pay.direct.maibei;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.bellano.api.RawCallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.HighlightTextUtils;
import com.brivazo.mgjpfbasesdk.utils.PFServerSizeUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

public class MaibeiPreCreditFloatingFragment extends PFFloatingFragment {

    /**
     * Base sizes, converted to device pixels by PFServerSizeUtils before the resized head image is
     * requested.
     */
    private static final int HEAD_IMAGE_BASE_SIZE_HEIGHT = 256;
    private static final int HEAD_IMAGE_BASE_SIZE_WIDTH = 280;

    private String mHeadUrl;
    private String mName;
    private String mIdNum;

    private WebImageView mHeadImage;
    private TextView mNameTv;
    private TextView mIdNumTv;
    Button mOpenPayBtn;

    private CheckBox mProtocolCb;
    private TextView mProtocolTv;

    /**
     * The result reported on close; only a successful open call sets it to true.
     */
    boolean mIsOpenOk;

    /**
     * The argument keys used here must match the ones read back in onCreate.
     */
    public static MaibeiPreCreditFloatingFragment newInstance(String headImage, String name, String idNum) {
        MaibeiPreCreditFloatingFragment fragment = new MaibeiPreCreditFloatingFragment();
        Bundle args = new Bundle();
        args.putString("headUrl", headImage);
        args.putString("name", name);
        args.putString("idNum", idNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // checkAssert reports missing arguments, and the guard then leaves all three fields null
        // instead of crashing.
        CheckUtils.checkAssert(args != null, "args == null!!!");
        if (args != null) {
            mHeadUrl = args.getString("headUrl");
            mName = args.getString("name");
            mIdNum = args.getString("idNum");
        }
        // Reset so that closing the panel without a successful open reports false.
        mIsOpenOk = false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_maibei_pre_credit_fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.paysdk_cashier_maibei_pay_title;
    }

    @Override
    protected void setupSubViews(LayoutInflater inflater) {
        super.setupSubViews(inflater);
        mHeadImage = (WebImageView) mMainContainer.findViewById(R.id.maibei_pre_credit_head_image);
        int wPx = PFServerSizeUtils.getFinalSizeInDevice(HEAD_IMAGE_BASE_SIZE_WIDTH);
        int hPx = PFServerSizeUtils.getFinalSizeInDevice(HEAD_IMAGE_BASE_SIZE_HEIGHT);
        mHeadImage.setResizeImageUrl(mHeadUrl, wPx, hPx);
        mNameTv = (TextView) mMainContainer.findViewById(R.id.maibei_pre_credit_name_tv);
        mNameTv.setText(mName);
        mIdNumTv = (TextView) mMainContainer.findViewById(R.id.maibei_pre_credit_id_num_tv);
        mIdNumTv.setText(mIdNum);
        mOpenPayBtn = (Button) mMainContainer.findViewById(R.id.meibei_pre_credit_open_pay_btn);
        mOpenPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is hidden in both callbacks, so every request outcome clears it.
                showProgress();
                PaymentService.openPayMaibeiPreCredit(new RawCallback() {
                    @Override
                    public void onSuccess(String data) {
                        hideProgress();
                        mIsOpenOk = true;
                        // Success does not post the done event itself; onFragmentClosed posts it
                        // with the flag set here.
                        slideDownContentView();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hideProgress();
                        // On failure the panel stays open and the flag stays false, so the user
                        // can tap again.
                        mIsOpenOk = false;
                    }
                });
            }
        });
        mProtocolCb = (CheckBox) mMainContainer.findViewById(R.id.maibei_pre_credit_protocol_cb);
        // Keeps the button's enabled state in step with the checkbox; unchecking the box disables
        // the button again.
        mProtocolCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOpenPayBtn.setEnabled(isChecked);
            }
        });
        mProtocolTv = (TextView) mMainContainer.findViewById(R.id.maibei_pre_credit_protocol_text);
        initProtocolTv();
    }

    private void initProtocolTv() {
        TypedValue textColor = new TypedValue();
        // Fallback color resource, used when the current theme does not define
        // pf_brand_text_color.
        int defaultColor = R.color.mgjpf_brand_text_color;
        // With reference resolution on, resourceId holds the color resource the attribute points
        // to, which getColor then loads.
        if (getActivity().getTheme().resolveAttribute(R.attr.pf_brand_text_color, textColor, true)) {
            defaultColor = textColor.resourceId;
        }

        // Two entries, one for each protocol link; both use the same resolved color and differ
        // only in their text and the page they open.
        HighlightTextUtils.ColorLinkText[] colorLinkTexts = new HighlightTextUtils.ColorLinkText[2];
        colorLinkTexts[0] = new HighlightTextUtils.ColorLinkText.Builder()
                .setColor(getResources().getColor(defaultColor))
                .setText(getResources().getString(R.string.paysdk_cashier_maibei_pre_credit_agree_protocal1))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PFUriToActUtils.toUriAct(getActivity(), "https://f.example/credit/notice/1552");
                    }
                }).build();

        colorLinkTexts[1] = new HighlightTextUtils.ColorLinkText.Builder().setColor(getResources().getColor(defaultColor))
                .setText(getResources().getString(R.string.paysdk_cashier_maibei_pre_credit_agree_protocal2))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PFUriToActUtils.toUriAct(getActivity(), "https://f.example/credit/notice/1553");
                    }
                }).build();

        // The prefix text comes first, followed by the two links, and the result is rendered into
        // mProtocolTv.
        HighlightTextUtils.ins().appendTextTo(getString(R.string.paysdk_cashier_maibei_pre_credit_agree_protocal_prefix), colorLinkTexts).into(mProtocolTv);
    }

    @Override
    protected void onFragmentClosed() {
        super.onFragmentClosed();
        // Posted on every close, whether after a successful open or after a dismissal, so
        // listeners always receive an outcome.
        getBus().post(new MaibeiPreCreditOpenDoneEvent(mIsOpenOk));
    }

}
