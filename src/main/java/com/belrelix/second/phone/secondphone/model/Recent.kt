/*
 * Pairs one RecentsDbModel with an Int count in an immutable data class compared by value.
 */
package com.belrelix.second.phone.secondphone.model

import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel

data class Recent(
    val recentsDbModel: RecentsDbModel,
    val count: Int
)
