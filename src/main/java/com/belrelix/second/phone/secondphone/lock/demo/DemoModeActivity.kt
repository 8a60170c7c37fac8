/*
 * Runs a subscription screen whose layout is bound to DemoModeViewModel, turning the view model's
 * LiveData events into snackbars, dialogs, toasts, browser tabs, purchase flows and navigation.
 * onCreate gets the view model, binds the layout, copies an optional banner id from the launch
 * intent, registers all observers and then asks for the first subscription. Restore results and
 * startNewActivity events both lead to onGoToNextScreen, which opens the next screen in a cleared
 * task and finishes this one. trackEvent sends analytics only when a banner id was supplied.
 */
package com.belrelix.second.phone.secondphone.lock.demo

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity
import com.belrelix.second.phone.secondphone.databinding.ActivityDemoModeBinding
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.onboarding.countrylist.CountryListActivity
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.NotificationHelper
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome
import com.belrelix.second.phone.secondphone.util.showAlertDialog
import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.belrelix.second.phone.secondphone.util.showUserNotRegisteredDialog
import android.widget.TextView

class DemoModeActivity : BaseThemedActivity() {

    companion object {
        const val EXTRA_BANNER_ID = "extra+banner_id"
        fun getIntent(context: Context, bannerId: String? = null): Intent {
            val intent = Intent(context, DemoModeActivity::class.java)
            // The extra is added only for a non-null id, so onCreate's hasExtra check fails when
            // none was given and viewModel.bannerId keeps its existing value.
            if (bannerId != null) {
                intent.putExtra(EXTRA_BANNER_ID, bannerId)
            }
            return intent
        }
    }

    lateinit var viewModel: DemoModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[DemoModeViewModel::class.java]
        super.onCreate(savedInstanceState)
        val binding: ActivityDemoModeBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_demo_mode
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        if (intent.hasExtra(EXTRA_BANNER_ID)) {
            viewModel.bannerId = intent.getStringExtra(EXTRA_BANNER_ID)
        }

        // The snackbar's action runs the holder's action only when it is non-null.
        viewModel.snackBarError.observe(this) { errorHolder ->
            showSnackbar(
                errorHolder.text,
                errorHolder.actionTextResId
            ) {
                errorHolder.action?.invoke()
            }
        }
        viewModel.showCountryListDialog.observe(this, Observer {
            startActivity(Intent(this, CountryListActivity::class.java))
        })
        viewModel.onClose.observe(this) {
            finish()
        }
        viewModel.showUserNotRegisteredDialog.observe(this, Observer {
            showUserNotRegisteredDialog(this)
        })
        viewModel.cantRestorePurchases.observe(this, Observer {
            Toast.makeText(this, "Can't restore user", Toast.LENGTH_SHORT).show()
        })
        viewModel.buySubsLiveData.observe(this, Observer { offer ->
            if (offer != null) {
                viewModel.billingManager.buySubscription(offer, this)
                    .subscribe({
                    }) {
                        it.printStackTrace()
                    }
            }
        })
        viewModel.startNewActivity.observe(this, Observer {
            onGoToNextScreen(it)
        })
        // OR-ing in the underline flag keeps whatever paint flags the views already had.
        touTextView.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        policyTextView.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        restoreTextView.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }

        viewModel.subscriptionInfo.touLiveData.observe(this, Observer {
            // The event is recorded only if a banner id exists, but the terms page opens either
            // way.
            trackEvent("action_tap_terms")
            val url = getString(R.string.terms_of_use_url)
            openCustomTabChrome(this, url)
        })

        viewModel.subscriptionInfo.policyLiveData.observe(this, Observer {
            trackEvent("action_tap_policy")
            val url = getString(R.string.privacy_policy_url)
            openCustomTabChrome(this, url)
        })

        viewModel.noSubscriptionLiveData.observe(this, Observer {
            showAlertDialog(
                context = this,
                titleRes = R.string.onboarding_alert_no_subscriptions_title,
                messageRes = R.string.onboarding_alert_no_subscriptions
            )
        })

        viewModel.restoreSuccessLiveData.observe(this, Observer {
            // The isUserBlocked flag picks the no-subscription texts, and otherwise the restored
            // texts. With either choice, OK goes on to the result's destination.
            val title =
                if (it.isUserBlocked) R.string.onboarding_alert_no_subscriptions_title else R.string.onboarding_alert_subscription_restored_title
            val message =
                if (it.isUserBlocked) R.string.onboarding_alert_no_subscriptions else R.string.onboarding_alert_subscription_restored
            showAlertDialog(
                context = this,
                titleRes = title,
                messageRes = message,
                okClickListener = { onGoToNextScreen(it.destination) },
            )
        })

        viewModel.subscriptionExistsLiveData.observe(this, Observer {
            showAlertDialog(
                context = this,
                titleRes = R.string.onboarding_alert_subscriptions_exists_title,
                messageRes = R.string.onboarding_alert_subscriptions_exists,
                okClickListener = { viewModel.restoreSubscription(displaySuccessAlert = false) }
            )
        })
        // This is called after every observer is registered.
        viewModel.getFirstSubscription()
    }

    fun onGoToNextScreen(destination: String?) {
        // Only the exact class name of AccessActivity selects it. Any other value, including null,
        // leads to FirstNumberActivity.
        val intent = if (destination == AccessActivity::class.java.name) {
            val newIntent = AccessActivity.getIntent(this)
            // The intent returned by addNotificationDataIfHas becomes the one started, carrying
            // notification data from this activity's launch intent.
            NotificationHelper.addNotificationDataIfHas(newIntent, this.intent)
        } else {
            FirstNumberActivity.getIntent(context = this)
        }.apply {
            // CLEAR_TASK together with NEW_TASK starts the next screen in a fresh task with the
            // old back stack removed, so Back cannot return here.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()

    }

    private fun trackEvent(eventName: String) {
        // With no banner id, nothing is sent. Otherwise the id goes along as the banner_id
        // parameter.
        viewModel.bannerId?.let {
            AmplitudeAnalytics.get(applicationContext).trackEventWithParam(
                eventName = eventName, paramKey = "banner_id", paramValue = it
            )
        }
    }

}

/** The layout's views by id, as the Kotlin synthetic properties gave them. */
private val DemoModeActivity.touTextView: TextView
    get() = this.findViewById<TextView>(R.id.touTextView)!!
/**
 * Each getter calls findViewById on every access, and the !! throws a NullPointerException if the
 * current layout has no view with that id.
 */
private val DemoModeActivity.policyTextView: TextView
    get() = this.findViewById<TextView>(R.id.policyTextView)!!
private val DemoModeActivity.restoreTextView: TextView
    get() = this.findViewById<TextView>(R.id.restoreTextView)!!
