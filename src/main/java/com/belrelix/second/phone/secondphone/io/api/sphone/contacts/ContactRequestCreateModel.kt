/*
 * One contact in a create body, serialized with the keys first_name, last_name and phone_numbers;
 * it carries no id.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

import com.google.gson.annotations.SerializedName

data class ContactRequestCreateModel(
    @SerializedName("first_name")
    var firstName : String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("phone_numbers")
    var phoneArray: Collection<ContactRequestPhoneModel>
) {
}
