/*
 * A coroutine state machine that, while holding the storage's mutex, loads the stored profile for
 * the settings' user, passes it through the transform, and writes back a non-null result. It
 * returns true only when a write happened. The label records where it suspended: 0 is a fresh
 * start, 1 is the lock, 2 is the profile load and 3 is the encrypted store. Locals that must
 * survive a suspension are saved into fields before each suspending call and read back on resume.
 * Once the lock is held it is released on every completion path, including thrown errors, but
 * returning COROUTINE_SUSPENDED leaves it held.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyncSuspendLambda extends SuspendLambda implements Function2 {
    public final EncryptedStorage store;
    public final ProfileTransform filter;
    /**
     * Holds the settings state across suspensions, except after label 3, when it holds the lock
     * handle because the other fields have been cleared.
     */
    public Object value;
    public EncryptedStorage currentStore;
    public Function1 transform;
    public LockHandle heldMutex;
    /**
     * The resume point: 0 to 3 as described for the state machine, and any other value is handled
     * like 3.
     */
    public int label;

    public SyncSuspendLambda(EncryptedStorage encryptedStorage, ProfileTransform profileTransform, Continuation2 continuation2) {
        super(2, continuation2);
        this.store = encryptedStorage;
        this.filter = profileTransform;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each call gets a fresh instance that shares store and filter, with the coroutine
        // argument placed in value for invokeSuspend to read at label 0.
        SyncSuspendLambda suspendLambda = new SyncSuspendLambda(this.store, this.filter, continuation2);
        suspendLambda.value = obj;
        return suspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a SettingsState. Execution starts at label 0, with Unit
        // passed as a placeholder result.
        return ((SyncSuspendLambda) create((SettingsState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LockHandle lockHandle;
        if (i == 0 || i == 1 || i == 2) {
            SettingsState settingsState;
            EncryptedStorage encryptedStorage;
            Function1 function1;
            if (i == 0) {
                ResultKt.throwOnFailure(result);
                settingsState = (SettingsState) this.value;
                encryptedStorage = this.store;
                ConnectionMutex cryptoMutex = encryptedStorage.scope;
                lockHandle = cryptoMutex;
                this.value = settingsState;
                this.heldMutex = lockHandle;
                this.currentStore = encryptedStorage;
                function1 = this.filter;
                this.transform = function1;
                this.label = 1;
                // If taking the lock suspends, the coroutine later re-enters with label 1 and
                // restores the settings, store, transform and lock from the fields.
                if (cryptoMutex.lock(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                function1 = this.transform;
                encryptedStorage = this.currentStore;
                lockHandle = this.heldMutex;
                settingsState = (SettingsState) this.value;
                if (i == 1) {
                    ResultKt.throwOnFailure(result);
                }
            }
            Boolean saved;
            try {
                StoredProfile profile;
                try {
                    // On resume after the load suspended, result holds the loaded profile or a
                    // failure.
                    if (i == 2) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        String key = settingsState.session.user.id;
                        this.value = settingsState;
                        this.heldMutex = lockHandle;
                        this.currentStore = encryptedStorage;
                        this.transform = function1;
                        this.label = 2;
                        Object loaded = EncryptedStorage.loadProfile(encryptedStorage, key, this);
                        if (loaded == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        result = loaded;
                    }
                    profile = (StoredProfile) result;
                } catch (Exception e) {
                    // a failed load counts as no stored profile
                    profile = null;
                }
                // A missing profile, or a transform that returns null, gives false and writes
                // nothing.
                if (profile == null) {
                    saved = Boolean.FALSE;
                } else {
                    StoredProfile newProfile = (StoredProfile) function1.invoke(profile);
                    if (newProfile == null) {
                        saved = Boolean.FALSE;
                    } else {
                        String key = settingsState.session.user.id;
                        // Only the lock handle is still needed, so it moves into value and the
                        // other fields are nulled before the store call.
                        this.value = lockHandle;
                        this.heldMutex = null;
                        this.currentStore = null;
                        this.transform = null;
                        this.label = 3;
                        if (EncryptedStorage.encryptAndStore(encryptedStorage, newProfile, key, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        // The store finished without suspending, so the result is true.
                        saved = Boolean.TRUE;
                    }
                }
            } catch (Throwable th) {
                lockHandle.unlock(null);
                throw th;
            }
            lockHandle.unlock(null);
            return saved;
        }
        // Label 3: resumed after the store suspended. A failed store releases the lock and
        // rethrows, and a successful one releases it and returns true.
        lockHandle = (LockHandle) this.value;
        try {
            ResultKt.throwOnFailure(result);
        } catch (Throwable th) {
            lockHandle.unlock(null);
            throw th;
        }
        lockHandle.unlock(null);
        return Boolean.TRUE;
    }
}
