/*
 * Holds the contact shown on an incoming-call screen: handleIntent reads a Contact parcelable from
 * the intent under a key chosen by the caller and publishes it through the contact LiveData for
 * observers.
 */
package com.belrelix.second.phone.secondphone.call;

import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;

import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingCallViewModel extends BaseViewModel {

    public final MutableLiveData<Contact> contact = new MutableLiveData<>();

    public IncomingCallViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Contact> getContact() {
        return contact;
    }

    /**
     * A null intent leaves the current value untouched, while a missing extra makes checkNotNull
     * throw instead of posting null. setValue must be called on the main thread.
     */
    public final void handleIntent(Intent intent, String key) {
        if (intent != null) {
            MutableLiveData<Contact> contact = this.contact;
            Parcelable parcelableExtra = intent.getParcelableExtra(key);
            Intrinsics.checkNotNull(parcelableExtra);
            contact.setValue((Contact) parcelableExtra);
        }
    }
}
