/*
 * Rx mapping step applied to the server plan list before the store lookup: it copies the plans
 * with a positive trial day count into a new list in their original order, and throws
 * NoTrialSubsException when that list is empty, which fails the surrounding Single.
 */
package com.belrelix.second.phone.secondphone.billing.viewmodel;

import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;
import com.belrelix.second.phone.secondphone.onboarding.NoTrialSubsException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Keeps only the plans that offer a trial period and fails when there are none.
 */
public final class TrialPlansFilter<T, R> implements Function<List<PlansResponseModel>, List<PlansResponseModel>> {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final TrialPlansFilter INSTANCE = new TrialPlansFilter();

    @Override
    public final List<PlansResponseModel> apply(List<PlansResponseModel> it) throws NoTrialSubsException {
        ArrayList<PlansResponseModel> result = new ArrayList<>();
        for (PlansResponseModel plans : it) {
            // A plan with zero or negative trial days is dropped.
            if (plans.getTrialDays() > 0) {
                result.add(plans);
            }
        }
        if (result.isEmpty())
            throw new NoTrialSubsException("No trial subs on server side");
        return  result;
    }
}
