/*
 * Wraps a contact setter as an RxJava consumer, so a loaded contact is handed to the setter and a
 * null result is dropped.
 */
package com.belrelix.second.phone.secondphone.call;

import com.belrelix.second.phone.secondphone.model.Contact;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class KeypadCallViewModel$loadContact$1<T> implements Consumer<Contact> {
    public final Function1 setter;

    public KeypadCallViewModel$loadContact$1(Function1 setter) {
        this.setter = setter;
    }

    @Override
    public final void accept(Contact contact) {
        // A null contact never reaches the setter, so whatever contact was shown before stays in
        // place.
        if (contact != null) {
            this.setter.invoke(contact);
        }
    }
}
