/*
 * Collects the choices made while picking a first number: country, area, phone and address. The
 * address starts with the default locale's country and then follows each non-null country set
 * afterwards.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FirstNumberInfo {
	public CountryDomainModel countryDomainModel;
	public AreaDomainModel areaDomainModel;
	public PhoneDomainModel phoneDomainModel;

	public AddressDomainModel addressDomainModel = new AddressDomainModel();
	
	public final CountryDomainModel getCountryDomainModel() {
		return this.countryDomainModel;
	}
	
	public final void setCountryDomainModel(CountryDomainModel countryDomainModel) {
		// The address country is rebuilt from the country's language and iso; for example,
		// language "en" and iso "US" give Locale("en", "US"). A null country clears the field but
		// leaves the address country as it was.
		if (countryDomainModel != null)
			addressDomainModel
					.setAddressCountryDomainModel(
							new AddressCountryDomainModel(
									new Locale(countryDomainModel.getLanguage(), countryDomainModel.getIso())));
		
		this.countryDomainModel = countryDomainModel;
	}
	
	public final AreaDomainModel getAreaDomainModel() {
		return this.areaDomainModel;
	}
	
	public final void setAreaDomainModel(AreaDomainModel areaDomainModel) {
		this.areaDomainModel = areaDomainModel;
	}
	
	public final PhoneDomainModel getPhoneDomainModel() {
		return this.phoneDomainModel;
	}
	
	public final void setPhoneDomainModel(PhoneDomainModel phoneDomainModel) {
		this.phoneDomainModel = phoneDomainModel;
	}
	
	public final AddressDomainModel getAddressDomainModel() {
		return this.addressDomainModel;
	}

	public final void setAddressDomainModel(AddressDomainModel addressDomainModel) {
		Intrinsics.checkParameterIsNotNull(addressDomainModel, "<set-?>");
		this.addressDomainModel = addressDomainModel;
	}
}
