package com.belrelix.second.phone.secondphone.view.fragment.dialog

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.idle
import unnamed.startSignedIn
import unnamed.tap

/** The third number offer, shown on the main screen to a user whose number has had calls: trying it opens the choice of a new number. */
@RunWith(HostRunner::class)
class ThirdNumberPromoTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-call", "+12025550199")

    @Test
    fun tryingTheThirdNumberOfferOpensTheNumberChoice() {
        val activity = startSignedIn()
        val promo = allFragments(activity).filterIsInstance<ThirdNumberPromoDialog>().single()
        promo.dialog!!.findViewById<View>(R.id.tryNow).tap()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.numberPurpose, host.navController.currentDestination?.id)
    }
}
