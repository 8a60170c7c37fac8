/*
 * Holds the new-contact form state and saves a contact in two stages. First it sends a create
 * request to the contact API, then it writes the contact, tagged with the returned API id, to the
 * local repository. contactTextWatcher re-runs checkFields after each edit to drive the
 * save-button state. startContactSaving disables save, hides the keyboard and clears any snackbar
 * message; if the fields pass, it runs the API stage, or only the local stage when a previous
 * local write failed. Failures post no_connection and re-enable save, while a successful local
 * write fires onBackPressed so the activity finishes.
 */
package com.belrelix.second.phone.secondphone.contacts.newcontact;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.ObservableField;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.io.api.ErrorBody;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactCreateRequestModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.StringExtKt;

import java.util.Collection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import kotlin.collections.CollectionsKt;

public final class NewContactViewModel extends BaseViewModel {
  /**
   * All three text fields start as empty strings, so checkFields can call length() on a fresh
   * form.
   */
  public final ObservableField<String> phoneFirstName = new ObservableField<>("");
  public final ObservableField<String> phoneLastName = new ObservableField<>("");
  public final ObservableField<String> phonePhoneNumber = new ObservableField<>("");
  public final ObservableField<Boolean> isLoadingData = new ObservableField<>(Boolean.valueOf(false));
  public final SingleLiveEvent<Void> onBackPressed = new SingleLiveEvent<>();
  /**
   * Written by the text watcher and by the save flow; the activity mirrors the value onto the save
   * menu item.
   */
  public final SingleLiveEvent<Boolean> isSaveBtnEnabled = new SingleLiveEvent<>();
  public final SingleLiveEvent<Boolean> hideKeyboard = new SingleLiveEvent<>();
  // A contact the API has already created whose local write failed; a retry writes only this.
  private Contact pendingDbContact;
  public final TextWatcher contactTextWatcher = new TextWatcher() {
    @java.lang.Override()
    public void afterTextChanged(Editable editable) {
      // Runs after every edit in any field that uses this watcher, so the save state follows the
      // current text.
      NewContactViewModel.this.isSaveBtnEnabled().setValue(NewContactViewModel.this.checkFields());
    }

    @java.lang.Override()
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @java.lang.Override()
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
  };

  public final ObservableField<String> getPhoneFirstName() {
    return phoneFirstName;
  }

  public final ObservableField<String> getPhoneLastName() {
    return phoneLastName;
  }

  public final ObservableField<String> getPhonePhoneNumber() {
    return phonePhoneNumber;
  }

  public final ObservableField<Boolean> isLoadingData() {
    return isLoadingData;
  }

  public final SingleLiveEvent<Void> getOnBackPressed() {
    return onBackPressed;
  }

  public final SingleLiveEvent<Boolean> isSaveBtnEnabled() {
    return isSaveBtnEnabled;
  }

  public final SingleLiveEvent<Boolean> getHideKeyboard() {
    return hideKeyboard;
  }

  public final TextWatcher getContactTextWatcher() {
    return contactTextWatcher;
  }

  // A name (first or last) and a phone number are required.
  private final boolean checkFields() {
    // For example, first "" with last "Li" and phone "555" gives true. First "" with last "" gives
    // false whatever the phone is. First "Ann" with phone "" gives false.
    if (phoneFirstName.get().length() == 0) {
      if (phoneLastName.get().length() == 0) {
        return false;
      }
    }
    if (phonePhoneNumber.get().length() > 0) {
      return true;
    }
    return false;
  }

  private final void onContactSaveApi() {
    String firstName = phoneFirstName.get();
    String lastName = phoneLastName.get();
    // Both the local Contact and the request get the phone number through clearPhoneFormat, so
    // they carry the same value.
    String phoneNumber = StringExtKt.clearPhoneFormat(phonePhoneNumber.get());
    final Contact contactToSave = new Contact(firstName, lastName, phoneNumber);
    ContactCreateRequestModel contactCreateRequestModel = ContactCreateRequestModel.Companion.getContactCreateRequestModel(
        phoneFirstName.get(), phoneLastName.get(), StringExtKt.clearPhoneFormat(phonePhoneNumber.get()));
    Single<? extends Response<? extends Collection<Integer>>> request = ((PhoneApp) getApplication()).getDataManager().getContactRepository()
        .createContactApi(contactCreateRequestModel);
    // Work runs on the io scheduler and the results arrive on the main thread. If the repository
    // returns null, no request is made and null is passed to addDisposable.
    addDisposable(request != null ? request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new Consumer<Response<? extends Collection<Integer>>>() {
          @java.lang.Override()
          public void accept(Response<? extends Collection<Integer>> response) {
            // Null or empty id data falls through to the failure path below.
            if (response.getData() != null) {
              if (!response.getData().isEmpty()) {
                // The API returns the ids of created contacts; the new one is last.
                int contactApiId = CollectionsKt.last(response.getData()).intValue();
                // The API id is attached before the local write so that the stored contact carries
                // it.
                contactToSave.setContactApiId(contactApiId);
                NewContactViewModel.this.onContactSaveDb(contactToSave);
                return;
              }
            }
            // On failure pendingDbContact is left unchanged, so a retry repeats the API request.
            // Loading is cleared and save is re-enabled.
            NewContactViewModel.this.getSnackbarMessage().setValue(R.string.no_connection);
            BaseViewModel.Companion.getTAG();
            ErrorBody errorBodyContent = response.getErrorBodyContent();
            if (errorBodyContent != null) {
              errorBodyContent.getMessage();
            }
            NewContactViewModel.this.isLoadingData().set(false);
            NewContactViewModel.this.isSaveBtnEnabled().setValue(true);
          }
        }, new Consumer<Throwable>() {
          @java.lang.Override()
          public void accept(Throwable throwable) {
            // A thrown error, such as a network failure, is handled the same way as an empty
            // response.
            NewContactViewModel.this.getSnackbarMessage().setValue(R.string.no_connection);
            NewContactViewModel.this.isLoadingData().set(false);
            NewContactViewModel.this.isSaveBtnEnabled().setValue(true);
          }
        }) : null);
  }

  private final void onContactSaveDb(Contact contactToSave) {
    addDisposable(getApp().getDataManager().getContactRepository().createOrUpdateContact(contactToSave)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
          @java.lang.Override()
          public void run() {
            // Clearing the pending contact makes the next save start again with the API request.
            // The back event then makes the activity return the phone number and finish.
            NewContactViewModel.this.pendingDbContact = null;
            NewContactViewModel.this.isLoadingData().set(false);
            NewContactViewModel.this.getOnBackPressed().call();
          }
        }, new Consumer<Throwable>() {
          @java.lang.Override()
          public void accept(Throwable throwable) {
            // A local write failure shows a message and re-enables save. A retry repeats only the
            // local write, since the API has already created the contact.
            NewContactViewModel.this.pendingDbContact = contactToSave;
            NewContactViewModel.this.getSnackbarMessage().setValue(R.string.no_connection);
            NewContactViewModel.this.isLoadingData().set(false);
            BaseViewModel.Companion.getTAG();
            NewContactViewModel.this.isSaveBtnEnabled().setValue(true);
          }
        }));
  }

  public final void setPhoneNumber(String phoneNumber) {
    // A null number is ignored, so the field keeps its previous value, which is empty on a fresh
    // form.
    if (phoneNumber != null) {
      phonePhoneNumber.set(phoneNumber);
    }
  }

  public final void startContactSaving() {
    // Save is disabled at once, so the menu item cannot start a second save while one is running.
    isSaveBtnEnabled.setValue(false);
    hideKeyboard.call();
    // A null message makes the activity dismiss any snackbar that is already showing.
    getSnackbarMessage().setValue(null);
    // If the fields fail, save stays disabled until the next edit triggers the watcher again.
    if (checkFields()) {
      isLoadingData.set(true);
      // A retry writes the stored contact with its API id, so edits made to the fields after the
      // failure are not included.
      if (pendingDbContact != null) {
        onContactSaveDb(pendingDbContact);
      } else {
        onContactSaveApi();
      }
    }
  }

  public NewContactViewModel(Application application) {
    super(application);
  }
}
