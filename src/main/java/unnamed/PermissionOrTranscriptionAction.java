/*
 * No-argument action whose variant picks the work. Variant 0 launches a background coroutine on
 * the transcription view model's scope running CallRecordDeleteContinuation. Any other variant
 * reports whether READ_CONTACTS is granted. target must be a
 * CallRecordTranscriptionContainerFragment for variant 0 and a ContextFlowsProvider otherwise, or
 * the cast fails.
 */
package unnamed;

import android.content.Context;

import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionOrTranscriptionAction implements Function0 {

    public final int variant;

    public final Object target;


    public PermissionOrTranscriptionAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CallRecordTranscriptionContainerFragment fragment = (CallRecordTranscriptionContainerFragment) this.target;
                CallRecordTranscriptionContainerFragment.Companion companion = CallRecordTranscriptionContainerFragment.Companion;
                CallRecordTranscriptionViewModel viewModel = fragment.getViewModel();
                LaunchScope scope = ViewModelScopes.getScope(viewModel);
                TaskDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                CoroutineLauncher.launch(scope, DispatcherSource.background, null, new CallRecordDeleteContinuation(viewModel, null), 2);
                return Unit.INSTANCE;
            default:
                Context context = ((ContextFlowsProvider) this.target).context;
                // The permission check result is returned directly instead of Unit.
                return ContextUtils.hasPermission(context, "android.permission.READ_CONTACTS");
        }
    }
}
