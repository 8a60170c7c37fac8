/*
 * Builds one credits pack by merging two sources: the billing SkuDetails supplies the id, price
 * text and description, and the server plan supplies the sort order and credit count. Every field
 * except amountFree is set once in the constructor. The getters return those stored values
 * unchanged, so the pack does not change after construction.
 */
package com.belrelix.second.phone.secondphone.credits;

import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rate field holds the SKU's formatted price string, not a number, so it is meant for display
 * rather than arithmetic.
 */
public final class CreditsPriceImpl implements CreditsPrice {
    public final int order;
    public final String id;
    public final int amount;
    public final String rate;
    public int amountFree;
    public final String desc;
    public final SkuDetails skuDetails;

    public CreditsPriceImpl(SkuDetails sku, PlansResponseModel plan) {
        super();

        this.order = plan.getOrderIndex();
        String id = sku.getSku();
        // Intrinsics.checkNotNull throws a NullPointerException when the SKU lacks this value, so
        // a pack is never built with a null id, rate or description.
        Intrinsics.checkNotNull(id);
        this.id = id;
        this.amount = plan.getCredits();

        String rate = sku.getPrice();
        Intrinsics.checkNotNull(rate);
        this.rate = rate;
        String desc = sku.getDescription();
        Intrinsics.checkNotNull(desc);
        this.desc = desc;
        this.skuDetails = sku;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getRate() {
        return rate;
    }

    @Override
    public int getAmountFree() {
        return amountFree;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
