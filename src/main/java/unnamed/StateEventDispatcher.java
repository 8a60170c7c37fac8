/*
 * Turns invitation update events into a StatusResult, stores it as the repository's current state
 * and reports it through the repository's StatusCallback. Created maps to WarningStatus, Removed
 * to ErrorStatus and Canceled to SuccessStatus, each carrying the invitation's getId and getFrom
 * values. Any other event goes to Unreachable.fail and nothing is stored. The callback method then
 * depends on the kind of status.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateEventDispatcher implements UpdateListener {
    public final CallRepository repository;

    public StateEventDispatcher(CallRepository callRepository) {
        this.repository = callRepository;
    }

    @Override
    public final void onUpdate(UpdateEvent updateEvent) {

        StatusResult status;
        if (updateEvent instanceof UpdateEvent.Created) {
            status = new StatusResult.WarningStatus(
                    ((UpdateEvent.Created)updateEvent).getInvitation().getId(),
                    ((UpdateEvent.Created)updateEvent).getInvitation().getFrom());
        } else if (updateEvent instanceof UpdateEvent.Removed) {
            status = new StatusResult.ErrorStatus(
                    ((UpdateEvent.Removed)updateEvent).getInvitation().getId(),
                    ((UpdateEvent.Removed)updateEvent).getInvitation().getFrom());

        } else if (updateEvent instanceof UpdateEvent.Canceled) {
            status = new StatusResult.SuccessStatus(
                    ((UpdateEvent.Canceled)updateEvent).getInvitation().getId(),
                    ((UpdateEvent.Canceled)updateEvent).getInvitation().getFrom());
        } else {
            Unreachable.fail();
            // Leaves before the state flow or callback is touched.
            return;
        }

        CallRepository callRepository = this.repository;
        
        // The state is written before the callback fires, so a callback that reads the flow
        // already sees the new status.
        MutableStateFlow mutableStateFlow = callRepository.getStateFlow();
        boolean updated = false;
        // Reads the current value and swaps in status, retrying if another writer changed the
        // value between the read and the swap. It ends only once status has been stored.
        while (!updated) {
            Object value = mutableStateFlow.getValue();
            updated = mutableStateFlow.compareAndSet(value, status);
        }
        StatusCallback statusCallback = callRepository.getStatusCallback();
        if (status instanceof StatusResult.PendingStatus) {
            statusCallback.onContactAdded(status.getMessage(), (String)null, true);
            return;
        }
        // Canceled events end here: onContactAdded receives the message, the detail and false.
        if (status instanceof StatusResult.SuccessStatus) {
            statusCallback.onContactAdded(status.getMessage(), ((StatusResult.SuccessStatus)status).getDetail(), false);
            return;
        }
        // Created events end here: onContactRemoved receives the message, the detail and false.
        if (status instanceof StatusResult.WarningStatus) {
            statusCallback.onContactRemoved(status.getMessage(), ((StatusResult.WarningStatus)status).getDetail(), false);
            return;
        }
        // Removed events end here: onContactUpdated receives the message, the detail and false.
        if (status instanceof StatusResult.ErrorStatus) {
            statusCallback.onContactUpdated(status.getMessage(), ((StatusResult.ErrorStatus)status).getDetail(), false);
            return;
        }
        if (status instanceof StatusResult.NoneStatus) {
            statusCallback.onContactRemoved(status.getMessage(), (String)null, true);
            return;
        }
        if (status instanceof StatusResult.UnknownStatus) {
            statusCallback.onContactUpdated(status.getMessage(), (String)null, true);
        }
    }
}
