/*
 * Packs an image path and a share-option flag into a Parcelable so they can travel inside a
 * Bundle. writeToParcel writes the path, then the flag as an int, and Creator reads them back in
 * that same order. equals and hashCode both use both fields.
 */
package com.belrelix.second.phone.feature.message.ui.preview

import android.os.Parcel
import android.os.Parcelable

class ImagePreviewArgs(
    @JvmField val imagePath: String,
    @JvmField val showShareOptions: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePreviewArgs> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePreviewArgs) return false

        if (imagePath != other.imagePath) return false
        if (showShareOptions != other.showShareOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imagePath.hashCode()
        result = 31 * result + showShareOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "ImagePreviewArgs(imagePath=$imagePath, showShareOptions=$showShareOptions)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        // The Boolean goes out as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (showShareOptions) 1 else 0)
    }

    class Creator : Parcelable.Creator<ImagePreviewArgs> {
        override fun createFromParcel(source: Parcel): ImagePreviewArgs {
            // Reads must follow the write order: string first, then int. The !! throws if the
            // parcel yields a null string.
            return ImagePreviewArgs(
                imagePath = source.readString()!!,
                showShareOptions = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ImagePreviewArgs?> {
            return arrayOfNulls(size)
        }
    }
}
