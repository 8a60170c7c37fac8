/*
 * Builds the onboarding subscription text from billing SKU details and routes button taps to
 * callbacks. displaySubscriptionPlans formats the trial and monthly SKUs and writes the results
 * into observable fields, which bound views read. The three click methods invoke nullable lambdas
 * that the owner assigns, so a tap does nothing until its listener is set. The terms and policy
 * taps fire one-shot events instead.
 */
package com.belrelix.second.phone.secondphone.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseViewModel

import androidx.databinding.ObservableField

import com.android.billingclient.api.SkuDetails

import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeParseException

class SubscriptionInfo {

    val touLiveData = SingleLiveEvent<Void>()
    val policyLiveData = SingleLiveEvent<Void>()

    val subTextInfo = ObservableField<Spannable>(SpannableString(""))
    val subscribeMonthlyText = ObservableField<String>("")

    var continueClickListener: (() -> Unit)? = null
    var restoreClickListener: (() -> Unit)? = null
    var subscribeClickListener: (() -> Unit)? = null

    /**
     * Parses the period twice, once for days and once for months, and a failed parse leaves that
     * count at zero. Any nonzero month count picks "month". Otherwise a day count divisible by 7
     * picks "week", so "P14D" gives week and "P3D" gives day. Zero days also gives week, because 0
     * % 7 == 0.
     */
    private fun getMainPeriod(context: Context, period: String): String {
        var days = 0
        var months = 0
        try {
            days = Period.parse(period).days
        } catch (e: Exception) {
            BaseViewModel.TAG
        }

        try {
            months = Period.parse(period).months
        } catch (e: Exception) {
            BaseViewModel.TAG
        }

        return context.getString(if (months != 0) {
            R.string.month
        } else {
            if (days % 7 == 0) {
                R.string.week
            } else {
                R.string.day
            }
        }).lowercase()
    }

    /**
     * Each SKU is handled on its own, and a null SKU leaves its field unchanged.
     */
    fun displaySubscriptionPlans(context: Context, trialSku: SkuDetails?, monthlySku: SkuDetails?) {
        trialSku?.let { sku ->
            try {
                val freeTrialPeriod: String = sku.freeTrialPeriod
                // A trial period that cannot be parsed jumps to the catch, which clears the trial
                // text.
                val days = Period.parse(freeTrialPeriod).days
                val price = sku.price
                val priceOfSku = formatSkuPrice(price)
                val period = sku.subscriptionPeriod
                val whenPay = priceOfSku + "/" + getMainPeriod(context, period)
                val what = "$days " + context.resources.getQuantityText(R.plurals.sub_day, days).toString().lowercase()
                val text = context.getString(R.string.onboarding_when, whenPay)
                val subsText = context.getString(R.string.onboarding_text_subs_1, what, text)

                // The span start assumes text sits at the end of subsText, with one character
                // before it and one after it inside the span bounds. For example, with a length of
                // 50 and a text length of 20, the span covers indices 29 to 49.
                val spannable = SpannableStringBuilder(subsText).apply {
                    // Heavy typeface over the price part, leaving out the last character
                    setSpan(
                        TypefaceSpan("sans-serif-black"),
                        subsText.length - text.length - 1,
                        subsText.length - 1,
                        0)

                    // The line is appended after setSpan, so the span indices above still point
                    // into the first part only.
                    append("\n" + context.getString(R.string.onboarding_text_subs_2))
                }

                val onboardingSubInfo = SpannableString.valueOf(spannable)
                subTextInfo.set(onboardingSubInfo)
            } catch (e: DateTimeParseException) {
                val emptyText = SpannableString("")
                subTextInfo.set(emptyText)
                BaseViewModel.TAG
            }

        }
        monthlySku?.let { sku ->
            try {
                // Any exception here is only printed, which keeps the earlier monthly text.
                val sequrePrice = formatSkuPrice(sku.price)
                val monthlyText = context.getString(R.string.onboarding_subscribe_monthly, sequrePrice)
                subscribeMonthlyText.set(monthlyText)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun onSubscribeClick() {
        subscribeClickListener?.invoke()
    }

    fun onContinueClick() {
        continueClickListener?.invoke()
    }

    fun onRestoreClick() {
        restoreClickListener?.invoke()
    }

    /**
     * The terms and policy taps go through one-shot events rather than listeners.
     */
    fun onToUClick() {
        touLiveData.call()
    }

    fun onPrivacyPolicyClick() {
        policyLiveData.call()
    }
}
