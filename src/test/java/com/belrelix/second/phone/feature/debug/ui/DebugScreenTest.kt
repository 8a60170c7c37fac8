/*
 * Opens the debug list with a long press on the settings icon, then checks it against the
 * DebugToggle enum: one row per entry, with the first row's switch named after
 * ALWAYS_SHOW_OLD_USER_GREETING_DIALOG and off for a fresh user.
 */
package com.belrelix.second.phone.feature.debug.ui

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DebugToggle
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.startSignedIn

/** The debug list, from a long press on the home tab's settings icon. */
@RunWith(HostRunner::class)
class DebugScreenTest {
    @get:Rule val server = StubServer()

    @Test
    fun longPressOnSettingsOpensTheDebugList() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.ivSettings).performLongClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvDebug)
        // Counts items from the adapter rather than laid-out children, so rows below the visible
        // area still count.
        assertEquals(DebugToggle.entries.size, list.adapter!!.itemCount)
        val first = list.getChildAt(0).findViewById<CompoundButton>(R.id.toggle)
        assertEquals(DebugToggle.ALWAYS_SHOW_OLD_USER_GREETING_DIALOG.name, first.text.toString())
        // The first switch must start unchecked in a fresh run.
        assertFalse(first.isChecked)
    }
}
