/*
 * Shows a list of ShareLabel items as tappable text chips inside a FlowLayout inflated from
 * share_lables. The setData overloads store the list, optionally setting style fields first, then
 * rebuild every chip from scratch using whatever style values are current at that moment.
 * setParams sets clickType and params, which decide what a tap does: confirm a deletion, open a
 * list through TS2Act, or log an analytics event with params. Listeners read clickType and params
 * only when tapped, so setParams may come before or after setData.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.manager.TSEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class ShareLabelsView extends LinearLayout {
    Context mContext;
    FlowLayout mFlowLayout;
    /**
     * Kept as the caller's list reference; the rebuild iterates it directly.
     */
    private ArrayList<ShareLabel> mShareLabels;
    int textSize;
    int textColor;
    /**
     * Any value other than WITH_BORDER draws no background. The constructor defaults to
     * WITH_BORDER, so the background stays unless a styled overload sets another type.
     */
    int type;
    public static final int WITH_BORDER = 1;
    public static final int NO_BORDER = 2;
    /**
     * While null, chips are built but taps do nothing.
     */
    TypeEnum.ClickType clickType;
    /**
     * The caller's map itself is stored, so the tagId written on tap lands in the caller's map
     * too.
     */
    Map<String,String> params;
    public ShareLabelsView(Context context) {
        this(context,null);
    }

    public ShareLabelsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    String Mine="0";

    String Ta="1";

    String SHARE="0";
    String LIKES="1";
    public ShareLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        type=WITH_BORDER;
        // Inflation must happen here, because the rebuild in setData uses mFlowLayout without
        // checking it.
        initView(context);
    }
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.share_lables,this);
        mContext=context;
        mFlowLayout= (FlowLayout) findViewById(R.id.flowlayout);
    }

    /**
     * Leaves type, textSize and textColor as they were, so an earlier styled call still applies.
     */
    public void setData(ArrayList<ShareLabel> shareLabels) {
        setData(shareLabels, true);
    }

    public void setData(ArrayList<ShareLabel> shareLabels, int type, int textSize, int textColor) {
        this.textColor=textColor;
        this.type=type;
        this.textSize=textSize;
        setData(shareLabels, true);
    }
    public void setData(ArrayList<ShareLabel> shareLabels, int type, int textSize, int textColor,Boolean bBig) {
        this.textColor=textColor;
        this.type=type;
        this.textSize=textSize;
        setData(shareLabels,bBig);
    }
    public void setData(ArrayList<ShareLabel> shareLabels, Boolean bBig) {
        mShareLabels=shareLabels;
        initView();
    }
    private void initView() {
        mFlowLayout.setVisibility(VISIBLE);
        // Clearing first makes repeated setData calls replace the chips instead of appending to
        // them.
        mFlowLayout.removeAllViews();
        // A null or empty list leaves the FlowLayout visible but with no chips.
        if (ArrayUtils.isListEmpty(mShareLabels)) {
        } else {
            for (final ShareLabel shareLabel : mShareLabels) {
                // Null entries are skipped without leaving a gap or placeholder.
                if (shareLabel!=null) {
                    TextView textView=new FontTextView(getContext());
                    // Dips are converted per screen density, so at density 2.0 this is 18 px
                    // horizontal and 12 px vertical padding.
                    int paddingW = Utils.dip2px(getContext(), 9f);
                    int paddingH = Utils.dip2px(getContext(), 6f);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (type==WITH_BORDER){
                        textView.setBackgroundColor(Color.parseColor("#FEEEEE"));
                    }
                    // textSize stays 0 unless a setData overload that takes it was called first.
                    // A size of 0 counts as unset and keeps the TextView's default size.
                    if (textSize!=0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }
                    textView.setPadding(paddingW, paddingH, paddingW, paddingH);
                    // A color of 0 counts as unset and falls back to red_fa565a, so fully
                    // transparent black cannot be chosen.
                    if (textColor!=0) {
                        textView.setTextColor(textColor);
                    }else {
                        textView.setTextColor(getResources().getColor(R.color.red_fa565a));
                    }
                    textView.setText(shareLabel.tag_name);
                    textView.setGravity(Gravity.CENTER);
                    // shareLabel is final in the loop, so each chip's listener reports its own
                    // label rather than the last one.
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickType!=null) {
                                // Casting mContext to BaseAct means this mode works only when the
                                // view was built with a BaseAct context. Only the confirm button
                                // posts the tag id as a string on the TSEvent bus; cancel does
                                // nothing.
                                if (clickType== TypeEnum.ClickType.OrderComment) {
                                    ((BaseAct) mContext).showDialog("确定删除该标签？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent("order_comment_tag_choose");
                                            intent.putExtra("tagId", shareLabel.id+"");
                                            TSEvent.getBus().post(intent);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                } else if (clickType== TypeEnum.ClickType.ShareTab){
                                    // Navigates first, then logs with params as given, without
                                    // adding tagId.
                                    TS2Act.toShareList(mContext, shareLabel.url);

                                    com.belvitix.users.analysis.CollectUserData.onEvent(mContext,"510009","晒单标签点击",params);
                                }else if (clickType== TypeEnum.ClickType.MineShare){
                                    // Each tap overwrites the previous tagId. An isSame value of
                                    // exactly "true" picks the first event id; anything else,
                                    // including absence, picks the second.
                                    params.put("tagId", "" + shareLabel.id);
                                    String isSame = params.get("isSame");
                                    if (!TextUtils.isEmpty(isSame)&&"true".equals(isSame)){
                                        com.belvitix.users.analysis.CollectUserData.onEvent(mContext,"510041","晒单标签点击",params);
                                    }else {
                                        com.belvitix.users.analysis.CollectUserData.onEvent(mContext,"510017","晒单标签点击",params);
                                    }

                                }else if (clickType== TypeEnum.ClickType.ShareTags){
                                    // Only logs; this mode never navigates.
                                    params.put("tagId", "" + shareLabel.id);
                                    com.belvitix.users.analysis.CollectUserData.onEvent(mContext,"510021","晒单标签点击",params);
                                }else {
                                    // Labels with an empty or null url do nothing at all, not even
                                    // logging. "shareorderlist" is checked first, so a url
                                    // containing both markers logs only tagName; a url with
                                    // neither marker still navigates without logging.
                                    if (!TextUtils.isEmpty(shareLabel.url)) {
                                        if (shareLabel.url.contains("shareorderlist")) {
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("tagName", shareLabel.tag_name);
                                            MGVegetaGlass.instance().event("10002006", data);
                                        } else if (shareLabel.url.contains("sharelistcollection")) {
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("brandName", shareLabel.tag_name);
                                            MGVegetaGlass.instance().event("10002007", data);
                                        }
                                        TS2Act.toShareList(mContext, shareLabel.url);
                                    }
                                }
                            }
                        }
                    });
                    mFlowLayout.addView(textView);
                }
            }
        }
    }
    /**
     * Both values are stored by reference and read at tap time, so later changes to the map show
     * up in events.
     */
    public void setParams(Map<String,String> params,TypeEnum.ClickType clickType){
        this.params=params;
        this.clickType=clickType;
    }
}
