/*
 * Holds a contact id and number, parcelable so it can travel in a Bundle.
 */
package com.belrelix.second.phone.core.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactResult(
    val id: Long,
    val number: String
) : Parcelable
