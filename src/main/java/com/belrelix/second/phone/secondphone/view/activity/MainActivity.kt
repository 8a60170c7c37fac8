/*
 * Runs the app's start-up and hosts its single navigation host. It shows a splash and holds the
 * nav host fragment at CREATED until the view model emits the initial screen; it then navigates
 * there, clearing the back stack, and lifts the host to RESUMED. A pre-draw listener keeps the
 * first frame from drawing until the view model reports it is ready. Intents built by the
 * companion factories carry an action extra, which handleIntent consumes and turns into view model
 * navigation or analytics calls. onCreate also enqueues two unique background checks and starts a
 * coroutine for dialogs and ads.
 */
package com.belrelix.second.phone.secondphone.view.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.WindowCompat
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseActivity
import com.belrelix.second.phone.secondphone.data.worker.AppIntegrityWorker
import com.belrelix.second.phone.secondphone.data.worker.RecaptchaWorker
import com.belrelix.second.phone.secondphone.databinding.ActivityMainBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.DestinationTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsEvent
import unnamed.AppLifecycle
import unnamed.DailyBonusEvent
import unnamed.InitialScreen
import unnamed.LottieHelper
import unnamed.MainActivityCallbacks
import unnamed.MainActivityDialogListener
import unnamed.MainActivityStartViewModel
import unnamed.MainActivityViewModel
import unnamed.SplashScreenHelper
import unnamed.MainActivitySetupDataCoroutine
import unnamed.SplashScreenHelperApi31
import unnamed.defaultSetup

/**
 * The base activity works with mainViewModel; secondViewModel is used only here, for in-app
 * purchase and user-data setup.
 */
class MainActivity : BaseActivity<MainActivityViewModel>() {

    override val mainViewModel: MainActivityViewModel by viewModel()
    private val secondViewModel: MainActivityStartViewModel by viewModel()

    private val binding by viewBinding(ActivityMainBinding::bind)
    val analytics: MainActivityCallbacks by inject()
    val appLifecycle: AppLifecycle by inject()
    private val destinationTracker: DestinationTracker by inject()
    /**
     * The cast throws if the container is not a NavHostFragment, and this must first be read after
     * setContentView has inflated it; commitNavState at the end of that setup is the first read.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    }
    /**
     * LazyThreadSafetyMode.NONE relies on every read coming from onCreate or from lifecycleScope
     * coroutines, which run on the main thread.
     */
    private val contentState: NavController by lazy(LazyThreadSafetyMode.NONE) { navHostFragment.navController }
    val navigationListener = MainActivityDialogListener(this)
    private val lottieHelper by lazy(LazyThreadSafetyMode.NONE) { LottieHelper(binding.ivSplash) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreenHelper: SplashScreenHelper =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenHelperApi31(this)
            } else {
                SplashScreenHelper(this)
            }
        // Runs before super.onCreate, so any theme it sets is in effect before the window's
        // content is inflated.
        splashScreenHelper.applySplashTheme()
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so views must handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
        // Caps the nav host at CREATED, so its graph's start destination builds no view before the
        // initial screen is chosen; the RESUMED commit further down lifts the cap.
        commitNavState(Lifecycle.State.CREATED)

        secondViewModel.setupInApps()
        // The block starts once the lifecycle is at least CREATED and is suspended while it drops
        // below that.
        lifecycleScope.launchWhenCreated {
            secondViewModel.updateUserData()
        }

        splashScreenHelper.show { MainActivityDialogListener(this) }
        // android.R.id.content always exists once setContentView has run, so the !! cannot fail
        // here.
        val content: View = findViewById<View>(android.R.id.content)!!
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Returning false cancels this frame; the listener stays and is asked again on
                    // the next frame until isReady is true, then removes itself so later frames
                    // skip the check.
                    return if (mainViewModel.isReady) {
                        // The content is ready; start drawing.
                        content.viewTreeObserver.removeOnPreDrawListener(
                            this
                        )
                        true
                    } else {
                        // The content is not ready; suspend.
                        false
                    }
                }
            }
        )
        // Null values are skipped, and each non-null emission toggles the splash animation view.
        mainViewModel.splashShownFlow.filterNotNull().onEach {
            lottieHelper.lottieViewToggle()
        }.launchIn(lifecycleScope)
        // Both listeners are told about every destination change, in the order they are added.
        contentState.addOnDestinationChangedListener(navigationListener)
        contentState.addOnDestinationChangedListener(destinationTracker)
        contentState.currentBackStackEntryFlow.onEach {
            Timber.d("Destination: %s", it.destination)
        }.launchIn(lifecycleScope)
        launchCollect(mainViewModel, contentState)
        // The screen the start-up flow picks (sign-in, onboarding or the main screen) replaces the
        // graph's start, and the navigation host, held at CREATED until then, runs from here on.
        mainViewModel.initialScreenFlow.filterNotNull().onEach { screen ->
            val destination = when (screen) {
                InitialScreen.LOGIN -> R.id.onboardingLoginFragment
                InitialScreen.ONBOARDING -> R.id.newOnboardingFragment
                InitialScreen.MAIN -> R.id.mainFragment
            }
            // Example: if the current destination is already mainFragment and the screen is MAIN,
            // no navigation happens and only the RESUMED commit runs.
            if (contentState.currentDestination?.id != destination) {
                // Popping up to the graph id inclusively removes every entry, including the start
                // destination, so nothing sits under the chosen screen.
                contentState.navigate(destination, null, NavOptions.Builder().setPopUpTo(contentState.graph.id, true).build())
                // The graph's start leaves while still held at CREATED, before it builds a view.
                navHostFragment.childFragmentManager.executePendingTransactions()
            }
            // Runs on every emission, including when no navigation was needed.
            commitNavState(Lifecycle.State.RESUMED)
        }.launchIn(lifecycleScope)
        lifecycleScope.launch {
            // The flag below is set only after this call returns.
            lottieHelper.startAnimation()
            // The main screen waits for this before it reads the profile and subscriptions again.
            mainViewModel.splashAnimationFinished.value = true
        }
        // Handles the launch intent; later intents reaching this instance go through onNewIntent.
        handleIntent(intent)
        mainViewModel.verifyPurchasesOfRegisteredUser()

        /**
         * Enqueue app integrity work
         */
        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "app_integrity_check_work",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<AppIntegrityWorker>().apply {
                    // With REPLACE, each onCreate, re-creation after a configuration change
                    // included, cancels any unfinished work of this name and enqueues a new
                    // request.
                    defaultSetup()
                }.build()
            )

        /**
         * Enqueue recaptcha attest
         */
        WorkManager.getInstance(this)
            .enqueueUniqueWork(
                "recaptcha_check_work",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<RecaptchaWorker>().apply {
                    // This work has its own unique name, so it never replaces the integrity check.
                    defaultSetup()
                }.build()
            )

        appLifecycle.onMainActivityCreated(this)
        // The dialogs, ads and system bar look that the view model's state asks for.
        lifecycleScope.launch { MainActivitySetupDataCoroutine(this@MainActivity)() }
    }

    /**
     * getIntent() still returns the old intent, because setIntent is not called here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Each branch reads ARGS_ACTION again and removes it on a match, so at most one branch acts
     * per intent, and a second pass over the same Intent object does nothing. A null intent or
     * unknown action does nothing. Example: a widget intent's OPEN_APP is only cleared.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_CHAT) {
            intent.removeExtra(ARGS_ACTION)
            // Any of these three extras that is absent reaches the view model as null.
            mainViewModel.openChatFromIntent(
                intent.getStringExtra(ARGS_CHAT_SENDER),
                intent.getStringExtra(ARGS_CHAT_RECIPIENT),
                intent.getStringExtra(ARGS_EVENT),
            )
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_APP) {
            intent.removeExtra(ARGS_ACTION)
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_DAILY_BONUS) {
            intent.removeExtra(ARGS_ACTION)
            // A daily-bonus intent only records an analytics event; it does not navigate.
            mainViewModel.analyticsTracker.track(DailyBonusEvent.NotificationOpened)
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_BANNER) {
            intent.removeExtra(ARGS_ACTION)
            mainViewModel.setupBannerNavigation()
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_MESSAGES) {
            intent.removeExtra(ARGS_ACTION)
            mainViewModel.setupMessagesNavigation()
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_CALLS) {
            intent.removeExtra(ARGS_ACTION)
            mainViewModel.setupCallsNavigation()
        }
        if (intent?.getStringExtra(ARGS_ACTION) == ACTION_OPEN_CALL_RECORDER) {
            intent.removeExtra(ARGS_ACTION)
            mainViewModel.setupCallsRecorderNavigation()
        }
    }

    /**
     * setCancelable(false) blocks back and outside taps; without the close button the dialog has
     * no way to be dismissed, leaving the app unusable.
     */
    fun showIntegrityDialog(context: Context, showCloseButton: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_integrity_dialog_title)
            .setMessage(R.string.app_integrity_dialog_message)
            .setCancelable(false)
            .also {
                if (showCloseButton)
                    it.setPositiveButton(R.string.app_integrity_dialog_button) { dialog, _ ->
                        dialog.dismiss()
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity.
                        finishAffinity()
                    }
            }
            .show()
    }

    /**
     * The keys below are shared by the factory methods and handleIntent; a factory and the reader
     * must use the same constants.
     */
    companion object IntentFactory {
        const val ARGS_ACTION = "ARGS_ACTION"
        const val ACTION_OPEN_CHAT = "OPEN_CHAT"
        const val ACTION_OPEN_APP = "OPEN_APP"
        const val ACTION_DAILY_BONUS = "DAILY_BONUS"
        const val ACTION_OPEN_MESSAGES = "OPEN_MESSAGES"
        const val ACTION_OPEN_CALLS = "OPEN_CALLS"
        const val ACTION_OPEN_CALL_RECORDER = "OPEN_CALL_RECORDER"
        const val ACTION_OPEN_BANNER = "OPEN_BANNER"
        const val ARGS_CHAT_SENDER = "ARGS_CHAT_SENDER"
        const val ARGS_CHAT_RECIPIENT = "ARGS_CHAT_RECIPIENT"
        const val ARGS_EVENT = "ARGS_EVENT"

        /**
         * eventType may be null, and handleIntent then reads null back. adjustActionType becomes
         * the Intent's action, which handleIntent ignores; it reads only the ARGS_ACTION extra.
         */
        fun chatIntent(
            context: Context,
            senderType: String,
            chatType: String,
            eventType: String?,
            adjustActionType: String
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required when starting an activity from a non-activity context such
                // as a notification or widget.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(ARGS_ACTION, ACTION_OPEN_CHAT)
                putExtra(ARGS_CHAT_SENDER, senderType)
                putExtra(ARGS_CHAT_RECIPIENT, chatType)
                putExtra(ARGS_EVENT, eventType)
                action = adjustActionType
            }
        }

        fun widgetIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(ARGS_ACTION, ACTION_OPEN_APP)
                action = "widgets"
            }
        }

        fun messagesIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(ARGS_ACTION, ACTION_OPEN_MESSAGES)
                action = "messages"
            }
        }

        fun callsIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(ARGS_ACTION, ACTION_OPEN_CALLS)
                action = "calls"
            }
        }

        fun bannerIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(ARGS_ACTION, ACTION_OPEN_BANNER)
                action = "banner"
            }
        }
    }

    /**
     * commitNow applies the cap synchronously, which the navigation code after the RESUMED call
     * depends on. If the commit throws, for example once state has been saved, the exception is
     * only logged and the cap stays as it was.
     */
    private fun commitNavState(state: Lifecycle.State) {
        return try {
            supportFragmentManager.commitNow {
                setMaxLifecycle(navHostFragment, state)
            }
        } catch (ex: Exception) {
            Timber.tag("MaxLifecycle").d(ex)
        }
    }
}
