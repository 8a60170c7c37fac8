/*
 * Handles the dismissal of a consent form. A dismissal without an error is reported through the
 * controller's callbacks. An error is logged, and error code 2 also runs the error action. Either
 * way, completion is then reported as false.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentController consentController;
    public final NoArgAction onFormError;
    public final ExecutorCallback onComplete;

    public ConsentDismissListener(ConsentController consentController, ExecutorCallback onComplete, NoArgAction onFormError) {
        this.consentController = consentController;
        this.onFormError = onFormError;
        this.onComplete = onComplete;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError == null) {
            consentController.callbacks.onFormDismissed();
        } else {
            ConsentController.logFormError(formError);
            // Other error codes are only logged and no action runs.
            if (formError.getErrorCode() == 2) {
                this.onFormError.invoke();
            }
        }
        // This runs on every path, so the completion callback always receives false, even when no
        // error occurred.
        Boolean result = Boolean.FALSE;
        onComplete.invoke(result);
    }
}
