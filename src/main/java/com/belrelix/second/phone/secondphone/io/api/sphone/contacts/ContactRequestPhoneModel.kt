/*
 * One phone entry, serialized as an object with the key phone_number.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.contacts

import com.google.gson.annotations.SerializedName

data class ContactRequestPhoneModel(
    @SerializedName("phone_number")
    var phoneNumber: String
) {
}
