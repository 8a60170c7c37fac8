/*
 * Checked exception with a fixed "Not enough credits" message.
 */
package com.belrelix.second.phone.secondphone.io.api;

public final class MoneyException extends Exception {

    public MoneyException() {
        super("Not enough credits");
    }

}
