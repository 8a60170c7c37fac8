/*
 * Loads the device's address-book contacts for one screen, gated on the READ_CONTACTS runtime
 * permission, and exposes the result through data-binding observables and one-shot events.
 * loadExternalContacts checks the permission and shows a permission frame if it is missing.
 * Otherwise it reads contacts from the contact repository on an io thread and fills contactList on
 * the main thread. isDataLoading doubles as a guard, so a call made while a load is running is
 * dropped. A permission-button click goes to settings or to a permission request depending on
 * accessDenied, and a call click turns the external model into a Contact and emits it.
 */
package com.belrelix.second.phone.secondphone.contacts.external;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ContactsExternalViewModel extends BaseViewModel {

    /**
     * True while a load is in flight. Both the success and the error branch reset it, because
     * while it stays true loadExternalContacts returns early and no later load can start.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public final ObservableArrayList<ContactExternalModel> contactList = new ObservableArrayList<>();
    public final SingleLiveEvent<Void> onRequestPermissions = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onOpenSettings = new SingleLiveEvent<>();
    public final ObservableBoolean isNeedToShowPermissionFrame = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyListTextVisible = new ObservableBoolean(false);
    public final SingleLiveEvent<Contact> onStartCallingWithContact = new SingleLiveEvent<>();

    /**
     * Written on the main thread by the constructor's subscription; it stays false until the first
     * value arrives.
     */
    public boolean messagesAllowed;
    /**
     * Nothing in this class sets it to true. setAccessDenied replaces the whole observable, so
     * bindings made to the old instance keep watching the old one.
     */
    public ObservableBoolean accessDenied = new ObservableBoolean(false);

    public ContactsExternalViewModel(Application application) {
        super(application);

        // Held through addDisposable, so every emission updates messagesAllowed. An error is only
        // printed, which leaves the previous value in place.
        addDisposable(getApp().getDataManager().getAccountRepository()
                .messagesAllowed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> setMessagesAllowed(it), Throwable::printStackTrace));
    }

    public final void loadExternalContacts() {

        // The permission is checked on every call, so after it is granted a second call hides the
        // frame and goes on to load.
        if (ContextCompat.checkSelfPermission(getApp(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            isNeedToShowPermissionFrame.set(false);
        } else {
            isNeedToShowPermissionFrame.set(true);
            return;
        }

        if (isDataLoading.get()) {
            return;
        }

        isDataLoading.set(true);
        // The repository read runs inside the Single on an io thread. A null result is replaced by
        // an empty list, so the subscriber always receives a list.
        addDisposable(Single.create((SingleEmitter<List<ContactExternalModel>> emitter) -> {
            List<ContactExternalModel> externalContacts =
                    getApp().getDataManager().getContactRepository()
                            .getAllExternalContacts(getApp());
            if (externalContacts == null) externalContacts = new ArrayList<>();
            emitter.onSuccess(externalContacts);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // The list is replaced rather than appended to, so repeated loads never
                    // duplicate rows.
                    contactList.clear();
                    if (it != null) {
                        contactList.addAll(it);
                        // For example, 0 contacts shows the empty text and 3 contacts hides it.
                        isEmptyListTextVisible.set(it.isEmpty());
                    }
                    isDataLoading.set(false);
                }, throwable -> {
                    // On failure the list is emptied and the empty text is shown, so contacts from
                    // an earlier load are not left on screen.
                    contactList.clear();
                    Collections.addAll(contactList, new ContactExternalModel[0]);
                    isEmptyListTextVisible.set(true);
                    Log.e(BaseViewModel.Companion.getTAG(), "Failed to load external contacts", throwable);
                    isDataLoading.set(false);
                }));
    }

    /**
     * Fires exactly one of the two events, chosen by the current value of accessDenied.
     */
    public final void onNeedPermissionButtonClick() {
        (accessDenied.get() ? onOpenSettings : onRequestPermissions).call();
    }

    public final ObservableBoolean getAccessDenied(){
        return accessDenied;
    }

    public final ObservableArrayList<ContactExternalModel> getContactList(){
        return contactList;
    }

    public final boolean getMessagesAllowed(){
        return messagesAllowed;
    }

    public final SingleLiveEvent<Void> getOnOpenSettings(){
        return onOpenSettings;
    }

    public final SingleLiveEvent<Void> getOnRequestPermissions(){
        return onRequestPermissions;
    }

    public final SingleLiveEvent<Contact> getOnStartCallingWithContact(){
        return onStartCallingWithContact;
    }

    public final ObservableBoolean isDataLoading(){
        return isDataLoading;
    }

    public final ObservableBoolean isEmptyListTextVisible(){
        return isEmptyListTextVisible;
    }

    public final ObservableBoolean isNeedToShowPermissionFrame(){
        return isNeedToShowPermissionFrame;
    }

    /**
     * A null model is ignored. Otherwise the conversion runs on the caller's thread and the
     * converted contact is emitted once.
     */
    public final void onCallClick(ContactExternalModel externalModel) {
        if (externalModel != null) {
            Contact contact = Contact.CREATOR.fromExternalModel(externalModel);
            onStartCallingWithContact.setValue(contact);
        }
    }

    public final void setAccessDenied(ObservableBoolean obs){
        accessDenied = obs;
    }

    public final void setMessagesAllowed(boolean messagesAllowed){
        this.messagesAllowed = messagesAllowed;
    }
}
