/*
 * Turns the main-phone lookup into the call eligibility check: for each list of phones it builds a
 * new Single around that list, and passes itself so the check can reach the view model's app and
 * data manager.
 */
package com.belrelix.second.phone.secondphone.call;

import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class KeypadCallViewModel$startCalling$1<T, R> implements Function<List<PhoneDbModel>, SingleSource<? extends PhoneDbModel>> {
    public final KeypadCallViewModel viewModel;

    public KeypadCallViewModel$startCalling$1(KeypadCallViewModel keypadCallViewModel) {
        this.viewModel = keypadCallViewModel;
    }

    @Override
    public final SingleSource<? extends PhoneDbModel> apply(List<PhoneDbModel> list) {
        return Single.create(new KeypadCallViewModel$startCalling$1$1<>(this, list));
    }
}
