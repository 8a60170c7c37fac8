/*
 * Receives an MMS from the stub server for the user's number and waits for the app's request for
 * the message's media content. It then takes the media uuid from that logged request and reads the
 * file saved under message_images with that uuid and a .jpg name, checking its first byte.
 */
package com.belrelix.second.phone.secondphone.data.worker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import unnamed.HostRunner
import unnamed.StubServer
import unnamed.idle
import unnamed.idleUntil
import unnamed.startSignedInAndReceive

/** The picture of an MMS that arrives is downloaded in the background and kept on the device. */
@RunWith(HostRunner::class)
class MmsDownloadTest {
    @get:Rule val server = StubServer("--give-number", "+12125550101")

    @Test
    fun thePictureOfAnIncomingMmsIsDownloaded() {
        val activity = startSignedInAndReceive { server.receiveMms("+12025550123", "+12125550101", "Look") }
        idle()
        // The regex accepts any numeric message id and a uuid made of hex digits and dashes.
        idleUntil { server.requests().any { Regex("GET /api/v4/messages/\\d+/media/[-0-9a-f]+/content ").containsMatchIn(it) } }
        // single fails if the content was requested more than once.
        val download = server.requests().single { Regex("GET /api/v4/messages/\\d+/media/[-0-9a-f]+/content ").containsMatchIn(it) }
        assertTrue(" 200 " in download)
        // groupValues[1] is the uuid alone, which names the saved file.
        val uuid = Regex("media/([-0-9a-f]+)/content").find(download)!!.groupValues[1]
        val picture = File(activity.filesDir, "message_images/$uuid.jpg")
        assertEquals(0x89.toByte(), picture.readBytes().first())
    }
}
