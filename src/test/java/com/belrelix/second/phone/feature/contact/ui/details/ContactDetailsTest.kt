/*
 * Adds a contact, opens its details and checks where the first number row's two buttons lead. The
 * message button is checked through the navigation arguments of the chat it opens. The call button
 * is checked through the CallActivity intent it starts. Back from the chat must return to the
 * details screen, because the same row is used again for the call.
 */
package com.belrelix.second.phone.feature.contact.ui.details

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.message.ui.chat.ChatArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.addContact
import unnamed.clickText
import unnamed.closePromoDialog
import unnamed.destination
import unnamed.idle
import unnamed.startSignedIn
import unnamed.startedActivities
import unnamed.tap

/** A saved contact's number row: its message button opens the chat with it, its call button calls it from the user's number. */
@RunWith(HostRunner::class)
class ContactDetailsTest {
    /**
     * The rule's arguments give the user +12125550101, which both checks expect as the sending
     * side.
     */
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun theNumberIsMessagedAndCalledFromTheDetails() {
        val activity = startSignedIn().also(::closePromoDialog)
        addContact(activity, "Ann", "+12025550199")
        clickText(activity.findViewById(R.id.rvContacts), "Ann")
        // Looked up afresh on each call rather than kept, because the test leaves for the chat and
        // comes back before using the row again.
        fun row() = activity.findViewById<ViewGroup>(R.id.rvNumbers).getChildAt(0)

        row().findViewById<View>(R.id.ivMessage).tap()
        idle()
        val navigation = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // The chat's arguments are read from the current back-stack entry under "ARG_CHAT"; each
        // !! fails the test if the destination carries none.
        val chat = navigation.currentBackStackEntry!!.arguments!!.getParcelable("ARG_CHAT", ChatArgs::class.java)!!
        assertEquals("+12125550101" to "+12025550199", chat.userNumber to chat.contactNumber)

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.contactDetailsFragment, destination(activity))
        row().findViewById<View>(R.id.ivCall).tap()
        idle()
        // Only started intents aimed at CallActivity count, and the last one is taken, so earlier
        // activity starts do not mix in.
        val call = startedActivities(activity).last { it.component?.className == CallActivity::class.java.name }
        assertEquals("+12125550101" to "+12025550199", call.getStringExtra("CallerArg") to call.getStringExtra("RecipientArg"))
    }
}
