/*
 * Runs the main screen inside a navigation drawer. It binds the drawer header to the view model's
 * current phone and wires the header's edit menu, add-number and my-numbers controls. It also
 * routes launch intents to the recents or chat destinations. Outside demo mode it subscribes to
 * view-model events for locking, GDPR, hints and extending a number, and asks for hints only when
 * there is no saved state. Hints arrive as a queue and are shown one snackbar at a time;
 * interruptHintQueue, set in onStop and cleared in onStart, decides whether a timed-out snackbar
 * moves on to the next hint.
 */
package com.belrelix.second.phone.secondphone.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.secondphone.databinding.ViewHeaderDrawerBinding
import com.belrelix.second.phone.secondphone.fcm.UpdateFcmTokenApiService
import com.belrelix.second.phone.secondphone.hint.Hint
import com.belrelix.second.phone.secondphone.hint.HintTypes
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.lock.LockActivity
import com.belrelix.second.phone.secondphone.messages.chat.ChatFragment
import com.belrelix.second.phone.secondphone.navigation.NavigationDrawerActivity
import com.belrelix.second.phone.secondphone.newpresentation.activity.ExtendNumberActivity
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity
import com.belrelix.second.phone.secondphone.recents.RecentsMainFragment
import com.belrelix.second.phone.secondphone.util.openDemoMode
import com.belrelix.second.phone.secondphone.util.showGDPR
import com.belrelix.second.phone.secondphone.util.showPhoneDeleteDialog
import com.belrelix.second.phone.secondphone.util.showPhoneEditNameDialog
import com.belrelix.second.phone.secondphone.util.showRateDialog
import com.belrelix.second.phone.secondphone.util.showSnackbar
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import java.util.LinkedList

class MainActivity : NavigationDrawerActivity() {

    companion object {
        /**
         * Extra set by getOpenRecentIntent and read through needOpenRecent in both onCreate and
         * onNewIntent.
         */
        const val KEY_RECENT_OPEN = "open_recent_screen"

        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        fun getOpenRecentIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).putExtra(KEY_RECENT_OPEN, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        /**
         * A null intent and an intent without the extra both give false.
         */
        private fun needOpenRecent(intent: Intent?): Boolean {
            return intent?.getBooleanExtra(KEY_RECENT_OPEN, false) ?: false
        }
    }

    /**
     * Stays null unless the preferences asked for the arrow animation in onCreate, so every later
     * use is null-safe.
     */
    private var arrowAnimator: Animator? = null

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * While true, a hint snackbar that times out does not show the next queued hint. It is set by
     * onStop and by tapping a hint's action, and cleared by onStart.
     */
    private var interruptHintQueue = false

    /**
     * Lazy, so the anchor view is looked up on first tap, after the layout is in place.
     */
    private val popupMenu: PopupMenu by lazy { createPopupMenu() }

    private fun createPopupMenu(): PopupMenu {
        // Listener returns true only for the edit and delete items; any other id is reported as
        // unhandled.
        val menu = PopupMenu(this, findViewById<ImageView>(R.id.fhn_img_edit), Gravity.END).apply {
            inflate(R.menu.number_context_menu)
            setOnMenuItemClickListener {
                when (it?.itemId) {
                    R.id.menu_number_context_edit -> {
                        showEditNameDialog()
                        true
                    }
                    R.id.menu_number_context_delete -> {
                        showDeleteDialog()
                        true
                    }
                    else -> false
                }
            }
        }
        return menu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the first header of the NavigationView, so the layout must declare one.
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<View>(R.id.header_root)
        val binding = ViewHeaderDrawerBinding.bind(headerView)
        // The binding needs a lifecycle owner to observe mainPhoneLiveData and refresh the header
        // when the phone changes.
        binding.lifecycleOwner = this
        binding.phone = mainViewModel.mainPhoneLiveData
        binding.fhnViewEditPlace.setOnClickListener {
            popupMenu.show()
        }
        binding.root.context.run {
            // The arrow slides 28 pixels right and back, 600 ms each way, repeating until ended or
            // cancelled.
            if (SharedPreferencesHelper.isNeedToAnimateNumbersArrow(this)) {
                arrowAnimator = ObjectAnimator.ofFloat(binding.arrow, "translationX", 28f)
                    .apply {
                        duration = 600
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
            }
        }
        binding.myNumbersButton.setOnClickListener {
            it.context.run {
                // Persisting the flag stops the animation on later launches; end() stops the one
                // running now.
                SharedPreferencesHelper.stopAnimatingNumbersArrow(this)
                arrowAnimator?.end()
                getNavigationController().navigate(R.id.to_my_numbers, null, null)
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }
        }
        binding.fhnTvAdd
            .setOnClickListener {
                // Safe cast: with no current phone, or a value of another type, the tap does
                // nothing.
                val currPhone = mainViewModel.mainPhoneLiveData.value as? PhoneDbModel
                currPhone?.let {
                    startActivity(ExtendNumberActivity.getIntent(this, it))
                }
            }

        val viewNewNumb = binding.viewAddNum
        // The banner root and its text carry the same handler. In demo mode they log the banner
        // view and open demo mode instead of starting FirstNumberActivity.
        viewNewNumb.root.setOnClickListener {
            if (SharedPreferencesHelper.getDemoMode(this)) {
                AmplitudeAnalytics.get(applicationContext).trackEventWithParam(
                    "view_banner",
                    "banner_id",
                    "get_number"
                )
                openDemoMode("get_number")
            } else {
                startActivity(FirstNumberActivity.getIntent(this))
            }
        }

        binding.viewAddNum.fragmentHeaderAddNumberTvNewNumbers.setOnClickListener {
            if (SharedPreferencesHelper.getDemoMode(this)) {
                AmplitudeAnalytics.get(applicationContext).trackEventWithParam(
                    "view_banner",
                    "banner_id",
                    "get_number"
                )
                openDemoMode("get_number")
            } else {
                startActivity(FirstNumberActivity.getIntent(this))
            }
        }

        // The snackbar's retry action calls deletePhone again with the phone carried by the error
        // event.
        mainViewModel.errorDeletingPhone.observe(this, Observer { phone ->
            showSnackbar(R.string.no_connection, R.string.try_again) {
                mainViewModel.deletePhone(phone)
            }
        })

        // Only the null case is handled. It shows the add-number banner and hides the my-numbers
        // button; a later non-null phone does not restore them here.
        mainViewModel.mainPhoneLiveData.observe(this, Observer {
            if (it == null) {
                viewNewNumb.root.visibility = View.VISIBLE
                binding.myNumbersButton.visibility = View.GONE
            }
        })

        // The FCM token update, lock, GDPR, hint, extend and intent routing below are all skipped
        // in demo mode.
        if (!SharedPreferencesHelper.getDemoMode(this)) {
            UpdateFcmTokenApiService.updateFcmToken(this)
            mainViewModel.lockApp.observe(this, Observer {
                startActivity(LockActivity.getIntent(this))
            })

            // The GDPR observer is registered only when preferences say GDPR still has to be
            // shown.
            if (SharedPreferencesHelper.isNeedToShowGDPR(this)) {
                mainViewModel.checkAndShowGDPR()
                mainViewModel.showGDPR.observe(this, Observer {
                    showGDPR(this)
                })
            }
            mainViewModel.showHints.observe(this, Observer {
                // An empty hint list is ignored, so showHint always receives at least one hint.
                if (it.isNotEmpty()) showHint(it)
            })
            mainViewModel.startExtendNumberActivity.observe(this, Observer {
                startActivity(ExtendNumberActivity.getIntent(this, it))
            })

            // Skipped on recreation so hints are not shown a second time.
            if (savedInstanceState == null) {
                mainViewModel.showHints()
            }

            // Extras are acted on only on first creation, so recreation does not navigate again.
            // When both are present, the recents request wins over fromNumber.
            val needOpenRecent = savedInstanceState == null && needOpenRecent(intent)
            val fromNumber = if (savedInstanceState == null) intent.getStringExtra("fromNumber") else null
            if (needOpenRecent) {
                selectRecentsMissedMenuItem()
            } else if (fromNumber != null) {
                val args = ChatFragment.createBundleWithParam(fromNumber, true)
                getNavigationController().navigate(R.id.action_global_chatFragment, args, null)
            }

        } else {
            // Demo mode always offers the add-number banner.
            viewNewNumb.root.visibility = View.VISIBLE
            binding.myNumbersButton.visibility = View.GONE
        }
    }

    /**
     * Same routing as onCreate without the saved-state guard, because every delivered intent is
     * new. Recents still takes precedence over a chat number.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val needOpenRecent = needOpenRecent(intent)
        val fromNumber = intent?.getStringExtra("fromNumber")
        if (needOpenRecent) {
            selectRecentsMissedMenuItem()
        } else if (fromNumber != null) {
            val args = ChatFragment.createBundleWithParam(fromNumber, true)
            getNavigationController().navigate(R.id.action_global_chatFragment, args, null)
        }
    }

    private fun selectRecentsMissedMenuItem() {
        // Checks the drawer item so the highlight matches the destination, then navigates with
        // args(true).
        findViewById<NavigationView>(R.id.nav_view).setCheckedItem(R.id.recentsMainFragment)
        getNavigationController().navigate(R.id.recentsMainFragment, RecentsMainFragment.args(true), null)
    }

    /**
     * poll removes the head, so each call shows one hint and shortens the queue. Example with
     * three hints: the first times out and the second shows; if Extend is tapped on the second,
     * the third is never shown.
     */
    fun showHint(hintList: LinkedList<Hint>) {
        findViewById<View?>(android.R.id.content)?.let {
            val current = hintList.poll()
            // The CURRENT_NUMBER title takes no argument. Other titles receive the phone number,
            // or an empty string when the hint has no phone.
            val msg = if (current.hintType == HintTypes.CURRENT_NUMBER) {
                getString(current.hintType.titleResId)
            } else {
                getString(current.hintType.titleResId, (current.phoneDbModel?.phoneNumber ?: ""))
            }
            val snackbar = Snackbar.make(it, msg, Snackbar.LENGTH_LONG)
            val callback = object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    // Only a timeout continues the queue. A swipe, an action tap or being replaced
                    // ends it.
                    if (event == DISMISS_EVENT_TIMEOUT) {
                        if (hintList.size > 0 && !interruptHintQueue) showHint(hintList)
                    }
                }
            }
            snackbar.addCallback(callback)
            // The action does nothing when the hint has no phone model.
            snackbar.setAction(R.string.extend) { view ->
                current.phoneDbModel?.let { phoneModel ->
                    interruptHintQueue = true
                    // For the current number the extend screen opens directly; any other number is
                    // passed to the view model.
                    if (current.hintType == HintTypes.CURRENT_NUMBER) {
                        startActivity(ExtendNumberActivity.getIntent(view.context, phoneModel))
                    } else {
                        mainViewModel.extendNotSelectedNumber(phoneModel)
                    }
                }
            }
            // Null-safe lookup of the snackbar's text view, used to shrink its text to 12 dp.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 12f
            )
            snackbar.show()
        }
    }

    /**
     * Acts only when the current phone is a PhoneDbModel; the delete runs from the dialog's
     * confirm callback.
     */
    private fun showDeleteDialog() {
        (mainViewModel.mainPhoneLiveData.value as? PhoneDbModel)?.let { phoneDbModel ->
            showPhoneDeleteDialog(this) {
                mainViewModel.deletePhone(phoneDbModel)
            }
        }
    }

    /**
     * The dialog callback passes the new name together with the model it was opened for.
     */
    private fun showEditNameDialog() {
        (mainViewModel.mainPhoneLiveData.value as? PhoneDbModel)?.let { model ->
            showPhoneEditNameDialog(this, model) {
                mainViewModel.updatePhoneModelName(it, model)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (application as PhoneApp).let { app ->
            if (app.isNeedToShowRate) {
                app.isNeedToShowRate = false
                showRateDialog(this, supportFragmentManager)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // User data is refreshed on every start. Clearing the flag lets a hint queue that is still
        // running move on again.
        mainViewModel.updateUserData()
        interruptHintQueue = false
    }

    override fun onStop() {
        super.onStop()
        // Keeps hint snackbars that time out while the screen is not visible from chaining on.
        interruptHintQueue = true
    }

    override fun onDestroy() {
        // The arrow animator repeats forever, so it is cancelled before the activity is torn down.
        arrowAnimator?.cancel()
        super.onDestroy()
    }
}
