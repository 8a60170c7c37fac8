/*
 * Defines the rows of the settings screen in display order. The adapter uses each constant's
 * ordinal as its list position, so reordering the constants reorders the screen. Each row carries
 * a title resource id, a header flag and, optionally, a submenu array.
 */
package com.belrelix.second.phone.secondphone.settings;

import com.belrelix.second.phone.secondphone.R;

public enum SettingsItems {
    HELP(R.string.settings_help, true),
    INTERNATIONAL_COSTS(R.string.international_costs, false),
    RATE(R.string.rate_the_app, false),
    FAQ(R.string.faq, false),
    SETTINGS(R.string.settings_settings, true),
    HINTS(R.string.settings_hints, false, new Submenu[] {
        new HintsSubMenuItems(R.string.settings_hints_show, SettingsItemType.SWITCH, SubmenuItem.SHOW_HINT)
    }),
    ACCOUNT(R.string.settings_account, true),
    PRIVACY(R.string.privacy_policy_settings, false),
    TERMS_OF_USE(R.string.terms_of_use, false),
    /**
     * VERSION has no title resource (-1), and the adapter builds its text from a version string
     * instead.
     */
    VERSION(-1, false);

    public final int title;
    public final boolean isHeader;
    public final Submenu[] submenu;

    private SettingsItems(int title, boolean isHeader) {
        this.title = title;
        this.isHeader = isHeader;
        // Rows built without a submenu keep null here, so callers of getSubmenu must handle null;
        // HINTS is the only row given an array.
        this.submenu = null;
    }

    private SettingsItems(int title, boolean isHeader, Submenu[] submenu) {
        this.title = title;
        this.isHeader = isHeader;
        this.submenu = submenu;
    }

    public final Submenu[] getSubmenu() {
        return submenu;
    }

    public final int getTitle() {
        return title;
    }

    public final boolean isHeader() {
        return isHeader;
    }
}
