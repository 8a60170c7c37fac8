/*
 * Room entity for the contacts table, where the phone number must be unique; it also serves as a
 * sortable, filterable list item and as a Parcelable. Rows come from a Contact through fromContact
 * or are refreshed by updateWithContact, and both store the cleared phone number. The display text
 * from getContactUIInfo drives the search filter, and getSortingFiled supplies the comparator key.
 * The parcel constructor must read fields in the exact order that writeToParcel writes them.
 */
package com.belrelix.second.phone.secondphone.io.db.contact

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.formatToPhone

@Entity(
    tableName = ContactDbModel.TABLE_NAME,
    indices = [Index(value = [ContactDbModel.PHONE_NUMBER], unique = true)]
)
data class ContactDbModel(

    @ColumnInfo(name = FIRST_NAME)
    var firstName: String?,

    @ColumnInfo(name = LAST_NAME)
    var lastName: String?,

    @ColumnInfo(name = PHONE_NUMBER)
    var phoneNumber: String,

    @ColumnInfo(name = "contact_api_id")
    var contactApiId: Int
) : BaseSortedModel, Parcelable {

    @PrimaryKey(autoGenerate = true)
    var uid: Int? = null

    @ColumnInfo(name = "photo_thumbnail_uri")
    var photoThumbnailUri: String? = null

    @ColumnInfo(name = "photo_img_uri")
    var photoImgUri: String? = null

    /**
     * Fields are read in the same order writeToParcel writes them: first name, last name, phone,
     * api id, uid, image uri, then thumbnail uri.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
        // uid is written with writeValue, so a null id for an unsaved row survives the round trip;
        // a value that is not an Int becomes null.
        uid = parcel.readValue(Int::class.java.classLoader) as? Int
        photoImgUri = parcel.readString()
        photoThumbnailUri = parcel.readString()
    }

    fun getFormattedPhoneNumber(): String {
        return phoneNumber.formatToPhone()
    }

    fun getContactUIInfo(): String {
        var result = getFormattedPhoneNumber()
        // Either name being present replaces the phone text. For example, first "Ann" with last
        // null yields "Ann " with a trailing space.
        if (!lastName.isNullOrEmpty() || !firstName.isNullOrEmpty()) {
            result = StringBuilder()
                .append(firstName ?: "")
                .append(" ")
                .append(lastName ?: "")
                .toString()
        }
        return result
    }

    /**
     * Last name wins over first name, which wins over the phone number. First "Ann" with last
     * "Lee" sorts by "Lee", and a contact with no names sorts by its raw phone number; the
     * comparison is case-sensitive String order.
     */
    fun getSortingFiled(): String {
        var result = phoneNumber
        if (!firstName.isNullOrEmpty()) {
            result = firstName ?: phoneNumber
        }
        if (!lastName.isNullOrEmpty()) {
            result = lastName ?: phoneNumber
        }
        return result
    }

    override fun getComparator(): Comparator<BaseSortedModel> {
        // Both items must be ContactDbModel, or the casts throw.
        return Comparator { o1, o2 ->
            (o1 as ContactDbModel).getSortingFiled().compareTo((o2 as ContactDbModel).getSortingFiled())
        }
    }

    override fun getFilterMethod(): (source: Collection<BaseSortedModel>?,
                                     phrase: String) -> List<BaseSortedModel> {
        return { source, query ->
            val filterNormalized = query.lowercase()
            val list = ArrayList<ContactDbModel>(0)
            if (source != null) {
                for (i in 0 until source.size) {
                    // The source is cast to List for indexed access, so a non-List collection or
                    // an element that is not a contact throws.
                    @Suppress("UNCHECKED_CAST")
                    val value = (source as List<BaseSortedModel>)[i] as ContactDbModel
                    // Matching is a case-insensitive substring search on the display text, so a
                    // query can match the formatted phone only when the contact has no name.
                    if (value.getContactUIInfo().lowercase().contains(filterNormalized)) {
                        list.add(value)
                    }
                }
            }
            list
        }
    }

    override fun getIdForTheSameContent(): String {
        // The phone number, the column with the unique index, serves as the identity for
        // same-content checks.
        return phoneNumber
    }

    fun updateWithContact(contact: Contact) {
        photoImgUri = contact.photoImgUri
        photoThumbnailUri = contact.photoThumbnailUri
        firstName = contact.firstName
        lastName = contact.lastName
        // Stores the cleared number, as fromContact does, so the unique phone index always
        // compares the same form.
        phoneNumber = contact.getClearPhoneNumber()
        contactApiId = contact.contactApiId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeInt(contactApiId)
        parcel.writeValue(uid)
        parcel.writeString(photoImgUri)
        parcel.writeString(photoThumbnailUri)
    }

    companion object CREATOR : Parcelable.Creator<ContactDbModel> {
        const val TABLE_NAME = "contacts"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val PHONE_NUMBER = "phone_number"

        fun fromContact(contact: Contact) = ContactDbModel(
            firstName = contact.firstName,
            lastName = contact.lastName,
            phoneNumber = contact.getClearPhoneNumber(),
            contactApiId = contact.contactApiId
        ).apply {
            photoImgUri = contact.photoImgUri
            photoThumbnailUri = contact.photoThumbnailUri
        }

        override fun createFromParcel(parcel: Parcel): ContactDbModel {
            return ContactDbModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactDbModel?> {
            return arrayOfNulls(size)
        }
    }
}
