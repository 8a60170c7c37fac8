package com.belrelix.second.phone.feature.callrecorder.ui

import android.view.View
import com.belrelix.second.phone.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** The call recorder: the home screen's button opens the recordings, fetched from the server. */
@RunWith(HostRunner::class)
class CallRecorderScreenTest {
    @get:Rule val server = StubServer()

    @Test
    fun openingTheRecorderLoadsTheRecordings() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.btnCallRecorder).performClick()
        idle()
        assertNotNull(activity.findViewById<View>(R.id.rvRecords))
        assertTrue(server.requests().any { "GET /api/v4/calls_recordings" in it && " 200 " in it })
    }
}
