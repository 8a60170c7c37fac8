/*
 * Reports whether an item's id is in the fragment's current selection, and returns false when no
 * tracker exists.
 */
package com.belrelix.second.phone.feature.number.ui.country

import unnamed.Identifiable

class SelectedCountryPredicate(private val receiver: SelectNumberCountryFragment) : (Identifiable<String>) -> Boolean {
    override fun invoke(item: Identifiable<String>): Boolean =
        receiver.selectionTracker?.selection?.contains(item.id) == true
}
