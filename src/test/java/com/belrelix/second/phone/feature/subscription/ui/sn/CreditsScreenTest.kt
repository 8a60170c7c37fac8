/*
 * Starts a user with a number and a credits argument of 0, and checks two routes to the credits
 * banner. Sending a message opens the bottom sheet with the empty-credits title and logs no
 * message request. Its buy button then loads the banner page that the server's banner config names
 * into the HtmlBannerFragment's WebView. From the balance action, the banner's close link is
 * handed straight to the WebView's client, which must handle it itself and lead to the credits
 * destination and its tariff plans request.
 */
package com.belrelix.second.phone.feature.subscription.ui.sn

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.BuyCreditsBottomSheetDialog
import unnamed.HostRunner
import unnamed.HtmlBannerFragment
import unnamed.StubServer
import unnamed.allFragments
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.dialogView
import unnamed.idle
import unnamed.idleUntil
import unnamed.sendNewMessage
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap

/**
 * Credits: a message without credits offers them, and the credits screen shows the banner page that the
 * banner config of the server names for its placement; the page's links act on the app.
 */
@RunWith(HostRunner::class)
class CreditsScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--credits", "0")

    /**
     * Fails unless exactly one HtmlBannerFragment is among the activity's fragments, so it may
     * only be called once the banner is shown.
     */
    private fun MainActivity.banner() = allFragments(this).filterIsInstance<HtmlBannerFragment>().single()

    @Test
    fun aMessageWithoutCreditsOffersTheCreditsBannerOfTheServer() {
        val activity = startSignedIn().also(::closePromoDialog)
        sendNewMessage(activity)
        settleUntil { allFragments(activity).any { it is BuyCreditsBottomSheetDialog } }
        assertEquals(activity.getString(R.string.credits_empty_error_title), (dialogView(activity, R.id.tvTitle) as TextView).text.toString())
        // The absence of any POST to messages shows the message was held back in the app, not sent
        // and refused.
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })

        clickInDialog(activity, R.id.btnBuyCredits)
        idleUntil {
            // Waits for the banner config request and for the WebView's last loaded URL together.
            // singleOrNull keeps the wait from throwing while no banner fragment exists yet.
            server.requests().any { "GET /secondphone_android/conf/release/2.34/news/SolleBex.json " in it } &&
                allFragments(activity).filterIsInstance<HtmlBannerFragment>().singleOrNull()?.webView?.let { shadowOf(it).lastLoadedUrl } == server.root + "banner/show_get_credits.html"
        }
        assertTrue(server.requests().any { "GET /secondphone_android/conf/release/2.34/news/SolleBex.json " in it })
        assertEquals(server.root + "banner/show_get_credits.html", shadowOf(activity.banner().webView).lastLoadedUrl)
    }

    @Test
    fun theBannersCloseLinkOpensTheCreditsList() {
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.balanceActionGroup).findViewById<View>(R.id.btnAction).tap()
        idle()
        val webView = activity.banner().webView!!
        // A hand-built WebResourceRequest for the banner's close link: a main-frame GET with a
        // gesture and no redirect. This lets the client's decision be tested without any page
        // loading.
        val close = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.root + "banner/close")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took over the close link instead of letting the WebView load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, close))
        idle()
        // The request text ends in "&" after type=0, so it matches only when more query parameters
        // follow type=0.
        idleUntil { destination(activity) == R.id.getCreditsFragment && server.requests().any { "GET /api/v4/tariff_plans?type=0&" in it && " 200 " in it } }
        assertEquals(R.id.getCreditsFragment, destination(activity))
        assertTrue(server.requests().any { "GET /api/v4/tariff_plans?type=0&" in it && " 200 " in it })
    }
}
