/*
 * Renders a list of ShareLabel items as clickable text chips inside a FlowLayout inflated from a
 * layout resource, and handles chip clicks according to a click type. Callers supply the analytics
 * parameter map and click type through setParams and pass labels through one of the setData
 * overloads, which store the labels and any styling and then rebuild every chip. Each chip's
 * listener reads the clickType and params fields when it is clicked, so a later setParams call
 * changes what existing chips do. Depending on the click type, a click posts a bus event after a
 * confirmation dialog, opens a share list for the label's url, records analytics events, or does a
 * mix of these.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.manager.eventbus.TSEvent;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.Fonts.FontTextView;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.ShareLabel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;

public class ShareLablesView extends LinearLayout {

    /**
     * Labels from the last setData call; every rebuild creates its chips from this list.
     */
    private ArrayList<ShareLabel> mShareLabels;
    FlowLayout mFlowLayout;
    Context mContext;
    /**
     * Only WITH_BORDER changes rendering: any other type value gives chips with no background
     * drawable.
     */
    public static final int WITH_BORDER = 1;
    public static final int NO_BORDER = 2;
    /**
     * Chips are bordered until a styled setData overload sets another type.
     */
    int type = WITH_BORDER;
    /**
     * Zero, the default, makes chips use 12 sp; a nonzero value is applied in pixels.
     */
    int textSize;
    /**
     * Zero, the default, makes chips use the red_fa565a color resource.
     */
    int textColor;
    /**
     * While this is null, chip clicks do nothing.
     */
    TypeEnum.ClickType clickType;
    /**
     * Shared by all chips and written to on click: several click types put the clicked label's id
     * under tagId before logging.
     */
    Map<String, String> params;

    public ShareLablesView(Context context) {
        this(context, null);
    }

    public ShareLablesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is inflated and mFlowLayout is looked
     * up once per view.
     */
    public ShareLablesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.share_lables, this);
        mContext = context;
        mFlowLayout = (FlowLayout) this.findViewById(R.id.flowlayout);

    }

    /**
     * Stores the list and rebuilds the chips right away.
     */
    public void setData(ArrayList<ShareLabel> shareLabels, Boolean waterfall) {
        this.mShareLabels = shareLabels;
        initView();

    }

    public void setData(ArrayList<ShareLabel> shareLabels) {

        setData(shareLabels, true);
    }

    /**
     * Styling is kept in fields, so a later plain setData(list) call reuses this styling.
     */
    public void setData(ArrayList<ShareLabel> shareLabels, int type, int textSize, int textColor) {
        this.textColor = textColor;
        this.type = type;
        this.textSize = textSize;

        setData(shareLabels, true);
    }
    public void setData(ArrayList<ShareLabel> shareLabels, int type, int textSize, int textColor,Boolean isroot) {
        this.textColor = textColor;
        this.type = type;
        this.textSize = textSize;

        setData(shareLabels, isroot);
    }
    /**
     * Removes all chips before adding new ones, so repeated calls replace the chips instead of
     * appending; a null or empty list leaves the layout visible but empty.
     */
    private void initView() {
        mFlowLayout.setVisibility(View.VISIBLE);
        mFlowLayout.removeAllViews();
        if (!ArrayUtils.isEmpty(mShareLabels)) {
            for (final ShareLabel label : mShareLabels) {
                // Null entries are skipped, so the chip count can be lower than the list size.
                if (label == null) {
                    continue;
                }

                View child = new FontTextView(getContext());
                child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (type == WITH_BORDER) {
                    child.setBackgroundResource(R.drawable.bg_grey_round_rect_frame_1);
                }
                // For example, textSize 36 gives 36 px text, while 0 gives 12 sp text.
                if (textSize != 0) {
                    ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                } else {
                    ((TextView) child).setTextSize(12f);
                }

                // Padding is 9 dp left and right and 6 dp top and bottom, converted to pixels for
                // the screen density.
                int paddingLR = Utils.dip2px(getContext(), 9f);
                int paddingTB = Utils.dip2px(getContext(), 6f);

                child.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
                if(textColor!=0){
                    ((TextView) child).setTextColor(textColor);
                }else {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.red_fa565a));
                }
                ((TextView) child).setText(label.tag_name);
                ((TextView) child).setGravity(Gravity.CENTER);
                // The listener captures the loop's final label, so each chip reports its own id
                // and url.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickType != null) {
                            // Casts mContext to BaseAct to show the dialog; the positive button
                            // posts an Intent with action order_comment_tag_choose carrying the
                            // label id as a string in tagId, and the negative button does nothing.
                            if (clickType == TypeEnum.ClickType.OrderComment) {
                                ((BaseAct) mContext).showDialog("确定删除该标签？", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent("order_comment_tag_choose");
                                        intent.putExtra("tagId", label.id + "");
                                        TSEvent.getBus().post(intent);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                            } else if (clickType == TypeEnum.ClickType.ShareTab) {
                                TS2Act.toShareList(mContext, label.url);
                                TCAgent.onEvent(mContext, "淘星球列表页－晒单内容标签描述点击", "标签");
                                CollectUserData.collectEvent(mContext, "510009", "晒单标签点击", params);
                            }else if (clickType == TypeEnum.ClickType.MineShare) {

                                // The tagId entry stays in the shared map after this click; the
                                // event id is 510041 only when isSame is exactly "true", otherwise
                                // 510017.
                                params.put("tagId", label.id + "");
                                String isme=params.get("isSame");
                                if(!TextUtils.isEmpty(isme)&&"true".equals(isme)){
                                    CollectUserData.collectEvent(mContext, "510041", "晒单标签点击", params);
                                }else{
                                    CollectUserData.collectEvent(mContext, "510017", "晒单标签点击", params);
                                }

                                // eventType picks the page (Mine "0" or Ta "1") and tabType picks
                                // the tab (SHARE "0" or LIKES "1"); for example eventType "1" with
                                // tabType "1" logs the ta likes event, and unmatched values log no
                                // TCAgent event.
                                String eventType=params.get("eventType");
                                String tabType=params.get("tabType");
                                if (!TextUtils.isEmpty(eventType)&&!TextUtils.isEmpty(tabType)) {
                                    if (Mine.equals(eventType)) {
                                        if (tabType.equals(SHARE)) {
                                            TCAgent.onEvent(mContext, "个人主页－我的晒单晒单内容标签点击", "我的晒单标签");
                                        } else if (tabType.equals(LIKES)) {
                                            TCAgent.onEvent(mContext, "个人主页－我赞过的晒单晒单内容标签点击", "我赞过的晒单标签");
                                        }
                                    }else if(Ta.equals(eventType)){
                                        if (tabType.equals(SHARE)) {
                                            TCAgent.onEvent(mContext, "ta人主页－ta的晒单晒单内容标签点击", "ta的晒单标签");
                                        } else if (tabType.equals(LIKES)) {
                                            TCAgent.onEvent(mContext, "ta人主页－ta赞过的晒单晒单内容标签点击", "ta赞过的晒单标签");
                                        }
                                    }

                                }

                            }else if(clickType == TypeEnum.ClickType.ShareDetail){
                                // ShareDetail, AllTab and FollowTab all store tagId, log one event
                                // and open the share list for label.url; only the order of logging
                                // and navigation differs.
                                params.put("tagId", label.id + "");

                                TS2Act.toShareList(mContext, label.url);
                                CollectUserData.collectEvent(mContext, "540048", "晒单内容点击", params);
                            }else if(clickType == TypeEnum.ClickType.ShareTags){
                                // ShareTags only logs the click and does not navigate.
                                params.put("tagId", label.id + "");
                                CollectUserData.collectEvent(mContext, "510021", "晒单标签点击", params);

                            }else if(clickType == TypeEnum.ClickType.AllTab){
                                params.put("tagId", label.id + "");
                                CollectUserData.collectEvent(mContext, "540029", "精选页晒单点击", params);
                                TS2Act.toShareList(mContext, label.url);
                            }else if(clickType ==TypeEnum.ClickType.FollowTab){
                                params.put("tagId", label.id + "");
                                CollectUserData.collectEvent(mContext, "540031", "关注页晒单点击", params);
                                TS2Act.toShareList(mContext, label.url);
                            }

                        }
                    }
                });
                mFlowLayout.addView(child);
            }
        }
    }
    /**
     * Codes compared with the eventType and tabType values taken from params.
     */
    String Mine="0";
    String Ta="1";
    String SHARE="0";
    String LIKES="1";


    /**
     * The map is stored by reference and clicks write tagId into it, so the caller's own map gains
     * that entry.
     */
    public void setParams(Map<String, String> params, TypeEnum.ClickType clickType) {
        this.params = params;
        this.clickType = clickType;
    }
}
