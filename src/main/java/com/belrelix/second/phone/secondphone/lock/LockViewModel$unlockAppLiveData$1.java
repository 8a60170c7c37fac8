/*
 * Used by LockViewModel as the mapper for unlockAppLiveData. It returns true for a null status or
 * for any code other than the blocked-by-subscription constant, and false only for that constant.
 */
package com.belrelix.second.phone.secondphone.lock;

import kotlin.jvm.functions.Function1;

import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;

// The app stays unlocked unless the account is blocked by its subscription
public final class LockViewModel$unlockAppLiveData$1<I, O> implements Function1<Integer, Boolean> {
	public static final LockViewModel$unlockAppLiveData$1 INSTANCE = new LockViewModel$unlockAppLiveData$1<>();

	@Override
	public final Boolean invoke(Integer num) {
		int USER_STATUS_BLOCKED_BY_SUBSCRIPTION = UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION;
		return num == null || num.intValue() != USER_STATUS_BLOCKED_BY_SUBSCRIPTION;
	}
}
