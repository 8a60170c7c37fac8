/*
 * Holds the country part of an address, starting from the device's default locale.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDomainModel {
	public AddressCountryDomainModel addressCountryDomainModel;
	
	public final AddressCountryDomainModel getAddressCountryDomainModel() {
		return this.addressCountryDomainModel;
	}
	
	public final void setAddressCountryDomainModel(AddressCountryDomainModel
														   addressCountryDomainModel) {

		// Null is rejected with an exception, so the country is never null after construction.
		Intrinsics.checkParameterIsNotNull(addressCountryDomainModel, "<set-?>");
		this.addressCountryDomainModel = addressCountryDomainModel;
	}
	
	public AddressDomainModel() {
		// The default locale is read when the object is built, so later locale changes do not
		// affect an existing instance.
		Locale currentLocale = Locale.getDefault();

		addressCountryDomainModel = new AddressCountryDomainModel(currentLocale);
	}
}
