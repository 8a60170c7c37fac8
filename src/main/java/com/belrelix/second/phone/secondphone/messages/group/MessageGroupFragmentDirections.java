/*
 * Builds navigation directions for leaving the message group screen: one action defined for this
 * screen and two that forward to the app-wide global actions in NavMainDirections. Callers reach
 * all three through the static Companion instance, and none of them carry arguments.
 */
package com.belrelix.second.phone.secondphone.messages.group;

import com.belrelix.second.phone.secondphone.NavMainDirections;
import com.belrelix.second.phone.secondphone.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageGroupFragmentDirections {
	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final NavDirections actionMessageGroupFragmentToChatFragment() {
			// Each call makes a new ActionOnlyNavDirections that holds only the action id.
			return new ActionOnlyNavDirections(R.id.action_messageGroupFragment_to_chatFragment);
		}

		public final NavDirections actionGlobalChatFragment() {
			return NavMainDirections.Companion.actionGlobalChatFragment();
		}

		public final NavDirections toMyNumbers() {
			return NavMainDirections.Companion.toMyNumbers();
		}
	}
}
