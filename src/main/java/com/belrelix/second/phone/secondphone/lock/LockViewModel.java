/*
 * Drives the lock screen around a subscription purchase. The constructor derives unlockAppLiveData
 * from the repository's account status and creates a billing manager whose purchase updates feed
 * verifySubscription. getSubscription fetches the server plans, keeps the trial plan, asks the
 * store for its SKU details and posts the result, or null on failure, to subscriptionLiveData.
 * verifySubscription sends the purchase receipt to the server and drives a verify dialog through
 * string commands. When that request fails it stores the purchase in purchaseWithError so that
 * manualCheckReceipt can retry it.
 */
package com.belrelix.second.phone.secondphone.lock;

import androidx.lifecycle.Transformations;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.billing.Billing;
import com.belrelix.second.phone.secondphone.billing.BillingManagerRx;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.CheckReceiptsRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.ProductRequest;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

import kotlin.collections.CollectionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.util.List;

import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LockViewModel extends BaseViewModel {

	public final LiveData<Boolean> unlockAppLiveData;
	public final PhoneApiManager api;

	public final SingleLiveEvent<SkuDetails> subscriptionLiveData;
	public final SingleLiveEvent<String> verifyDialogLiveData;
	public final Billing billingManager;
	/**
	 * Non-null only after a receipt check ended in an error. It is cleared when each verification
	 * starts and read by manualCheckReceipt.
	 */
	public Purchase purchaseWithError;


	public LockViewModel(Application application) {
		super(application);
		// Transformations.map is lazy, so the mapper runs only while unlockAppLiveData has an
		// active observer.
		LiveData<Boolean> mapToAppStatus = Transformations.map(getApp().getDataManager().getNewRepository()
				.getAccountStatus(), LockViewModel$unlockAppLiveData$1.INSTANCE);
		this.unlockAppLiveData = mapToAppStatus;
		this.api = getApp().getDataManager().getPhoneApiManager();
		this.subscriptionLiveData = new SingleLiveEvent<>();
		this.verifyDialogLiveData = new SingleLiveEvent<>();
		// The listener is an inner class that calls this view model's verifySubscription, so it is
		// created here with the enclosing instance.
		this.billingManager = new BillingManagerRx(application, new PurchasesUpdateListener());
	}

	public final Billing getBillingManager() {
		return this.billingManager;
	}

	public final Purchase getPurchaseWithError() {
		return this.purchaseWithError;
	}

	public final void setPurchaseWithError(Purchase purchaseWithError) {
		this.purchaseWithError = purchaseWithError;
	}

	public final SingleLiveEvent<SkuDetails> getSubscriptionLiveData() {
		return this.subscriptionLiveData;
	}

	public final LiveData<Boolean> getUnlockAppLiveData() {
		return this.unlockAppLiveData;
	}

	public final SingleLiveEvent<String> getVerifyDialogLiveData() {
		return this.verifyDialogLiveData;
	}

	/**
	 * The dialog receives "showVerifyDialog" first, then exactly one of "dismissVerifyDialog" or
	 * "errorVerifyDialog".
	 */
	private final void verifySubscription(final Purchase purchase) {
		this.verifyDialogLiveData.setValue("showVerifyDialog");
		this.purchaseWithError = null;
		// The request carries a one-element product list built from this purchase.
		List products = CollectionsKt.listOf(ProductRequest.Companion.fromPurchase(purchase));
		addDisposable(this.api.checkReceipt(new CheckReceiptsRequest(products)).map(new Function<List<String>, List<String>>() {
			@Override
			public final List<String> apply(List<String> it) {
				// Refresh the account once the server has confirmed the receipts
				if (!it.isEmpty()) {
					// blockingGet holds the chain until the user info request finishes, so success
					// is reported only after the refresh. If the refresh fails, its error is
					// rethrown and sent to the error consumer below.
					getApp().getDataManager().getAccountRepository().getUserInfo().blockingGet();
				}
				return it;
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
			// This raw Consumer's accept(Object) casts the value to a List and forwards it to the
			// typed overload.
			@Override
			public final void accept(Object t) {
				accept((List) t);
			}

			public final void accept(List<String> it) {
				String str;
				// An empty list means no receipt was confirmed: the app is locked and the dialog
				// shows the error. purchaseWithError stays null here, so manualCheckReceipt then
				// does nothing.
				if (it.isEmpty()) {
					getLockApp().call();
				}
				SingleLiveEvent<String> verifyDialogLiveData = getVerifyDialogLiveData();
				if (it.isEmpty()) {
					str = "errorVerifyDialog";
				} else {
					// Demo mode is switched off only after a confirmed receipt.
					SharedPreferencesHelper.Companion.setDemoMode(getApp(), false);
					str = "dismissVerifyDialog";
				}
				verifyDialogLiveData.setValue(str);
			}
		}, new Consumer<Throwable>() {
			@Override
			public final void accept(Throwable it) {
				// On a request error the app is locked, the error dialog is shown, and the
				// purchase is kept so that manualCheckReceipt can send it again.
				it.printStackTrace();
				getLockApp().call();
				getVerifyDialogLiveData().setValue("errorVerifyDialog");
				setPurchaseWithError(purchase);
			}
		}));
	}

	/**
	 * Retries only a purchase kept after a failed request; when none is kept it does nothing.
	 */
	public final void manualCheckReceipt() {
		Purchase purchaseWithError = this.purchaseWithError;
		if (purchaseWithError != null) {
			verifySubscription(purchaseWithError);
		}
	}

	/**
	 * Example flow: plans [basic, trial] give the trial plan, whose code is queried with the
	 * "subs" type, and the first SkuDetails returned is posted. A missing trial plan or any other
	 * error goes to the error consumer.
	 */
	public final void getSubscription() {
		addDisposable(this.api.getSubscriptions().map(LockViewModel$getSubscription$1.INSTANCE).flatMap(new Function<PlansResponseModel, SingleSource<? extends List<? extends SkuDetails>>>() {
			@Override
			public final SingleSource<? extends List<SkuDetails>> apply(PlansResponseModel it) {
				return getBillingManager().skuDetails(CollectionsKt.listOf(it.getCode()), "subs");
			}
		}).map(LockViewModel$getSubscription$3.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SkuDetails>() {
					@Override
					public final void accept(SkuDetails it) {
						getSubscriptionLiveData().setValue(it);
					}
				}, new Consumer<Throwable>() {
					@Override
					public final void accept(Throwable it) {
						it.printStackTrace();
						SingleLiveEvent<Integer> snackbarMessage = getSnackbarMessage();
						// A ConnectException shows no_connection and any other error shows
						// try_again. The null posted next tells observers that no product is
						// available.
						snackbarMessage.setValue(it instanceof ConnectException ? R.string.no_connection : R.string.try_again);

						getSubscriptionLiveData().setValue(null);
					}
				}));
	}

	// Verifies the first purchase reported by a successful billing update
	private final class PurchasesUpdateListener extends Lambda<Unit> implements Function2<BillingResult, List<? extends Purchase>, Unit> {
		/**
		 * super(2) gives the Kotlin Lambda base an arity of two, which matches Function2.
		 */
		PurchasesUpdateListener() {
			super(2);
		}

		@Override
		public Unit invoke(BillingResult result, List<? extends Purchase> list) {
			// Response code 0 is the billing library's OK. A null or empty list is ignored, and
			// only the first purchase in a non-empty list is verified; "^ true" negates isEmpty.
			if (result.getResponseCode() == 0 && list != null && (list.isEmpty() ^ true)) {
				verifySubscription(CollectionsKt.first(list));
			}
			return Unit.INSTANCE;
		}
	}
}
