/*
 * Runs a three-slide onboarding screen in which slide changes, dialogs, purchases and navigation
 * are all triggered by LiveData from OnboardingViewModel. onCreate binds the layout, sets the
 * slide animations and builds one reusable text-fade animator, then subscribes to the view model.
 * onStart can jump ahead to a later slide named by an intent extra. The step methods set shownStep
 * before starting the shared fade animator, whose listener reads it to choose the texts for the
 * new slide. Leaving for the main flow goes through onGoToNextScreen, which starts the chosen
 * activity and finishes this one.
 */
package com.belrelix.second.phone.secondphone.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.databinding.ActivityOnboardingBinding
import com.belrelix.second.phone.secondphone.main.MainActivity
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.onboarding.countrylist.CountryListActivity
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.NotificationHelper
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openCustomTabChrome
import com.belrelix.second.phone.secondphone.util.showAlertDialog
import com.belrelix.second.phone.secondphone.util.showGDPR
import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.belrelix.second.phone.secondphone.util.showUserNotRegisteredDialog

/**
 * Onboarding runs as three slides: the first, then "firstToSecond", then "secondToThird", driven
 * by vm.getStepLiveData(). Each change flips the ViewFlipper, cross-fades the window background and
 * swaps the text under the slides.
 */
class OnboardingActivity : AppCompatActivity() {


    /**
     * getIntent builds a plain launch intent. SCREEN_NUMBER_KEY names the int extra read by
     * initScreenNumber: 1 opens on the second slide and 2 opens on the third.
     */
    companion object {
        fun getIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
        const val SCREEN_NUMBER_KEY = "SCREEN_NUMBER_KEY"

    }

    /**
     * The same instance is handed to the data binding in onCreate, so layout expressions and these
     * observers share one view model.
     */
    internal val vm: OnboardingViewModel by viewModels()
    /**
     * Assigned in onCreate before any observer or onStart can run a step. Both step methods call
     * start() on it, so reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var fadeAnimator: Animator
    /**
     * Read lazily from the launching intent and -1 when the extra is absent. onStart ignores any
     * value of 0 or less.
     */
    private val initScreenNumber by lazy {
        intent.getIntExtra(SCREEN_NUMBER_KEY, -1)
    }
    /**
     * Holds the label of the last step started. It stays null until then, and the fade listener's
     * when then matches nothing, so the texts stay unchanged.
     */
    private var shownStep: String? = null
    /**
     * onStart runs again after returning from another activity, so this flag limits the jump to
     * one run per activity instance.
     */
    private var initScreenApplied = false

    /**
     * Builds a single sequence that is restarted on each step. Both text views fade from 1 to 0
     * over 200 ms, the texts are swapped while invisible, and then both fade back from 0 to 1 over
     * 200 ms, giving 400 ms in all.
     */
    private fun initFadeAnimation(): Animator {
        val fadeOutTv1 = (ObjectAnimator.ofFloat(findViewById(R.id.tv_first), "alpha", 1f, 0f))
            .apply {
                duration = 200
            }
        val fadeOutTv2 = (ObjectAnimator.ofFloat(findViewById(R.id.tv_second), "alpha", 1f, 0f))
            .apply {
                duration = 200
            }
        val fadeOutAnimatorSet = AnimatorSet()
            .apply {
                playTogether(fadeOutTv1, fadeOutTv2)
                addListener(object : AnimatorListenerAdapter() {
                    // Runs at the point where both texts have alpha 0, so the swap to the new
                    // wording is not visible.
                    override fun onAnimationEnd(animation: Animator?) {
                        when (shownStep) {
                            "firstToSecond" -> {
                                findViewById<TextView>(R.id.tv_first).text =
                                    getString(R.string.call_and_text)
                                findViewById<TextView>(R.id.tv_second).text =
                                    getString(R.string.internationally_at_low_costs)
                                findViewById<Button>(R.id.btn_next).text = getString(R.string.next)
                                // The flip to the second slide has already started with the slide
                                // animations from onCreate. Installing these resources here means
                                // the next flip, second to third, uses them instead.
                                findViewById<ViewFlipper>(R.id.view_flipper).outAnimation =
                                    AnimationUtils.loadAnimation(
                                        this@OnboardingActivity,
                                        R.anim.onboarding_fade_in
                                    )
                                findViewById<ViewFlipper>(R.id.view_flipper).inAnimation =
                                    AnimationUtils.loadAnimation(
                                        this@OnboardingActivity,
                                        R.anim.onboarding_fade_out
                                    )
                                    .apply {
                                        // Holds back the incoming view's animation by 200 ms after
                                        // the flip starts.
                                        startOffset = 200L
                                    }
                            }
                            "secondToThird" -> {
                                // On the third slide the button switches to all caps with the
                                // activate label.
                                setUiTextForThirdSlide()
                                findViewById<Button>(R.id.btn_next).setAllCaps(true)
                                findViewById<Button>(R.id.btn_next).text =
                                    getString(R.string.activate_now)
                            }
                        }
                    }

                    // Besides the texts, this gives tv_second a larger text style for the third
                    // slide.
                    fun setUiTextForThirdSlide() {
                        findViewById<TextView>(R.id.tv_first).text =
                            getString(R.string.activate_your_second_phone)
                        findViewById<TextView>(R.id.tv_second).text =
                            getString(R.string.free_3_day_trial)
                        findViewById<TextView>(R.id.tv_second).setTextAppearance(
                            this@OnboardingActivity,
                            R.style.AppFont_Medium_ExtraLarge
                        )
                    }
                })
            }
        val fadeInTv1 = (ObjectAnimator.ofFloat(findViewById(R.id.tv_first), "alpha", 0f, 1f))
            .apply {
                duration = 200
            }
        val fadeInTv2 = (ObjectAnimator.ofFloat(findViewById(R.id.tv_second), "alpha", 0f, 1f))
            .apply {
                duration = 200
            }
        val fadeInAnimatorSet = AnimatorSet()
            .apply {
                playTogether(fadeInTv1, fadeInTv2)
            }
        // before() makes the fade-in start only after the whole fade-out set, including its end
        // listener, has finished.
        return AnimatorSet().apply {
            play(fadeOutAnimatorSet).before(fadeInAnimatorSet)
        }
    }


    /**
     * Every observer is bound to this activity's lifecycle. It is registered last in onCreate,
     * after fadeAnimator exists, because a step value delivered once the activity starts calls
     * fadeAnimator.start().
     */
    private fun initLiveData() {
        // Taps on terms or policy log an analytics event with banner_id "start" and open the
        // matching URL in a custom tab.
        vm.getSubscriptionInfo().touLiveData.observe(this, Observer {
            AmplitudeAnalytics.get(applicationContext)
                .trackEventWithParam("action_tap_terms", "banner_id", "start")
            openCustomTabChrome(this, getString(R.string.terms_of_use_url))
        })
        vm.getSubscriptionInfo().policyLiveData.observe(this, Observer {
            AmplitudeAnalytics.get(applicationContext)
                .trackEventWithParam("action_tap_policy", "banner_id", "start")
            openCustomTabChrome(this, getString(R.string.privacy_policy_url))
        })
        // Shows the error text with its action label, and a tap runs the error's action only when
        // it is non-null.
        vm.getError().observe(this, Observer {
            showSnackbar(
                it.text,
                it.actionTextResId
            ) { _ -> it.action?.invoke() }
        })
        vm.getShowCountryListDialog().observe(this, Observer {
            startActivity(Intent(this, CountryListActivity::class.java))
        })
        // Only the two transition labels change the UI. Every value, including others, still goes
        // to trackScreenByStep.
        vm.getStepLiveData().observe(this, Observer {
            when (it) {
                "firstToSecond" -> {
                    updateToSecondStep()
                }
                "secondToThird" -> {
                    updateToThirdStep()
                }
            }
            trackScreenByStep(it)
        })
        vm.getBuySubsLiveData().observe(this, Observer {
            // A null purchase request is ignored. Success is not handled here, and errors are only
            // printed.
            it?.let {
                vm.billingManager.buySubscription(it, this)
                    .subscribe({}, { it.printStackTrace() })
            }
        })
        vm.getCantRestorePurchases().observe(this, Observer {
            Toast.makeText(this, "Can't restore user", Toast.LENGTH_SHORT).show()
        })
        vm.startNewActivity.observe(this, Observer {
            onGoToNextScreen(it)
        })
        vm.showUserNotRegisteredDialog.observe(this, Observer {
            showUserNotRegisteredDialog(this)
        })
        vm.isNeedToShowGDPR.observe(this, Observer {
            showGDPR(this)
        })
        vm.getNoSubscriptionLiveData().observe(this, Observer {
            showAlertDialog(
                this,
                R.string.onboarding_alert_no_subscriptions_title,
                R.string.onboarding_alert_no_subscriptions
            )
        })
        // A blocked user gets the no-subscription wording instead of the restored wording. In both
        // cases the callback given to showAlertDialog navigates to it.destination.
        vm.getRestoreSuccessLiveData().observe(this, Observer {
            val title =
                if (it.isUserBlocked) R.string.onboarding_alert_no_subscriptions_title
                else R.string.onboarding_alert_subscription_restored_title
            val message =
                if (it.isUserBlocked) R.string.onboarding_alert_no_subscriptions
                else R.string.onboarding_alert_subscription_restored
            showAlertDialog(
                this,
                title,
                message,
                { onGoToNextScreen(it.destination) }
            )
        })
        vm.getSubscriptionExistsLiveData().observe(this, Observer {
            showAlertDialog(
                this,
                R.string.onboarding_alert_subscriptions_exists_title,
                R.string.onboarding_alert_subscriptions_exists,
                { vm.restoreSubscription(false) })
        })
        // Hides the button and both texts but leaves the ViewFlipper visible.
        vm.getHideSecondStepLiveData().observe(this, Observer {
            findViewById<Button>(R.id.btn_next).visibility = View.GONE
            findViewById<TextView>(R.id.tv_first).visibility = View.GONE
            findViewById<TextView>(R.id.tv_second).visibility = View.GONE

        })
    }

    /**
     * Matches on the fully qualified class name. For AccessActivity, notification data from this
     * activity's intent is copied into the new intent. Null or any unknown name, for example a
     * null destination, opens FirstNumberActivity. finish() removes onboarding from the back
     * stack.
     */
    fun onGoToNextScreen(destinationClassName: String?) {
        startActivity(
            when (destinationClassName) {
                MainActivity::class.java.name -> MainActivity.getLaunchIntent(this)
                AccessActivity::class.java.name -> NotificationHelper.addNotificationDataIfHas(
                    AccessActivity.getIntent(this),
                    intent
                )
                FirstNumberActivity::class.java.name -> FirstNumberActivity.getIntent(this)
                else -> FirstNumberActivity.getIntent(this)
            }
        )
        finish()
    }

    private fun trackScreenByStep(it: String?) {
        // Screen tracking per step currently does nothing.
    }

    /**
     * Logs step "1", records the step for the fade listener, cross-fades the background and flips
     * to the next slide.
     */
    private fun updateToSecondStep() {
        AmplitudeAnalytics.get(this).trackEventWithParam("action_continue_btn", "step", "1")
        shownStep = "firstToSecond"
        (this.window.decorView.background as TransitionDrawable).startTransition(400)
        // Fires after the 400 ms cross-fade and installs the next transition drawable, so
        // updateToThirdStep's cast and startTransition act on it. The window background must be a
        // TransitionDrawable, or the cast above throws.
        this.window.decorView.postDelayed({
            this.window.decorView.setBackgroundResource(R.drawable.onboarding_transition_third)
        }, 400)
        findViewById<ViewFlipper>(R.id.view_flipper).showNext()
        fadeAnimator.start()
    }

    /**
     * Does not replace the background afterwards. It relies on the drawable installed by
     * updateToSecondStep.
     */
    private fun updateToThirdStep() {
        AmplitudeAnalytics.get(this).trackEventWithParam("action_continue_btn", "step", "2")
        shownStep = "secondToThird"
        (this.window.decorView.background as TransitionDrawable).startTransition(400)
        // This flip uses the fade animations that the step-two fade listener put on the flipper.
        findViewById<ViewFlipper>(R.id.view_flipper).showNext()

        fadeAnimator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityOnboardingBinding>(
            this,
            R.layout.activity_onboarding
        )
            .also {
                it.vm = vm
            }

        // These slide animations apply to the first flip only, because the fade listener replaces
        // them during step two.
        findViewById<ViewFlipper>(R.id.view_flipper).inAnimation =
            AnimationUtils.loadAnimation(this, R.anim.onboarding_slide_in_right)
        findViewById<ViewFlipper>(R.id.view_flipper).outAnimation =
            AnimationUtils.loadAnimation(this, R.anim.onboarding_slide_out_left)
        fadeAnimator = initFadeAnimation()
        // Reports the step value present at creation, which may be null.
        trackScreenByStep(vm.getStepLiveData().value)
        if (SharedPreferencesHelper.isNeedToShowGDPR(this)) {
            // When preferences ask for it, the view model decides whether to fire
            // isNeedToShowGDPR, whose observer then shows the dialog.
            vm.checkAndShowGDPR()
        }
        // OR-ing in the underline flag keeps the paint flags already set on these link-like texts.
        findViewById<TextView>(R.id.touTextView).paintFlags =
            findViewById<TextView>(R.id.touTextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.policyTextView).paintFlags =
            findViewById<TextView>(R.id.policyTextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.restoreTextView).paintFlags =
            findViewById<TextView>(R.id.restoreTextView).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        initLiveData()
    }

    override fun onStart() {
        super.onStart()
        // Values above 2 still set the flag but change nothing.
        if (initScreenNumber > 0 && !initScreenApplied) {
            initScreenApplied = true
            when (initScreenNumber) {
                1 -> {
                    updateToSecondStep()
                }
                2 -> {
                    updateToSecondStep()
                    // Both delayed posts use 400 ms, and the background swap from
                    // updateToSecondStep is queued first. The swap therefore runs before this
                    // third step casts the new background.
                    this.window.decorView.postDelayed({ updateToThirdStep() }, 400)
                }
            }
        }
    }
}
