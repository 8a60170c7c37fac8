package com.belrelix.second.phone.feature.onboarding.ui.v2

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn
import unnamed.tap

/**
 * Onboarding: a new user sees its pages after the sign-in, the action button steps through them to
 * the main screen, and the next start opens the main screen at once.
 */
@RunWith(HostRunner::class)
class OnboardingTest {
    @get:Rule val server = StubServer()

    @Test
    fun aNewUserPassesTheOnboardingOnceAndTheNextStartOpensTheMainScreen() {
        val activity = startSignedIn(passOnboarding = false)
        val action = activity.findViewById<View>(R.id.btnPageAction)
        assertNotNull(action)
        action.tap()
        idle()
        assertNull(activity.findViewById<View>(R.id.btnGetNewNumber))
        action.tap()
        idle()
        assertNotNull(activity.findViewById<View>(R.id.btnGetNewNumber))

        activity.finish()
        idle()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertNull(next.findViewById<View>(R.id.btnPageAction))
        assertNotNull(next.findViewById<View>(R.id.btnGetNewNumber))
    }
}

/** A user who already holds a number has no onboarding to go through. */
@RunWith(HostRunner::class)
class OnboardingSkipTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun aUserWithANumberGoesFromTheSignInToTheMainScreen() {
        val activity = startSignedIn(passOnboarding = false)
        assertNull(activity.findViewById<View>(R.id.btnPageAction))
        assertNotNull(activity.findViewById<View>(R.id.btnGetNewNumber))
    }
}
