/*
 * Drives the edit form through a two-step save. startContactSaving validates the fields, and
 * onContactSaveApi sends them to the contact repository's createContactApi. On a non-empty data
 * list, onContactSaveDb writes the updated contact to the local database and fires onBackPressed.
 * The three ObservableFields hold the typed values, the TextWatcher recomputes isSaveBtnEnabled
 * after every edit, and failures post a string id to the snackbar event and re-enable saving.
 * setContactForEdit must run before any save, because the API step throws when no contact is set.
 */
package com.belrelix.second.phone.secondphone.contacts.editcontact;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.io.api.ErrorBody;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactEditRequestModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.StringExtKt;

import androidx.databinding.ObservableField;

import java.util.Collection;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Holds the edit form. Field values are copied from the contact in setContactForEdit and written
 * back to it only when the server accepts a save.
 */
public final class EditContactViewModel extends BaseViewModel {

    /**
     * The same object is returned by getEditedContact and is changed in place when a save
     * succeeds.
     */
    public Contact editableContact;

    public final ObservableField<String> phoneFirstName = new ObservableField<>("");
    public final ObservableField<String> phoneLastName = new ObservableField<>("");
    public final ObservableField<String> phonePhoneNumber = new ObservableField<>("");
    /**
     * True from the start of a save until either step finishes or fails.
     */
    public final ObservableField<Boolean> isLoadingData = new ObservableField<>(false);

    public final SingleLiveEvent<Void> onBackPressed = new SingleLiveEvent<>();
    /**
     * Drives the activity's save menu item: false while a request is in flight, true again after
     * any failure.
     */
    public final SingleLiveEvent<Boolean> isSaveBtnEnabled = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> hideKeyboard = new SingleLiveEvent<>();

    public final TextWatcher contactTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Re-evaluated after every edit. For example, first name "Ann", an empty last name and
            // phone "555" give true; clearing the phone gives false.
            isSaveBtnEnabled().setValue(checkFields());
        }
    };

    public EditContactViewModel(Application application) {
        super(application);
    }

    private void onContactSaveApi() {
        // The contact object is changed only after the server accepts the request, so it keeps
        // its old values if the request fails.
        Contact contact = editableContact;
        if(contact == null) {
            throw new IllegalStateException("Contact for update is null");
        }
        // Values are read once here, so edits made while the request runs do not change what is
        // later written to the contact.
        String firstName = phoneFirstName.get();
        String lastName = phoneLastName.get();
        String phoneNumber = phonePhoneNumber.get();
        ContactEditRequestModel requestModel = ContactEditRequestModel.Companion.getContactRequestEditModel(
            firstName,
            lastName,
            phoneNumber,
            contact.getContactApiId()
        );
        // The request carries the contact API id along with the three new field values.
        Single<? extends Response<? extends Collection<Integer>>> observable = ((PhoneApp)getApplication())
            .getDataManager().getContactRepository()
            .createContactApi(requestModel);
        addDisposable(observable != null ? observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                it -> {
                    // A non-empty data collection counts as success; null or empty counts as
                    // failure even though no exception was thrown.
                    if (it.getData() != null && !it.getData().isEmpty()) {
                        contact.setFirstName(firstName);
                        contact.setLastName(lastName);
                        // Only the phone number is stripped of formatting; the names are stored as
                        // typed.
                        contact.setPhoneNumber(StringExtKt.clearPhoneFormat(phoneNumber));
                        onContactSaveDb(contact);
                    } else {
                        getSnackbarMessage().setValue(R.string.no_connection);
                        BaseViewModel.Companion.getTAG();
                        ErrorBody errorBody = it.getErrorBodyContent();
                        if (errorBody != null) {
                            errorBody.getMessage();
                        }
                        isLoadingData().set(false);
                        // Saving is re-enabled so the user can send again from the menu item.
                        isSaveBtnEnabled().setValue(true);
                    }
                },
                e -> {
                    getSnackbarMessage().setValue(R.string.no_connection);
                    isLoadingData().set(false);
                    isSaveBtnEnabled().setValue(true);
                }
            ) : null);
    }

    private void onContactSaveDb(Contact contact) {
        addDisposable(getApp().getDataManager().getContactRepository()
            .createOrUpdateContact(contact)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                () -> {
                    // The screen closes only after the database write completes, so the activity
                    // returns the updated contact.
                    isLoadingData().set(false);
                    getOnBackPressed().call();
                },
                e -> {
                    isLoadingData().set(false);
                    BaseViewModel.Companion.getTAG();
                    // The contact object already holds the new values here, even though the local
                    // write failed.
                    isSaveBtnEnabled().setValue(true);
                }
            ));
    }

    /**
     * Needs at least one of the two names plus a non-empty phone number; length() is called on
     * each field, so all three must be non-null.
     */
    private boolean checkFields() {
        return ((phoneFirstName.get()).length() > 0 || phoneLastName.get().length() > 0) &&
            phonePhoneNumber.get().length() > 0;
    }

    public final ObservableField<String> getPhoneFirstName() {
        return phoneFirstName;
    }

    public final ObservableField<String> getPhoneLastName() {
        return phoneLastName;
    }

    public final ObservableField<String> getPhonePhoneNumber() { return phonePhoneNumber; }

    public final ObservableField<Boolean> isLoadingData() {
        return isLoadingData;
    }

    public final SingleLiveEvent<Void> getOnBackPressed() {
        return onBackPressed;
    }

    public final SingleLiveEvent<Boolean> isSaveBtnEnabled() {
        return isSaveBtnEnabled;
    }

    public final TextWatcher getContactTextWatcher() { return contactTextWatcher; }

    public final SingleLiveEvent<Boolean> getHideKeyboard() { return hideKeyboard; }

    /**
     * Overwrites all three fields; contact must be non-null because its getters are called
     * directly.
     */
    public final void setContactForEdit(Contact contact) {
        this.editableContact = contact;
        phoneFirstName.set(contact.getFirstName());
        phoneLastName.set(contact.getLastName());
        phonePhoneNumber.set(contact.getPhoneNumber());
    }

    /**
     * The button is disabled and any earlier snackbar cleared before validation, so a failed check
     * leaves the button disabled until the next edit.
     */
    public final void startContactSaving() {
        isSaveBtnEnabled.setValue(false);
        hideKeyboard.call();
        getSnackbarMessage().setValue(null);
        if (checkFields()) {
            isLoadingData.set(true);
            onContactSaveApi();
        }
    }

    public final void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) return;
        ObservableField<String> number = phonePhoneNumber;
        // Compares references rather than contents, so an equal but distinct string is still set.
        if (phoneNumber != number.get()) {
            number.set(phoneNumber);
        }
    }

    /**
     * Returns the object passed to setContactForEdit, updated only after the server accepted a
     * save.
     */
    public final Contact getEditedContact() {
        return editableContact;
    }
}
