/*
 * Navigation entry points reachable from the chat screen, each forwarding to the matching global
 * action in NavMainDirections so this screen and the main graph build identical directions.
 */
package com.belrelix.second.phone.secondphone.messages.chat;

import androidx.navigation.NavDirections;

import com.belrelix.second.phone.secondphone.NavMainDirections;

public final class ChatFragmentDirections {

    public static final class Companion {
        public Companion() {
        }

        public final NavDirections actionGlobalChatFragment() {
            return NavMainDirections.Companion.actionGlobalChatFragment();
        }

        public final NavDirections toMyNumbers() {
            return NavMainDirections.Companion.toMyNumbers();
        }
    }

    public static final Companion Companion = new Companion();
}
