/*
 * Holds a contact with up to two name parts, a phone number and two photo URIs, and can travel
 * through a Parcel. It gives the sorted-list base type a comparator built on sortingFiled, a
 * duplicate id, and a search filter that matches against contactUIInfo.
 */
package com.belrelix.second.phone.secondphone.contacts.external

import android.os.Parcel
import android.os.Parcelable
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import java.util.Locale

data class ContactExternalModel(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val photoUri: String?,
    val photoThumbnailUri: String?
) : BaseSortedModel, Parcelable {

    /** A device contact: its one display name is kept as the first name. */
    constructor(
        name: String?,
        phoneNumber: String?,
        photoUri: String?,
        photoThumbUri: String?
    ) : this(name, null, phoneNumber, photoUri, photoThumbUri)

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    val contactUIInfo: String
        get() {
            // The phone number is used only when both name parts are null or empty, and "-" is
            // used when that is null too.
            var contactUIInfo = phoneNumber

            if (lastName?.isNotEmpty() == true || firstName?.isNotEmpty() == true) {
                // A missing part becomes an empty string, so first "Ann" with no last name gives
                // "Ann " with a trailing space.
                contactUIInfo = "${firstName.orEmpty()} ${lastName.orEmpty()}"
            }

            return contactUIInfo ?: "-"
        }

    val sortingFiled: String
        get() {
            // The last name outranks the first name, which outranks the phone number. For example,
            // "Ann" and "Lee" sort under "Lee".
            var sortingField = phoneNumber

            if (!firstName.isNullOrEmpty()) {
                sortingField = firstName
            }

            if (!lastName.isNullOrEmpty()) {
                sortingField = lastName
            }

            return sortingField ?: "-"
        }

    override fun getComparator() = Comparator<BaseSortedModel> { element1, element2 ->
        element1 as ContactExternalModel
        // A list that mixes in another BaseSortedModel type throws ClassCastException here.
        element2 as ContactExternalModel

        // The comparison is case-sensitive, so "bob" sorts after "Zed".
        element1.sortingFiled.compareTo(element2.sortingFiled)
    }

    // Null when the contact has no phone number.
    override fun getIdForTheSameContent() =
        phoneNumber?.let { phoneNumber -> "$phoneNumber$firstName$lastName$photoUri$photoThumbnailUri" }

    /**
     * The filter does a case-insensitive substring match in the default locale. A null list yields
     * an empty result, and an empty query keeps every contact.
     */
    override fun getFilterMethod() = { list: Collection<BaseSortedModel>?, query: String ->

        val searchQuery = query.lowercase(Locale.getDefault())
        val filtered = arrayListOf<ContactExternalModel>()

        list?.forEach { model ->
            model as ContactExternalModel
            val modelText = model.contactUIInfo.lowercase(Locale.getDefault())

            if (modelText.contains(searchQuery))
                filtered.add(model)
        }

        filtered as List<BaseSortedModel>
    }

    /**
     * Changing this order breaks reading in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(photoUri)
        parcel.writeString(photoThumbnailUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactExternalModel> {
        override fun createFromParcel(parcel: Parcel): ContactExternalModel {
            return ContactExternalModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactExternalModel?> {
            return arrayOfNulls(size)
        }
    }
}
