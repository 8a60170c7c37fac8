package com.belrelix.second.phone.secondphone.view.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.BuildConfig
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import java.util.Date
import unnamed.BillingDataSource
import unnamed.CallLogEntry
import unnamed.CallQualityDialogFragment
import unnamed.CallQualityManager
import unnamed.CallLogLocalDataSource
import unnamed.DeviceInfo
import unnamed.DialogKey
import unnamed.HostRunner
import unnamed.allFragments
import unnamed.StubServer
import unnamed.idle
import unnamed.settleUntil
import unnamed.startSignedIn
import unnamed.tap

/** The dialogs MainActivity shows as the app's state asks: force update, app integrity, call quality, review. */
@RunWith(HostRunner::class)
class MainActivityDialogsTest {
    @get:Rule val server = StubServer()

    private fun MainActivity.shownDialog(title: Int): AlertDialog? = ShadowDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && shadowOf(it).title == getString(title) }

    /** Play Integrity answers that this machine has no Play Store: the app is blocked, with no way out. */
    @Test
    fun failedIntegrityCheckBlocksTheApp() {
        val activity = startSignedIn()
        val dialog = activity.shownDialog(R.string.app_integrity_dialog_title)
        assertNotNull(dialog)
        assertFalse(shadowOf(dialog as Dialog).isCancelable)
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
    }

    /** Remote Config asking for this version or a newer one: the update dialog sends the user to the store. */
    @Test
    fun requiredUpdateOpensTheStorePage() {
        startSignedIn()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("force_update_app_version_level_andr" to "2.34.0"))
        idle()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle()
            val dialog = activity.shownDialog(R.string.force_update_dialog_title)
            assertNotNull(dialog)
            assertFalse(shadowOf(dialog as Dialog).isCancelable)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).tap()
            idle()
            assertEquals(Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID), shadowOf(activity).nextStartedActivity.data)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            idle()
        }
    }

    /** Inserts a call of 7 s that has just ended and returns the call-quality dialog that the app then shows. */
    private fun MainActivity.callQualityDialogAfterLongCall(): CallQualityDialogFragment {
        val ended = Instant.now().minusSeconds(1)
        runBlocking {
            GlobalContext.get().get<CallLogLocalDataSource>().insertContacts(listOf(CallLogEntry(
                1L, "+12125550101", "+13105550199", Instant.ofEpochMilli(7_000), CallLogEntry.CallState.COMPLETED, ended, true, true,
            )))
        }
        // The dialog state settles for a second (after Room's answer, late on a slow machine) before it shows.
        settleUntil { allFragments(this).any { it is CallQualityDialogFragment } }
        return allFragments(this).filterIsInstance<CallQualityDialogFragment>().single()
    }

    /** A call of 7 s that has just ended: the app asks how it sounded, and keeps the rating given. */
    @Test
    fun firstLongCallAsksForItsQuality() {
        val activity = startSignedIn()
        val dialog = activity.callQualityDialogAfterLongCall()
        dialog.binding.rvRating.findViewHolderForAdapterPosition(3)!!.itemView.tap()
        dialog.binding.btnSubmit.tap()
        idle()
        assertTrue(allFragments(activity).none { it is CallQualityDialogFragment })
        assertEquals(4, runBlocking { GlobalContext.get().get<CallQualityManager>().observeCallQuality().first() })
    }

    /** The issue picked in the call-quality dialog stays picked when tapped again, and can be sent. */
    @Test
    fun anIssueTappedAgainStaysPicked() {
        val activity = startSignedIn()
        val dialog = activity.callQualityDialogAfterLongCall()
        dialog.binding.rvRating.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        repeat(2) {
            dialog.binding.issuesList.findViewHolderForAdapterPosition(2)!!.itemView.tap()
            idle()
        }
        dialog.binding.btnSubmitWithIssue.tap()
        idle()
        assertTrue(allFragments(activity).none { it is CallQualityDialogFragment })
        assertEquals(2, runBlocking { GlobalContext.get().get<CallQualityManager>().observeCallQuality().first() })
    }

    /** A tariff of the five-star group bought: the app asks for a review; its close sends the dialog's result. */
    @Test
    fun closingTheReviewDialogSendsItsResult() {
        val activity = startSignedIn()
        runBlocking { GlobalContext.get().get<BillingDataSource>().syncItems(listOf(DeviceInfo(6, "special", 6, Date(), Date(), null, null))) }
        // The tariffs settle for a second (after Room's answer, late on a slow machine) before the dialog shows.
        settleUntil { allFragments(activity).any { it is ReviewDialogFragment } }
        val dialog = allFragments(activity).filterIsInstance<ReviewDialogFragment>().single()
        var status: String? = null
        activity.supportFragmentManager.setFragmentResultListener(DialogKey.reviewDialog.requestKey, activity) { _, result -> status = result.getString("key_status") }
        dialog.dialog!!.findViewById<View>(R.id.ivClose).tap()
        idle()
        assertEquals("result_ok", status)
        assertTrue(allFragments(activity).none { it is ReviewDialogFragment })
    }
}
