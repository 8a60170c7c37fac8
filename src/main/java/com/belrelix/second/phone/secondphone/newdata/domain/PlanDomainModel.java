/*
 * Immutable domain form of a subscription plan as received from the server, with its credits,
 * length in days, trial days, region, bundle and active flag. The Companion maps a single API
 * model, or a list of them in order, into these objects, and the static fromApi methods forward to
 * it. Like PhoneDomainModel, it returns null for the BaseSortedModel id, filter and comparator.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel;
import com.belrelix.second.phone.secondphone.newdata.remote.PlansResponseApiModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlanDomainModel implements BaseSortedModel {
	public final int id;
	public final String code;
	public final int orderIndex;
	public final String description;
	public final int credits;
	public final int days;
	public final int type;
	public final int honeType;
	public final boolean isActive;
	public final String bundle;
	public final int region;
	public final int trialDays;
	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
	
	public final int getId() {
		return this.id;
	}
	
	public final String getCode() {
		return this.code;
	}
	
	public final int getOrderIndex() {
		return this.orderIndex;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	public final int getCredits() {
		return this.credits;
	}
	
	public final int getDays() {
		return this.days;
	}
	
	public final int getType() {
		return this.type;
	}

	public final int getHoneType() {
		return this.honeType;
	}
	
	public final boolean isActive() {
		return this.isActive;
	}
	
	public final String getBundle() {
		return this.bundle;
	}

	public final int getTrialDays() {
		return this.trialDays;
	}
	
	public final int getRegion() {
		return this.region;
	}
	
	/**
	 * Both string resources are fixed: every plan returns the same ids, whatever its days or
	 * credits.
	 */
	public final int getDaysStringRes() {
		return R.string.plan_fragment_days;
	}
	
	public final int getCreditsStringRes() {
		return R.string.plan_fragment_credits;
	}

	@Override
	public Void getIdForTheSameContent() {
		return null;
	}
	
	/**
	 * code and description throw when null; bundle is not checked and may be null.
	 */
	public PlanDomainModel(int id, String code, int orderIndex,
	String description, int credits, int days, int type, int honeType, boolean isActive,
			String bundle, int region, int trialDays) {

		Intrinsics.checkParameterIsNotNull(code, "code");
		Intrinsics.checkParameterIsNotNull(description, "description");
		this.id = id;
		this.code = code;
		this.orderIndex = orderIndex;
		this.description = description;
		this.credits = credits;
		this.days = days;
		this.type = type;
		this.honeType = honeType;
		this.isActive = isActive;
		this.bundle = bundle;
		this.region = region;
		this.trialDays = trialDays;
	}

	@Override
	public Function2<Collection<? extends BaseSortedModel>, String, List<BaseSortedModel>>
	getFilterMethod() {
		return null;
	}

	@Override
	public Comparator<BaseSortedModel> getComparator() {
		return null;
	}

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static PlanDomainModel fromApi(PlansResponseApiModel api) {
        return Companion.fromApi(api);
    }

    public static List<PlanDomainModel> fromApi(List<PlansResponseApiModel> apiList) {
        return Companion.fromApi(apiList);
    }

	public static final class Companion {
		/**
		 * Throws when api is null; every field is copied unchanged, with no defaults or
		 * conversion.
		 */
		public final PlanDomainModel fromApi(PlansResponseApiModel api) {
			Intrinsics.checkParameterIsNotNull(api, "api");
			return new PlanDomainModel(api.getId(),
				api.getCode(),
				api.getOrderIndex(),
				api.getDescription(),
				api.getCredits(),
				api.getDays(),
				api.getType(),
				api.getHoneType(),
				api.isActive(),
				api.getBundle(),
				api.getRegion(),
				api.getTrialDays()
			);
		}
		
		/**
		 * Builds each plan field by field instead of calling the single-model fromApi, so a new
		 * field must be added in both places. Example: a list of three API models gives an
		 * ArrayList with capacity 3 holding three plans in the same order, and an empty list gives
		 * an empty list.
		 */
		public final List<PlanDomainModel> fromApi(List<PlansResponseApiModel> apiList) {
			Intrinsics.checkParameterIsNotNull(apiList, "apiList");
			Iterable models = (Iterable)apiList;

			Collection result =
					(Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(apiList, 10)));

			Iterator it = models.iterator();
			
			// A null element fails with a NullPointerException at its first getter.
			while(it.hasNext()) {
				Object next = it.next();

				PlansResponseApiModel model = (PlansResponseApiModel)next;

				PlanDomainModel plan = new PlanDomainModel(model.getId(),
					model.getCode(),
					model.getOrderIndex(),
					model.getDescription(),
					model.getCredits(),
					model.getDays(),
					model.getType(),
					model.getHoneType(),
					model.isActive(),
					model.getBundle(),
					model.getRegion(),
					model.getTrialDays()
				);

				result.add(plan);
			}
			
			return (List)result;
		}
		
		public Companion() {
		
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
