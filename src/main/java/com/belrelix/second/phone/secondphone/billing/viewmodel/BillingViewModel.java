/*
 * Abstract base view model for subscription billing: it builds a billing manager whose purchase
 * results are forwarded to the handler a subclass supplies through getBillingViewModelInterface.
 * Registration by subscription runs as an Rx chain that, after the server call, syncs contacts and
 * reports purchase analytics; each of these side steps swallows its own failures, so the
 * registration response passes through unchanged. Subscription offers are fetched from the server,
 * narrowed to trial plans and then resolved to store SkuDetails. The subscriptionPlans list is
 * shared state searched by getWeeklySku and getMonthlySku; this class only reads it, so it must be
 * filled before those lookups find anything.
 */
package com.belrelix.second.phone.secondphone.billing.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import android.app.Application;

import com.belrelix.second.phone.secondphone.analytics.AnalyticsWrapper;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.billing.Billing;
import com.belrelix.second.phone.secondphone.billing.BillingManagerRx;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.PurchaseRecord;
import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;
import com.belrelix.second.phone.secondphone.io.repositories.AccountRepository;
import com.belrelix.second.phone.secondphone.io.repositories.ContactRepository;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BillingViewModel extends BaseViewModel {

    /**
     * Product ids compared against SkuDetails.getSku() in getWeeklySku and getMonthlySku.
     */
    public static final String SUBSCRIPTION_WEEKLY = "asp.sub.1w.3d.trial";
    public static final String SUBSCRIPTION_MONTHLY = "asp.sub.1m.3d.trial_2";
    public static final Companion Companion = new Companion();

    public final AccountRepository accRepo;
    public final PhoneApiManager api;
    public final ContactRepository contactRepo;
    /**
     * Carries no payload; observers only learn that the dialog should be shown.
     */
    public final SingleLiveEvent<Void> showUserNotRegisteredDialog = new SingleLiveEvent<>();

    /**
     * Starts empty and nothing in this class adds to it, so the sku lookups return null until it
     * is filled elsewhere.
     */
    public final List<SkuDetails> subscriptionPlans = new ArrayList<>();
    public final Billing billingManager;

    /**
     * Called anew on every billing result instead of being cached, so whichever handler the
     * subclass returns at that moment receives the result.
     */
    public abstract BillingViewModelInterface getBillingViewModelInterface();



    @SuppressWarnings("WeakerAccess")
    public BillingViewModel(Application app) {
        super(app);
        // The API manager and both repositories are taken once from the application's data manager
        // and kept for the life of the view model.
        api = getApp().getDataManager().getPhoneApiManager();
        accRepo = getApp().getDataManager().getAccountRepository();
        contactRepo = getApp().getDataManager().getContactRepository();
        // A value of 0 in result.getResponseCode() with a non-null purchase list goes to billingOk. Anything else
        // goes to billingError. When getBillingViewModelInterface returns null, the result is
        // dropped.
        Function2<BillingResult, List<? extends Purchase>, Unit> billingCallback =
                new Function2<BillingResult, List<? extends Purchase>, Unit>() {
                    @Override
                    public Unit invoke(BillingResult result, List<? extends Purchase> purchases) {
                        if (result.getResponseCode() == 0 && purchases != null) {
                            BillingViewModelInterface billingViewModelInterface = getBillingViewModelInterface();
                            if (billingViewModelInterface != null) {
                                billingViewModelInterface.billingOk(purchases);
                            }
                        } else {
                            BillingViewModelInterface billingViewModelInterface = getBillingViewModelInterface();
                            if (billingViewModelInterface != null) {
                                billingViewModelInterface.billingError(result.getResponseCode());
                            }
                        }
                        return Unit.INSTANCE;
                    }
                };

        // The manager is created with the callback above; because that callback calls the abstract
        // getBillingViewModelInterface, results reach the subclass's handler.
        billingManager = new BillingManagerRx(app, billingCallback);
    }


    /**
     * Registers the account with the given purchase records, then runs two side steps on the
     * response: a contact sync and, when isBuySubs is true, purchase analytics for the first
     * purchase. Both steps block the thread running the map, and any exception inside them is
     * printed and ignored, so the value emitted is the registration response exactly as received.
     */
    public final Single<Response<UserInfoResponseModel>> getRegistrationSingle(final List<PurchaseRecord> purchases, final boolean isBuySubs) {

        return accRepo.registerBySubscription(purchases)
                .map(new Function<Response<UserInfoResponseModel>, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Response<UserInfoResponseModel> it) {
                        try {
                            // blockingGet waits for the sync to complete; the returned count is
                            // only logged.
                            Integer result = contactRepo.syncContacts().blockingGet();
                            CommonExtKt.logd(BillingViewModel.this, "get and save " + result + " contacts ");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return it;
                    }
                }).map(new Function<Response<UserInfoResponseModel>, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Response<UserInfoResponseModel> it) {

                        try {
                            if (isBuySubs && purchases != null) {
                                // Store details are requested for the first purchase's sku only;
                                // an empty purchases list makes first() throw, the catch swallows
                                // it, and no analytics are sent.
                                List<SkuDetails> skuDetailsList = billingManager.skuDetails(CollectionsKt.listOf(CollectionsKt.first(purchases).getSku()), "subs").blockingGet();

                                SkuDetails skuDetails = CollectionsKt.first(skuDetailsList);
                                AnalyticsWrapper analytics = getAnalytics();
                                // Store prices are in micro-units, e.g. 4990000 micros / 1E06 =
                                // 4.99.
                                double priceMicroCurrency = skuDetails.getPriceAmountMicros() / 1E06;
                                String optString = skuDetails.getPriceCurrencyCode();
                                String sku = skuDetails.getSku();
                                String orderId = CollectionsKt.first(purchases).getOrderId();
                                if (orderId == null) {
                                    orderId = "no order id";
                                }
                                analytics.trackPurchase(priceMicroCurrency, optString, sku, orderId, true);

                                // The event parameter is the sku with "_trial" appended, e.g.
                                // asp.sub.1w.3d.trial becomes asp.sub.1w.3d.trial_trial.
                                getAnalytics().trackEventWithParam(
                                        "purchase_success",
                                        skuDetails.getSku() + "_trial"
                                );
                                getAnalytics().trackAdjustCustomEvent("all_subscriptions");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return it;
                    }
                });
    }

    /**
     * Fetches plans from the server, keeps the trial ones through TrialPlansFilter (which fails
     * the Single with NoTrialSubsException when none remain), then asks the billing manager for
     * store details of their codes as "subs" products. The result is only returned; it is not
     * stored in subscriptionPlans.
     */
    public final Single<List<SkuDetails>> getFirstSubscriptionSingle() {
        Single<List<SkuDetails>> subscriptionSingle = api.getSubscriptions()
                .map(TrialPlansFilter.INSTANCE)
                .flatMap(new Function<List<? extends PlansResponseModel>, SingleSource<? extends List<? extends SkuDetails>>>() {
                    @Override
                    public Single<List<SkuDetails>> apply(List<? extends PlansResponseModel> it) {
                        // collectionSizeOrDefault gives the plan count here, falling back to 10
                        // only for iterables that are not collections.
                        ArrayList<String> list = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(it, 10));
                        for (PlansResponseModel plan : it) {
                            list.add(plan.getCode());
                        }

                        return billingManager.skuDetails(list, "subs");
                    }
                });
        return subscriptionSingle;
    }


    public final SingleLiveEvent<Void> getShowUserNotRegisteredDialog() {
        return showUserNotRegisteredDialog;
    }

    @SuppressWarnings("WeakerAccess")
    public final PhoneApiManager getApi() {
        return api;
    }

    public final AccountRepository getAccRepo() {
        return accRepo;
    }

    public final Billing getBillingManager() {
        return billingManager;
    }

    public final List<SkuDetails> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    /**
     * Linear search for the first plan whose sku equals SUBSCRIPTION_WEEKLY, using null-safe
     * equality; returns null when the list is empty or nothing matches.
     */
    public final SkuDetails getWeeklySku() {
        Object next = null;
        Iterator<SkuDetails> iterator = subscriptionPlans.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SkuDetails item = iterator.next();
            if (Intrinsics.areEqual(item.getSku(), SUBSCRIPTION_WEEKLY)) {
                next = item;
                break;
            }
        }
        return (SkuDetails) next;
    }

    /**
     * Same search as getWeeklySku, matching SUBSCRIPTION_MONTHLY instead.
     */
    public final SkuDetails getMonthlySku() {
        Object next = null;
        Iterator<SkuDetails> iterator = subscriptionPlans.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SkuDetails item = iterator.next();
            if (Intrinsics.areEqual(item.getSku(), SUBSCRIPTION_MONTHLY)) {
                next = item;
                break;
            }
        }
        return (SkuDetails) next;
    }

    /**
     * Triggers the one-shot event observed through getShowUserNotRegisteredDialog.
     */
    public final void showUserNoRegisteredDialog() {
        showUserNotRegisteredDialog.call();
    }

    /**
     * History is requested for subscription-type products only.
     */
    public final Single<List<PurchaseHistoryRecord>> getPurchasesHistory() {
        return billingManager.getPurchasesHistory("subs");
    }

    public final static class Companion {

    }
}
