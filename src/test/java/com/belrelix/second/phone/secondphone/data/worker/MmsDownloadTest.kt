package com.belrelix.second.phone.secondphone.data.worker

import com.belrelix.second.phone.secondphone.manager.PushNotificationsService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.closePromoDialog
import unnamed.idle
import unnamed.startSignedIn

/** The picture of an MMS that arrives is downloaded in the background and kept on the device. */
@RunWith(HostRunner::class)
class MmsDownloadTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun thePictureOfAnIncomingMmsIsDownloaded() {
        val activity = startSignedIn().also(::closePromoDialog)
        server.receiveMms("+12025550123", "+12125550101", "Look")
        Robolectric.setupService(PushNotificationsService::class.java)
            .onMessageReceived(RemoteMessage.Builder("server").addData("type", "messages_new").build())
        idle(60)
        val download = server.requests().single { Regex("GET /api/v4/messages/\\d+/media/[-0-9a-f]+/content ").containsMatchIn(it) }
        assertTrue(" 200 " in download)
        val uuid = Regex("media/([-0-9a-f]+)/content").find(download)!!.groupValues[1]
        val picture = File(activity.filesDir, "message_images/$uuid.jpg")
        assertEquals(0x89.toByte(), picture.readBytes().first())
    }
}
