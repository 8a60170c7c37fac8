/*
 * Drives a demo-mode subscription screen: it loads the available plans, starts a purchase of the
 * weekly or monthly plan, restores earlier purchases, registers the user with them, and then names
 * the activity to open next. Button taps arrive through the listeners set on subscriptionInfo in
 * init, and results leave as LiveData events that the screen observes. A completed purchase
 * returns through billingOk, which feeds registration. A successful registration or restore turns
 * demo mode off before the next activity is named. processing is set true when work starts and
 * false when it ends, except that a successful startSubscribe leaves it true until billingOk or
 * billingError.
 */
package com.belrelix.second.phone.secondphone.lock.demo

import android.app.Application
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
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
import com.belrelix.second.phone.secondphone.onboarding.NoDataException
import com.belrelix.second.phone.secondphone.onboarding.PurchasesNotFoundException
import com.belrelix.second.phone.secondphone.onboarding.RestoreData
import com.belrelix.second.phone.secondphone.onboarding.SubscriptionExistsException
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.SubscriptionInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException

class DemoModeViewModel(application: Application) : BillingViewModel(application) {
    /**
     * When null, no Amplitude tap event in this class is sent; when set, it is attached as
     * banner_id to each of them.
     */
    var bannerId: String? = null
    val processing = MutableLiveData<Boolean>()
    /**
     * Setting it asks the observer to launch the purchase. billingError later reads the sku from
     * it to log a cancel, so it keeps the last chosen plan.
     */
    val buySubsLiveData = SingleLiveEvent<SkuDetails>()
    val subscriptionInfo = SubscriptionInfo()
    val cantRestorePurchases = SingleLiveEvent<Void>()
    val showCountryListDialog = SingleLiveEvent<Void>()
    val onClose = SingleLiveEvent<Void>()
    val snackBarError: SingleLiveEvent<SnackbarData> = SingleLiveEvent()
    val noSubscriptionLiveData = SingleLiveEvent<Void>()
    val restoreSuccessLiveData = SingleLiveEvent<RestoreData>()
    val subscriptionExistsLiveData = SingleLiveEvent<String>()

    /**
     * Connects the inherited billing flow to this screen: a successful purchase goes on to
     * registration, and a failed one clears the busy flag and is logged.
     */
    override fun getBillingViewModelInterface(): BillingViewModelInterface = object : BillingViewModelInterface {
        override fun billingOk(purchases: List<Purchase>) {
            // Stays true through registration, whose callbacks clear it.
            processing.value = true

            // isBuySubs is true here, so registration logs registration_completed and, on failure,
            // a purchase_cancel for the first record's sku.
            val purchaseRecord = purchases.map { PurchaseRecord.fromPurchase(it) }
            registration(purchaseRecord, true)
        }

        override fun billingError(responseCode: Int) {
            // 3: the user is not registered for billing
            if (responseCode == 3) {
                showUserNoRegisteredDialog()
            }
            processing.value = false
            analytics.trackErrorWithParam("subscr", "Error billing response, code = $responseCode")

            // A cancel is logged only if a plan was chosen earlier through startSubscribe.
            buySubsLiveData.value?.let {
                analytics.trackEventWithParam("purchase_cancel", it.sku)
            }
        }
    }

    /**
     * Wires the three buttons of subscriptionInfo to this model and shows the empty monthly text
     * before any plans are loaded.
     */
    init {
        subscriptionInfo.subscribeMonthlyText.set(getString(R.string.onboarding_subscribe_monthly_empty))
        subscriptionInfo.continueClickListener = {
            onContinueClick()
        }
        subscriptionInfo.subscribeClickListener = {
            onSubscribeClick()
        }
        subscriptionInfo.restoreClickListener = {
            restoreSubscription()
        }
    }

    /**
     * Registers the user on the io scheduler and handles the result on the main thread. A null
     * list means no purchase records, and isBuySubs marks a fresh purchase as opposed to a
     * restore. Both error snackbars retry with the same arguments.
     */
    fun registration(purchases: List<PurchaseRecord>?, isBuySubs: Boolean) {
        addDisposable(getRegistrationSingle(purchases, isBuySubs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Logged for a fresh purchase or a call without purchases, but not for a list
                // passed with isBuySubs false.
                if (isBuySubs || purchases == null) {
                    analytics.trackEvent("registration_completed")
                }
                // With no purchases, FirstNumberActivity is chosen without reading the response.
                // Otherwise a response with one or more phones gives AccessActivity, and an empty
                // phones list gives FirstNumberActivity.
                val `class` = when {
                    purchases == null -> FirstNumberActivity::class.java
                    it.data!!.phones.isNotEmpty() -> AccessActivity::class.java
                    else -> FirstNumberActivity::class.java
                }
                // Demo mode is turned off before the next activity's name is posted.
                SharedPreferencesHelper.setDemoMode(app, false)
                startNewActivity.value = `class`.name
                processing.value = false
            },
                {
                    processing.value = false
                    analytics.trackErrorWithParam("user_registered", it.message ?: "empty_error_message")
                    if (isBuySubs && purchases != null) {
                        // Only the first record's sku is logged, even when several purchases were
                        // passed.
                        analytics.trackEventWithParam("purchase_cancel", purchases.first().sku)
                    }
                    // A ConnectException gets the no-connection message. Every other error gets
                    // the try-again message, and both offer the same retry.
                    if (it is ConnectException) {
                        snackBarError.value =
                            SnackbarData(
                                R.string.no_connection,
                                R.string.retry
                            ) { registration(purchases, isBuySubs) }
                    } else {
                        snackBarError.value = SnackbarData(
                            R.string.try_again,
                            R.string.retry
                        ) { registration(purchases, isBuySubs) }
                    }
                }))
    }


    /**
     * Replaces the contents of subscriptionPlans with the loaded details, then lets
     * subscriptionInfo render them for the weekly and monthly skus.
     */
    fun getFirstSubscription() {
        processing.value = true
        addDisposable(getFirstSubscriptionSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ skuDetailsList ->
                subscriptionPlans.clear()
                subscriptionPlans.addAll(skuDetailsList)
                subscriptionInfo.displaySubscriptionPlans(app, weeklySku, monthlySku)
                processing.value = false
            },
                {
                    it.printStackTrace()
                    analytics.trackErrorWithParam("subscr", it.message ?: "empty error message")
                    // The no-subscriptions text is shown on any failure, before deciding whether
                    // to retry.
                    subscriptionInfo.subTextInfo.set(SpannableString(getString(R.string.onboarding_no_subs)))
                    processing.value = false


                    // A BillingException with a code other than 3 retries at once without asking
                    // the user. Code 3 stops here with nothing more shown. Any other error offers
                    // a retry through the snackbar.
                    if (it is BillingException) {
                        if (it.code != 3) {
                            getFirstSubscription()
                        }
                    } else {
                        snackBarError.value = SnackbarData(
                            R.string.try_again,
                            R.string.retry
                        ) { getFirstSubscription() }
                    }
                }))
    }

    /**
     * Buys the weekly plan. Nothing happens while weeklySku is null.
     */
    fun onContinueClick() {
        weeklySku?.let {
            bannerId?.run {
                AmplitudeAnalytics.get(app).trackEventWithParam(
                    "action_tab_subbtn", mapOf(
                        "banner_id" to this,
                        "sub_id" to "asp.sub.1w.3d.trial"
                    )
                )
            }
            startSubscribe(it)
        }
    }

    /**
     * Buys the monthly plan. Nothing happens while monthlySku is null.
     */
    fun onSubscribeClick() {
        monthlySku?.let {
            bannerId?.run {
                AmplitudeAnalytics.get(app).trackEventWithParam(
                    "action_tab_subbtn", mapOf(
                        "banner_id" to this,
                        "sub_id" to "asp.sub.1m.3d.trial_2"
                    )
                )
            }
            startSubscribe(it)
        }
    }

    /**
     * Registers the purchase history with isBuySubs false, so no registration_completed event is
     * logged. On success it leaves demo mode, and displaySuccessAlert chooses between a
     * RestoreData event and posting the next activity directly.
     */
    fun restoreSubscription(displaySuccessAlert: Boolean = true) {
        bannerId?.run {
            AmplitudeAnalytics.get(app).trackEventWithParam("action_tap_restore", "banner_id", this)
        }
        processing.value = true
        addDisposable(getPurchasesHistory()
            .map { list ->
                list.map {
                    PurchaseRecord.fromPurchaseHistoryRecord(it)
                }
            }
            .observeOn(Schedulers.io())
            .flatMap { purchases ->
                if (purchases.isEmpty()) {
                    // An empty history ends in the error branch as noSubscriptionLiveData.
                    throw PurchasesNotFoundException()
                }
                // Called only when at least one history record exists.
                SharedPreferencesHelper.welcomeDialogWasShown(app)
                return@flatMap getRegistrationSingle(purchases, false)
            }
            .map {
                // Makes data non-null for the success branch, so the !! there cannot fail. A null
                // becomes NoDataException, which ends in cantRestorePurchases.
                if (it.data == null) throw NoDataException() else it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                processing.value = false
                SharedPreferencesHelper.setDemoMode(app, false)
                // Uses the same rule as registration: a non-empty phones list gives
                // AccessActivity.
                val `class` = if (r.data!!.phones.isNotEmpty())
                    AccessActivity::class.java else FirstNumberActivity::class.java
                if (displaySuccessAlert) {
                    // The flag is true when the returned status equals
                    // USER_STATUS_BLOCKED_BY_SUBSCRIPTION.
                    restoreSuccessLiveData.value = RestoreData(
                        `class`.name,
                        r.data!!.status == UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION
                    )
                } else {
                    startNewActivity.value = `class`.name
                }
            },
                {
                    it.printStackTrace()
                    processing.value = false
                    analytics.trackErrorWithParam("subscr", it.message ?: "empty error message")
                    // Error mapping: no history gives noSubscriptionLiveData, BillingException
                    // code 3 gives the dialog, other BillingException codes show nothing, and
                    // every other error gives cantRestorePurchases.
                    if (it is PurchasesNotFoundException) {
                        noSubscriptionLiveData.call()
                    } else if (it is BillingException) {
                        if (it.code == 3) {
                            showUserNoRegisteredDialog()
                        }
                    } else {
                        cantRestorePurchases.call()
                    }
                }))
    }

    /**
     * A purchase may start only while the purchase history is empty. On success the sku is posted
     * and processing stays true until the billing callbacks run.
     */
    fun startSubscribe(sku: SkuDetails) {
        processing.value = true
        addDisposable(getPurchasesHistory()
            .map { list ->
                list.map {
                    PurchaseRecord.fromPurchaseHistoryRecord(it)
                }
            }
            .map { list ->
                if (list.isNotEmpty()) {
                    // Any history record, e.g. a single old purchase, blocks the new purchase and
                    // ends in subscriptionExistsLiveData.
                    throw SubscriptionExistsException()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscribeNewUser(sku)
            },
                {
                    processing.value = false
                    if (it is SubscriptionExistsException) {
                        subscriptionExistsLiveData.call()
                    } else {
                        it.printStackTrace()
                        analytics.trackErrorWithParam("subscr", it.message ?: "empty error message")
                        if (it is BillingException && it.code == 3) {
                            showUserNoRegisteredDialog()
                        } else {
                            // Every other error shows the no-connection message, with a retry for
                            // the same sku.
                            snackBarError.value =
                                SnackbarData(
                                    R.string.no_connection,
                                    R.string.retry
                                ) { startSubscribe(sku) }
                        }
                    }
                }))
    }

    private fun subscribeNewUser(sku: SkuDetails) {
        buySubsLiveData.value = sku
    }

    /**
     * Logs the close tap only when bannerId is set, but always fires onClose.
     */
    fun onButtonCloseClick() {
        bannerId?.run {
            AmplitudeAnalytics.get(app).trackEventWithParam("action_tap_close", "banner_id", this)
        }
        onClose.call()
    }

    fun onCountryListTap() {
        showCountryListDialog.call()
    }
}
