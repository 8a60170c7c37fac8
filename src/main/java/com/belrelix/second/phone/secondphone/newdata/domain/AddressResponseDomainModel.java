package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.newdata.remote.AddressResponseApiModel;

import m.s.c.DefaultConstructorMarker;
import m.s.c.Intrinsics;

/**
 * The sid is required: the constructor rejects null.
 */
public final class AddressResponseDomainModel {
	public static final Companion Companion = new Companion(null);
	public final String sid;

	public final String getSid() {
		return this.sid;
	}
	
	public AddressResponseDomainModel(String sid) {
		Intrinsics.c(sid, "sid");
		this.sid = sid;
	}

	public static final class Companion {
		/**
		 * Throws if api is null or its sid is null.
		 */
		public final AddressResponseDomainModel fromApi(AddressResponseApiModel api) {
			Intrinsics.c(api, "api");
			return new AddressResponseDomainModel(api.getSid());
		}
		
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
