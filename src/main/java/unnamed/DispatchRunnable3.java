/*
 * Runnable that runs one of two deferred actions on a target chosen at construction. With kind 0
 * the target's photo view model navigates using action_global_to_choosePhotoBottomSheetFragment;
 * any other kind closes the target as a ByteArrayInputStream.
 */
package unnamed;

import com.belrelix.second.phone.R;

import java.io.ByteArrayInputStream;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The target's type must fit kind, since a mismatched pair throws ClassCastException when
        // run.
        switch (kind) {
            case 0:
                PhotoMessageViewModel viewModel = ((BaseContactsFragment) target).getPhotoViewModel();
                viewModel.navigate(new NavEvent.NavigateTo(R.id.action_global_to_choosePhotoBottomSheetFragment, null, (Integer) null, false, false));
                break;
            default:
                try {
                    ((ByteArrayInputStream) target).close();
                } catch (java.io.IOException ignored) {
                    // Closing a byte array stream has no effect and never fails.
                }
                break;
        }
    }
}
