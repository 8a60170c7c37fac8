/*
 * The stub server gives one locked number that has had a call. The first test checks that the home
 * banner names the locked number and leads to the subscription screen. The second closes that
 * banner, waits for the widgets banner and checks that it opens widgetsSelectDialog. The third
 * closes the banner on the messages tab and checks that it stays hidden after the user leaves the
 * tab and comes back. Banner content is read with texts(), and a wait comes before each assertion.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/**
 * The main screen's in-app banner, chosen by the user's numbers: a locked number's banner leads to
 * its renewal; a closed banner stays closed and the next one takes its place.
 */
@RunWith(HostRunner::class)
class InAppBannerTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--locked", "--give-call", "+12025550199")

    @Test
    fun theLockedNumberBannerOpensItsRenewal() {
        val activity = startSignedIn().also(::closePromoDialog)
        // The locked-number title is formatted with 2, and every check here uses that same
        // argument.
        idleUntil { activity.getString(R.string.in_app_locked_number_title, 2) in texts(activity.findViewById(R.id.inAppBinding)) }
        val banner = activity.findViewById<View>(R.id.inAppBinding)
        // The banner's texts serve as the failure message, so a failed run prints what the banner
        // did show.
        assertTrue(texts(banner).toString(), texts(banner).contains(activity.getString(R.string.in_app_locked_number_title, 2)))
        banner.tap()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.snDynamicSubscriptionFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aClosedBannerGivesWayToTheNextOne() {
        // The AI notes and third number offers were made in their sheets at the start: the widgets come next.
        val activity = startSignedIn().also(::closePromoDialog)
        // The close button is looked up inside inAppBinding, so it is that banner's own close.
        activity.findViewById<View>(R.id.inAppBinding).findViewById<View>(R.id.close).tap()
        idle()
        idleUntil { activity.getString(R.string.widgets_inapp_title) in texts(activity.findViewById(R.id.inAppBinding)) }
        val banner = activity.findViewById<View>(R.id.inAppBinding)
        assertTrue(texts(banner).toString(), texts(banner).contains(activity.getString(R.string.widgets_inapp_title)))
        banner.tap()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.widgetsSelectDialog, host.navController.currentDestination?.id)
    }

    @Test
    fun aBannerClosedOnTheMessagesTabStaysClosed() {
        val activity = startSignedIn().also(::closePromoDialog)
        // On the messages tab the banner sits in lytInAppBanner, not in the home tab's
        // inAppBinding.
        click(activity, R.id.messageFragment)
        idleUntil { activity.getString(R.string.in_app_locked_number_title, 2) in texts(activity.findViewById(R.id.lytInAppBanner)) }
        val banner = activity.findViewById<View>(R.id.lytInAppBanner)
        assertTrue(texts(banner).toString(), texts(banner).contains(activity.getString(R.string.in_app_locked_number_title, 2)))
        banner.findViewById<View>(R.id.close).tap()
        idle()
        // Going to home and back means the final checks run after the tab was left, not on the
        // views that took the close.
        click(activity, R.id.homeFragment, R.id.messageFragment)
        // isShown is true only when the view and all its ancestors are visible and attached, so it
        // covers a hidden parent as well.
        idleUntil { activity.findViewById<View>(R.id.lytInAppWidgetsBanner).isShown }
        assertFalse(activity.findViewById<View>(R.id.lytInAppBanner).isShown)
        assertTrue(activity.findViewById<View>(R.id.lytInAppWidgetsBanner).isShown)
    }
}
