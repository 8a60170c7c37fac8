package com.belrelix.second.phone.feature.subscription.ui.tariffs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.click
import unnamed.idle
import unnamed.idleUntil
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap
import unnamed.texts

/** The tariffs screen, from the home tab: the server's prices between the number's country and a chosen country. */
@RunWith(HostRunner::class)
class TariffsScreenTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun thePricesBetweenTwoCountriesComeFromTheServer() {
        val activity = startSignedIn()
        activity.findViewById<View>(R.id.tariffActionGroup).findViewById<View>(R.id.btnAction).tap()
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        idleUntil { activity.findViewById<TextView>(R.id.outboundMms)?.text.toString() == "3" }
        // The route starts at the number's country, to the same; the seed's US prices: a call and an SMS 1 credit, an MMS 3.
        assertEquals("United States", text(R.id.fromCountry))
        assertEquals("United States", text(R.id.toCountry))
        assertEquals(listOf("1", "1", "3"), listOf(text(R.id.outboundCalls), text(R.id.outboundSms), text(R.id.outboundMms)))

        // The destination's picker: a tap on the United Kingdom (the list's selection follows touches), then continue.
        activity.findViewById<View>(R.id.lytCountryTo).tap()
        settleUntil { texts(activity.findViewById(R.id.rvCountries)).any { "United Kingdom" in it } }
        val list = activity.findViewById<ViewGroup>(R.id.rvCountries)
        val row = (0 until list.childCount).map(list::getChildAt)
            .first { "United Kingdom" in it.findViewById<TextView>(R.id.tvCountry).text }
        val (x, y) = (row.left + row.width / 2f) to (row.top + row.height / 2f)
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        click(activity, R.id.btnContinue)
        idleUntil { server.requests().any { "GET /api/v4/prices?country_from=us&country_to=gb " in it && " 200 " in it } && activity.findViewById<TextView>(R.id.outboundSms)?.text.toString() == "5" }

        assertEquals("United Kingdom", text(R.id.toCountry))
        assertTrue(server.requests().any { "GET /api/v4/prices?country_from=us&country_to=gb " in it && " 200 " in it })
        assertEquals(listOf("4", "5", "-"), listOf(text(R.id.outboundCalls), text(R.id.outboundSms), text(R.id.outboundMms)))
    }
}
