package com.belrelix.second.phone.secondphone

import android.os.Looper
import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.bindRoomInvalidationService

/** The start: a signed-out user gets the sign-in screen that the start-up flow picks. */
@RunWith(HostRunner::class)
class StartTest {
    @get:Rule val server = StubServer()

    private fun start(): MainActivity {
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun idle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun signedOutStartOpensSignIn() {
        val button = start().findViewById<View>(R.id.btnSignInGoogle)
        assertNotNull(button)
        assertEquals(View.VISIBLE, button.visibility)
    }
}
