/*
 * Domain form of an address creation response that carries only its sid. A Companion factory
 * builds it from the API response model, and the static fromApi forwards to that factory.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.newdata.remote.AddressResponseApiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddressResponseDomainModel {
	public static final Companion Companion = new Companion(null);
	public final String sid;

	public final String getSid() {
		return this.sid;
	}
	
	public AddressResponseDomainModel(String sid) {
		// A null sid is rejected here, so fromApi also fails when the API model has no sid.
		Intrinsics.checkParameterIsNotNull(sid, "sid");
		this.sid = sid;
	}

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static AddressResponseDomainModel fromApi(AddressResponseApiModel api) {
        return Companion.fromApi(api);
    }

	public static final class Companion {
		public final AddressResponseDomainModel fromApi(AddressResponseApiModel api) {
			// Throws when api is null; otherwise only the sid is copied.
			Intrinsics.checkParameterIsNotNull(api, "api");
			return new AddressResponseDomainModel(api.getSid());
		}
		
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
