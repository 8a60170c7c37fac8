/*
 * Declares a checked exception that has no fields and no constructor of its own.
 */
package com.belrelix.second.phone.secondphone.onboarding;

public final class NoDataException extends Exception {
}
