/*
 * Zero-argument function whose result depends on kind, with source cast to the type that kind
 * expects. Kind 0 reads the call record id from a transcription fragment's arguments and wraps it
 * in a parameters holder. Any other kind reports whether notifications may be posted.
 */
package unnamed;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

import kotlin.jvm.functions.Function0;

public final class ArgsOrPermissionSupplier
    implements Function0
{

    public final Object invoke()
    {
        switch(kind)
        {
        default:
            ContextFlowsProvider contextflowsprovider = (ContextFlowsProvider)source;
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices
            // notifications count as allowed and true is returned.
            return Build.VERSION.SDK_INT >= 33 ? ContextUtils.hasPermission(contextflowsprovider.context, "android.permission.POST_NOTIFICATIONS") : true;

        case 0: // '\0'
            Object aobj[] = new Object[1];
            Fragment fragment = (CallRecordTranscriptionContainerFragment)source;
            CallRecordTranscriptionContainerFragment.Companion companion = CallRecordTranscriptionContainerFragment.Companion;
            // requireArguments throws if the fragment has no arguments, and a missing RecordCallId
            // key reads as 0.
            aobj[0] = Long.valueOf(fragment.requireArguments().getLong("RecordCallId"));
            return new ParametersHolder2(ArrayUtils.asList(aobj), 2);
        }
    }

    public final int kind;
    public final Object source;

    public ArgsOrPermissionSupplier(Object obj, int i)
    {
        kind = i;
        source = obj;
    }
}
