/*
 * Routes a view click to one of three fragments, chosen by kind. Kind 0 closes the add/edit
 * contact screen, kind 1 reports the notification permission allow action, and any other kind asks
 * the verification code view model for a new code. The clicked view is ignored, and a target of
 * the wrong class for its kind throws ClassCastException at click time.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment;
import com.belrelix.second.phone.feature.push.ui.NotificationsPermissionFragment;
import com.belrelix.second.phone.verification.ui.code.RequestAnotherCodeContinuation;
import com.belrelix.second.phone.verification.ui.code.VerificationCodeFragment;
import com.belrelix.second.phone.verification.ui.code.VerificationCodeViewModel;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseFragment target;

    public ClickHandler(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseFragment target = this.target;
        switch (kind) {
            case 0:
                {
                    AddEditContactFragment fragment = (AddEditContactFragment) target;
                    fragment.handleCloseClick();
                    return;
                }
            case 1:
                {
                    NotificationsPermissionFragment fragment = (NotificationsPermissionFragment) target;
                    // The allow event is sent to the fragment before the view model's allow
                    // handler runs, so listeners see the event first.
                    FragmentEvents.send(fragment, NotificationPermissionEvent.ALLOW);
                    ((NotificationsPermissionViewModel) fragment.viewModelLazy.getValue()).onAllowClick();
                    return;
                }
            default:
                {
                    VerificationCodeFragment fragment = (VerificationCodeFragment) target;
                    VerificationCodeViewModel viewModel = fragment.getViewModel();
                    // The request runs as a coroutine launched in the scope obtained from the view
                    // model, so onClick returns before the request finishes.
                    CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new RequestAnotherCodeContinuation(viewModel, null), 3);
                    return;
                }
        }
    }
}
