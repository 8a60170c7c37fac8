/*
 * Runnable that stores a sign-in controller and a BeginSignInRequest. When run, it passes the
 * request to a() on whatever the controller's e() returns, so the call can be handed to a thread
 * or executor for later.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable2 implements Runnable {
    public final CredentialProviderBeginSignInController controller;
    public final BeginSignInRequest request;

    public BeginSignInRunnable2(CredentialProviderBeginSignInController credentialProviderBeginSignInController, BeginSignInRequest beginSignInRequest) {
        this.controller = credentialProviderBeginSignInController;
        this.request = beginSignInRequest;
    }

    @Override
    public final void run() {
        this.controller.e().a(this.request);
    }
}
