package unnamed

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.manager.PushNotificationsService
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap

/** Test helper: lets the main looper and the app's background work run for about [times] x 100 ms. */
fun idle(times: Int = 30) = repeat(times) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idle()
    reportNetwork()
}

/** Test helper: lets the app's work run, 100 ms a step, until [done] (at most about [seconds] s: a slow machine's first start takes longer). */
fun idleUntil(seconds: Int = 30, done: () -> Boolean) = repeat(seconds * 10) { if (!done()) idle(1) }

/** Test helper: moves the main looper's clock on by [seconds] (the screens' delayed and debounced work), then idles. */
fun settle(seconds: Long = 1) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    idle()
}

/** Test helper: moves the main looper's clock on half a second at a time, the app's work running, until [done] (delayed work that starts after a background answer, late on a slow machine). */
fun settleUntil(seconds: Int = 30, done: () -> Boolean) = repeat(seconds * 10) {
    if (!done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        idle(1)
    }
}

private val toldNetwork: MutableSet<ConnectivityManager.NetworkCallback> = Collections.newSetFromMap(WeakHashMap())

/**
 * Android tells each new network listener of the connected network; Robolectric tells none.
 * WorkManager's listeners (work that waits for a connection) are told here, once each time they listen.
 */
private fun reportNetwork() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = connectivity.activeNetwork ?: return
    val listeners = shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith("androidx.work.") }
    toldNetwork.retainAll(listeners.toSet())
    listeners.filter(toldNetwork::add).forEach { it.onCapabilitiesChanged(network, connected) }
}

/** A network that reaches the internet, as Android has checked it. */
private val connected: NetworkCapabilities get() = ShadowNetworkCapabilities.newInstance().also {
    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/**
 * Test helper: starts the app and signs in with a Google account picked in the system's account
 * picker, and passes the onboarding that a new user sees then unless [passOnboarding] is false; the
 * microphone is granted unless [microphone] is false (else its screen opens first).
 */
fun startSignedIn(account: String = "user@example.com", microphone: Boolean = true, passOnboarding: Boolean = true): MainActivity {
    bindRoomInvalidationService(RuntimeEnvironment.getApplication())
    if (microphone) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    // The start screen waits for the integrity verdict or, without one, its 4 s on the main clock.
    settleUntil { activity.findViewById<View>(R.id.btnSignInGoogle) != null }
    click(activity, R.id.btnSignInGoogle)
    val picker = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account))
    idle()
    idleUntil { destination(activity) != R.id.onboardingLoginFragment }
    idle()
    // A new user (no number yet) goes through the onboarding's pages by its action button.
    if (passOnboarding) activity.findViewById<View>(R.id.btnPageAction)?.let { action ->
        repeat(OnboardingPageType.entries.size) { action.tap() }
        idle()
    }
    return activity
}

/** Test helper: the fragments the activity holds, with their children. */
fun allFragments(activity: FragmentActivity): List<Fragment> {
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager)
}

/** Test helper: closes the AI notes offer that may show after sign-in, by its close button. */
fun closePromoDialog(activity: FragmentActivity) {
    allFragments(activity).filterIsInstance<DialogFragment>().forEach { it.dialog?.findViewById<View>(R.id.close)?.tap() }
    idle()
}

/** Test helper: the texts shown in [view] and the views in it. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Test helper: taps the view as a user's finger would: a view that isn't shown, has no size or is disabled can't be hit, and the test fails. */
fun View.tap() {
    check(isShown && isEnabled && width > 0 && height > 0) {
        "${if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)} can't be tapped: shown $isShown, enabled $isEnabled, $width x $height px"
    }
    performClick()
}

/** Test helper: clicks the views of [ids] in turn, the app's work running after each. */
fun click(activity: Activity, vararg ids: Int) = ids.forEach {
    idleUntil { activity.findViewById<View>(it) != null }
    activity.findViewById<View>(it).tap()
    idle()
}

/** Test helper: the shown view in [view] whose text is [text], if any. */
fun withText(view: View, text: String): View? =
    if (view is TextView && view.text.toString() == text && view.isShown) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { withText(group.getChildAt(it), text) } }

/** Test helper: clicks the row of [list] that shows [text] (scrolling a list down to it), or the view itself if it takes clicks. */
fun clickText(list: View, text: String) {
    var row = withText(list, text)
    while (row == null && list is RecyclerView && list.canScrollVertically(1)) {
        list.scrollBy(0, list.height / 2)
        idle(1)
        row = withText(list, text)
    }
    while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
    row!!.tap()
    idle()
}

/** Test helper: the view [id] of the dialog fragment shown last. */
fun dialogView(activity: FragmentActivity, id: Int): View =
    allFragments(activity).filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }.dialog!!.findViewById(id)

/** Test helper: clicks the view [id] of the dialog fragment shown last (android.R.id.button1: an alert's confirm). */
fun clickInDialog(activity: FragmentActivity, id: Int) {
    dialogView(activity, id).tap()
    idle()
}

/** Test helper: the destination of the navigation graph that the activity shows. */
fun destination(activity: FragmentActivity): Int? =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

/** Test helper: the activities that [activity] started since they were last asked for, in order (Robolectric hands them over newest first). */
fun startedActivities(activity: Activity): List<Intent> = generateSequence { shadowOf(activity).nextStartedActivity }.toList().asReversed()

/** Test helper: what the activity's last chooser hands on (a share's intent). */
fun sharedIntent(activity: Activity): Intent = startedActivities(activity).last { it.action == Intent.ACTION_CHOOSER }
    .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

/** Test helper: [intent] brought to the running activity (the app is single-task: onNewIntent takes it). */
fun deliver(activity: MainActivity, intent: Intent) {
    MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, intent)
    idle()
}

/** Test helper: the server's push of [data], as the app's messaging service receives it. */
fun push(vararg data: Pair<String, String>) {
    Robolectric.setupService(PushNotificationsService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
    idle()
}

/**
 * Test helper: signs in a user who holds a number and closes the promotion shown to it; then [arrive]
 * leaves a message, an MMS or a voicemail for the number on the server, whose push of new messages tells the app.
 */
fun startSignedInAndReceive(arrive: () -> Unit): MainActivity = startSignedIn().also(::closePromoDialog).also {
    arrive()
    push("type" to "messages_new")
}

/** Test helper: a message of [text] to [receiver], written on the new-message screen of the home screen's button. */
fun sendNewMessage(activity: Activity, receiver: String = "+12025550123", text: String = "Hello") {
    click(activity, R.id.ivNewMessage)
    activity.findViewById<EditText>(R.id.etReceiver).setText(receiver)
    sendMessage(activity, text)
}

/** Test helper: types [text] in the open chat's input and sends it. */
fun sendMessage(activity: Activity, text: String) {
    activity.findViewById<EditText>(R.id.etMessage).setText(text)
    activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).tap()
    idle()
}

/** Test helper: saves a contact [name] with [number] from the contacts tab's add screen. */
fun addContact(activity: Activity, name: String, number: String) {
    click(activity, R.id.contactsTabFragment, R.id.btnAddContact)
    type(activity, R.id.etFirstName, name)
    type(activity, R.id.etNumber, number)
    idle()
    click(activity, R.id.btnContinue)
}

/** Test helper: types [text] in the field [id] as a user would: a field that isn't shown, or doesn't show what it takes (its hint), can't be filled in, and the test fails. */
fun type(activity: Activity, id: Int, text: String) {
    val field = activity.findViewById<TextView>(id)
    check(field.isShown && !field.hint.isNullOrEmpty()) {
        "${activity.resources.getResourceEntryName(id)} can't be filled in: shown ${field.isShown}, hint \"${field.hint ?: ""}\""
    }
    field.text = text
}

/** Test helper: opens the dial pad from the home screen's new-call button and types [digits] on it (its 0 key is tvEleven). */
fun dial(activity: Activity, digits: String) {
    click(activity, R.id.ivNewCall)
    val keys = listOf(R.id.tvEleven, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix, R.id.tvSeven, R.id.tvEight, R.id.tvNine)
    val keyboard = activity.findViewById<View>(R.id.vKeyboard)
    digits.forEach { keyboard.findViewById<View>(keys[it - '0']).tap() }
    // The sheet reads the typed number once typing pauses (its input is debounced).
    settle()
}
