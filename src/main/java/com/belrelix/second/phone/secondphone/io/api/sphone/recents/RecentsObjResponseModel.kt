/*
 * One recent call entry from the API, where the JSON id goes into apiId and the other fields map
 * by name.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.recents

import com.google.gson.annotations.SerializedName

data class RecentsObjResponseModel(
    @SerializedName("id") val apiId: Int,
    val from: String,
    val to: String,
    val duration: Int,
    val status: String,
    val date: String
)
