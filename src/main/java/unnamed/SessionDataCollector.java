/*
 * A coroutine body that obtains a key record and then fills a SessionInfo builder from the
 * receiver's config, the owner's context and Play Store info, and the owner's version code. It
 * runs as a small state machine: label 0 makes the holder of a suspend block, label 1 resumes and
 * calls that block with the saved context, and label 2 resumes with the block's result. The
 * receiver and data fields carry values across these suspensions. Once the record is known the
 * builder is filled field by field and built.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionDataCollector extends SuspendLambda implements Function2 {
    /**
     * data holds the context to pass to the suspend block across the first suspension and is
     * cleared before the block is called.
     */
    public SyncContext data;
    /**
     * label records where to resume: 0 on first entry, 1 after the holder is made, 2 once the
     * block has been called.
     */
    public int label;
    /**
     * receiver is the SyncContext this coroutine was created for, set in create and read back on
     * every resume.
     */
    public Object receiver;
    public final SessionDataCollectorOwner owner;

    public SessionDataCollector(SessionDataCollectorOwner sessionDataCollectorOwner, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = sessionDataCollectorOwner;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        SessionDataCollector sessionDataCollector = new SessionDataCollector(this.owner, continuation2);
        // The lambda's first argument is stored as receiver, so each invocation gets its own copy
        // bound to that SyncContext.
        sessionDataCollector.receiver = obj;
        return sessionDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionDataCollector) create((SyncContext) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        SessionDataCollectorOwner owner = this.owner;
        boolean ready = true;
        SyncContext syncContext;
        resolve: {
            SyncContext pending;
            if (label != 0) {
                // Any label other than 0 or 1 means the block already ran, so obj is its result
                // and building starts at once.
                if (label != 1) {
                    syncContext = (SyncContext) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    break resolve;
                }
                // On label 1, obj is the FunctionHolder from the first step and data holds the
                // context to hand to its block.
                pending = this.data;
                syncContext = (SyncContext) this.receiver;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                syncContext = (SyncContext) this.receiver;
                PreferencesProvider preferencesProvider = owner.preferencesProvider;
                this.receiver = syncContext;
                this.data = syncContext;
                this.label = 1;
                SetActiveNumberAndRecallSuspend function = new SetActiveNumberAndRecallSuspend(preferencesProvider, null, 1);
                obj = new FunctionHolder(function);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                pending = syncContext;
            }
            FunctionHolder functionHolder = (FunctionHolder) obj;
            this.receiver = syncContext;
            this.data = null;
            // label is set to 2 before the block is called, so a resume after it suspends takes
            // the result branch.
            this.label = 2;
            obj = functionHolder.block.invoke(pending, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        KeyRecord keyRecord = (KeyRecord) obj;
        String publicKey;
        // A missing record and a record without a public key both become an empty string, so
        // setLink always receives a non-null value.
        if (keyRecord == null || (publicKey = keyRecord.getPublicKey()) == null) {
            publicKey = "";
        }
        BaseBuilder builder = SessionInfo.builder();
        String busId = syncContext.config.busId;
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setTitle(busId);
        Context localContext = owner.context;
        PlayStoreInfo playStoreInfo = owner.playStoreInfo;
        String packageName = localContext.getPackageName();
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setSubtitle(packageName);
        // setCategoryValue gets the raw status returned by getPlayServicesStatus, unchanged.
        int playServicesStatus = playStoreInfo.getPlayServicesStatus();
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setCategoryValue(playServicesStatus);
        int versionCode = SessionDataCollectorOwner.versionCode;
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setSdkVersion("18.9.1");
        String applicationName = syncContext.config.applicationName;
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setDescription(applicationName);
        // The owner's static version code goes into setIconUrl as decimal text, so 42 becomes
        // "42".
        String versionText = String.valueOf(SessionDataCollectorOwner.versionCode);
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setIconUrl(versionText);
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setLink(publicKey);
        // enabled is true only when getPlayServicesStatus returns 3; ready is always true, so
        // every other status gives false.
        boolean enabled = playStoreInfo.getPlayServicesStatus() != 3 ? false : ready;
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setEnabled(enabled);
        // Visibility follows whether the Play Store is installed, and the tag is set to the
        // installer package name.
        boolean installed = playStoreInfo.isPlayStoreInstalled();
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setVisible(installed);
        String installerPackageName = playStoreInfo.getInstallerPackageName();
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setTag(installerPackageName);
        String labelText = MathUtils2.getLabel();
        builder.copyOnWrite();
        ((SessionInfo) builder.instance).setLabel(labelText);
        return builder.build();
    }
}
