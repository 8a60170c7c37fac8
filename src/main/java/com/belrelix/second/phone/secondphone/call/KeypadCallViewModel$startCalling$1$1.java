/*
 * Decides, when subscribed, which phone an outgoing call should use. Given the phones read from
 * the database, it fetches the account's user info synchronously with blockingGet and emits the
 * first phone only if the account is neither blocked by subscription nor short of credits. Each
 * failed check ends the Single with its own error (a plain Throwable, LockAppException or
 * MoneyException), and the view model's startCalling maps these to different screens. The caller
 * subscribes on the io scheduler, so this wait does not run on the main thread.
 */
package com.belrelix.second.phone.secondphone.call;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.exceptions.LockAppException;
import com.belrelix.second.phone.secondphone.io.api.MoneyException;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.collections.CollectionsKt;

public final class KeypadCallViewModel$startCalling$1$1<T> implements SingleOnSubscribe<PhoneDbModel> {
    public final KeypadCallViewModel$startCalling$1 mapper;
    public final List $list;

    public KeypadCallViewModel$startCalling$1$1(KeypadCallViewModel$startCalling$1 mapper, List list) {
        this.mapper = mapper;
        this.$list = list;
    }

    @Override
    public final void subscribe(SingleEmitter<PhoneDbModel> emitter) {
        Throwable throwable;

        // An empty list fails at once, without asking for user info.
        if ($list.isEmpty()) {
            throwable = new Throwable("There is no phones detected");
        } else {
            // Only the first phone is used; any further phones in the list are ignored.
            PhoneDbModel currentPhone = (PhoneDbModel) CollectionsKt.first($list);
            Response<UserInfoResponseModel> info = (Response) mapper.viewModel.getApp().getDataManager()
                    .getAccountRepository().getUserInfo().blockingGet();
            // The blocked check runs before the credit check, so an account that is both blocked
            // and out of credits gets LockAppException; a null response skips both checks and the
            // call goes ahead.
            if (info != null && info.getData() != null && info.getData().getStatus() ==
                    UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION) {

                throwable = new LockAppException();
            } else if (info != null && info.isNotCreditsEnough()) {
                throwable = new MoneyException();
            } else {
                if ($list.size() > 1) {
                    BaseViewModel.Companion.getTAG();
                }
                // Returning here skips the shared onError below, so the emitter gets only one
                // terminal signal.
                emitter.onSuccess(currentPhone);
                return;
            }
        }
        emitter.onError(throwable);
    }
}
