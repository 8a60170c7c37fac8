/*
 * Drives the contacts tab of the signed-in main activity against a stub server, checking both the
 * server's request log and the contact list on screen. Each test starts from addAnn, which signs
 * in and adds the same contact "Ann". It then waits until the server has answered and the list has
 * redrawn before it asserts, because the save and the delete both finish after the taps return.
 */
package com.belrelix.second.phone.feature.contact.ui

import android.view.View
import android.widget.TextView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.addContact
import unnamed.clickInDialog
import unnamed.clickText
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.withText

/** The contacts tab: a contact added on the add screen, its details, and deleting it from there. */
@RunWith(HostRunner::class)
class ContactsScreenTest {
    @get:Rule val server = StubServer()

    /**
     * True when withText finds the name under the contacts RecyclerView, so it reports what the
     * list shows, not what the server stored.
     */
    private fun MainActivity.lists(name: String) = withText(findViewById(R.id.rvContacts), name) != null

    private fun addAnn(): MainActivity = startSignedIn().also { addContact(it, "Ann", "+12025550199") }

    @Test
    fun anAddedContactIsSavedAndListed() {
        val activity = addAnn()
        // The trailing space in "POST /api/v4/contacts " makes the path end there, so a request
        // such as "/api/v4/contacts/5" does not match. " 200 " requires a successful answer to be
        // logged. The list must also show the row, since the request can finish before the list
        // redraws.
        idleUntil { server.requests().any { "POST /api/v4/contacts " in it && " 200 " in it } && activity.lists("Ann") }
        assertTrue(server.requests().any { "POST /api/v4/contacts " in it && " 200 " in it })
        assertTrue(activity.lists("Ann"))
    }

    @Test
    fun aContactIsDeletedFromItsDetails() {
        val activity = addAnn()
        idleUntil { activity.lists("Ann") }
        clickText(activity.findViewById(R.id.rvContacts), "Ann")
        assertEquals("Ann", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertNotNull(withText(activity.findViewById(R.id.rvNumbers), "+1 202-555-0199"))
        // ivAction opens a popup menu, and its delete item is fired through the shadow's click
        // listener rather than by a tap on the popup.
        activity.findViewById<View>(R.id.ivAction).tap()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.item_delete))
        idle()
        // android.R.id.button1 is the confirm dialog's positive button; without it no DELETE is
        // sent.
        clickInDialog(activity, android.R.id.button1)
        // Both parts are needed: the server's 200 for the DELETE, and the row gone from the list,
        // which happens only after the answer is handled.
        idleUntil { server.requests().any { "DELETE /api/v4/contacts " in it && " 200 " in it } && !activity.lists("Ann") }
        assertTrue(server.requests().any { "DELETE /api/v4/contacts " in it && " 200 " in it })
        assertFalse(activity.lists("Ann"))
    }
}
