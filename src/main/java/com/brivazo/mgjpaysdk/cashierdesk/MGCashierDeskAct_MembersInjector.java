/*
 * Dagger MembersInjector for MGCashierDeskAct. It first runs the injector for the
 * CashierDeskLikeAct supertype, then fills mModel, mPaymentFactory and mPageTracker from their
 * providers. create is a static factory that takes the same four arguments as the constructor.
 */
package com.brivazo.mgjpaysdk.cashierdesk;

import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.pay.PaymentFactory;
import com.brivazo.mgjpaysdk.util.PFPageTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MGCashierDeskAct_MembersInjector implements MembersInjector<MGCashierDeskAct> {
    private final MembersInjector<CashierDeskLikeAct> supertypeInjector;
    private final Provider<CheckoutDeskModel> mModelProvider;
    private final Provider<PaymentFactory> mPaymentFactoryProvider;
    private final Provider<PFPageTracker> mPageTrackerProvider;

    public MGCashierDeskAct_MembersInjector(
            MembersInjector<CashierDeskLikeAct> supertypeInjector,
            Provider<CheckoutDeskModel> mModelProvider,
            Provider<PaymentFactory> mPaymentFactoryProvider,
            Provider<PFPageTracker> mPageTrackerProvider) {
        // These assert checks fire only when the JVM runs with assertions enabled; otherwise a
        // null provider is accepted here and fails later inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mModelProvider != null;
        this.mModelProvider = mModelProvider;
        assert mPaymentFactoryProvider != null;
        this.mPaymentFactoryProvider = mPaymentFactoryProvider;
        assert mPageTrackerProvider != null;
        this.mPageTrackerProvider = mPageTrackerProvider;
    }

    @Override
    public void injectMembers(MGCashierDeskAct instance) {
        // A null instance fails fast with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are injected before the subclass's own. Each field takes a get() from
        // its provider on every call, and whether that yields a new object depends on the
        // provider.
        supertypeInjector.injectMembers(instance);
        instance.mModel = mModelProvider.get();
        instance.mPaymentFactory = mPaymentFactoryProvider.get();
        instance.mPageTracker = mPageTrackerProvider.get();
    }

    public static MembersInjector<MGCashierDeskAct> create(
            MembersInjector<CashierDeskLikeAct> supertypeInjector,
            Provider<CheckoutDeskModel> mModelProvider,
            Provider<PaymentFactory> mPaymentFactoryProvider,
            Provider<PFPageTracker> mPageTrackerProvider) {
        return new MGCashierDeskAct_MembersInjector(
                supertypeInjector,
                mModelProvider,
                mPaymentFactoryProvider,
                mPageTrackerProvider);
    }
}
