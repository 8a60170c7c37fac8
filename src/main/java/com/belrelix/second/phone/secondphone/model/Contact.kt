/*
 * Holds a phone contact as an observable, parcelable, sortable list item. A contact comes from the
 * main constructor, from a parcel, or from the companion's fromExternalModel and
 * fromInternalModel, which also copy the photo Uris and set isExternal or contactApiId. The name
 * and phone-number setters notify data binding of changes. The display, sorting, filtering and
 * identity helpers all derive from those three fields. The parcel constructor reads fields in the
 * same order writeToParcel writes them, so the two must change together.
 */
package com.belrelix.second.phone.secondphone.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.formatToPhone

class Contact(
    firstName: String? = null,
    lastName: String? = null,
    phoneNumber: String
) : BaseObservable(), Parcelable, BaseSortedModel {

    /**
     * The phone number must be present in the parcel; the !! throws otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
        contactApiId = parcel.readInt()
        photoImgUri = parcel.readString()
        photoThumbnailUri = parcel.readString()
        isExternal = parcel.readByte() != 0.toByte()
    }

    var contactApiId: Int = 0

    var photoImgUri: String? = null
    var photoThumbnailUri: String? = null

    //flag indicating external contact
    var isExternal: Boolean = false

    /**
     * Blank parts are skipped. First name "Ann" with no last name gives "Ann " with a trailing
     * space.
     */
    fun getFullName(): String {
        var fullName = ""
        if (!firstName.isNullOrBlank())
            fullName += "$firstName "
        if (!lastName.isNullOrBlank())
            fullName += "$lastName"

        return fullName
    }

    fun getContactUIInfo(): String {
        var contactUIInfo = ""
        // Falls back to the formatted number only when both names are null or empty. First name
        // "Ann" with a null last name gives "Ann ", since the null side becomes empty.
        if (lastName.isNullOrEmpty() && firstName.isNullOrEmpty())
            contactUIInfo = getFormattedPhoneNumber()
        else
            contactUIInfo = "${firstName ?: ""} ${lastName ?: ""}"

        return contactUIInfo
    }

    /**
     * Only null counts as missing here, so an empty first name still returns true.
     */
    fun hasName(): Boolean {
        return lastName != null || firstName != null
    }

    fun getFormattedPhoneNumber(): String {
        return formatToPhone(phoneNumber)
    }

    fun getClearPhoneNumber(): String {
        return clearPhoneFormat(phoneNumber)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeInt(contactApiId)
        parcel.writeString(photoImgUri)
        parcel.writeString(photoThumbnailUri)
        // The boolean is stored as one byte, and the parcel constructor reads any non-zero byte
        // back as true.
        parcel.writeByte(if (isExternal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each setter notifies binding ids 8 and 18. Values passed to the constructor send no
     * notification.
     */
    var firstName: String? = firstName
        set(value) {
            field = value
            notifyPropertyChanged(8)
            notifyPropertyChanged(18)
        }

    var lastName: String? = lastName
        set(value) {
            field = value
            notifyPropertyChanged(8)
            notifyPropertyChanged(18)
        }

    var phoneNumber: String = phoneNumber
        set(value) {
            field = value
            notifyPropertyChanged(8)
            notifyPropertyChanged(18)
        }

    /**
     * String compareTo makes the order case-sensitive. The casts require every item being sorted
     * to be a Contact.
     */
    override fun getComparator() = Comparator<BaseSortedModel> { o1, o2 ->
        //сортировка по фамилии, иначе по имени, иначе по номеру
        (o1 as Contact).getSortingFiled().compareTo((o2 as Contact).getSortingFiled())
    }

    /**
     * Last name "Lee" sorts as "Lee", a contact with only first name "Ann" sorts as "Ann", and one
     * with neither sorts by phone number. The elvis fallbacks cannot fire after the emptiness
     * checks.
     */
    private fun getSortingFiled(): String {
        var sortingFiedl = this.phoneNumber

        if (!firstName.isNullOrEmpty()) sortingFiedl = firstName ?: phoneNumber

        if (!lastName.isNullOrEmpty()) sortingFiedl = lastName ?: phoneNumber

        return sortingFiedl
    }

    /**
     * Matches case-insensitively against getContactUIInfo, so a named contact is found by name but
     * not by number. Null data yields an empty list.
     */
    override fun getFilterMethod(): (Collection<BaseSortedModel?>?, String) -> List<BaseSortedModel> = { data, query ->
        val result = mutableListOf<Contact>()
        var key = query
        key = key.lowercase()

        data?.forEach {
            if ((it as Contact).getContactUIInfo().lowercase().contains(key))
                    result.add(it)
        }
        result
    }

    /**
     * The phone number serves as identity, so two contacts with the same number count as the same
     * item.
     */
    override fun getIdForTheSameContent(): String {
        return phoneNumber
    }

    companion object CREATOR : Parcelable.Creator<Contact> {

        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }

        /**
         * A null external phone number becomes an empty string, because phoneNumber cannot be
         * null.
         */
        fun fromExternalModel(contactExternalModel: ContactExternalModel): Contact {
            return Contact(
                contactExternalModel.firstName,
                contactExternalModel.lastName,
                contactExternalModel.phoneNumber ?: ""
            ).apply {

                this.photoImgUri = contactExternalModel.photoUri
                this.photoThumbnailUri = contactExternalModel.photoThumbnailUri
                isExternal = true
            }

        }

        /**
         * Returns null for null input; isExternal stays false for contacts built here.
         */
        fun fromInternalModel(contactInternalModel: ContactDbModel?): Contact? {
            contactInternalModel ?: return null
            return Contact(
                contactInternalModel.firstName,
                contactInternalModel.lastName,
                contactInternalModel.phoneNumber
            ).apply {
                this.contactApiId = contactInternalModel.contactApiId
                this.photoImgUri = contactInternalModel.photoImgUri
                this.photoThumbnailUri = contactInternalModel.photoThumbnailUri
            }

        }
    }
}
