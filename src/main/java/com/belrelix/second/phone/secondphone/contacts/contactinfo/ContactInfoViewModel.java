/*
 * Backs the contact details screen: the constructor subscribes to the account repository's
 * messages-allowed flag on the io scheduler and stores each value on the main thread. Edit and
 * call clicks post an activity class name to the start-activity event, but only once a contact has
 * been set. Delete sends a server request, removes the local record when the response carries no
 * response code, and then either posts null to that same event or shows a toast. setContact must
 * be called before the click handlers do anything, and onCleared releases the pending delete
 * subscription.
 */
package com.belrelix.second.phone.secondphone.contacts.contactinfo;

import android.app.Application;
import android.widget.Toast;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity;
import com.belrelix.second.phone.secondphone.model.Contact;

import androidx.databinding.ObservableBoolean;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class ContactInfoViewModel extends BaseViewModel {

    /**
     * Bound loading flag, set true when a delete starts and set false again in both the success
     * and the error callbacks.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public Contact contact;
    public boolean messagesAllowed;
    public Disposable deleteContactDisposable;

    /**
     * The flag subscription goes through addDisposable rather than a field of its own, and its
     * errors are only printed.
     */
    public ContactInfoViewModel(Application application) {
        super(application);
        addDisposable(getApp().getDataManager().getAccountRepository().messagesAllowed()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                it -> setMessagesAllowed(it),
                it -> it.printStackTrace()
            ));
    }

    /**
     * Does nothing until setContact has stored a contact; otherwise the activity class name goes
     * to whoever observes getStartNewActivity.
     */
    public final void onEditContactClick() {
        if (contact != null) {
            getStartNewActivity().setValue(NewContactActivity.class.getName());
        }
    }

    public final void onCallClick() {
        if (contact != null) {
            getStartNewActivity().setValue(KeypadCallActivity.class.getName());
        }
    }

    public final void onDeleteContactClick() {
        // A contact API id of 0 skips the request entirely.
        if (contact != null && contact.getContactApiId() != 0) {
            // Hands the earlier delete subscription, if any, to releaseDisposable before the field
            // is replaced.
            releaseDisposable(deleteContactDisposable);
            isDataLoading.set(true);
            // The local row is removed inside map, still on the io scheduler, before the result
            // reaches the main thread; a null response code counts as success here.
            deleteContactDisposable = ((PhoneApp) getApplication()).getDataManager()
                .getContactRepository()
                .deleteContactApi(contact.getContactApiId())
                .map(it -> {
                    // Remove the local copy once the server has deleted the contact
                    if (it.getResponseCode() == null) {
                        ((PhoneApp) getApplication()).getDataManager()
                            .getContactRepository()
                            .deleteContactDb(getContact().getContactApiId());
                    }
                    return it;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response -> {
                        // On success, null is posted to the start-activity event instead of a
                        // class name.
                        if (response.getResponseCode() == null) {
                            getStartNewActivity().setValue(null);
                        } else {
                            Toast.makeText(getApplication(), R.string.contact_delete_error, Toast.LENGTH_LONG).show();
                            if (response.getResponseCode() != null) {
                                BaseViewModel.Companion.getTAG();
                                response.getResponseCode();
                            }
                        }
                        // Cleared on both branches, so the loading indicator stops whatever the
                        // server answered.
                        isDataLoading().set(false);
                    },
                    e -> {
                        Toast.makeText(getApplication(), R.string.contact_delete_error, Toast.LENGTH_LONG).show();
                        BaseViewModel.Companion.getTAG();
                        isDataLoading().set(false);
                    }
                );
        }
    }

    @Override
    public void onCleared() {
        // The delete subscription lives in its own field, so it is released here explicitly before
        // the base cleanup runs.
        releaseDisposable(deleteContactDisposable);
        super.onCleared();
    }

    public final ObservableBoolean isDataLoading() {
        return isDataLoading;
    }

    public final Contact getContact() {
        return contact;
    }

    public final void setContact(Contact contact) {
        this.contact = contact;
    }

    public final boolean getMessagesAllowed() {
        return messagesAllowed;
    }

    public final void setMessagesAllowed(boolean messagesAllowed) {
        this.messagesAllowed = messagesAllowed;
    }
}
