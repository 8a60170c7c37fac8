/*
 * Contract for a purchase-verification view whose state is set to one of three dialog-state
 * strings, plus listeners for feedback and retry actions; the same three strings are also exposed
 * on a nested Companion singleton reachable through COMPANION.
 */
package com.belrelix.second.phone.secondphone.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VerificationPurchase {

    String DISMISS_VERIFY_DIALOG = "dismissVerifyDialog";
    String ERROR_VERIFY_DIALOG = "errorVerifyDialog";
    String SHOW_VERIFY_DIALOG = "showVerifyDialog";

    void setState(String state);

    void setFeedbackListener(Function0<Unit> listener);

    void setRetryListener(Function0<Unit> listener);

    final class Companion {

        public static final String DISMISS_VERIFY_DIALOG = "dismissVerifyDialog";
        public static final String SHOW_VERIFY_DIALOG = "showVerifyDialog";
        public static final String ERROR_VERIFY_DIALOG = "errorVerifyDialog";

        public static final Companion INSTANCE = new Companion();
    }

    Companion COMPANION = Companion.INSTANCE;
}
