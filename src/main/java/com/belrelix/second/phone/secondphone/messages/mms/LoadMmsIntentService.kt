/*
 * Downloads a message's remote MMS image in the background and records where the local copy was
 * saved. Callers use loadImage, which queues an intent carrying only the message uuid.
 * onHandleWork then looks the message up and skips it if a local image is already set. Otherwise
 * it fetches the remote image through Picasso with the app's own downloader and hands the bitmap
 * to saveBitmap, which resizes it and writes it to a new image file. The returned file Uri is then
 * stored back on the message by uuid.
 */
package com.belrelix.second.phone.secondphone.messages.mms

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.JobIntentService
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.util.JavaSecurityClass
import com.belrelix.second.phone.secondphone.util.createImageFile
import com.belrelix.second.phone.secondphone.util.loge
import com.belrelix.second.phone.secondphone.util.saveImageToFile
import com.squareup.picasso.Picasso
import java.io.IOException

class LoadMmsIntentService : JobIntentService() {

    companion object {
        const val JOB_ID = 1001
        const val EXTRA_DATA = "message_uuid"

        fun loadImage(context: Context, messageUuid: String) {
            val workIntent = Intent().apply {
                putExtra(EXTRA_DATA, messageUuid)
            }
            // Every request uses the same JOB_ID. The intent holds only the uuid, so the message
            // is read fresh from the repository when the work runs.
            enqueueWork(context, LoadMmsIntentService::class.java, JOB_ID, workIntent)
        }
    }

    override fun onHandleWork(intent: Intent) {

        val uuid = intent.getStringExtra(EXTRA_DATA)

        val application = application as PhoneApp
        val messageDao = application.dataManager.messageRepository

        // A missing uuid extra, or a uuid with no stored message, ends the work silently.
        val message = messageDao.getMessageByUuid(uuid ?: return) ?: return

        if (message.image != null) {
            // This mms was already loaded to phone
            return
        }

        message.remoteImage?.let { imageUri ->
            try {
                // get() loads synchronously on the work thread. Any download, decode or save
                // failure is caught below and only logged, which leaves the message's image unset
                // so a later call will try again.
                val imageData = Picasso.Builder(application.applicationContext)
                    .downloader(application.picassoDownloader)
                    .build()
                    .load(imageUri)
                    .get()
                val loadedImageUri = saveBitmap(application, imageData)

                // A null Uri from saveBitmap means nothing was recorded, so the message row is
                // left untouched.
                loadedImageUri?.apply {
                    application.dataManager.messageRepository.messageDao.updateImageUriByUuid(uuid, loadedImageUri.toString())
                }
            } catch (e: Exception) {
                loge(this, "Exception while downloading mms image", e)
            }
        }

    }

    @Throws(IOException::class)
    private fun saveBitmap(context: Context, bitmap: Bitmap): Uri? {
        // IOException from the file helpers propagates to the catch in onHandleWork.
        val resized = JavaSecurityClass.getResizedBitmap(bitmap, 1024, false)
        val imageFile = context.createImageFile()

        return context.saveImageToFile(resized, imageFile)
    }

}
