package com.belvitix.customer.biz.social.mine.api;

import com.belvitix.customer.biz.social.mine.api.resp.FamilyResp;
import com.belvitix.customer.biz.social.mine.api.resp.MineStatisticResp;
import com.belvitix.customer.biz.social.mine.api.resp.UserInfoResp;
import com.taltedex.net.volley.HttpCallBackBiz;

/**
 * 个人中心相关网络请求
 */
public interface IMine {

    //获取统计值接口
    void order_statistic(Class clazz,HttpCallBackBiz<MineStatisticResp> mineStatisticRespHttpCallBackBiz);

    //个人中心初始化接口
    void user_personalCenter(Class clazz,HttpCallBackBiz<UserInfoResp> userInfoRespHttpCallBackBiz);
    //获取家庭应用接口
    void getFamilyApp(Class clazz,HttpCallBackBiz<FamilyResp> familyRespHttpCallBackBiz);

}
