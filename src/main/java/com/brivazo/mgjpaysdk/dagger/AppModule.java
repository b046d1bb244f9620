/*
 * Supplies the payment SDK's shared objects to Dagger, and each provider is @Singleton, so one
 * PaysdkApi built on BaseApi.getInstance() is shared by the checkout desk model, the installment
 * model and the payment service. The Application passed to the constructor is the Context handed
 * out to the graph.
 */
package com.brivazo.mgjpaysdk.dagger;

import android.app.Application;
import android.content.Context;

import com.ixronex.mgevent.MGEvent;
import com.bellano.api.BaseApi;
import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.actmodel.MaibeiInstallmentModel;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.pay.PaymentFactory;
import com.brivazo.mgjpaysdk.util.PFPageTracker;
import com.brivazo.mgjpaysdk.util.Toaster;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule
{
    /**
     * Held for the module's lifetime and returned as the graph's Context.
     */
    private final Application app;

    public AppModule(Application app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public Bus provideBus()
    {
        // Reuses MGEvent's bus rather than creating one, so posts reach subscribers registered on
        // that bus.
        return MGEvent.getBus();
    }

    @Provides
    @Singleton
    public PaysdkApi providePaysdkApi()
    {
        return new PaysdkApi(BaseApi.getInstance());
    }

    @Provides
    @Singleton
    public CheckoutDeskModel provideCheckoutDeskModel(PaysdkApi api)
    {
        return new CheckoutDeskModel(api);
    }

    @Provides
    @Singleton
    public PaymentService providePaymentService(Toaster toaster, PaysdkApi api)
    {
        return new PaymentService(toaster, api);
    }

    @Provides
    @Singleton
    public PaymentFactory providePaymentFactory()
    {
        return new PaymentFactory();
    }

    @Provides
    @Singleton
    public MaibeiInstallmentModel provideMaibeiInstallmentModel(PaysdkApi api)
    {
        return new MaibeiInstallmentModel(api);
    }

    @Provides
    @Singleton
    public Toaster provideToaster()
    {
        // Calls provideContext() directly instead of taking a Context parameter; that method only
        // returns the stored Application, so the Toaster gets the same object.
        return new Toaster(provideContext());
    }

    @Provides
    @Singleton
    public PFPageTracker providePageTracker()
    {
        return new PFPageTracker();
    }

    @Provides
    @Singleton
    public PFPwdApi providePFPwdApi()
    {
        return new PFPwdApi();
    }
}
