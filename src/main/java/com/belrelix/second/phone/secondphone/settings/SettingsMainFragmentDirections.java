/*
 * Exposes the navigation actions reachable from the settings screen. Each method delegates to the
 * matching global action in NavMainDirections and returns the NavDirections built there.
 */
package com.belrelix.second.phone.secondphone.settings;

import com.belrelix.second.phone.secondphone.NavMainDirections;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingsMainFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionGlobalChatFragment() {
            return NavMainDirections.Companion.actionGlobalChatFragment();
        }

        public final NavDirections toMyNumbers() {
            return NavMainDirections.Companion.toMyNumbers();
        }
    }
}
