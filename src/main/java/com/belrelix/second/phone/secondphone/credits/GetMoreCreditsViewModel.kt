/*
 * Runs the screen for buying credit packs. It loads the server's plans and joins them with store
 * SKU details, shows the account's credit balance, and has the server check every store purchase
 * before that purchase is consumed. onCreate starts three separate streams: a silent re-check of
 * purchases the store still holds, the plan load, and the balance observer. A finished purchase
 * from the billing callback goes through checkReceipt, which drives a verify dialog by posting
 * string commands. Purchases that fail or are not consumed are kept so that manualCheckReceipt can
 * retry them.
 */
package com.belrelix.second.phone.secondphone.credits

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.billing.Billing
import com.belrelix.second.phone.secondphone.billing.BillingManagerRx
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.CheckReceiptsRequest
import com.belrelix.second.phone.secondphone.io.api.sphone.register.ProductRequest
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.getSendFeedbackUrl
import com.belrelix.second.phone.secondphone.util.logd
import com.belrelix.second.phone.secondphone.util.loge
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetMoreCreditsViewModel(app: Application) : BaseViewModel(app) {
    val plans = ObservableArrayList<CreditsPrice>()
    val balance = ObservableField("0")
    val loadingContent = ObservableBoolean()
    val emptyList = ObservableBoolean(false)

    val verifyDialogLiveData = SingleLiveEvent<String>()
    val buyCreditsLiveData = SingleLiveEvent<SkuDetails>()
    val openSendFeedback = SingleLiveEvent<String>()

    private val api = this.app.dataManager.phoneApiManager
    private val accRepo = this.app.dataManager.accountRepository

    /**
     * The last purchase whose verification failed. It is reset at the start of every checkReceipt
     * and read by manualCheckReceipt(null).
     */
    private var purchaseWithError: Purchase? = null

    /**
     * Keyed by the first product id of each purchase sent for verification. An entry is removed
     * only after that purchase is consumed. A later purchase of the same product overwrites the
     * earlier one.
     */
    private val notConsumePurchasesMap = mutableMapOf<String, Purchase>()
    private var buyingCreditItem: CreditsPrice? = null
    var fromBottom = false

    /**
     * Acts only on an OK result, and only the first purchase in the list is verified.
     */
    val billing: Billing = BillingManagerRx(app) { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            checkReceipt(purchases!!.first())
        }
    }

    private fun checkReceipt(purchase: Purchase) {
        purchaseWithError = null
        // The observer reads these strings as dialog commands. This one shows the dialog, success
        // dismisses it, and failure switches it to the error state.
        verifyDialogLiveData.setValue("showVerifyDialog")
        val disposable = checkReceiptsSingle(listOf(purchase))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ consume ->
                logd("consume purchases = ${consume.size}")
                verifyDialogLiveData.setValue("dismissVerifyDialog")
                trackAnalyticPurchase(purchase)
                analytics.trackEventWithParam("purchase_cred", purchase.products.first())
            }, { error ->
                error.printStackTrace()
                verifyDialogLiveData.setValue("errorVerifyDialog")
                // Kept so that a retry with a null productId can run verification on this purchase
                // again.
                purchaseWithError = purchase
            })
        addDisposable(disposable)
    }

    private fun getBalance() {
        addDisposable(
            accRepo.observeAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ balance.set(it.credits.toString()) }, { it.printStackTrace() })
        )
    }

    private fun getPlans() {
        addDisposable(
            api.getPurchases()
                .flatMap { plans ->
                    val codes = plans.map { it.code }
                    // Plans and SKUs are matched by code. For example, if the server returns codes
                    // A and B but the store only knows A, only A produces a CreditsPriceImpl, and
                    // SKUs with no matching plan are dropped.
                    billing.skuDetails(codes, BillingClient.SkuType.INAPP)
                        .map { skuDetails ->
                            skuDetails.mapNotNull { details ->
                                plans.firstOrNull { it.code == details.sku }?.run { CreditsPriceImpl(details, this) }
                            }
                        }
                }
                .map { it.sortedBy { item -> item.order } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingContent.set(false)
                    // On success the list is replaced wholesale, and emptyList reflects whether
                    // any plan matched a store SKU.
                    plans.clear()
                    plans.addAll(it)
                    emptyList.set(it.isEmpty())
                }, {
                    it.printStackTrace()
                    // On error the previous plans and emptyList stay as they were.
                    loadingContent.set(false)
                })
        )
    }

    private fun silentCheckNotConsumeReceipts() {
        addDisposable(
            billing.getPurchases(BillingClient.SkuType.INAPP)
                .flatMap { purchases ->
                    if (purchases.isNotEmpty()) {
                        checkReceiptsSingle(purchases)
                    } else {
                        // When the store reports no held purchases, the server call is skipped and
                        // an empty result is emitted.
                        Single.just(emptyList())
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    logd("silent consume purchases = ${it.size}")
                }, {
                    it.printStackTrace()
                })
        )
    }

    // Verifies the receipts on the server and consumes the purchases whose tokens it returns
    private fun checkReceiptsSingle(purchases: List<Purchase>): Single<List<String>> {
        // Recorded before the server call, so a product stays retryable through manualCheckReceipt
        // until it is consumed.
        purchases.forEach { notConsumePurchasesMap[it.products.first()] = it }
        val purchasesRequest = purchases.map { ProductRequest.fromPurchase(it) }
        // The server replies with the purchase tokens it accepted. Only those tokens are consumed
        // below.
        return api.checkReceipt(CheckReceiptsRequest(purchasesRequest))
            .map {
                if (it.isNotEmpty()) {
                    // Blocks the current thread to refresh user info before any consumption.
                    accRepo.getUserInfo().blockingGet()
                    val consumeTokens = mutableListOf<String>()
                    it.forEach { purchaseToken ->
                        val purchase = purchases.firstOrNull { it.purchaseToken == purchaseToken }
                        try {
                            val consumeToken = billing.consumeProduct(purchaseToken).blockingGet()
                            consumeTokens.add(consumeToken)
                            purchase?.let { notConsumePurchasesMap.remove(it.products.first()) }
                            logd("consume token = $consumeToken")
                        } catch (e: RuntimeException) {
                            loge(e.message!!)
                        }
                    }
                    consumeTokens
                } else {
                    // An empty server reply is passed through unchanged.
                    it
                }
            }
    }

    private fun trackAnalyticPurchase(purchase: Purchase) {
        addDisposable(
            billing.skuDetails(listOf(purchase.products.first()), BillingClient.SkuType.INAPP)
                .filter { it.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val skuDetails = it.first()
                    // Converts micros to currency units, so 4990000 becomes 4.99. Because of the
                    // filter, nothing is tracked when the store returns no details.
                    analytics.trackPurchase(
                        skuDetails.priceAmountMicros / 1000000.0,
                        skuDetails.priceCurrencyCode,
                        skuDetails.sku,
                        purchase.orderId ?: "",
                        false
                    )
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun onClickBuyCredits(item: CreditsPrice) {
        buyingCreditItem = item
        addDisposable(
            app.dataManager.accountRepository.userStatus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    if (status != UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION) {
                        buyCreditsLiveData.value = item.skuDetails
                    } else {
                        lockApp.call()
                    }
                }, {
                    // If the status cannot be read, the purchase flow still goes ahead.
                    it.printStackTrace()
                    buyCreditsLiveData.value = item.skuDetails
                })
        )
    }

    override fun onCleared() {
        billing.disconnect()
    }

    fun onCreate() {
        silentCheckNotConsumeReceipts()
        getPlans()
        getBalance()
    }

    fun openFeedback() {
        viewModelScope.launch {
            // The repository reads run on the IO dispatcher, so the URL is delivered with
            // postValue rather than setValue.
            withContext(Dispatchers.IO) {
                val phones = app.dataManager.phoneRepository.getPhonesSuspend()
                val account = app.dataManager.accountRepository.getAccountSuspendData().firstOrNull()
                val url = getSendFeedbackUrl(app, account?.email, phones)
                openSendFeedback.postValue(url)
            }
        }
    }

    /**
     * A null productId retries the last failed verification. Otherwise the unconsumed purchase for
     * that product is retried, and an unknown id does nothing.
     */
    fun manualCheckReceipt(productId: String?) {
        if (productId == null) {
            purchaseWithError?.run { checkReceipt(this) }
        } else {
            notConsumePurchasesMap[productId]?.run { checkReceipt(this) }
        }
    }
}
