/*
 * Extends Throwable directly, so catching Exception misses it.
 */
package com.belrelix.second.phone.secondphone.io.api;

public final class ReregisterException extends Throwable {

    public ReregisterException() {
        super("Device not registered");
    }

}
