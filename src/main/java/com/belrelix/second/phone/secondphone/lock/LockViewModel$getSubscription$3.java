/*
 * Reduces the SKU details list returned by the store query to its first element, or to null when
 * the list is empty. LockViewModel.getSubscription applies it after the trial plan's SKU query.
 */
package com.belrelix.second.phone.secondphone.lock;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.SkuDetails;

import io.reactivex.functions.Function;

import java.util.List;

public final class LockViewModel$getSubscription$3<T, R> implements Function<List<? extends SkuDetails>, SkuDetails> {
	public static final LockViewModel$getSubscription$3 INSTANCE = new LockViewModel$getSubscription$3<>();

	@Override
	public final SkuDetails apply(List<? extends SkuDetails> it) {
		return CollectionsKt.firstOrNull(it);
	}
}
