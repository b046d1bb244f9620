package com.brivazo.mgjpfbasesdk.bindcard.api;

/**
 * desc: 绑卡service工厂
 */
public class BindCardServiceFactory {

    /**
     * bizCode 7 gets ModifyPhoneNumServiceImpl and any other code gets the default service. Each
     * call returns a new instance.
     */
    public static IBindCardService getService(int bizCode) {
        IBindCardService service = new DefaultBindCardServiceImpl();
        switch (bizCode) {
            case 7:
                service = new ModifyPhoneNumServiceImpl();
                break;
        }

        return service;
    }
}
