/*
 * Plays the device's default ringtone for an incoming call and a looping bundled sound for a
 * second call, each with its own start and stop method. The most recently started ringtone and
 * media player are kept in fields so the stop methods can reach them. Each call is logged under
 * the class name.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import com.belrelix.second.phone.R
import timber.log.Timber

class RingtonePlayer(private val context: Context) : RingtoneController {

    private var ringtone: Ringtone? = null

    private var mediaPlayer: MediaPlayer? = null

    override fun playRinging() {
        log("play ringing")
        RingtoneManager.getRingtone(
            context,
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        ).apply { audioAttributes = AudioAttributes.Builder().apply {
            setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            setLegacyStreamType(AudioManager.STREAM_RING)
            setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        }.build() }.also { this.ringtone = it }.play()
    }

    override fun stopRinging() {
        log("stop ringing")
        // Stops only a ringtone that is still playing; a null or finished one is left alone, and
        // the field keeps its reference.
        ringtone.takeIf { it?.isPlaying == true }?.stop()
    }

    override fun playSecondRinging() {
        log("play second ringing")
        // Looping keeps the second-call sound repeating until stopSecondRinging runs.
        MediaPlayer.create(context, R.raw.second_call)
            .apply { isLooping = true }
            .also { mediaPlayer = it }
            .start()
    }

    override fun stopSecondRinging() {
        log("stop second ringing")
        // Stop runs only while playing, then the player is released; clearing the field afterwards
        // turns a repeated stop into a no-op.
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.stop()
            player.release()
        }
        mediaPlayer = null
    }

    companion object {

        /**
         * Falls back to an empty tag if the class has no simple name.
         */
        private val TAG: String = RingtonePlayer::class.simpleName.orEmpty()

        fun log(msg: String) {
            Timber.tag(TAG).d(msg)
        }

    }

}
