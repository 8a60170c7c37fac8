/*
 * Declares a checked exception whose only constructor requires a message string.
 */
package com.belrelix.second.phone.secondphone.onboarding;

public final class NoTrialSubsException extends Exception {
    public NoTrialSubsException(String msg) {
        super(msg);
    }
}
