/*
 * Binds one plan row. setPlan stores the plan and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings, run by the ViewDataBinding base after requestRebind, takes and clears the
 * bits under the lock. It then formats two strings from the plan's string resource ids and counts
 * and writes them to the credits button and the days text view. The best-offer view is found by id
 * only and gets no bound value.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class ViewItemPlansBindingImpl extends ViewItemPlansBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the best-offer view id to slot 3 of the bindings array, so mapBindings finds that view
     * by id. It has no binding expression, so the constructor leaves its tag alone.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_item_plans_tv_best_offer, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ViewItemPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, read by the casts in the next constructor: 0 is the root layout, 1 the days
        // view, 2 the credits button and 3 the best-offer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ViewItemPlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the bound views, which frees those tags for
        // other use.
        this.mboundView0.setTag(null);
        this.viewItemPlansBtnCredits.setTag(null);
        this.viewItemPlansTvDays.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, because 0x2 alone passes the 0x3 mask and so
                // refreshes every bound view on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 matches the id setPlan announces through notifyPropertyChanged; other ids return
        // false and change nothing.
        if (16 == variableId) {
            setPlan((com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planCreditsRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetCredits = null;
        com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel plan = mPlan;
        java.lang.String planDaysRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetDays = null;

        // 0x3 covers both a new plan (0x1) and invalidateAll (0x2), and each pass re-reads all
        // four plan values together.
        if ((dirtyFlags & 0x3L) != 0) {
                int planCreditsStringRes = 0;
                int planDays = 0;
                int planDaysStringRes = 0;
                int planCredits = 0;

                if (plan != null) {
                    // read plan.creditsStringRes
                    planCreditsStringRes = plan.getCreditsStringRes();
                    // read plan.days
                    planDays = plan.getDays();
                    // read plan.daysStringRes
                    planDaysStringRes = plan.getDaysStringRes();
                    // read plan.credits
                    planCredits = plan.getCredits();
                }
                // getString(resId, arg) formats the resource with the integer. For example, if the
                // days resource were "%d days" and getDays returned 30, the view would show "30
                // days". The root view's context supplies the resources.
                planDaysRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetDays = getRoot().getContext().getString(planDaysStringRes, planDays);
                planCreditsRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetCredits = getRoot().getContext().getString(planCreditsStringRes, planCredits);
        }
        // Uses the same mask as the block above, so the views are written only when both strings
        // were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewItemPlansBtnCredits, planCreditsRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetCredits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewItemPlansTvDays, planDaysRootGetContextGetStringPlanGetCreditsStringResPlanCreditsRootGetContextGetStringPlanGetDaysStringResPlanGetDaysPlanGetDays);
        }
    }
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
