/*
 * Models the two row kinds of the settings list: a tappable SingleItem with a title, an image and
 * a more-icon flag, and a GroupTitle header; EventHandler maps a SingleItem's id back to its
 * action.
 */
package com.belrelix.second.phone.feature.settings.ui

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

sealed interface SettingsListItem {

    val id: String

    data class SingleItem(
        override val id: String,
        val title: AlertText.TextRes,
        val image: ImageUi,
        val hasMoreIcon: Boolean,
    ) : SettingsListItem

    data class GroupTitle(
        override val id: String,
        val title: AlertText.TextRes,
    ) : SettingsListItem
}
