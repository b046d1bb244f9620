/*
 * Names the screen a FollowClickListener serves, so that FollowClickListener and FollowApi can
 * choose parameters, endpoints, analytics events and posted actions.
 */
package com.jalvatro.bizcommon.bizhelper.FollowHelper;

public enum FollowClickListenerType {
    FromBuyerTab("FromBuyerTab"),//从买手列表添加关注
    FromBuerSeacherResultByCountry("FromBuerSeacherResultByCountry"),//关注
    FromBuerMineFollow("FromBuerMineFollow"),//关注
    FromBuerSeacherResultByKey("FromBuerSeacherResultByKey"),//关注
    FromSubjectHistory("FromSubjectHistory"),//话题简介页面关注/取消关注话题
    FromShareOrderByTagAct("FromShareOrderByTagAct");//关注话题

    public final String mType;

    FollowClickListenerType(String type) {
        mType = type;
    }
}
