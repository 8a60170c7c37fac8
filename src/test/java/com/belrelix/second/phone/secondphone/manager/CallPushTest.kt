package com.belrelix.second.phone.secondphone.manager

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import unnamed.AlertMessageDialogFragment
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/**
 * The server's call pushes, as the app's messaging service receives them, for a user with a Telnyx
 * number that has a missed call on the server.
 */
@RunWith(HostRunner::class)
class CallPushTest {
    @get:Rule val server = StubServer("--give-number", "+16465550103", "--give-call", "+12025550199")

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        idle()
    }

    @Test
    fun aCallsReloadPushBringsTheServersCallsIntoTheRecentsTabWhereOneIsDeleted() {
        val activity = startSignedIn()
        push("type" to "calls_reload")
        assertTrue(server.requests().any { "GET /api/v4/calls?timestamp=0 " in it && " 200 " in it })
        activity.findViewById<View>(R.id.recentFragment).performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun names() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString() }
        assertTrue(names().toString(), names().any { it.filter(Char::isDigit).endsWith("2025550199") })

        // The row's delete asks first; confirmed, the call goes from the server and the list.
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        dialogs(activity).filterIsInstance<AlertMessageDialogFragment>().single().dialog!!.findViewById<View>(android.R.id.button1).performClick()
        idle()
        assertTrue(server.requests().any { "DELETE /api/v4/calls " in it && " 200 " in it })
        assertTrue(names().toString(), names().isEmpty())
    }

    private fun dialogs(activity: FragmentActivity): List<DialogFragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
    }
}
