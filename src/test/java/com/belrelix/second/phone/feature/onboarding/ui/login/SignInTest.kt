package com.belrelix.second.phone.feature.onboarding.ui.login

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.bindRoomInvalidationService

/** Sign-in: the Google account the user picks is signed in with the server and the main screen opens. */
@RunWith(HostRunner::class)
class SignInTest {
    @get:Rule val server = StubServer()

    private fun idle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingAGoogleAccountSignsInAndOpensTheMainScreen() {
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnSignInGoogle).performClick()
        idle()
        // The system's account picker answers with the account the user chose.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            picker.intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com")
        )
        idle()
        assertTrue(server.requests().any { "POST /api/v4/users/login" in it && " 200 " in it })
        assertNotNull(activity.findViewById<View>(R.id.btnGetNewNumber))
    }
}
