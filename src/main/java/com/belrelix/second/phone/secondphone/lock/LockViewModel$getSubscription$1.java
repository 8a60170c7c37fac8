/*
 * Reduces the server's plan list to the first plan, in list order, whose code equals the trial
 * code. If no plan matches, which includes an empty list, it throws NoTrialSubsException, and
 * LockViewModel.getSubscription receives that as an error. INSTANCE is a single shared object with
 * no state.
 */
package com.belrelix.second.phone.secondphone.lock;

import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;
import com.belrelix.second.phone.secondphone.onboarding.NoTrialSubsException;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

// Picks the trial plan from the server's plan list
public final class LockViewModel$getSubscription$1<T, R> implements Function<List<PlansResponseModel>, PlansResponseModel> {
	public static final LockViewModel$getSubscription$1 INSTANCE = new LockViewModel$getSubscription$1<>();

	@Override
	public final PlansResponseModel apply(List<PlansResponseModel> it) throws NoTrialSubsException {
		Object candidate;
		Iterator iterator = it.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				// Reaching the end of the list without a match leaves candidate null, which leads
				// to the exception below.
				candidate = null;
				break;
			}
			candidate = iterator.next();
			if ("asp.sub.1w.3d.trial".equals(((PlansResponseModel) candidate).getCode())) {
				break;
			}
		}
		PlansResponseModel plansResponseModel = (PlansResponseModel) candidate;
		if (plansResponseModel != null) {
			return plansResponseModel;
		}
		throw new NoTrialSubsException("No trial subs on server side");
	}
}
