/*
 * Turns an AuthState into CallRepository state. It writes a CallState carrying the contact's id to
 * the calls flow, then resets the status flow to its default. After a failed or authenticating
 * state it destroys the repository. Both flow writes use compareAndSet loops, so a concurrent
 * change makes the loop read again and retry.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenStateHandler implements ResultCallback {
    public final CallRepository repository;

    public ScreenStateHandler(CallRepository callRepository) {
        this.repository = callRepository;
    }

    @Override
    public final void onResult(AuthState authState) {
        Object current;
        Object value;
        CallRepository callRepository = this.repository;
        MutableStateFlow mutableStateFlow = callRepository.getCallsFlow();
        // Mapping: Expired to Ringing; Pending, LoggedOut and Succeeded to Connected;
        // Authenticating to Ended; Failed to Failed with its reason. A null contact gives a null
        // id.
        do {
            current = mutableStateFlow.getValue();
            ProviderCall contact = authState.getContact();
            String contactId = null;
            if (authState instanceof AuthState.ExpiredState) {
                value = new CallRepository.CallState.Ringing(contact != null ? contact.getId() : null);
            } else if ((authState instanceof AuthState.PendingState) || (authState instanceof AuthState.LoggedOutState) || (authState instanceof AuthState.SucceededState)) {
                value = new CallRepository.CallState.Connected(contact != null ? contact.getId() : null);
            } else if (authState instanceof AuthState.AuthenticatingState) {
                value = new CallRepository.CallState.Ended(contact != null ? contact.getId() : null);
            } else {
                if (!(authState instanceof AuthState.FailedState)) {
                    // Any other subtype calls Unreachable.fail, and if that returns, the method
                    // exits before touching the status flow or destroying anything.
                    Unreachable.fail();
                    return;
                }
                if (contact != null) {
                    contactId = contact.getId();
                }
                value = new CallRepository.CallState.Failed(contactId, ((AuthState.FailedState) authState).getReason());
            }
        } while (!mutableStateFlow.compareAndSet(current, value));
        MutableStateFlow mutableStateFlow2 = callRepository.getStatusFlow();
        // Retry until the status is reset to the default.
        do {
        } while (!mutableStateFlow2.compareAndSet(mutableStateFlow2.getValue(), StatusResult.DefaultStatus.DEFAULT));
        // Runs only after both flows were written, so those writes happen before the repository is
        // destroyed.
        if ((authState instanceof AuthState.FailedState) || (authState instanceof AuthState.AuthenticatingState)) {
            callRepository.destroy();
        }
    }
}
