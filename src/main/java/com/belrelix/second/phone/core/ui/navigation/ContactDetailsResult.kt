package com.belrelix.second.phone.core.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the chosen contact and number can be returned through a result Bundle.
 */
@Parcelize
data class ContactDetailsResult(
    val contactId: Long,
    val number: String
) : Parcelable {
    /** The contact's id, under the name the new message screen reads it by. */
    val id: Long get() = contactId
}
