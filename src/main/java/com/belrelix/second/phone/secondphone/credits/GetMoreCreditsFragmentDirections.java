/*
 * Navigation actions reachable from the get-more-credits screen, exposed through a static
 * Companion. Both actions delegate to NavMainDirections, so their destinations and arguments are
 * defined there.
 */
package com.belrelix.second.phone.secondphone.credits;

import com.belrelix.second.phone.secondphone.NavMainDirections;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GetMoreCreditsFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        /**
         * The marker argument is ignored; this only forwards to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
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
