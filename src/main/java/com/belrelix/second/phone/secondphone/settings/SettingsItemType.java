/*
 * Lists the ways a submenu entry can be rendered; only a switch exists.
 */
package com.belrelix.second.phone.secondphone.settings;

public enum SettingsItemType {
    SWITCH
}
