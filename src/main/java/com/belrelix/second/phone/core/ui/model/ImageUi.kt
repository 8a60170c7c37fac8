/*
 * A parcelable image reference for UI models: a URL string, an image resource id, or no image at
 * all. Each variant writes only its own payload and supplies its own CREATOR. Nothing records
 * which variant was written, so a reader has to use the matching variant's creator. NoImage is a
 * single object and always reads back as that same object.
 */
package com.belrelix.second.phone.core.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class ImageUi : Parcelable {

    data class ImagePath(val url: String): ImageUi() {

        class ParcelCreator: Parcelable.Creator<ImagePath> {

            override fun createFromParcel(parcel: Parcel): ImagePath {
                // The !! fails with a NullPointerException if a null string sits where the url was
                // expected.
                return ImagePath(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImagePath?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ImagePath> = ParcelCreator()
        }
    }

    data class ImageRes(val resId: Int): ImageUi() {

        class ParcelCreator: Parcelable.Creator<ImageRes> {

            override fun createFromParcel(parcel: Parcel): ImageRes {
                return ImageRes(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ImageRes?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(resId)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ImageRes> = ParcelCreator()
        }
    }

    object NoImage: ImageUi() {

        class ParcelCreator: Parcelable.Creator<NoImage> {

            override fun createFromParcel(parcel: Parcel): NoImage {
                // Reading the int consumes the marker from writeToParcel, so the parcel's read
                // position matches what was written. The value itself is never checked.
                parcel.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<NoImage?> {
                return arrayOfNulls(size)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        // Shared instance: only a marker value is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Returns the object itself, which lets the creator hand back the singleton.
         */
        val instance: NoImage
            get() = this

        @JvmField val CREATOR: Parcelable.Creator<NoImage> = ParcelCreator()
    }
}
