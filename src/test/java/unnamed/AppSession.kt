package unnamed

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.Collections
import java.util.WeakHashMap

/** Test helper: lets the main looper and the app's background work run for about [times] x 100 ms. */
fun idle(times: Int = 30) = repeat(times) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idle()
    reportNetwork()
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
    activity.findViewById<View>(R.id.btnSignInGoogle).performClick()
    idle()
    val picker = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account))
    idle()
    // A new user (no number yet) goes through the onboarding's pages by its action button.
    if (passOnboarding) activity.findViewById<View>(R.id.btnPageAction)?.let { action ->
        repeat(OnboardingPageType.entries.size) { action.performClick() }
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
    allFragments(activity).filterIsInstance<DialogFragment>().forEach { it.dialog?.findViewById<View>(R.id.close)?.performClick() }
    idle()
}

/** Test helper: the texts shown in [view] and the views in it. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
