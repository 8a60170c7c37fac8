/*
 * Wraps the list of recent call entries together with the timestamp the API returns alongside it.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.recents

data class RecentsResponseModel(
    val timestamp: Long,
    val list: Collection<RecentsObjResponseModel>
)
