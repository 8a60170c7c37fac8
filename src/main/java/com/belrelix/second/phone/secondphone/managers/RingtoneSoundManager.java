/*
 * Plays and stops two separate incoming-call sounds: the user's default system ringtone through a
 * Ringtone, and a bundled raw sound looped through a MediaPlayer. Each play method first calls its
 * matching stop method, so a repeated play replaces the earlier sound instead of adding to it.
 * Both sounds use the ringtone AudioAttributes built once in the constructor.
 */
package com.belrelix.second.phone.secondphone.managers;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.belrelix.second.phone.secondphone.R;

public final class RingtoneSoundManager {
    public final AudioAttributes audioAttributes;
    public Ringtone ringtone;
    public MediaPlayer mediaPlayer;
    public final Context context;

    public RingtoneSoundManager(Context context) {
        this.context = context;
        // Usage and legacy stream type both place the sound on the ring stream, so the ring volume
        // setting applies to it.
        audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
    }

    public final void playRinging() {
        stopRinging();
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(context, uri);

        Ringtone ringtone = this.ringtone;
        // getRingtone returns null when the default ringtone cannot be loaded, and both checks
        // then skip playback silently.
        if (ringtone != null) {
            ringtone.setAudioAttributes(audioAttributes);
        }
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public final void playSecondRinging() {
        stopSecondRinging();
        mediaPlayer = MediaPlayer.create(context, R.raw.second_call);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
    }

    /**
     * This only stops playback and keeps the Ringtone reference, which the next playRinging call
     * replaces.
     */
    public final void stopRinging() {
        Ringtone ringtone = this.ringtone;
        if (ringtone != null
            && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    /**
     * Unlike stopRinging, this releases the player and clears the field, so the next
     * playSecondRinging has to create a new player.
     */
    public final void stopSecondRinging() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
    }
}
