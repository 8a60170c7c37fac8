/*
 * Drives the onboarding flow from first launch to a phone or access screen. Construction wires the
 * subscription buttons and sends an already-authorized user straight on. Otherwise `nextStep`
 * advances the steps, and its second call checks subscription purchase history: if any exists, the
 * user is registered with it; if not, plans are loaded for the third screen. Purchases from
 * billing callbacks, restores and history matches all end in `getRegistrationSingle`, and whether
 * the returned user has phones picks the next activity. Rx work runs on the io scheduler and
 * reports on the main thread through the one-shot events and observable flags the UI watches.
 */
package com.belrelix.second.phone.secondphone.onboarding

import android.app.Application
import android.text.SpannableString
import android.util.Log
import androidx.databinding.ObservableBoolean
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.billing.BillingException
import com.belrelix.second.phone.secondphone.billing.viewmodel.BillingViewModel
import com.belrelix.second.phone.secondphone.billing.viewmodel.BillingViewModelInterface
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.PurchaseRecord
import com.belrelix.second.phone.secondphone.newdata.domain.SnackbarData
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.SubscriptionInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException

/**
 * Extends `BillingViewModel`, which supplies `accRepo`, `billingManager`, `purchasesHistory`, the
 * SKU fields, `subscriptionPlans`, `startNewActivity` and `addDisposable` used throughout.
 */
open class OnboardingViewModel(app: Application) : BillingViewModel(app) {

    /**
     * The step values stored in `stepLiveData`; `nextStep` compares against them to decide what
     * the next tap does.
     */
    companion object {
        const val FIRST_TO_SECOND_VIEW = "firstToSecond"
        const val SECOND_TO_THIRD_VIEW = "secondToThird"
    }

    /**
     * Holds the texts and click handlers bound by the subscription screen; the monthly text starts
     * as a placeholder until `displaySubscriptionPlans` fills it.
     */
    private val subscriptionInfo = SubscriptionInfo().apply {
        subscribeMonthlyText.set(getString(R.string.onboarding_subscribe_monthly_empty))
    }

    /**
     * Unlike most events here, its current value is read back by `nextStep`, so it serves as the
     * step state as well as the transition signal: null, then FIRST_TO_SECOND_VIEW, then
     * SECOND_TO_THIRD_VIEW.
     */
    private val stepLiveData = SingleLiveEvent<String>()
    /**
     * Emits the SKU the UI should purchase; `billingError` reads the last value back to report
     * which SKU was cancelled.
     */
    private val buySubsLiveData = SingleLiveEvent<SkuDetails>()
    private val cantRestorePurchases = SingleLiveEvent<Void>()
    private val showCountryListDialog = SingleLiveEvent<Void>()
    private val error = SingleLiveEvent<SnackbarData>()
    private val noSubscriptionLiveData = SingleLiveEvent<Void>()
    private val restoreSuccessLiveData = SingleLiveEvent<RestoreData>()
    private val subscriptionExistsLiveData = SingleLiveEvent<String>()
    private val hideSecondStepLiveData = SingleLiveEvent<Void>()
    /**
     * Bound to the UI as a busy indicator; set before each billing or network call and cleared in
     * its callbacks.
     */
    private val processing = ObservableBoolean(false)
    private val isThirdScreen = ObservableBoolean(false)

    /**
     * The listeners are set before `checkAuthUser` so the screen is usable even while the redirect
     * query is in flight.
     */
    init {
        subscriptionInfo.continueClickListener = ::onContinueClick
        subscriptionInfo.subscribeClickListener = ::onSubscribeClick
        subscriptionInfo.restoreClickListener = { restoreSubscription() }

        // Runs on every construction, so a ViewModel recreated for a signed-in user redirects
        // again.
        checkAuthUser()
    }

    /* if user already authorized redirect
       him either to FirstNumber or Access */
    private fun checkAuthUser() {
        // Only the presence of a stored token is checked; without one nothing happens and the
        // onboarding steps proceed.
        if (SharedPreferencesHelper.getUserToken(app) != null) {
            addDisposable(accRepo.getPhonesFromDb()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // No stored phones means the user has not chosen a number yet, so the
                        // first-number screen opens; any phone sends them to the access screen.
                        startNewActivity.value = if (it.isEmpty()) {
                            FirstNumberActivity::class.java.name
                        } else {
                            AccessActivity::class.java.name
                        }
                    }))
        }
    }

    /**
     * Called only from `nextStep` on the second step. `processing` stays true on success because
     * `registration` or `getFirstSubscription` takes over and clears it.
     */
    private fun checkUserExist() {
        processing.set(true)
        addDisposable(billingManager.getPurchasesHistory(BillingClient.SkuType.SUBS)
                .map { it.map { record -> PurchaseRecord.fromPurchaseHistoryRecord(record) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A non-empty history means this device's account already subscribed, so the
                    // user is registered with those records instead of being shown plans.
                    if (it.isNotEmpty()) {
                        SharedPreferencesHelper.welcomeDialogWasShown(app)
                        registration(it, false)
                    } else {
                        getFirstSubscription()
                    }
                }, Consumer {
                    it.printStackTrace()
                    processing.set(false)
                    analytics.trackErrorWithParam("subscr",
                            it.message ?: "empty error message")
                    // Billing code 3 shows the not-registered dialog; every other failure goes to
                    // the cannot-restore event.
                    if (it is BillingException && it.code == 3) {
                        showUserNoRegisteredDialog()
                    } else {
                        cantRestorePurchases.call()
                    }
                }))
    }

    /**
     * Public so the UI can retry it. Success and failure both move to the third screen, so the
     * user reaches it even when no plans load.
     */
    fun getFirstSubscription() {
        val disposable = getFirstSubscriptionSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    stepLiveData.value = SECOND_TO_THIRD_VIEW
                    isThirdScreen.set(true)
                    // Cleared before adding, so a retry replaces the earlier list instead of
                    // appending duplicates.
                    subscriptionPlans.clear()
                    subscriptionPlans.addAll(it)
                    // Builds the plan texts from `weeklySku` and `monthlySku`, which the parent
                    // resolves from the loaded plans.
                    subscriptionInfo.displaySubscriptionPlans(app, weeklySku, monthlySku)
                    processing.set(false)
                }, Consumer {
                    stepLiveData.value = SECOND_TO_THIRD_VIEW
                    isThirdScreen.set(true)
                    it.printStackTrace()
                    analytics.trackErrorWithParam("subscr",
                            it.message ?: "empty error message")
                    subscriptionInfo.subTextInfo.set(SpannableString(getString(R.string.onboarding_no_subs)))
                    processing.set(false)
                    // Billing code 3 leaves only the no-subscriptions text; other billing errors
                    // get a no-connection snackbar, and non-billing errors a try-again one, each
                    // retrying this method.
                    if (it is BillingException) {
                        if (it.code == 3) {
                            return@Consumer
                        } else {
                            error.value = SnackbarData(R.string.no_connection,
                                    R.string.retry) { getFirstSubscription() }
                        }
                    } else {
                        error.value = SnackbarData(R.string.try_again,
                                R.string.retry) { getFirstSubscription() }
                    }
                })
        addDisposable(disposable)
    }

    private fun onContinueClick() {
        // If plans never loaded, the SKU is null and the tap does nothing.
        weeklySku?.let {
            AmplitudeAnalytics.get(app)
                    .trackEventWithParam("action_tab_subbtn",
                            mapOf("banner_id" to "start", "sub_id" to "asp.sub.1w.3d.trial"))
            startSubscribe(it)
        }
    }

    private fun onSubscribeClick() {
        monthlySku?.let {
            AmplitudeAnalytics.get(app)
                    .trackEventWithParam("action_tab_subbtn",
                            mapOf("banner_id" to "start", "sub_id" to "asp.sub.1m.3d.trial_2"))
            startSubscribe(it)
        }
    }

    /**
     * `purchases` null means registering without purchase records; `isBuySubs` true means the
     * records come from a purchase just completed in `billingOk`. Example: a history match arrives
     * as (records, false), so no completion event is logged, and the phone list picks the screen.
     */
    internal fun registration(purchases: List<PurchaseRecord>?, isBuySubs: Boolean) {
        Log.e(TAG, "register user #1 ")
        addDisposable(getRegistrationSingle(purchases, isBuySubs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A response without data is treated as a failure and offers a retry with the
                    // same arguments.
                    if (it.data == null) {
                        error.value = SnackbarData(R.string.try_again,
                                R.string.retry) { registration(purchases, isBuySubs) }
                        return@Consumer
                    }
                    if (isBuySubs || purchases == null) {
                        analytics.trackEvent("registration_completed")
                    }
                    // With no purchase records the user always goes to the first-number screen;
                    // with records, the server's phone list decides.
                    val nextActivityClass = if (purchases != null) {
                        if (it.data!!.phones.isNotEmpty()) {
                            AccessActivity::class.java
                        } else {
                            FirstNumberActivity::class.java
                        }
                    } else {
                        FirstNumberActivity::class.java
                    }
                    // A successful registration leaves demo mode, reversing `onButtonCloseClick`.
                    SharedPreferencesHelper.setDemoMode(app, false)
                    startNewActivity.value = nextActivityClass.name
                    processing.set(false)
                }, Consumer {
                    processing.set(false)
                    analytics.trackErrorWithParam("user_registered",
                            it.message ?: "empty_error_message")
                    // Only a fresh purchase that fails to register is logged as a cancelled
                    // purchase, tagged with the first record's SKU.
                    if (isBuySubs && purchases != null) {
                        analytics.trackEventWithParam("purchase_cancel",
                                purchases.first().sku)
                    }
                    error.value = when (it) {
                        is ConnectException -> SnackbarData(R.string.no_connection,
                                R.string.retry) { registration(purchases, isBuySubs) }
                        else -> SnackbarData(R.string.try_again,
                                R.string.retry) { registration(purchases, isBuySubs) }
                    }
                }))
    }

    /**
     * Guards against buying twice: any existing subscription record aborts with the
     * subscription-exists event; otherwise the SKU is handed to the UI to start the purchase.
     */
    internal fun startSubscribe(sku: SkuDetails) {
        processing.set(true)
        val disposable = purchasesHistory
                .map { it.map { record -> PurchaseRecord.fromPurchaseHistoryRecord(record) } }
                .map {
                    if (it.isNotEmpty()) {
                        throw SubscriptionExistsException()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { subscribeNewUser(sku) }, Consumer {
                    processing.set(false)
                    if (it is SubscriptionExistsException) {
                        subscriptionExistsLiveData.call()
                    } else {
                        it.printStackTrace()
                        analytics.trackErrorWithParam("subscr",
                                it.message ?: "empty error message")
                        // Billing code 3 shows the not-registered dialog, and other failures get a
                        // no-connection snackbar that retries with the same SKU.
                        if (it is BillingException
                                && it.code == 3) {
                            showUserNoRegisteredDialog()
                        } else {
                            error.value = SnackbarData(R.string.no_connection,
                                    R.string.retry) { startSubscribe(sku) }
                        }
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Public so the UI can restore without the success dialog; with `displaySuccessAlert` false it
     * navigates straight on.
     */
    fun restoreSubscription(displaySuccessAlert: Boolean = true) {
        AmplitudeAnalytics.get(app)
                .trackEventWithParam("action_tap_restore", "banner_id",
                        "start")
        processing.set(true)

        val disposable = purchasesHistory
                .map { it.map { record -> PurchaseRecord.fromPurchaseHistoryRecord(record) } }
                .observeOn(Schedulers.io())
                .flatMap {
                    // Throwing an empty history here lets the error consumer show the
                    // no-subscription event instead of registering with nothing.
                    if (it.isEmpty()) {
                        throw PurchasesNotFoundException()
                    }
                    SharedPreferencesHelper.welcomeDialogWasShown(app)
                    getRegistrationSingle(it, false)
                }
                .map {
                    // Turns missing data into an error, so the success consumer below can use `!!`
                    // on `data`.
                    if (it.data == null) {
                        throw NoDataException()
                    }
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    processing.set(false)
                    SharedPreferencesHelper.setDemoMode(app, false)
                    val activityName = if (it.data!!.phones.isEmpty()) {
                        FirstNumberActivity::class.java.name
                    } else {
                        AccessActivity::class.java.name
                    }
                    if (displaySuccessAlert) {
                        // The dialog is told whether the server reports the user as blocked by
                        // subscription, along with the screen to open next.
                        val isBlocked = it.data!!.status == UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION
                        restoreSuccessLiveData.value = RestoreData(activityName, isBlocked)
                    } else {
                        startNewActivity.value = activityName
                    }

                }, Consumer {
                    it.printStackTrace()
                    processing.set(false)
                    analytics.trackErrorWithParam("subscr",
                            it.message ?: "empty error message")
                    // Each error type maps to its own UI event. A billing error with any code
                    // other than 3 produces only the analytics report above.
                    when (it) {
                        is PurchasesNotFoundException -> noSubscriptionLiveData.call()
                        is NoDataException -> {
                            error.value = SnackbarData(R.string.try_again,
                                    R.string.retry) { restoreSubscription() }
                        }
                        is BillingException -> {
                            if (it.code == 3) {
                                showUserNoRegisteredDialog()
                            }
                        }
                        else -> cantRestorePurchases.call()
                    }
                })
        addDisposable(disposable)
    }

    private fun subscribeNewUser(sku: SkuDetails) {
        buySubsLiveData.value = sku
    }

    /**
     * Drops the billing connection when the ViewModel is cleared.
     */
    override fun onCleared() {
        billingManager.disconnect()
    }

    /* billing callbacks */

    private val billingViewModelInterface: BillingViewModelInterface = object : BillingViewModelInterface {

        // A completed purchase is registered at once with `isBuySubs` true, so success logs
        // registration completion and failure logs a cancelled purchase.
        override fun billingOk(purchases: List<Purchase>) {
            processing.set(true)
            registration(purchases.map { PurchaseRecord.fromPurchase(it) }, true)
        }

        // Code 3 additionally shows the not-registered dialog; every code clears `processing` and
        // is logged.
        override fun billingError(responseCode: Int) {
            if (responseCode == 3) {
                showUserNoRegisteredDialog()
            }
            processing.set(false)
            analytics.trackErrorWithParam("subscr",
                    "Error billing response, code = $responseCode")
            // The last SKU emitted by `startSubscribe` stands for the purchase that failed; if
            // none was emitted, no cancellation is logged.
            buySubsLiveData.value?.let {
                analytics.trackEventWithParam("purchase_cancel", it.sku)
            }
        }
    }

    /* click listeners */

    fun onButtonCloseClick() {
        // Skipping onboarding enters demo mode and opens the access screen without registration.
        AmplitudeAnalytics.get(app)
                .trackEventWithParam("action_tap_close", "banner_id",
                        "start")
        SharedPreferencesHelper.setDemoMode(app, true)
        startNewActivity.value = AccessActivity::class.java.name
    }

    /**
     * The first call shows the second step; the second hides it and checks for an existing
     * subscription. After that, `getFirstSubscription` sets SECOND_TO_THIRD_VIEW and further calls
     * do nothing.
     */
    fun nextStep() {
        when (stepLiveData.value) {
            null -> stepLiveData.value = FIRST_TO_SECOND_VIEW
            FIRST_TO_SECOND_VIEW -> {
                hideSecondStepLiveData.call()
                checkUserExist()
            }
        }
    }

    /* getters */

    override fun getBillingViewModelInterface() = billingViewModelInterface

    /**
     * These getters return the mutable holders themselves, so observers and the data-binding
     * layout share the same instances this class writes to.
     */
    fun getSubscriptionInfo() = subscriptionInfo

    fun getStepLiveData() = stepLiveData

    fun getBuySubsLiveData() = buySubsLiveData

    fun getCantRestorePurchases() = cantRestorePurchases

    fun getShowCountryListDialog() = showCountryListDialog

    fun getError() = error

    fun getNoSubscriptionLiveData() = noSubscriptionLiveData

    fun getRestoreSuccessLiveData() = restoreSuccessLiveData

    fun getSubscriptionExistsLiveData() = subscriptionExistsLiveData

    fun getHideSecondStepLiveData() = hideSecondStepLiveData

    fun getProcessing() = processing

    fun isThirdScreen() = isThirdScreen
}
