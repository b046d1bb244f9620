/*
 * Returns a new service on each call: ModifyPhoneNumServiceImpl for FROM_MOBILE_CHANGE_BINDCARD
 * and DefaultBindCardServiceImpl for any other code.
 */
package com.brivazo.mgjpfbasesdk.bindcard.api;

import com.brivazo.mgjpfbasesdk.bindcard.util.PFBindCardConst;

/**
 * desc: 绑卡service工厂
 */
public class BindCardServiceFactory {

    public static IBindCardService getService(int bizCode) {
        IBindCardService service = new DefaultBindCardServiceImpl();
        switch (bizCode) {
            case PFBindCardConst.FROM_MOBILE_CHANGE_BINDCARD:
                service = new ModifyPhoneNumServiceImpl();
                break;
        }

        return service;
    }
}
