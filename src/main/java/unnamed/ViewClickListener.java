/*
 * A click listener whose type picks both the action and how target is cast. Type 0 empties the
 * name input of an EditRecordingNameBinding, and type 1 makes a HomeTabFragment's view model track
 * an account click and navigate to the account route. Any other type passes target and the clicked
 * view to the static method d of class a. The target must match the type, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.voicemail.ui.settings.dialog.EditRecordingNameDialog;
import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    EditRecordingNameBinding binding = (EditRecordingNameBinding) this.target;
                    KProperty<Object>[] delegatedProperties = EditRecordingNameDialog.$$delegatedProperties;
                    binding.nameInput.setText("");
                    return;
                }
            case 1:
                {
                    HomeTabFragment fragment = (HomeTabFragment) this.target;
                    KProperty<Object>[] delegatedProperties = HomeTabFragment.$$delegatedProperties;
                    HomeTabViewModel viewModel = fragment.getViewModel();
                    // The event is tracked before the route is resolved and navigate is called.
                    viewModel.getTracker().track(HomeTabEvent.AccountClicked.INSTANCE);
                    viewModel.navigate(viewModel.routes.routeTo(HomeDestination.ACCOUNT));
                    return;
                }
            default:
                com.applovin.impl.mediation.debugger.ui.testmode.a.d(
                        (com.applovin.impl.mediation.debugger.ui.testmode.a) this.target, view);
                return;
        }
    }

}
