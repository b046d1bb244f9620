/*
 * Response whose rst wraps one Family: a name, a list of AppModle links and a list of Function
 * icons, each Function carrying type, resource id, count, title and image and jump urls.
 */
package com.belvitix.customer.biz.social.mine.api.resp;

import com.belvitix.customer.biz.social.mine.api.model.AppModle;
import com.taltedex.net.volley.response.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyResp extends BaseResp {
    Rst rst;

    public Rst getRst() {
        return rst;
    }


    public static class Family implements Serializable {
        public String name;

        public ArrayList<AppModle> list;

        public ArrayList<Function> iconList;

    }

    public static class Function implements Serializable {
        public int type;
        public int resId;
        public int num;
        public String title;
        public String image_url;//图片url
        public String jump_url;//跳转url
    }


    /**
     * Inner, non-static class: each instance needs an enclosing FamilyResp.
     */
    public class Rst implements Serializable {

        Family familyApp;

        public Family getFamilyApp() {
            return familyApp;
        }
    }
}
