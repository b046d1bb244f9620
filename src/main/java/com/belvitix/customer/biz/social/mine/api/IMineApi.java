/*
 * Issues the personal-center GET requests through the shared APIHelper, using a single lazily
 * created instance. Each request sends an empty parameter map and passes the typed result to the
 * caller's callback.
 */
package com.belvitix.customer.biz.social.mine.api;

import com.belvitix.customer.biz.social.mine.api.resp.FamilyResp;
import com.belvitix.customer.biz.social.mine.api.resp.MineStatisticResp;
import com.belvitix.customer.biz.social.mine.api.resp.UserInfoResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.HashMap;

public class IMineApi implements IMine {
    private static IMineApi iMineApi = null;
    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public  static IMineApi getInstance(){
        if(iMineApi == null){
            iMineApi = new IMineApi();
        }
        return iMineApi;
    }
    /**
     * Private, so instances come only from getInstance.
     */
    private IMineApi(){

    }
    @Override
    public void order_statistic(Class clazz,HttpCallBackBiz<MineStatisticResp> mineStatisticRespHttpCallBackBiz) {
        HashMap<String ,String> params = new HashMap<String, String>();
        // The last argument to get2 is true here and for personal center, and false only for the
        // family request.
        APIHelper.getInstance().get2(clazz,"/user/order/statisticNew",params,MineStatisticResp.class,mineStatisticRespHttpCallBackBiz,true);


    }

    @Override
    public void user_personalCenter(Class clazz,HttpCallBackBiz<UserInfoResp> userInfoRespHttpCallBackBiz) {
        HashMap<String ,String> params = new HashMap<String, String>();

        APIHelper.getInstance().get2(clazz,"/user/user/personalCenter",params,UserInfoResp.class,userInfoRespHttpCallBackBiz,true);
    }

    @Override
    public void getFamilyApp(Class clazz,HttpCallBackBiz<FamilyResp> familyRespHttpCallBackBiz) {
        HashMap<String ,String> params = new HashMap<String, String>();

        APIHelper.getInstance().get2(clazz,"/user/opPosition/family",params,FamilyResp.class,familyRespHttpCallBackBiz,false);
    }

}
