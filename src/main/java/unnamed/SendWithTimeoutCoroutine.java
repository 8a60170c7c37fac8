/*
 * Sends a settings payload once, under a time limit, as a coroutine state machine. It returns at
 * once if the sender is already marked sent. Otherwise it runs a ProcessingCoroutine inside
 * TimeoutUtils.withTimeout. Success marks the sender as sent. Any exception clears that mark and
 * becomes a ProcessingError with reason SEND_FAILED, which is thrown to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendWithTimeoutCoroutine extends SuspendingLambda implements Function2 {
    /**
     * Holds the SettingsState given to create until the first step, and later the ProcessingError
     * about to be thrown.
     */
    public Object obj;
    public final SettingsSender this$0;
    public final SettingsPayload $body;
    /**
     * 0 is the first run, 1 waits on withTimeout, 2 waits on ErrorUtils.withCause, and 3 has an
     * error ready to throw.
     */
    public int label;
    public final long $timeoutMillis;

    public SendWithTimeoutCoroutine(SettingsSender settingsSender, long j, SettingsPayload settingsPayload, ContinuationRef continuation) {
        super(2, continuation);
        this.this$0 = settingsSender;
        this.$timeoutMillis = j;
        this.$body = settingsPayload;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        long j = this.$timeoutMillis;
        SettingsPayload settingsPayload = this.$body;
        SendWithTimeoutCoroutine sendWithTimeoutCoroutine = new SendWithTimeoutCoroutine(this.this$0, j, settingsPayload, continuation);
        sendWithTimeoutCoroutine.obj = obj;
        return sendWithTimeoutCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the new state and continuation, so label
        // and obj start clean for each call.
        return ((SendWithTimeoutCoroutine) create((SettingsState) obj, (ContinuationRef) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = SuspendSignal.COROUTINE_SUSPENDED;
        int i = this.label;
        SettingsSender settingsSender = this.this$0;
        if (i == 0 || i == 1) {
            SettingsState settingsState = null;
            if (i == 0) {
                ResultChecks.throwOnFailure(obj);
                settingsState = (SettingsState) this.obj;
                if (settingsSender.isSent) {
                    return Unit.INSTANCE;
                }
            }
            try {
                if (i == 0) {
                    long j = this.$timeoutMillis;
                    SettingsPayload settingsPayload = this.$body;
                    ProcessingCoroutine processingCoroutine = new ProcessingCoroutine(settingsState, settingsSender, settingsPayload, null);
                    // The label is set before the call, so a resume after withTimeout suspends
                    // takes the label 1 path.
                    this.label = 1;
                    obj = TimeoutUtils.withTimeout(j, processingCoroutine, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    ResultChecks.throwOnFailure(obj);
                }
                // The timeout result is a ResultBox. A failure held in its value is thrown here
                // and handled by the catch below, like any other exception.
                ResultChecks.throwOnFailure(((ResultBox) obj).value);
                settingsSender.isSent = true;
                return Unit.INSTANCE;
            } catch (Exception e) {
                // Clearing the flag lets a later call try the send again.
                settingsSender.isSent = false;
                this.label = 2;
                Object companion = ProcessingError.Companion;
                String message = e.getMessage();
                ErrorCategory category = ErrorCategory.INTERNAL;
                ErrorReason reason = ErrorReason.SEND_FAILED;
                // ErrorUtils.withCause receives both the exception and the new error. Label 2
                // makes a resume continue below with its result.
                obj = ErrorUtils.withCause(e, new ProcessingError(category, reason, message, 8));
                if (obj == suspended) {
                    return suspended;
                }
            }
        } else if (i == 2) {
            ResultChecks.throwOnFailure(obj);
        } else {
            ProcessingError pending = (ProcessingError) this.obj;
            ResultChecks.throwOnFailure(obj);
            throw sneakyThrow(pending);
        }
        ProcessingError error = (ProcessingError) obj;
        // The error is saved and the label set to 3 before throwing, so a resume at label 3
        // rethrows the same error.
        this.obj = error;
        this.label = 3;
        if (Unit.INSTANCE != suspended) {
            throw sneakyThrow(error);
        }
        return suspended;
    }

    // Rethrows the error without declaring its checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
