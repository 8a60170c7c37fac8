/*
 * Declares data access for the phone table: abstract insert, delete, update and query methods that
 * return their results in several forms (directly, as LiveData, as RxJava Flowable, Single or
 * Maybe, or through a coroutine Continuation). It also has three concrete helpers built from those
 * methods. selectActivePhone clears the active flag on every phone and then sets it on one number.
 * The two selection helpers change the selected flag on model objects and save them through
 * updatePhone or updatePhones.
 */
package com.belrelix.second.phone.secondphone.io.db.phone;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Objects;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.coroutines.Continuation;

public abstract class PhoneDao {

    public abstract void insertPhone(PhoneDbModel item);

    public abstract void insertAllPhones(List<PhoneDbModel> items);


    public abstract void deletePhone(PhoneDbModel item);

    public abstract void deletePhones(List<PhoneDbModel> items);

    public abstract void deleteAllPhones();


    public abstract int updatePhone(PhoneDbModel item);


    public abstract LiveData<List<PhoneDbModel>> getAllPhonesLiveData();

    public abstract List<PhoneDbModel> getAllPhonesData();

    public abstract Object getAllAccountsSuspend(Continuation<? super List<PhoneDbModel>> continuation);

    public abstract Flowable<List<PhoneDbModel>> getAllPhones();

    public abstract Single<List<PhoneDbModel>> getAllPhonesSingle();

    public abstract Flowable<List<PhoneDbModel>> getMainPhones();

    public abstract Maybe<List<PhoneDbModel>> getMainPhoneMaybe();

    public abstract List<PhoneDbModel> getMainPhoneData();

    public abstract LiveData<PhoneDbModel> getMainPhoneLiveData();

    public abstract Single<List<PhoneDbModel>> getMainPhoneSingle();

    public abstract PhoneDbModel getPhoneByPhoneNumberData(String phoneNumber);

    public abstract List<PhoneDbModel> getPhoneByName(String query);

    public abstract Object updatePhoneNameByNumber(String phoneNumber,
                                                   String name,
                                                   Continuation<? super Integer> continuation);


    /**
     * The order matters. Clearing first and then activating leaves the given number as the only
     * active phone; in the reverse order the clear would undo the activation.
     */
    public void selectActivePhone(PhoneDbModel phone) {
        makeAllPhonesInactive();
        makePhoneActive(phone.getPhoneNumber());
    }

    public abstract void makeAllPhonesInactive();

    public abstract void makePhoneActive(String phoneNumber);

    public abstract void clearRecentsCountMainPhone();

    public abstract void updatePhones(List<PhoneDbModel> phoneDbModels);

    /**
     * Only this model is marked and written, and other phones keep their flag. Use
     * updateSelectedNumberForAllPhonesAsync when exactly one phone should end up selected.
     */
    public final void updateSelectedNumberForOnePhone(PhoneDbModel phoneDbModel){
        phoneDbModel.setSelected(true);
        updatePhone(phoneDbModel);
    }

    /**
     * Runs on the calling thread, because getAllPhonesData returns its list directly.
     * Objects.equals treats two null numbers as equal. Example: phones A, B and C with B chosen
     * end up false, true, false, and all three are written back in one updatePhones call.
     */
    public final void updateSelectedNumberForAllPhonesAsync(PhoneDbModel phoneModel){
        String phoneNumber = phoneModel.getPhoneNumber();
        List<PhoneDbModel> phoneDbModels = getAllPhonesData();
        for (PhoneDbModel model : phoneDbModels) {
            model.setSelected(Objects.equals(model.getPhoneNumber(), phoneNumber));
        }
        updatePhones(phoneDbModels);
    }

}
