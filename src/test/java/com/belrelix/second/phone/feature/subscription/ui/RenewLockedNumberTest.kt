package com.belrelix.second.phone.feature.subscription.ui

import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idleUntil
import unnamed.sendNewMessage
import unnamed.settle
import unnamed.settleUntil
import unnamed.startSignedIn

/** A locked number (its plan ended) sends nothing: its message leads to the paywall that renews it. */
@RunWith(HostRunner::class)
class RenewLockedNumberTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--locked")

    @Test
    fun aMessageFromALockedNumberOpensItsRenewal() {
        val activity = startSignedIn().also(::closePromoDialog)
        sendNewMessage(activity)
        idleUntil { destination(activity) == R.id.snDynamicSubscriptionFragment }
        assertEquals(R.id.snDynamicSubscriptionFragment, destination(activity))
        // No banner for the paywall comes from the banner config here: the app's own paywall follows.
        settle(6)
        settleUntil { destination(activity) == R.id.dynamicSubscriptionFragment }
        assertEquals(R.id.dynamicSubscriptionFragment, destination(activity))
        assertFalse(server.requests().any { "POST /api/v4/messages " in it })
    }
}
