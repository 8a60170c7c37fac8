/*
 * Gson request body for editing contacts, which sends its contacts under the JSON key "list", as
 * the create body does.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

import com.google.gson.annotations.SerializedName

data class ContactEditRequestModel(
    @SerializedName("list")
    var contactList : Collection<ContactRequestEditModel>
) : ContactRequestModelInterface{
    companion object{
        /**
         * Wraps one contact, its single phone number and its id into a one-element list.
         */
        fun getContactRequestEditModel(firstName: String, lastName: String, phoneNumber: String, contactId: Int) : ContactEditRequestModel{
            return ContactEditRequestModel(listOf(
                ContactRequestEditModel(firstName, lastName, listOf(ContactRequestPhoneModel(phoneNumber)), contactId)))
        }
    }
}
