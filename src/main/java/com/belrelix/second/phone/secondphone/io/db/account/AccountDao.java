package com.belrelix.second.phone.secondphone.io.db.account;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.reactivex.Flowable;

import kotlin.coroutines.Continuation;

/**
 * DAO for the `account` table, which holds the signed-in user's account (e-mail, credit balance,
 * status). Only its first row is read.
 */
public abstract class AccountDao {

    public abstract void insert(AccountDbModel account);

    public abstract void deleteAllAccounts();

    public abstract List<AccountDbModel> getAccountData();

    public abstract Object getAccountSuspendData(Continuation<? super List<AccountDbModel>> continuation);

    public abstract Flowable<List<AccountDbModel>> getAccount();

    public abstract LiveData<List<AccountDbModel>> getAccountLiveData();

    /** Status of the first account row; 0 when there is none or it has no status. */
    public abstract int getUserStatus();
}
