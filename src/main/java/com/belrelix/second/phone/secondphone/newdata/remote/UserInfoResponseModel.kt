package com.belrelix.second.phone.secondphone.newdata.remote

import com.google.gson.annotations.SerializedName

data class UserInfoResponseModel(
    val id: Int,
    val email: String,
    val country: String,
    var identity: String,
    val status: Int,
    @SerializedName("activation_date")
    val activationDate: String,
    val bundle: String,
    @SerializedName("auth_type")
    val authType: Int,
    val phones: MutableList<UserInfoPhoneResponseModel>,
    val credits: Int
) {
    /**
     * Known status values; FAILED is the only negative one.
     */
    companion object {
        const val USER_STATUS_NOT_ACTIVATED = 0
        const val USER_STATUS_ACTIVATED = 1
        const val USER_STATUS_DELETED = 2
        const val USER_STATUS_BLOCKED_BY_SUBSCRIPTION = 3
        const val USER_STATUS_PENDING_RECEIPT = 4
        const val USER_STATUS_FAILED = -1
    }
}
