/*
 * Holds the contact permission screen's state as two read-only flows: a view state starting at
 * Initial and a nullable permission check result.
 */
package com.belrelix.second.phone.feature.contact.ui.choose

import com.belrelix.second.phone.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PermissionCheck
import unnamed.ViewState
import unnamed.ContactPermissionsRepository

internal class ContactPermissionsViewModel(
    private val permissionsRepository: ContactPermissionsRepository
) : BaseViewModel() {

    private val mutablePermissionState = MutableStateFlow<ViewState>(ViewState.Initial)
    val permissionState = mutablePermissionState.asStateFlow()

    /**
     * Null means no permission check result has been set yet.
     */
    private val mutablePermissionResult = MutableStateFlow<PermissionCheck?>(null)
    val permissionResult = mutablePermissionResult.asStateFlow()
}
