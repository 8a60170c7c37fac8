/*
 * Lazily builds one of two objects for a fragment, chosen by an integer kind fixed at
 * construction. Kind 0 treats the target as the call recorder screen and returns a recordings
 * adapter. Its share, download, edit and delete callbacks are bound to that screen's view model.
 * Any other kind treats the target as the contacts screen and returns its parent fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.callrecorder.ui.CallRecorderFragment;
import com.belrelix.second.phone.feature.callrecorder.ui.DeleteRecordHandler;
import com.belrelix.second.phone.feature.callrecorder.ui.RecordIdHandler;
import com.belrelix.second.phone.feature.callrecorder.ui.RecordingModeStateHandler;
import com.belrelix.second.phone.feature.callrecorder.ui.RecordingModeSwitchHandler;

import kotlin.jvm.functions.Function0;

public final class CallRecorderFactory implements Function0 {

    /**
     * Only 0 selects the adapter branch; every other value falls to the contacts branch, so the
     * target passed in must match the chosen kind or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseViewModelFragment target;

    public CallRecorderFactory(BaseViewModelFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseViewModelFragment target = this.target;
        switch (kind) {
            case 0:
                CallRecorderFragment fragment = (CallRecorderFragment) target;
                PropertyDescriptor<Object>[] delegatedProperties = CallRecorderFragment.delegatedProperties;

                // Each handler is a bound reference to a view model method, given by its name and
                // JVM signature, so onEditClicked(J)V takes a long record id and returns nothing.
                // The view model is read once per handler.
                return new CallRecordingsAdapter(
                        new CallRecordItemClickHandler(fragment),
                        new RecordingModeSwitchHandler(1, fragment.getViewModel2(), CallRecorderViewModel.class, "onShareClicked", "onShareClicked(Lcom/belrelix/second/phone/feature/callrecorder/ui/CallRecordItemUi;)V", 0),
                        new RecordingModeStateHandler(1, fragment.getViewModel2(), CallRecorderViewModel.class, "onDownloadClicked", "onDownloadClicked(Lcom/belrelix/second/phone/feature/callrecorder/ui/CallRecordItemUi;)V", 0),
                        new RecordIdHandler(1, fragment.getViewModel2(), CallRecorderViewModel.class, "onEditClicked", "onEditClicked(J)V", 0),
                        new DeleteRecordHandler(1, fragment.getViewModel2(), CallRecorderViewModel.class, "onDeleteClicked", "onDeleteClicked(J)V", 0)
                );
            default:
                ContactsFragment fragment2 = (ContactsFragment) target;
                PropertyDescriptor<Object>[] contactsDelegatedProperties = ContactsFragment.delegatedProperties;

                // Throws IllegalStateException when the contacts fragment has no parent fragment,
                // so this kind must only be invoked while it is nested.
                Fragment parentFragment = fragment2.requireParentFragment();

                return parentFragment;
        }
    }
}
