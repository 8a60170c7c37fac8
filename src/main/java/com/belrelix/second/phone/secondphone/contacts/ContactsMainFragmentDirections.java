/*
 * Gives the contacts screen its navigation actions. Each method forwards to the matching global
 * action in NavMainDirections, so it returns exactly the directions that type builds.
 */
package com.belrelix.second.phone.secondphone.contacts;

import com.belrelix.second.phone.secondphone.NavMainDirections;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContactsMainFragmentDirections {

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
