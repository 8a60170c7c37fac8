/*
 * Holds a destination string paired with a flag saying whether the user is blocked.
 */
package com.belrelix.second.phone.secondphone.onboarding

data class RestoreData(val destination: String, val isUserBlocked: Boolean)
