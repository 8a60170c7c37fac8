/*
 * Checked exception for a locked number that carries that number's PhoneDbModel, so a catcher can
 * tell which number it was through the field or getPhoneDbModel.
 */
package com.belrelix.second.phone.secondphone.exceptions;

import androidx.annotation.NonNull;

import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;

public final class NumberLockedException extends Exception {

    public final PhoneDbModel phoneDbModel;

    public NumberLockedException(@NonNull PhoneDbModel phoneDbModel) {
        super("Number has been locked");
        this.phoneDbModel = phoneDbModel;
    }

    public final PhoneDbModel getPhoneDbModel() {
        return phoneDbModel;
    }
}
