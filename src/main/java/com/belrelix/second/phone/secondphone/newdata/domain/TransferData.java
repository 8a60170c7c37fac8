package com.belrelix.second.phone.secondphone.newdata.domain;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * className is required; bundle may be null.
 */
public final class TransferData {
	public final String className;
	public final Bundle bundle;
	
	public final String getClassName() {
		return this.className;
	}
	
	public final Bundle getBundle() {
		return this.bundle;
	}
	
	public TransferData(String className, Bundle bundle) {
		Intrinsics.checkParameterIsNotNull(className, "className");
		this.className = className;
		this.bundle = bundle;
	}

	/** A screen to move to that needs no arguments. */
	public TransferData(String className) {
		this(className, null);
	}

	// Default-arguments constructor: bit 2 of mask replaces the bundle with null
	public TransferData(String className, Bundle bundle, int mask, DefaultConstructorMarker
			maskHandlerMarker) {
		this(className, (mask & 2) != 0 ? null : bundle);
	}
}
