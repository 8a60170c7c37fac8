/*
 * Wraps the Play Billing client in RxJava types. The constructor builds the client, forwards every
 * purchase update to the caller's listener, and starts connecting. Connection progress is pushed
 * into a BehaviorSubject that holds one of three state codes. Each public operation first waits on
 * that subject through checkBillingState until it reports the connected state, and reconnects if
 * it sees the disconnected one. Only then is the matching private Completable or Single built,
 * which calls the client and turns a non-OK response code into a BillingException.
 */
package com.belrelix.second.phone.secondphone.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Callers see only Rx streams. No result is cached here, and because every stream is built with
 * create, each new subscription sends a fresh request to the client.
 */
public final class BillingManagerRx implements Billing {

    /**
     * State codes carried by the subject. Only CONNECTED lets an operation go ahead, and
     * DISCONNECTED makes a waiting subscriber start a new connection.
     */
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTED = 3;
    /**
     * Holds a Companion instance with no members, and nothing in this class reads it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Created once in the constructor and used by every operation. A reconnect restarts this same
     * client rather than building a new one.
     */
    public final BillingClient billingClient;
    /**
     * Keeps the latest connection state and replays it to each new subscriber, so an operation
     * started while already connected gets CONNECTED at once. An onError here ends the subject for
     * good: every later subscriber gets that BillingException, and later state values are ignored.
     */
    public final BehaviorSubject<Integer> billingStateBehaviorSubject;

    public BillingManagerRx(
            Context context,
            final Function2<? super BillingResult, ? super List<? extends Purchase>, Unit> updatedListener
    ) {
        // Pending purchases are enabled. The listener passes each update's result and purchase
        // list to updatedListener as delivered, without checking the response code, and this is
        // the only place the outcome of a purchase flow reaches the caller.
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
                        updatedListener.invoke(result, purchases);
                    }
                })
                .build();
        // The subject must exist before billingConnection runs, because both the state push and
        // the client callbacks write into it. DISCONNECTED is seeded while there are no
        // subscribers yet, so it triggers no reconnect, and CONNECTING replaces it at once.
        billingStateBehaviorSubject = BehaviorSubject.create();
        billingStateBehaviorSubject.onNext(DISCONNECTED);
        billingConnection();

    }

    private final void billingConnection() {

        // CONNECTING is published before startConnection, so subscribers that arrive during setup
        // wait in the filter instead of seeing DISCONNECTED and opening another connection.
        billingStateBehaviorSubject.onNext(CONNECTING);
        billingClient.startConnection(
                new BillingClientStateListener() {

                    @Override
                    public void onBillingSetupFinished(BillingResult result) {
                        CommonExtKt.logd(
                                BillingManagerRx.this,
                                "onBillingSetupFinished with code = " + result.getResponseCode()
                        );

                        // Only an OK setup code releases waiting operations. For example, a
                        // subscriber that received CONNECTING and was filtered out now receives
                        // CONNECTED, and its request runs.
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            billingStateBehaviorSubject.onNext(CONNECTED);
                        } else {
                            // A failed setup ends the subject with the response code, which fails
                            // every waiting and future operation. Anything thrown while signalling
                            // is recorded to Crashlytics instead of escaping the client callback.
                            try {
                                billingStateBehaviorSubject.onError(new BillingException(result.getResponseCode()));
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }


                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        CommonExtKt.logd(BillingManagerRx.this, "onBillingServiceDisconnected");
                        // Publishing DISCONNECTED does not reconnect by itself. A reconnect
                        // happens only when a checkBillingState subscriber receives this value.
                        billingStateBehaviorSubject.onNext(DISCONNECTED);
                    }

                });
    }

    // Reconnects when the client is disconnected and lets only the connected state through.
    private final Observable<Integer> checkBillingState() {
        return billingStateBehaviorSubject
                .map(new Function<Integer, Integer>() {
                    @Override
                    public final Integer apply(Integer it) {
                        // The reconnect runs inside map, so it fires once for each subscriber that
                        // sees DISCONNECTED, including the replayed value a new subscriber gets
                        // when it subscribes. The reconnect then pushes CONNECTING and, if setup
                        // succeeds, CONNECTED, which is the only value that passes the filter
                        // below.
                        if (it == DISCONNECTED) {
                            billingConnection();
                        }
                        return it;
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public final boolean test(Integer it) {
                        return it == CONNECTED;
                    }
                });
    }


    @Override
    public Completable buyProduct(
            final SkuDetails skuDetails,
            final Activity activity
    ) {

        // There is no firstOrError here. While the Completable stays subscribed, each CONNECTED
        // value it receives launches the purchase flow, and the Completable completes only if the
        // state stream completes. An error from the state stream or from the flow ends it.
        return checkBillingState()
                .flatMapCompletable(new Function<Integer, CompletableSource>() {
                    @Override
                    public final CompletableSource apply(Integer it) {
                        return internalByuProduct(skuDetails, activity);
                    }
                });

    }

    @Override
    public Completable buySubscription(final SkuDetails skuDetails, final Activity activity) {
        // Waits the same way as buyProduct, but the inner Completable first checks that the Play
        // Store supports subscriptions.
        return checkBillingState().flatMapCompletable(new Function<Integer, CompletableSource>() {

            @Override
            public final CompletableSource apply(Integer it) {
                return internalBuySubscription(skuDetails, activity);
            }
        });
    }

    @Override
    public void disconnect() {
        // Ends the client connection without publishing a state, so the subject keeps its last
        // value.
        billingClient.endConnection();
    }

    private final Completable internalBuySubscription(
            final SkuDetails skuDetails,
            final Activity activity
    ) {
        Completable create = Completable.create(
                new CompletableOnSubscribe() {
                    @Override
                    public final void subscribe(CompletableEmitter it) {
                        // Checked on every subscription. A non-OK status fails with
                        // UnsupportedOperationException and no purchase screen is opened.
                        BillingResult status = billingClient.isFeatureSupported(
                                BillingClient.FeatureType.SUBSCRIPTIONS
                        );

                        if (status.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            BillingResult result = billingClient.launchBillingFlow(
                                    activity,
                                    BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build()
                            );

                            // OK means only that the purchase screen was launched. Whether the
                            // user bought anything reaches the updatedListener passed to the
                            // constructor.
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                it.onComplete();
                            } else {
                                it.onError(new BillingException(result.getResponseCode()));
                            }
                        } else {
                            it.onError(
                                    new UnsupportedOperationException(
                                            "This feature subscriptions not supported current " +
                                                    "Play Store."
                                    )
                            );
                        }

                    }
                }
        );
        return create;
    }

    private final Completable internalByuProduct(
            final SkuDetails skuDetails,
            final Activity activity
    ) {
        Completable create = Completable.create(
                new CompletableOnSubscribe() {
                    @Override
                    public final void subscribe(CompletableEmitter it) {
                        // Same flow as the subscription path but without the feature check.
                        // launchBillingFlow returns its result synchronously, so the Completable
                        // finishes inside subscribe.
                        BillingResult result = billingClient.launchBillingFlow(
                                activity,
                                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                        );
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            it.onComplete();
                        } else {
                            it.onError(new BillingException(result.getResponseCode()));

                        }
                    }
                }
        );
        return create;
    }

    /**
     * Nothing runs until subscribed, and each subscription sends its own consume request for the
     * token.
     */
    private final Single<String> internalConsumeProduct(final String token) {
        Single<String> create = Single.create(
                new SingleOnSubscribe<String>() {
                    @Override
                    public final void subscribe(final SingleEmitter<String> it) {
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(token)
                                .build();
                        // Consuming is asynchronous, so the emitter is settled from the client's
                        // callback. On OK the Single emits the purchase token that the callback
                        // reports.
                        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public final void onConsumeResponse(
                                    BillingResult result,
                                    String s
                            ) {
                                if (result.getResponseCode()
                                        == BillingClient.BillingResponseCode.OK
                                ) {
                                    it.onSuccess(s);
                                } else {
                                    it.onError(new BillingException(result.getResponseCode()));
                                }
                            }
                        });
                    }
                }
        );

        return create;
    }

    private final Single<List<PurchaseHistoryRecord>> internalGetPurchaseHistory(
            final String skuType
    ) {
        Single<List<PurchaseHistoryRecord>> create = Single.create(
                new SingleOnSubscribe<List<PurchaseHistoryRecord>>() {
                    @Override
                    public final void subscribe(final SingleEmitter<List<PurchaseHistoryRecord>> it) {
                        // The history for the given product type arrives through this callback,
                        // and nothing is emitted until it runs.
                        billingClient.queryPurchaseHistoryAsync(skuType, new PurchaseHistoryResponseListener() {
                            @Override
                            public final void onPurchaseHistoryResponse(
                                    BillingResult result,
                                    List<PurchaseHistoryRecord> records
                            ) {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    List<PurchaseHistoryRecord> iterable = records;
                                    // An OK response with a null list becomes an empty list, so
                                    // subscribers never receive null. Any other code fails with
                                    // BillingException whatever the list holds.
                                    if (records == null) {
                                        iterable = CollectionsKt.<PurchaseHistoryRecord>emptyList();
                                    }

                                    it.onSuccess(iterable);
                                } else {
                                    it.onError(new BillingException(result.getResponseCode()));
                                }
                            }
                        });

                    }
                }
        );

        return create;
    }

    private final Single<List<Purchase>> internalGetPurchases(final String skuType) {
        Single<List<Purchase>> create = Single.create(
                new SingleOnSubscribe<List<Purchase>>() {
                    @Override
                    public final void subscribe(SingleEmitter<List<Purchase>> it) {
                        // The result arrives on the billing client's callback thread.
                        billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType(skuType).build(),
                                (billingResult, purchases) -> {
                        // Same contract as the history query: OK with null purchases gives an
                        // empty list, and any other code gives a BillingException.
                        if (billingResult.getResponseCode()
                                == BillingClient.BillingResponseCode.OK) {
                            List<Purchase> purchasesList = purchases;
                            if (purchasesList == null) {
                                purchasesList = CollectionsKt.<Purchase>emptyList();
                            }
                            it.onSuccess(purchasesList);
                        } else {
                            it.onError(new BillingException(billingResult.getResponseCode()));
                        }
                                });

                    }
                }
        );
        return create;
    }

    private final Single<List<SkuDetails>> internalSkuDetails(
            final List<String> ids,
            final String type
    ) {
        Single<List<SkuDetails>> create = Single.create(
                new SingleOnSubscribe<List<SkuDetails>>() {
                    @Override
                    public final void subscribe(final SingleEmitter<List<SkuDetails>> it) {
                        // ids and type go into the query unchanged. Each subscription builds new
                        // params and sends a separate request.
                        SkuDetailsParams skuDetailsParams =
                                SkuDetailsParams.newBuilder()
                                        .setSkusList(ids)
                                        .setType(type)
                                        .build();
                        billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
                            @Override
                            public final void onSkuDetailsResponse(
                                    BillingResult result,
                                    List<SkuDetails> skusDetails
                            ) {
                                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    List<SkuDetails> iterable = skusDetails;
                                    // Null details on an OK response become an empty list, the
                                    // same as in the purchase queries.
                                    if (skusDetails == null) {
                                        iterable = CollectionsKt.<SkuDetails>emptyList();
                                    }

                                    it.onSuccess(iterable);
                                } else {
                                    it.onError(new BillingException(result.getResponseCode()));
                                }
                            }
                        });
                    }
                }
        );
        return create;
    }

    @Override
    public Single<String> consumeProduct(final String token) {
        // firstOrError takes the result from the first CONNECTED value and then drops the state
        // stream, so each subscription makes one consume call. If setup failed, the Single errors
        // with that BillingException. The subject never completes on its own, so until CONNECTED
        // arrives the Single keeps waiting.
        Single<String> var2 = checkBillingState()
                .flatMapSingle(
                        new Function<Integer, SingleSource<? extends String>>() {
                            @Override
                            public final SingleSource<? extends String> apply(Integer it) {
                                return internalConsumeProduct(token);
                            }
                        }
                )
                .firstOrError();
        return var2;

    }

    @Override
    public Single<List<Purchase>> getPurchases(final String skuType) {
        // Waits for CONNECTED, then runs one purchases query and ends, as consumeProduct does.
        return checkBillingState()
                .flatMapSingle(new Function<Integer, SingleSource<? extends List<Purchase>>>() {
                    @Override
                    public final SingleSource<? extends List<Purchase>> apply(Integer it) {
                        return internalGetPurchases(skuType);
                    }
                }).firstOrError();
    }

    @Override
    public Single<List<PurchaseHistoryRecord>> getPurchasesHistory(final String skuType) {
        // Uses the same single-shot wait as consumeProduct, this time for the purchase history of
        // skuType.
        Single<List<PurchaseHistoryRecord>> var2 = checkBillingState()
                .flatMapSingle(
                        new Function<Integer, Single<? extends List<PurchaseHistoryRecord>>>() {
                            @Override
                            public Single<List<PurchaseHistoryRecord>> apply(Integer it) {
                                return internalGetPurchaseHistory(skuType);
                            }
                        }
                ).firstOrError();
        return var2;
    }

    @Override
    public Single<List<SkuDetails>> skuDetails(final List<String> ids, final String type) {
        // Uses the same single-shot wait, then sends one details query for the given ids and type.
        Single<List<SkuDetails>> var3 = checkBillingState()
                .flatMapSingle(
                        new Function<Integer, Single<? extends List<SkuDetails>>>() {
                            @Override
                            public Single<List<SkuDetails>> apply(Integer it) {
                                return internalSkuDetails(ids, type);
                            }
                        }
                ).firstOrError();
        return var3;
    }

    /**
     * Has no fields or methods, and only the static Companion field refers to it.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
