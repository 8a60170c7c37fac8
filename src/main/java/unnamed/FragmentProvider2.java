/*
 * A zero-argument function whose result depends on the kind code. Kind 0 returns the parent
 * fragment of a contacts picker, kind 1 starts a voicemail delete in the player's view model, and
 * any other kind returns the argument object of a number-selection fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.belrelix.second.phone.feature.number.ui.number.SelectNumberFragment;
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider2 implements Function0 {
    public final int kind;
    public final Fragment target;

    public FragmentProvider2(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChooseAppContactsFragment contactsFragment3 = (ChooseAppContactsFragment) this.target;
                PropertyDescriptor<Object>[] propertyDescriptorArr = ChooseAppContactsFragment.PROPERTIES;
                // requireParentFragment throws IllegalStateException when the fragment is not
                // nested in a parent, and getClass then acts as a null check on the result.
                Fragment requireParentFragment = contactsFragment3.requireParentFragment();
                requireParentFragment.getClass();
                return requireParentFragment;
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                PropertyDescriptor<Object>[] propertyDescriptorArr2 = PlayerFragment.propertyDelegates;
                PlayerViewModel viewModel = playerFragment.getViewModel();
                viewModel.getClass();
                // The delete runs as a coroutine in the view model's scope, so invoke returns Unit
                // without waiting for the delete to finish.
                CoroutineLaunchers.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new PlayerDeleteAction(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                return SelectNumberFragment.getNumberArgs((SelectNumberFragment) this.target);
        }
    }
}
