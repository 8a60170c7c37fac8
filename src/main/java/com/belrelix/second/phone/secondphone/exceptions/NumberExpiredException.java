/*
 * Checked exception signalling an expired number, carrying only a fixed message.
 */
package com.belrelix.second.phone.secondphone.exceptions;

public final class NumberExpiredException extends Exception {
    public NumberExpiredException() {
        super("Number has been expired");
    }
}
