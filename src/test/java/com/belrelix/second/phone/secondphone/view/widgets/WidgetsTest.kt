package com.belrelix.second.phone.secondphone.view.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import org.junit.Assert.assertEquals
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
import unnamed.click
import unnamed.clickInDialog
import unnamed.clickText
import unnamed.closePromoDialog
import unnamed.deliver
import unnamed.destination
import unnamed.idle
import unnamed.idleUntil
import unnamed.push
import unnamed.startSignedInAndReceive
import unnamed.startedActivities
import unnamed.startSignedIn
import unnamed.tap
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
        idleUntil {
            texts(shadowOf(widgets).getViewFor(small)).containsAll(listOf("+1 212-555-0101", "Active")) &&
                texts(shadowOf(widgets).getViewFor(calls)).containsAll(listOf("+12025550199", "Missed"))
        }
        val smallTexts = texts(shadowOf(widgets).getViewFor(small))
        assertTrue(smallTexts.toString(), smallTexts.containsAll(listOf("+1 212-555-0101", "Active")))
        val callsTexts = texts(shadowOf(widgets).getViewFor(calls))
        assertTrue(callsTexts.toString(), callsTexts.containsAll(listOf("+12025550199", "Missed")))
    }

    /** An SMS's conversation shows on the large messages widget at the app's next refresh of its data; the row opens that chat. */
    @Test
    fun theMessagesWidgetListsAConversationWhoseRowOpensItsChat() {
        bindRoomInvalidationService(RuntimeEnvironment.getApplication())
        val messages = shadowOf(widgets).createWidget(LargeMessagesWidget::class.java, R.layout.layout_widget_large_messages)
        val activity = startSignedInAndReceive { server.receiveSms("+13105550111", "+12125550101", "Hi from Ann") }
        push("type" to "messages_new")
        idleUntil { texts(shadowOf(widgets).getViewFor(messages)).containsAll(listOf("+13105550111", "Hi from Ann")) }
        val view = shadowOf(widgets).getViewFor(messages)
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("+13105550111", "Hi from Ann")))
        // The home screen shows the widget, laid out on a screen, where a finger taps its row.
        Robolectric.setupActivity(Activity::class.java).setContentView(view)
        idle(1)
        view.findViewById<View>(R.id.firstMessageContainer).tap()
        deliver(activity, startedActivities(activity).single { it.component?.className == MainActivity::class.java.name })
        assertEquals(R.id.chatFragment, destination(activity))
    }

    @Test
    fun thePickerFromTheSettingsPinsTheWidgetItShows() {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.ivSettings)
        clickText(activity.findViewById(R.id.rvSettings), "Widgets")
        clickInDialog(activity, R.id.addWidget)
        assertEquals(1, widgets.getAppWidgetIds(ComponentName(activity, SmallWidget::class.java)).size)
    }

    /** The picker leaves the app's night mode to the system: the app follows a later switch of the dark theme. */
    @Test
    fun thePickerLeavesTheNightModeToTheSystem() {
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.ivSettings)
        clickText(activity.findViewById(R.id.rvSettings), "Widgets")
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode())
    }
}
