/*
 * Takes the SignInOutcome passed to invoke and wraps it with the stored controller in a
 * BeginSignInRunnable2. That runnable is handed to the executor returned by the controller's f().
 * invoke returns Unit without waiting for the runnable.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeginSignInCallback implements Function1 {

    public final CredentialProviderBeginSignInController controller;

    @Override
    public final Object invoke(Object o) {
        SignInOutcome outcome = (SignInOutcome) o;
        // A null outcome fails here with NullPointerException, before anything is handed to the
        // executor.
        outcome.getClass();
        CredentialProviderBeginSignInController controller = this.controller;
        controller.f().execute(new BeginSignInRunnable2(controller, outcome));
        return Unit.INSTANCE;
    }

    public BeginSignInCallback(CredentialProviderBeginSignInController controller) {
        this.controller = controller;
    }
}
