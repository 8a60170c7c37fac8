/*
 * Pairs a hint kind with an optional phone record it refers to.
 */
package com.belrelix.second.phone.secondphone.hint

import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel

data class Hint(val hintType: HintTypes,
                var phoneDbModel: PhoneDbModel? = null)
