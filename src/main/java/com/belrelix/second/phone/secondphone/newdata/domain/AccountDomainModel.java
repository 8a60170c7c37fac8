/*
 * Mutable holder for the account's email, credit count and status, with a Companion factory that
 * converts a database account model into it.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.io.db.account.AccountDbModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountDomainModel {
	public String email;
	public int credits;
	/**
	 * Nullable, unlike credits, so a missing status stays null.
	 */
	public Integer status;
	
	public static final Companion Companion = new Companion(null);
	
	public final int getCredits() {
		return credits;
	}
	
	public final void setCredits(int credits) {
		this.credits = credits;
	}
	
	public final String getEmail() {
		return email;
	}
	
	public final void setEmail(String email) {
		this.email = email;
	}
	
	public final Integer getStatus() {
		return status;
	}
	
	public final void setStatus(Integer status) {
		this.status = status;
	}
	
	public AccountDomainModel(String email, int credits, Integer status) {
		this.email = email;
		this.credits = credits;
		this.status = status;
	}

	public static final class Companion {
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		/**
		 * A null database model gives null rather than an empty account; otherwise the three
		 * values are copied as they are.
		 */
		public final AccountDomainModel fromDb(AccountDbModel model) {
			if (model == null)
				return null;
			
			return new AccountDomainModel(
					model.getEmail(),
					model.getCredits(),
					model.getStatus()
			);
		}
	}
}
