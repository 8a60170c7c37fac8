/*
 * Writes a real 8×8 PNG into a temporary folder and hands it to the app as the gallery picker's
 * result. It then opens the attached photo full screen and shares it. No picker runs: the test
 * takes the activity-for-result the app started and answers it with RESULT_OK and the file's Uri,
 * so the pick must come before receiveResult.
 */
package com.belrelix.second.phone.feature.message.ui.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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
import unnamed.click
import unnamed.clickInDialog
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.sharedIntent
import unnamed.startSignedIn

/** A photo picked for a new message opens full screen, and is shared from there. */
@RunWith(HostRunner::class)
class ImagePreviewTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")
    /**
     * TemporaryFolder removes the photo file when each test ends.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aPickedPhotoIsPreviewedAndShared() {
        // Compressed as PNG at quality 100 so the app receives real image bytes, not an empty
        // file.
        val photo = folder.newFile("photo.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = startSignedIn().also(::closePromoDialog)
        click(activity, R.id.ivNewMessage, R.id.btnAttachment)
        clickInDialog(activity, R.id.tvChooseFromGallery)
        // The request must be taken after the gallery choice starts it and before it is answered
        // below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        click(activity, R.id.ivPhoto)
        // isResumed requires the preview to be the fragment showing, not only present in the
        // fragment list.
        assertTrue(allFragments(activity).any { it is ImagePreviewFragment && it.isResumed })
        click(activity, R.id.btnShare)
        val share = sharedIntent(activity)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
    }
}
