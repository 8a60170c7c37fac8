/*
 * Mutable holder for call recording options; path, format, name and quality must be set before
 * they are read, or lateinit access throws.
 */
package unnamed

import android.media.AudioFormat

class RecordSettings {
    lateinit var path: String
    var autoRecord: Boolean = false
    var recordIncoming: Boolean = false
    var recordOutgoing: Boolean = false
    var showNotification: Boolean = false
    var vibrate: Boolean = false
    lateinit var format: AudioFormat
    lateinit var name: String
    lateinit var quality: RecordQuality
    var customPath: Boolean = false
    var stereo: Boolean = false
    var noiseReduction: Boolean = false
    var autoDelete: Boolean = false
}
