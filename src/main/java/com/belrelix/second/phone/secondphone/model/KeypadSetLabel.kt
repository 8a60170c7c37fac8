/*
 * Immutable holder of two flags and a nullable contact name, compared field by field as a data
 * class.
 */
package com.belrelix.second.phone.secondphone.model

data class KeypadSetLabel(
    val isNewContact: Boolean,
    val isRedColor: Boolean,
    val contactName: String?
)
