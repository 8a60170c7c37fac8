package com.belrelix.second.phone.feature.subscription.ui.sn

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.HtmlBannerFragment
import unnamed.StubServer
import unnamed.allFragments
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import java.time.Duration

/**
 * Credits: a message without credits offers them, and the credits screen shows the banner page that the
 * banner config of the server names for its placement; the page's links act on the app.
 */
@RunWith(HostRunner::class)
class CreditsScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--credits", "0")

    private fun MainActivity.banner() = allFragments(this).filterIsInstance<HtmlBannerFragment>().single()

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun aMessageWithoutCreditsOffersTheCreditsBannerOfTheServer() {
        val activity = startSignedIn()
        closePromoDialog(activity)
        activity.findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        activity.findViewById<EditText>(R.id.etReceiver).setText("+12025550123")
        activity.findViewById<EditText>(R.id.etMessage).setText("Hello")
        activity.findViewById<View>(R.id.vMessageInput).findViewById<View>(R.id.btnSend).performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        val sheet = allFragments(activity).filterIsInstance<DialogFragment>().single { it.dialog?.isShowing == true }.dialog!!
        assertEquals(activity.getString(R.string.credits_empty_error_title), sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })

        sheet.findViewById<View>(R.id.btnBuyCredits).performClick()
        idle()
        assertTrue(server.requests().any { "GET /secondphone_android/conf/release/2.34/news/SolleBex.json " in it })
        assertEquals(server.root + "banner/show_get_credits.html", shadowOf(activity.banner().webView).lastLoadedUrl)
    }

    @Test
    fun theBannersCloseLinkOpensTheCreditsList() {
        val activity = startSignedIn()
        closePromoDialog(activity)
        activity.findViewById<View>(R.id.balanceActionGroup).findViewById<View>(R.id.btnAction).performClick()
        idle()
        val webView = activity.banner().webView!!
        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.root + "banner/close")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, close))
        idle()
        assertEquals(R.id.getCreditsFragment, activity.destination())
        assertTrue(server.requests().any { "GET /api/v4/tariff_plans?type=0&" in it && " 200 " in it })
    }
}
