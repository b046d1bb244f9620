/*
 * Builds the pay SDK's object graph from one AppModule. Builder checks the module and passes
 * itself to the private constructor, and initialize wires one provider per binding. Each accessor
 * then just calls get on its provider, and inject hands three of those providers to the cashier
 * desk activity. Bindings that need others (the checkout desk model, payment service and Maibei
 * installment model) receive the PaysdkApi or Toaster provider fields. Those fields must already
 * be assigned when the factory is created, so the order of steps in initialize is load-bearing.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.actmodel.MaibeiInstallmentModel;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct;
import com.brivazo.mgjpaysdk.cashierdesk.MGCashierDeskAct_MembersInjector;
import com.brivazo.mgjpaysdk.pay.PaymentFactory;
import com.brivazo.mgjpaysdk.util.PFPageTracker;
import com.brivazo.mgjpaysdk.util.Toaster;
import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * The AppComponent over one AppModule, in the form Dagger generates it: every binding is a
 * singleton of this component, made on first use.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is assigned once, in initialize, and is read only by the accessor for
     * the same binding or by the members injector.
     */
    private Provider<Bus> provideBusProvider;
    private Provider<PaysdkApi> providePaysdkApiProvider;
    private Provider<CheckoutDeskModel> provideCheckoutDeskModelProvider;
    private Provider<Toaster> provideToasterProvider;
    private Provider<PaymentService> providePaymentServiceProvider;
    private Provider<PaymentFactory> providePaymentFactoryProvider;
    private Provider<MaibeiInstallmentModel> provideMaibeiInstallmentModelProvider;
    private Provider<PFPageTracker> providePageTrackerProvider;
    private Provider<PFPwdApi> providePFPwdApiProvider;
    private MembersInjector<MGCashierDeskAct> mGCashierDeskActMembersInjector;

    private DaggerAppComponent(Builder builder) {
        // This is checked only when Java assertions are enabled. Since the constructor is private
        // and only build calls it, builder is never null in practice.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Bus, PaysdkApi, Toaster, PaymentFactory, PageTracker and PFPwdApi factories take only
        // the module, so these lines could move freely among themselves.
        this.provideBusProvider = ScopedProvider.create(AppModule_ProvideBusFactory.create(builder.appModule));
        this.providePaysdkApiProvider = ScopedProvider.create(AppModule_ProvidePaysdkApiFactory.create(builder.appModule));
        // This must stay after providePaysdkApiProvider is assigned. The factory receives the
        // field's value at this moment, so moving the line up would hand it null.
        this.provideCheckoutDeskModelProvider = ScopedProvider.create(
                AppModule_ProvideCheckoutDeskModelFactory.create(builder.appModule, providePaysdkApiProvider));
        this.provideToasterProvider = ScopedProvider.create(AppModule_ProvideToasterFactory.create(builder.appModule));
        // This needs both the Toaster and PaysdkApi providers already assigned. Because both read
        // the one scoped PaysdkApi provider, this service and the desk model share a single
        // PaysdkApi instance within this component.
        this.providePaymentServiceProvider = ScopedProvider.create(AppModule_ProvidePaymentServiceFactory.create(
                builder.appModule, provideToasterProvider, providePaysdkApiProvider));
        this.providePaymentFactoryProvider = ScopedProvider.create(AppModule_ProvidePaymentFactoryFactory.create(builder.appModule));
        this.provideMaibeiInstallmentModelProvider = ScopedProvider.create(
                AppModule_ProvideMaibeiInstallmentModelFactory.create(builder.appModule, providePaysdkApiProvider));
        this.providePageTrackerProvider = ScopedProvider.create(AppModule_ProvidePageTrackerFactory.create(builder.appModule));
        this.providePFPwdApiProvider = ScopedProvider.create(AppModule_ProvidePFPwdApiFactory.create(builder.appModule));
        // A no-op injector is passed for CashierDeskLikeAct, so nothing is injected at that level.
        // The three scoped providers supply what MGCashierDeskAct itself receives.
        this.mGCashierDeskActMembersInjector = MGCashierDeskAct_MembersInjector.create(
                MembersInjectors.<com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct>noOp(),
                provideCheckoutDeskModelProvider, providePaymentFactoryProvider, providePageTrackerProvider);
    }

    @Override
    public Bus bus() {
        return provideBusProvider.get();
    }

    @Override
    public PaysdkApi payApi() {
        return providePaysdkApiProvider.get();
    }

    @Override
    public PaymentService paymentService() {
        return providePaymentServiceProvider.get();
    }

    @Override
    public PaymentFactory paymentFactory() {
        return providePaymentFactoryProvider.get();
    }

    @Override
    public MaibeiInstallmentModel maibeiInstallmentModel() {
        return provideMaibeiInstallmentModelProvider.get();
    }

    @Override
    public CheckoutDeskModel checkoutDeskModel() {
        return provideCheckoutDeskModelProvider.get();
    }

    @Override
    public Toaster toaster() {
        return provideToasterProvider.get();
    }

    @Override
    public PFPageTracker pageTracker() {
        return providePageTrackerProvider.get();
    }

    @Override
    public PFPwdApi pwdApi() {
        return providePFPwdApiProvider.get();
    }

    @Override
    public void inject(MGCashierDeskAct act) {
        // This injects the desk model, payment factory and page tracker into the given activity.
        // Calling it again, or with another activity, hands over the same cached instances.
        mGCashierDeskActMembersInjector.injectMembers(act);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * The check is needed because every factory in initialize is handed builder.appModule.
         * Without a module the component would be built over null instead of failing here.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Null is rejected with NullPointerException, which is distinct from the
            // IllegalStateException that build throws when this setter was never called.
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }
    }
}
