/*
 * Delivers a stored CredentialResult to the callback that controller.e() returns, wrapped as a
 * Runnable so an executor can choose the thread.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable implements Runnable {
    public final CredentialProviderBeginSignInController controller;
    public final CredentialResult result;

    public BeginSignInRunnable(CredentialProviderBeginSignInController credentialProviderBeginSignInController, CredentialResult credentialResult) {
        this.controller = credentialProviderBeginSignInController;
        this.result = credentialResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CredentialResult result = this.result;
        // e() is called when run executes, not at construction, so it reflects the controller at
        // delivery time.
        controller.e().onResult(result);
    }
}
