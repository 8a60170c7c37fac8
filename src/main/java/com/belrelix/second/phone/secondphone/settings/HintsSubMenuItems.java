/*
 * Holds one settings submenu entry whose fields are set once: a title string resource id, how the
 * entry is rendered and which SubmenuItem supplies its value. The Submenu getters return these
 * fields.
 */
package com.belrelix.second.phone.secondphone.settings;

import kotlin.jvm.internal.Intrinsics;

public final class HintsSubMenuItems implements Submenu {
    public final int title;
    public final SettingsItemType itemType;
    public final SubmenuItem submenuItem;

    public HintsSubMenuItems(int title, SettingsItemType itemType, SubmenuItem submenuItem) {
        // Item type and submenu item must be non-null, and a null argument fails here before any
        // field is set; the int title is not checked.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(submenuItem, "submenuItem");
        this.title = title;
        this.itemType = itemType;
        this.submenuItem = submenuItem;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public SettingsItemType getItemType() {
        return itemType;
    }

    @Override
    public SubmenuItem getSubmenuItem() {
        return submenuItem;
    }
}
