/*
 * Immutable domain form of a phone number offered by the server, with its country, area code, SMS
 * and MMS flags, and an address kind. It implements BaseSortedModel but returns null for the id,
 * filter and comparator. The Companion turns a list of API models into these objects, keeping
 * their order.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel;
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneResponseApiModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneDomainModel implements BaseSortedModel {

	public final String getPhoneNumber() {
		return this.phoneNumber;
	}
	
	public final String getAreaCode() {
		return this.areaCode;
	}
	
	public final String getCountry() {
		return this.country;
	}
	
	public final boolean getSms() {
		return this.sms;
	}
	
	public final boolean getMms() {
		return this.mms;
	}
	
	public final String getAddress() {
		return this.address;
	}
	
	public final String phoneNumber;

	public final String areaCode;

	public final String country;

	public final boolean sms;

	public final boolean mms;

	public final String address;
	
	public static final PhoneDomainModel.Companion Companion = new PhoneDomainModel.Companion(
			(DefaultConstructorMarker) null);

	@Override
	public Void getIdForTheSameContent() {
		return null;
	}

	@Override
	public Function2<Collection<? extends BaseSortedModel>, String, List<BaseSortedModel>> getFilterMethod() {
		return null;
	}

	@Override
	public Comparator<BaseSortedModel> getComparator() {
		return null;
	}

	// 0 = View.VISIBLE, 8 = View.GONE
	public final int isAddressLabelVisible() {
		// Example: an address of "local" or "foreign" gives 0, and "none" gives 8. Any other text
		// also gives 0.
		return !Intrinsics.areEqual(this.address, "none") ? 0 : 8;
	}
	
	public PhoneDomainModel(String phoneNumber, String areaCode,
							String country, boolean sms, boolean mms,
									String address) {
		// areaCode is the only string left unchecked and may be null; the other strings throw when
		// null.
		Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
		Intrinsics.checkParameterIsNotNull(country, "country");
		Intrinsics.checkParameterIsNotNull(address, "address");
		this.phoneNumber = phoneNumber;
		this.areaCode = areaCode;
		this.country = country;
		this.sms = sms;
		this.mms = mms;
		this.address = address;
	}

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static List<PhoneDomainModel> fromApi(List<PhoneResponseApiModel> listPhoneResponseApiModel) {
        return Companion.fromApi(listPhoneResponseApiModel);
    }

	public static final class Companion {
		public final List<PhoneDomainModel> fromApi(
				List<PhoneResponseApiModel> listPhoneResponseApiModel) {

			Intrinsics.checkParameterIsNotNull(listPhoneResponseApiModel, "listPhoneResponseApiModel");
			Iterable models = (Iterable) listPhoneResponseApiModel;

			// The capacity is the input's size, or 10 when the input is not a Collection.
			Collection result =
					(new ArrayList(CollectionsKt.collectionSizeOrDefault(listPhoneResponseApiModel, 10)));

			Iterator it = models.iterator();

			// Each API model maps to exactly one phone, so an empty input gives an empty list. A
			// null element fails with a NullPointerException at its first getter.
			while (it.hasNext()) {
				Object next = it.next();

				PhoneResponseApiModel model = (PhoneResponseApiModel) next;
				PhoneDomainModel phone = new PhoneDomainModel(model.getPhoneNumber(),
						model.getAreaCode(), model.getCountry(), model.getSms(), model.getMms(),
						model.getAddress());
				result.add(phone);
			}

			return (List) result;
		}
		
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
	/**
	 * Address kinds that isAddressLabelVisible compares against; only ADDRESS_NONE hides the
	 * label.
	 */
	public static final String ADDRESS_LOCAL = "local";
	public static final String ADDRESS_FOREIGN = "foreign";
	public static final String ADDRESS_NONE = "none";
}
