/*
 * Checked exception with a fixed message for a date mismatch.
 */
package com.belrelix.second.phone.secondphone.io.api;

public final class IllegalDateException extends Exception {

    public IllegalDateException() {
        super("Device date and actual date don’t match");
    }

}
