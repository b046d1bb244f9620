/*
 * Declares the singleton-scoped Dagger graph built from AppModule: each accessor returns the
 * module's shared instance of that type, and inject fills the injectable fields of a cashier desk
 * activity. ComponentHolder builds and hands out the instance of this component.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.actmodel.MaibeiInstallmentModel;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpaysdk.pay.PaymentFactory;
import com.brivazo.mgjpaysdk.util.PFPageTracker;
import com.brivazo.mgjpaysdk.util.Toaster;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent
{
    Bus bus();

    PaysdkApi payApi();

    PaymentService paymentService();

    PaymentFactory paymentFactory();

    MaibeiInstallmentModel maibeiInstallmentModel();

    CheckoutDeskModel checkoutDeskModel();

    Toaster toaster();

    PFPageTracker pageTracker();

    PFPwdApi pwdApi();

    void inject(MGCashierDeskAct act);
}
