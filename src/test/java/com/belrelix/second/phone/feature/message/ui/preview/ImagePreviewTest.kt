package com.belrelix.second.phone.feature.message.ui.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.belrelix.second.phone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.allFragments
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn

/** A photo picked for a new message opens full screen, and is shared from there. */
@RunWith(HostRunner::class)
class ImagePreviewTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aPickedPhotoIsPreviewedAndShared() {
        val photo = folder.newFile("photo.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = startSignedIn().also(::closePromoDialog)
        activity.findViewById<View>(R.id.ivNewMessage).performClick()
        idle()
        activity.findViewById<View>(R.id.btnAttachment).performClick()
        idle()
        allFragments(activity).filterIsInstance<androidx.fragment.app.DialogFragment>().last()
            .dialog!!.findViewById<View>(R.id.tvChooseFromGallery).performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        activity.findViewById<View>(R.id.ivPhoto).performClick()
        idle()
        assertTrue(allFragments(activity).any { it is ImagePreviewFragment && it.isResumed })
        activity.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
    }
}
