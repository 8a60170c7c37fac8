package com.belrelix.second.phone.secondphone

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.bindRoomInvalidationService
import unnamed.idle

/** The start: a signed-out user gets the sign-in screen that the start-up flow picks. */
@RunWith(HostRunner::class)
class StartTest {
    @get:Rule val server = StubServer()

    @Test
    fun signedOutStartOpensSignIn() {
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnSignInGoogle).visibility)
    }
}
