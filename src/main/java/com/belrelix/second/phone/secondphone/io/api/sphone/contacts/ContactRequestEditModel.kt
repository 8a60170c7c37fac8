/*
 * One contact in an edit body: the create fields plus the contact id, serialized under "id", and
 * it can be turned into a local ContactDbModel.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel
import com.google.gson.annotations.SerializedName

data class ContactRequestEditModel(
    @SerializedName("first_name")
    var firstName : String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("phone_numbers")
    var phoneArray: Collection<ContactRequestPhoneModel>,
    @SerializedName("id")
    var contactId: Int

){
    /**
     * Returns null when there are no phone numbers; otherwise only the first is kept, so two
     * numbers give a ContactDbModel holding the first one.
     */
    fun getContactDbModel() = if(phoneArray.isEmpty()) null else ContactDbModel(firstName, lastName, phoneArray.first().phoneNumber, contactId)
}
