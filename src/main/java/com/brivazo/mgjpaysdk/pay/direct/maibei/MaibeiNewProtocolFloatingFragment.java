/*
 * A floating panel that asks the user to accept a list of Maibei protocols before paying. It gets
 * the protocol data through its arguments and builds one row per protocol, each with a checkbox
 * and a tappable linked title. A count of checked boxes decides whether the OK button is enabled.
 * Pressing OK reports the reading to PaymentService, stores the current user id in shared
 * preferences and slides the panel down. When the panel then closes, a
 * MaibeiNewProtocolCheckedEvent is posted on the bus.
 */
package com.brivazo.mgjpaysdk.pay.direct.maibei;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellano.api.RawCallback;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.data.MaibeiProtocolData;
import com.brivazo.mgjpfbasesdk.fragment.PFFloatingFragment;
import com.brivazo.mgjpfbasesdk.user.PFUserManager;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.HighlightTextUtils;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;

public class MaibeiNewProtocolFloatingFragment extends PFFloatingFragment {

    /**
     * Set from the arguments in onCreate; setupSubViews relies on it being present.
     */
    private MaibeiProtocolData mData;

    /*package*/int mCheckedProtocolCount;

    /*package*/boolean mIsProtocolRead;

    public MaibeiNewProtocolFloatingFragment() {
    }

    /**
     * Passes the data as a Serializable argument so it is kept with the fragment's arguments. Use
     * this rather than the empty constructor, because onCreate reads the data from the arguments.
     */
    public static MaibeiNewProtocolFloatingFragment newInstance(MaibeiProtocolData data) {
        MaibeiNewProtocolFloatingFragment f = new MaibeiNewProtocolFloatingFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.paysdk_maibei_protocol_fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.paysdk_cashier_maibei_pay_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        CheckUtils.checkAssert(args != null, "args == null!!!");
        if (args != null) {
            mData = (MaibeiProtocolData) args.getSerializable("data");
            // The count starts at the number of protocols, and the checkbox listeners change it
            // from there.
            mCheckedProtocolCount = mData.getList().size();
        }
        // Starts false, so nothing is posted on close until OK is pressed.
        mIsProtocolRead = false;
    }

    @Override
    protected void setupSubViews(LayoutInflater inflater) {
        super.setupSubViews(inflater);

        TextView tip = (TextView) mMainContainer.findViewById(R.id.maibei_new_protocol_tip_label);
        tip.setText(mData.getSubject());

        LinearLayout p = (LinearLayout) mMainContainer.findViewById(R.id.protocols_container);
        final Button button = (Button) mMainContainer.findViewById(R.id.ok_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome of the server call is not awaited: setting the read flag, saving the
                // uid and closing happen right away, whatever the response.
                PaymentService.instance(getActivity()).hasReadMaibeiProtocols(new RawCallback() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
                mIsProtocolRead = true;
                String uid = PFUserManager.getInstance().getUid();
                // Stores the uid as the value of this key, so the saved value tells which user
                // accepted.
                getActivity().getSharedPreferences("paysdk_maibei_protocol_prefs", Context.MODE_PRIVATE)
                        .edit().putString("paysdk_maibei_is_protocol_checked", uid).apply();
                slideDownContentView();
            }
        });

        for (final MaibeiProtocolData.ProtocolItem item : mData.getList()) {
            RelativeLayout layout = (RelativeLayout) inflater
                    .inflate(R.layout.paysdk_maibei_protocol_item_ly, p, false);
            CheckBox cb = (CheckBox) layout.findViewById(R.id.maibei_protocol_cb);
            TypedValue value = new TypedValue();
            // Uses the theme's circle checkbox drawable only if the theme defines the attribute;
            // otherwise the layout's default stays.
            if (getActivity().getTheme()
                    .resolveAttribute(R.attr.pf_checkbox_circle_bg, value, true)) {
                cb.setButtonDrawable(value.resourceId);
            }
            TextView tv = (TextView) layout.findViewById(R.id.maibei_protocol_text);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Each tick adds one and each untick removes one, and the OK button is
                    // recomputed after every change.
                    if (isChecked) {
                        mCheckedProtocolCount++;
                    } else {
                        mCheckedProtocolCount--;
                    }
                    button.setEnabled(shouldEnableOKBtn());
                }
            });
            // The protocol title becomes colored link text that opens the item's link.
            HighlightTextUtils.ColorLinkText text = new HighlightTextUtils.ColorLinkText.Builder()
                    .setText(item.getTitle())
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PFUriToActUtils.toUriAct(getActivity(), item.getLink());
                        }
                    })
                    .setColor(getResources().getColor(R.color.mgjpf_brand_text_color))
                    .build();
            // The linked title is inserted into the shared item text template and rendered into
            // the row's TextView.
            HighlightTextUtils.ins()
                    .formatTextWith(
                            getResources().getString(R.string.paysdk_maibei_protocol_item_text),
                            text)
                    .into(tv);
            p.addView(layout);
        }
    }

    /**
     * True only when the count equals the number of protocols. With 2 protocols, a count of 2
     * enables OK, while 1 or 3 disables it.
     */
    final boolean shouldEnableOKBtn() {
        if (mCheckedProtocolCount == mData.getList().size()) {
            return true;
        }

        return false;
    }

    @Override
    protected void onFragmentClosed() {
        super.onFragmentClosed();
        // Closing without pressing OK posts nothing.
        if (mIsProtocolRead) {
            getBus().post(new MaibeiNewProtocolCheckedEvent());
        }
    }
}
