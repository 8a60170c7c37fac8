package unnamed;

public final class StateEventDispatcher implements UpdateListener {
    public final CallRepository repository;

    public StateEventDispatcher(CallRepository callRepository) {
        this.repository = callRepository;
    }

    @Override
    public final void onUpdate(UpdateEvent updateEvent) {

        StatusResult status;
        if (updateEvent instanceof UpdateEvent.WarningEvent) {
            status = new StatusResult.WarningStatus(
                    ((UpdateEvent.WarningEvent)updateEvent).contact.getId(),
                    ((UpdateEvent.WarningEvent)updateEvent).contact.getPhoneNumber());
        } else if (updateEvent instanceof UpdateEvent.ErrorEvent) {
            status = new StatusResult.ErrorStatus(
                    ((UpdateEvent.ErrorEvent)updateEvent).contact.getId(),
                    ((UpdateEvent.ErrorEvent)updateEvent).contact.getPhoneNumber());

        } else if (updateEvent instanceof UpdateEvent.SuccessEvent) {
            status = new StatusResult.SuccessStatus(
                    ((UpdateEvent.SuccessEvent)updateEvent).contact.getId(),
                    ((UpdateEvent.SuccessEvent)updateEvent).contact.getPhoneNumber());
        } else {
            // Any other event type is treated as impossible; nothing is stored and no callback
            // runs.
            Unreachable.fail();
            return;
        }

        CallRepository callRepository = this.repository;
        
        MutableStateFlow mutableStateFlow = callRepository.stateFlow;
        boolean z = false;
        // The compare-and-set retry replaces the value atomically even when other writers race;
        // the previous value is discarded.
        while (!z) {
            Object value = mutableStateFlow.getValue();
            z = mutableStateFlow.compareAndSet(value, status);
        }
        StatusCallback statusCallback = callRepository.statusCallback;
        // Each status kind maps to exactly one callback. Pending, None and Unknown pass a null
        // detail and true; the others pass their detail and false.
        if (status instanceof StatusResult.PendingStatus) {
            statusCallback.onContactAdded(status.message, (String)null, true);
            return;
        }
        if (status instanceof StatusResult.SuccessStatus) {
            statusCallback.onContactAdded(status.message, ((StatusResult.SuccessStatus)status).detail, false);
            return;
        }
        if (status instanceof StatusResult.WarningStatus) {
            statusCallback.onContactRemoved(status.message, ((StatusResult.WarningStatus)status).detail, false);
            return;
        }
        if (status instanceof StatusResult.ErrorStatus) {
            statusCallback.onContactUpdated(status.message, ((StatusResult.ErrorStatus)status).detail, false);
            return;
        }
        if (status instanceof StatusResult.NoneStatus) {
            statusCallback.onContactRemoved(status.message, (String)null, true);
            return;
        }
        if (status instanceof StatusResult.UnknownStatus) {
            statusCallback.onContactUpdated(status.message, (String)null, true);
        }
    }
}
