/*
 * The stub server gives the user one locked number. The first test taps btnRestore on the home
 * card and expects the subscription screen. The second reaches the same button through the user
 * numbers screen, then checks the tariffGroupId carried in the paywall's back stack arguments.
 * Both tests close the promo dialog first.
 */
package com.belrelix.second.phone.secondphone.view.fragment.home

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idle
import unnamed.startSignedIn
import unnamed.tap

/** A locked number's card on the home tab offers its restore, which leads to the paywall that renews it. */
@RunWith(HostRunner::class)
class LockedNumberCardTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--locked")

    @Test
    fun theRestoreButtonOpensTheRenewal() {
        val activity = startSignedIn().also(::closePromoDialog)
        // With a single number, the list's only child is the locked number's card.
        val card = activity.findViewById<RecyclerView>(R.id.rvNumbers).getChildAt(0)
        card.findViewById<View>(R.id.btnRestore).tap()
        idle()
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
    }

    /** The user numbers screen's Restore on the locked number opens its renewal with the number's plan (group 2) chosen. */
    @Test
    fun theUserNumbersRestoreOpensTheRenewalOfTheNumbersPlan() {
        val activity = startSignedIn().also(::closePromoDialog)
        // rvNumbers below is looked up after the user numbers screen opened, and its first row is
        // the locked number.
        activity.findViewById<View>(R.id.appNumberActionGroup).findViewById<View>(R.id.btnAction).tap()
        idle()
        activity.findViewById<RecyclerView>(R.id.rvNumbers).getChildAt(0).findViewById<View>(R.id.btnRestore).tap()
        idle()
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
        val paywall = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentBackStackEntry!!
        // The arguments come from the current back stack entry under the "DynamicSubscriptionArgs"
        // key. The !! operators make the test fail if the entry or the argument is missing.
        val args = paywall.arguments!!.getParcelable("DynamicSubscriptionArgs", DynamicSubscriptionArgs::class.java)
        assertEquals(2, args!!.tariffGroupId)
    }
}
