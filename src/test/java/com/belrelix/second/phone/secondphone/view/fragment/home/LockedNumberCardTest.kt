package com.belrelix.second.phone.secondphone.view.fragment.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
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

/** A locked number's card on the home tab offers its restore, which leads to the paywall that renews it. */
@RunWith(HostRunner::class)
class LockedNumberCardTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--locked")

    @Test
    fun theRestoreButtonOpensTheRenewal() {
        val activity = startSignedIn().also(::closePromoDialog)
        val card = activity.findViewById<RecyclerView>(R.id.rvNumbers).getChildAt(0)
        card.findViewById<View>(R.id.btnRestore).performClick()
        idle()
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
    }
}
