/*
 * Declares the chat-related calls, most of them keyed by a device id (dvid), or a list of them for
 * easemob_infos. They also cover anonymous push settings, message history and contacts, the
 * comment list and message deletion.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.model.ContactModels;
import com.belvitix.customer.api.model.DeleteContactsModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.api.resp.EasemobAnonymousResp;
import com.belvitix.customer.api.resp.EasemobCSResp;
import com.belvitix.customer.api.resp.EasemobHistoryResp;
import com.belvitix.customer.api.resp.EasemobInfoResp;
import com.belvitix.customer.api.resp.EasemobInfosResp;

import java.util.List;

/**
 * Every method takes a Class tag first and reports through an HttpCallBackBiz.
 */
public interface IEasemob {

    /** 
     * 获取环信设备信息 
     */
    void easemob_info(Class clazzTag, String dvid, HttpCallBackBiz<EasemobInfoResp> callBack);

    /** 
     * 获取环信设备信息 
     */
    void easemob_infos(Class clazzTag, List<String> dvids,
            HttpCallBackBiz<EasemobInfosResp> easemobInfosResp);

    /** 
     * 设置匿名消息推送 
     */
    void easemob_anonymous(Class clazzTag, boolean status, HttpCallBackBiz<EasemobAnonymousResp> callBack);

    /** 
     * 获取环信用户详细信息 
     */
    void easemob_getcs(Class clazzTag, String dvid, HttpCallBackBiz<EasemobCSResp> callBack);

    /**
     * Takes a date string, a dvid string and a long named strExFrom.
     */
    void easemob_getHistory(Class clazzTag, String strDate, String strDvid, long strExFrom,
            HttpCallBackBiz<EasemobHistoryResp> callback);

    /** 
     * 官方客服列表，所有聊天 
     */
    void easemob_getallcontacts(Class clazzTag, String dvid,
            HttpCallBackBiz<ContactModels> callback);


    /**
     * Paged by page number alone, with no lastTime argument.
     */
    void comment_list(Class clazzTag, int page,
            HttpCallBackBiz<CommentListResp> commentListResp);

    /**
     * Takes the contacts to delete as a DeleteContactsModel and replies with a bare BaseResp.
     */
    void delete_msg(Class clazzTag, DeleteContactsModel mContactModel,HttpCallBackBiz<BaseResp> likeOrComRespHttpCallBackBiz);



}
