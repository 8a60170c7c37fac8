/*
 * Describes a submenu entry: its title resource, its render type and the item that supplies its
 * value.
 */
package com.belrelix.second.phone.secondphone.settings;

public interface Submenu {
    int getTitle();
    SettingsItemType getItemType();
    SubmenuItem getSubmenuItem();
}
