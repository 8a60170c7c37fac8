/*
 * Pairs a plan with a flag saying whether a congratulations dialog should be shown for it. Both
 * values are fixed at construction, and planModel may be null.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

public final class PlanShowCongratsDialogData {
	public final boolean isNeedToShowCongratsDialog;
	public final PlanDomainModel planModel;
	
	public final boolean isNeedToShowCongratsDialog() {
		return this.isNeedToShowCongratsDialog;
	}
	
	public final PlanDomainModel getPlanModel() {
		return this.planModel;
	}
	
	public PlanShowCongratsDialogData(boolean isNeedToShowCongratsDialog,
									  PlanDomainModel planModel) {

		this.isNeedToShowCongratsDialog = isNeedToShowCongratsDialog;
		this.planModel = planModel;
	}
}
