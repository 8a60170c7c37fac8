package com.belrelix.second.phone.core.api.interceptor

import androidx.annotation.IdRes
import unnamed.NavEvent

/**
 * Makes the command that moves on to the next screen of a flow, leaving the current one behind:
 * it is taken off the back stack when [popUpToId] names it.
 */
class NavigateNextFactory {
    fun create(@IdRes destinationId: Int, @IdRes popUpToId: Int? = null): NavEvent =
        NavEvent.NavigateTo(destinationId, null, popUpToId, popUpToId != null)
}
