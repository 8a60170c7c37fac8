/*
 * Describes the account in the user-info response that Gson parses, with its phones held as a list
 * of UserInfoPhoneResponseModel entries and status read as an integer code matched against the
 * companion constants.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.userinfo

import com.google.gson.annotations.SerializedName

data class UserInfoResponseModel(
    val id: Int,
    val email: String,
    val country: String,
    var identity: String,
    /**
     * [USER_STATUS_NOT_ACTIVATED]
     * [USER_STATUS_ACTIVATED]
     * [USER_STATUS_DELETED]
     * [USER_STATUS_BLOCKED_BY_SUBSCRIPTION]
     * [USER_STATUS_FAILED]
     */
    val status: Int,
    @SerializedName("activation_date") val activationDate: String,
    val bundle: String,
    @SerializedName("auth_type") val authType: Int,
    val phones: List<UserInfoPhoneResponseModel>,
    val credits: Int
) {
    /**
     * Codes are plain vals, so Kotlin callers reach them as
     * UserInfoResponseModel.USER_STATUS_ACTIVATED and the like; a status of 0 means not activated.
     */
    companion object {
        val USER_STATUS_NOT_ACTIVATED = 0

        // аккаунт был активирован
        val USER_STATUS_ACTIVATED = 1

        // аккаунт был удалён
        val USER_STATUS_DELETED = 2

        // аккаунт заблокирован из-за отсутствия оплаты
        val USER_STATUS_BLOCKED_BY_SUBSCRIPTION = 3

        val USER_STATUS_PENDING_RECEIPT = 4

        // ошибка
        val USER_STATUS_FAILED = -1
    }
}
