package com.belrelix.second.phone.secondphone.view.widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.widgets.dialog.WidgetsSelectDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.bindRoomInvalidationService
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn
import unnamed.texts

/** The home-screen widgets: what they show of the user's number, and the picker that pins one. */
@RunWith(HostRunner::class)
class WidgetsTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101", "--give-call", "+12025550199")

    private val widgets get() = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun placedWidgetsShowTheNumberItsStatusAndItsLastCall() {
        // Widgets on the home screen before the sign-in: the app's data reaches them as it comes.
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val small = shadowOf(widgets).createWidget(SmallWidget::class.java, R.layout.layout_widget_small)
        val calls = shadowOf(widgets).createWidget(LargeCallsWidget::class.java, R.layout.layout_widget_large_calls)
        startSignedIn()
        val smallTexts = texts(shadowOf(widgets).getViewFor(small))
        assertTrue(smallTexts.toString(), smallTexts.containsAll(listOf("+1 212-555-0101", "Number status active")))
        val callsTexts = texts(shadowOf(widgets).getViewFor(calls))
        assertTrue(callsTexts.toString(), callsTexts.containsAll(listOf("+12025550199", "Recents call status missed")))
    }

    @Test
    fun thePickerFromTheSettingsPinsTheWidgetItShows() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.ivSettings).performClick()
        idle()
        fun View.withText(text: String): View? =
            if (this is TextView && this.text.toString() == text) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }
        var row = activity.findViewById<View>(R.id.rvSettings).withText("Widgets settings")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
        allFragments(activity).filterIsInstance<WidgetsSelectDialog>().single().dialog!!.findViewById<View>(R.id.addWidget).performClick()
        idle()
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(activity, SmallWidget::class.java)).size)
    }
}
