/*
 * Describes a snackbar: a text resource id, plus an optional action label resource and an optional
 * callback.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SnackbarData {
	public final int text;
	public final Integer actionTextResId;
	public final Function0<Unit> action;
	
	public final Function0<Unit> getAction() {
		return this.action;
	}
	
	public final Integer getActionTextResId() {
		return this.actionTextResId;
	}
	
	public final int getText() {
		return this.text;
	}
	
	public SnackbarData(int text, Integer actionTextResId,
				 Function0<Unit> action) {
		super();
		this.text = text;
		this.actionTextResId = actionTextResId;
		this.action = action;
	}

	// Default-arguments constructor: bits 2 and 4 of mask replace the argument with null
	public SnackbarData(int text, Integer actionTextResId, Function0 action, int mask, DefaultConstructorMarker
			maskHandlerMarker) {
		// Example: mask 6 drops both optional values and gives a snackbar with text only, while
		// mask 2 drops the label but keeps the action. All other bits are ignored.
		this(text, (mask & 2) != 0 ? null : actionTextResId, (mask & 4) != 0 ? null : action);
	}

}
