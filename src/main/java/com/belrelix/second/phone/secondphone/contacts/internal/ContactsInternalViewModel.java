/*
 * Backs the screen of the app's own saved contacts. It streams contacts from the local database
 * into contactList, reports the contact count once to an observer, and deletes a contact through
 * the API and then the database. Call, edit and new-contact actions are routed to other activities
 * through the base class's start-activity event. The list and delete subscriptions are kept in
 * their own fields, so each can be cancelled when a replacement starts, and both are released in
 * onCleared. popupContactDbModel holds the contact chosen by the last call or edit click and is
 * set before the activity event fires.
 */
package com.belrelix.second.phone.secondphone.contacts.internal;

import android.app.Application;
import android.widget.Toast;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity;
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Collections;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class ContactsInternalViewModel extends BaseViewModel {

    public final ObservableArrayList<ContactDbModel> contactList = new ObservableArrayList<>();
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyListTextVisible = new ObservableBoolean(false);
    public final ObservableBoolean isShowNewContact = new ObservableBoolean(true);
    public final SingleLiveEvent<Integer> contactsNumberLiveData = new SingleLiveEvent<>();

    /**
     * Kept outside addDisposable so that loadContacts can cancel the previous list subscription
     * before starting a new one.
     */
    public Disposable contactDisposable;
    public Disposable deleteContactDisposable;
    public boolean messagesAllowed;

    /**
     * Set by onCallClick and onEditContactClick just before the activity event is emitted. It
     * keeps its last value until the next such click or setter call.
     */
    public ContactDbModel popupContactDbModel;

    public ContactsInternalViewModel(Application application) {
        super(application);

        addDisposable(getApp().getDataManager().getAccountRepository()
                .messagesAllowed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> setMessagesAllowed(it), Throwable::printStackTrace));
    }

    /**
     * Registers the observer first, then takes only the first emission of the database stream and
     * posts its size, with a null list counted as 0. An error posts -1, so an observer can tell a
     * failure from an empty table. Each call adds another observer registration.
     */
    public final void getAllContacts(LifecycleOwner owner, Observer<Integer> obs) {
        contactsNumberLiveData.observe(owner, obs);
        addDisposable(getApp().getDataManager().getContactRepository().getAllContactsDb()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> contactsNumberLiveData.setValue(it != null ? it.size() : 0),
                        th -> {
                            th.printStackTrace();
                            contactsNumberLiveData.setValue(-1);
                        }));
    }

    /**
     * Subscribes only while the list is empty, so a screen that already shows contacts does not
     * resubscribe. The subscription stays open, so later database emissions replace the contents.
     * If the table holds 0 contacts the list stays empty, and the next call replaces the
     * subscription.
     */
    public final void loadContacts() {
        if (contactList.isEmpty()) {
            // Cancels any earlier subscription before the field is overwritten, so at most one
            // database listener feeds contactList.
            releaseDisposable(contactDisposable);
            contactDisposable = ((PhoneApp)getApplication()).getDataManager().getContactRepository()
                    .getAllContactsDb()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        contactList.clear();
                        contactList.addAll(it);
                        isEmptyListTextVisible.set(it.isEmpty());
                    }, throwable -> {
                        Collections.addAll(contactList, new ContactDbModel[0]);
                        // On error only the empty text is switched on; the list keeps whatever it
                        // already held.
                        isEmptyListTextVisible.set(true);
                        BaseViewModel.Companion.getTAG();
                    });
        }
    }

    /**
     * Deletes on the server first. The local row is removed inside map, on the io thread and
     * before the result reaches the main thread, and only when the response carries no error code.
     * A non-null code leaves the local row in place and shows a toast.
     */
    public final void onDeleteContact(ContactDbModel contactDbModel) {
        if (contactDbModel == null) return;
        // Starting a second delete cancels the first one. The new subscription is the one that
        // later resets isDataLoading.
        releaseDisposable(deleteContactDisposable);
        isDataLoading.set(true);
        deleteContactDisposable = ((PhoneApp)getApplication()).getDataManager().getContactRepository()
                .deleteContactApi(contactDbModel.getContactApiId())
                .map(it -> {
                    if (it.getResponseCode() == null) {
                        ((PhoneApp)getApplication()).getDataManager().getContactRepository()
                                .deleteContactDb(contactDbModel);
                    }
                    return it;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (it.getResponseCode() != null) {
                        Toast.makeText(getApplication(),
                                R.string.contact_delete_error,
                                Toast.LENGTH_LONG).show();
                        BaseViewModel.Companion.getTAG();
                        it.getResponseCode();
                    }
                    // Cleared on both the success and the error path, so the loading indicator
                    // cannot stay on after a response.
                    isDataLoading.set(false);
                }, throwable -> {
                    Toast.makeText(getApplication(),
                            R.string.contact_delete_error,
                            Toast.LENGTH_LONG).show();
                    BaseViewModel.Companion.getTAG();
                    isDataLoading.set(false);
                });
    }

    public final Disposable getContactDisposable(){
        return contactDisposable;
    }

    public final ObservableArrayList<ContactDbModel> getContactList(){
        return contactList;
    }

    public final Disposable getDeleteContactDisposable(){
        return deleteContactDisposable;
    }

    public final boolean getMessagesAllowed(){
        return messagesAllowed;
    }

    public final ContactDbModel getPopupContactDbModel(){
        return popupContactDbModel;
    }

    public final ObservableBoolean isDataLoading(){
        return isDataLoading;
    }

    public final ObservableBoolean isEmptyListTextVisible(){
        return isEmptyListTextVisible;
    }

    public final ObservableBoolean isShowNewContact(){
        return isShowNewContact;
    }

    /**
     * The model is stored before the event is emitted, so it is already in place when the keypad
     * activity is requested.
     */
    public final void onCallClick(ContactDbModel model) {
        popupContactDbModel = model;
        getStartNewActivity().setValue(KeypadCallActivity.class.getName());
    }

    @Override
    public void onCleared() {
        // These two subscriptions are not held through addDisposable, so they are released here
        // before the base cleanup runs.
        releaseDisposable(contactDisposable);
        releaseDisposable(deleteContactDisposable);
        super.onCleared();
    }

    public final void onEditContactClick(ContactDbModel model) {
        popupContactDbModel = model;
        getStartNewActivity().setValue(NewContactActivity.class.getName());
    }

    public final void onFabClick() {
        // The analytics event is logged first, then the new-contact screen is requested;
        // popupContactDbModel is not changed here.
        AmplitudeAnalytics.Companion.get(getApp()).trackEvent("action_new_contact");
        getStartNewActivity().setValue(NewContactActivity.class.getName());
    }

    /**
     * Replaces the field without disposing the subscription it held before.
     */
    public final void setContactDisposable(Disposable disposable) {
        contactDisposable = disposable;
    }

    public final void setDeleteContactDisposable(Disposable disposable){
        deleteContactDisposable = disposable;
    }

    public final void setMessagesAllowed(boolean messagesAllowed){
        this.messagesAllowed = messagesAllowed;
    }

    public final void setPopupContactDbModel(ContactDbModel contactDbModel){
        popupContactDbModel = contactDbModel;
    }
}
