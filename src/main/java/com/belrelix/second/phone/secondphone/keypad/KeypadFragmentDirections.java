/*
 * Provides the navigation actions for the keypad screen through a static Companion holder. The two
 * global actions delegate to NavMainDirections, and the two keypad actions wrap a resource action
 * id in ActionOnlyNavDirections, which carries an action id and no arguments.
 */
package com.belrelix.second.phone.secondphone.keypad;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belrelix.second.phone.secondphone.NavMainDirections;
import com.belrelix.second.phone.secondphone.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeypadFragmentDirections {

	public static final Companion Companion = new Companion(null);

	
	public static final class Companion {

		public final NavDirections actionGlobalChatFragment() {
			return NavMainDirections.Companion.actionGlobalChatFragment();
		}

		public final NavDirections toMyNumbers() {
			return NavMainDirections.Companion.toMyNumbers();
		}

		public Companion() {
		}

		public final NavDirections actionKeypadFragmentToMessageGroupFragment() {
			return new ActionOnlyNavDirections(R.id.action_keypadFragment_to_messageGroupFragment);
		}

		public final NavDirections actionKeypadFragmentToContactsMainFragment() {
			return new ActionOnlyNavDirections(R.id.action_keypadFragment_to_contactsMainFragment);
		}

		/**
		 * This constructor ignores its marker argument and chains to the no-argument constructor,
		 * so both ways of building a Companion behave the same.
		 */
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
