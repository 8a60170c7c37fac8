/*
 * Builds the delete request body from stored recents, sending each one's apiId in list order,
 * duplicates included.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.recents

import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel

data class RecentDeleteRequestModel(
    val ids: List<Int>
) {
    companion object {
        fun getModel(list: List<RecentsDbModel>): RecentDeleteRequestModel =
            RecentDeleteRequestModel(list.map(RecentsDbModel::apiId))
    }
}
