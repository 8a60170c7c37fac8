package com.belrelix.second.phone.feature.onboarding.ui.login

import android.view.View
import com.belrelix.second.phone.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idleUntil
import unnamed.startSignedIn

/**
 * Sign-in: the Google account the user picks is signed in with the server, the user's profile is
 * stored, and the main screen opens (the microphone screen first while the microphone is not granted).
 */
@RunWith(HostRunner::class)
class SignInTest {
    @get:Rule val server = StubServer()

    @Test
    fun choosingAGoogleAccountSignsInAndOpensTheMainScreen() {
        val activity = startSignedIn()
        idleUntil { server.requests().any { "GET /api/v4/users/me " in it && " 200 " in it } }
        assertTrue(server.requests().any { "POST /api/v4/users/login" in it && " 200 " in it })
        assertTrue(server.requests().any { "GET /api/v4/users/me " in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnGetNewNumber))
    }

    @Test
    fun withoutTheMicrophoneTheMicrophoneScreenOpensFirst() {
        val activity = startSignedIn(microphone = false)
        assertNotNull(activity.findViewById<View>(R.id.btnContinue))
        assertNull(activity.findViewById<View>(R.id.btnGetNewNumber))
    }
}
