/*
 * The stub server gives the user one expired number. The test waits until the home banner shows
 * the special-offer title, taps the banner and checks that navigation reaches numberPurpose, the
 * choice of a new number.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/** A user whose only number has expired, with no subscription, is offered a new number at a special price. */
@RunWith(HostRunner::class)
class SpecialOfferBannerTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--expired")

    @Test
    fun theSpecialOfferBannerOpensTheNumberChoice() {
        val activity = startSignedIn().also(::closePromoDialog)
        // The wait comes before the assertion because the banner's text can arrive after sign-in
        // has finished.
        idleUntil { activity.getString(R.string.in_app_special_offer_title) in texts(activity.findViewById(R.id.inAppBinding)) }
        val banner = activity.findViewById<View>(R.id.inAppBinding)
        assertTrue(texts(banner).toString(), texts(banner).contains(activity.getString(R.string.in_app_special_offer_title)))
        banner.tap()
        idle()
        // The destination is read straight from the NavHostFragment in fragmentContainer.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.numberPurpose, host.navController.currentDestination?.id)
    }
}
