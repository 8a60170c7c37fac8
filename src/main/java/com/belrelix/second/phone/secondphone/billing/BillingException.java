package com.belrelix.second.phone.secondphone.billing;

/**
 * Exception to be thrown when the result of some operation is not BillingResponse.OK
 */
public final class BillingException extends Exception {

    /**
     * codeError and code always hold the same value, the one passed to the constructor.
     */
    public final int codeError;
    public final int code;

    public BillingException(int codeError) {
        this.codeError = codeError;
        this.code = codeError;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // The message carries only the numeric response code.
        return "Error with code " + codeError + ", see BillingClient.BillingResponse annotation";
    }
}
