package com.belrelix.second.phone.feature.contact.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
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
import unnamed.idle
import unnamed.startSignedIn

/** The contacts tab: a contact added on the add screen, its details, and deleting it from there. */
@RunWith(HostRunner::class)
class ContactsScreenTest {
    @get:Rule val server = StubServer()

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    private fun MainActivity.lists(name: String) = findViewById<RecyclerView>(R.id.rvContacts).let { it.isShown && it.withText(name) != null }

    private fun addAnn(): MainActivity = startSignedIn().apply {
        findViewById<View>(R.id.contactsTabFragment).performClick()
        idle()
        findViewById<View>(R.id.btnAddContact).performClick()
        idle()
        findViewById<TextView>(R.id.etFirstName).text = "Ann"
        findViewById<TextView>(R.id.etNumber).text = "+12025550199"
        idle()
        findViewById<View>(R.id.btnContinue).performClick()
        idle()
    }

    @Test
    fun anAddedContactIsSavedAndListed() {
        val activity = addAnn()
        assertTrue(server.requests().any { "POST /api/v4/contacts " in it && " 200 " in it })
        assertTrue(activity.lists("Ann"))
    }

    @Test
    fun aContactIsDeletedFromItsDetails() {
        val activity = addAnn()
        var row: View? = activity.findViewById<View>(R.id.rvContacts).withText("Ann")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
        assertEquals("Ann", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertNotNull(activity.findViewById<View>(R.id.rvNumbers).withText("+1 202-555-0199"))
        activity.findViewById<View>(R.id.ivAction).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.item_delete))
        idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        all(activity.supportFragmentManager).filterIsInstance<DialogFragment>().single().dialog!!.findViewById<View>(android.R.id.button1).performClick()
        idle()
        assertTrue(server.requests().any { "DELETE /api/v4/contacts " in it && " 200 " in it })
        assertFalse(activity.lists("Ann"))
    }
}
