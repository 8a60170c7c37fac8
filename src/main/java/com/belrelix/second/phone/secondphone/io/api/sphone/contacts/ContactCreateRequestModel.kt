/*
 * Gson request body for creating contacts, which sends its contacts under the JSON key "list".
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

import com.google.gson.annotations.SerializedName

data class ContactCreateRequestModel(
    @SerializedName("list")
    var contactList : Collection<ContactRequestCreateModel>
) : ContactRequestModelInterface {
    companion object {
        /**
         * Builds a body with exactly one contact and one phone number, nested as list, then
         * contact, then phone_numbers.
         */
        fun getContactCreateRequestModel(firstName : String, lastName : String, phoneNumber : String) : ContactCreateRequestModel {
            return ContactCreateRequestModel(
                listOf(ContactRequestCreateModel(firstName, lastName, listOf(ContactRequestPhoneModel(phoneNumber)))))
        }
    }
}
