/*
 * Models a message's audio part as either no audio or a url with a duration, and each case is
 * written to and read from a Parcel by its own creator. NoAudio parcels as a marker int and always
 * comes back as the shared instance. AudioPath writes the url, then the duration, and reads them
 * back in that order.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class AudioUi : Parcelable {

    class NoAudio : AudioUi() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoAudio> = NoAudioCreator()
            val instance = NoAudio()
        }

        class NoAudioCreator : Parcelable.Creator<NoAudio> {
            override fun createFromParcel(parcel: Parcel): NoAudio {
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<NoAudio?> = arrayOfNulls(size)
        }
    }

    data class AudioPath(
        val url: String,
        val duration: Int
    ): AudioUi() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeInt(duration)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AudioPath> = AudioPathCreator()
        }

        class AudioPathCreator: Parcelable.Creator<AudioPath> {
            /**
             * readString()!! throws if the parcel holds a null string at that position.
             * writeToParcel always writes a non-null url, so its own output reads back.
             */
            override fun createFromParcel(parcel: Parcel): AudioPath = AudioPath(
                url = parcel.readString()!!,
                duration = parcel.readInt()
            )

            override fun newArray(size: Int): Array<AudioPath?> = arrayOfNulls(size)
        }
    }
}
