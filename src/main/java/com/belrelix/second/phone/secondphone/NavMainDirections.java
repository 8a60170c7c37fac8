package com.belrelix.second.phone.secondphone;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The global actions of the main navigation graph, which every screen's Directions class passes
 * on: open the chat screen, and open the user's numbers.
 */
public final class NavMainDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionGlobalChatFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_chatFragment);
        }

        public final NavDirections toMyNumbers() {
            return new ActionOnlyNavDirections(R.id.to_my_numbers);
        }
    }
}
