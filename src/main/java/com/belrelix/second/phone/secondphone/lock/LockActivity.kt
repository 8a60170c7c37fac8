/*
 * Shows a lock screen that offers a subscription purchase and closes once the app is unlocked. The
 * activity observes LockViewModel's LiveData: subscription details set the reactivate button's
 * price title, snackbar messages show or dismiss a retry snackbar, verification states drive a
 * verification dialog, and an unlock signal finishes the screen. A button click buys the last
 * received SkuDetails through the view model's billing manager. onCreate requests the subscription
 * only after every observer is attached.
 */
package com.belrelix.second.phone.secondphone.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.SkuDetails
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity
import com.belrelix.second.phone.secondphone.billing.VerificationPurchaseImpl
import com.belrelix.second.phone.secondphone.util.formatSkuPrice
import com.belrelix.second.phone.secondphone.util.loge
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome
import com.google.android.material.snackbar.Snackbar

class LockActivity : BaseThemedActivity() {

    /**
     * Holds the latest non-null details from subscriptionLiveData; until they arrive, a button
     * click only logs an error.
     */
    private var skuDetails: SkuDetails? = null

    private val viewModel: LockViewModel by viewModels()
    private var snackBar: Snackbar? = null
    /**
     * Built on the first verifyDialogLiveData emission. Its feedback action opens a URL in a
     * custom tab, and its retry action asks the view model to re-check the receipt.
     */
    private val verificationPurchase: VerificationPurchaseImpl by lazy {
        VerificationPurchaseImpl(this, true).apply {
            setFeedbackListener {
                openCustomTabChrome(getString(R.string.send_feedback_url))
            }
            setRetryListener {
                viewModel.manualCheckReceipt()
            }
        }
    }

    /**
     * Used when no details are available, so the button stays disabled while no price is known.
     */
    private fun setButtonNoPriceState() {
        val resetButton = findViewById<Button>(R.id.lock_btn_reactivate)
        resetButton.text = getString(R.string.lock_screen_button_title_priceless)
        resetButton.isEnabled = false
    }

    private fun updateButtonTitle(price: String, period: String) {
        val defaultTitle = getString(R.string.lock_screen_button_title_priceless)
        var title = defaultTitle
        try {
            // Reads a period such as "P3M", taking the count from index 1 and the unit from index
            // 2. A two-digit count such as "P12M" puts "2" in the unit slot, which reaches the
            // else branch and leaves the priceless title.
            val periodValue = period.substring(1, 2).toInt()
            val periodDate = when (period.substring(2, 3)) {
                "D" -> resources.getQuantityString(R.plurals.sub_day, periodValue).lowercase()
                "W" -> resources.getQuantityString(R.plurals.sub_week, periodValue).lowercase()
                "M" -> resources.getQuantityString(R.plurals.sub_month, periodValue).lowercase()
                "Y" -> resources.getQuantityString(R.plurals.sub_year, periodValue).lowercase()
                else -> throw IllegalStateException("Can't parse sku date period")
            }
            // For "P1M", the title gets only the plural form for 1. For "P3M", it gets "3 "
            // followed by the plural form for 3.
            val newPeriod = if (periodValue == 1) "" else "$periodValue "
            title = getString(R.string.lock_screen_button_title, formatSkuPrice(price), "$newPeriod$periodDate")
        } catch (e: Exception) {
            loge("Can't parse period")
        } finally {
            val resetButton = findViewById<Button>(R.id.lock_btn_reactivate)
            resetButton.text = title
            resetButton.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock)

        // A null resource id dismisses the current snackbar. Any other id builds a new indefinite
        // snackbar whose action retries getSubscription.
        viewModel.snackbarMessage.observe(this, Observer { stringRes ->
            if (stringRes != null) {
                val message = resources.getString(stringRes)
                findViewById<View>(android.R.id.content)?.let {
                    snackBar = Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
                    snackBar?.setAction(R.string.try_again) {
                        viewModel.getSubscription()
                    }
                    snackBar?.show()
                }
            } else {
                snackBar?.dismiss()
            }
        })

        viewModel.subscriptionLiveData.observe(this, Observer { details ->
            if (details != null) {
                skuDetails = details
                val period = details.subscriptionPeriod
                updateButtonTitle(details.price, period)
            } else {
                setButtonNoPriceState()
            }
        })

        viewModel.verifyDialogLiveData.observe(this, Observer { verificationPurchaseState ->
            verificationPurchase.setState(verificationPurchaseState)
        })

        // Only a true value closes the screen.
        viewModel.unlockAppLiveData.observe(this, Observer { shouldUnlock ->
            if (shouldUnlock) finish()
        })

        findViewById<Button>(R.id.lock_btn_reactivate).setOnClickListener {
            // The purchase result is ignored on success, and errors are only printed.
            skuDetails?.also {
                viewModel.billingManager.buySubscription(it, this)
                    .subscribe({
                        // do nothing
                    }, {
                        it.printStackTrace()
                    })
            } ?: loge("Error buying. sku details is null")
        }

        findViewById<TextView>(R.id.lock_screen_close).setOnClickListener {
            finish()
        }

        // Called last so that the first emissions reach observers that are already registered.
        viewModel.getSubscription()
    }

    /**
     * Clears the app's locked flag on every destroy, whatever closed the screen.
     */
    override fun onDestroy() {
        (application as PhoneApp).setAppLocked(false)
        super.onDestroy()
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, LockActivity::class.java)
    }
}
