/*
 * One callback type serves two fragments, with kind choosing the target. Kind 0 casts to
 * MainFragment and passes the Boolean to setNotificationsEnabled. Any other kind casts to
 * NewOnboardingFragment and hands the unboxed value to its onboarding view model.
 */
package unnamed;

import com.belrelix.second.phone.feature.onboarding.ui.v2.NewOnboardingFragment;
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment;

public final class FragmentResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    /**
     * If kind doesn't match the fragment's class, a ClassCastException is thrown when the result
     * arrives, not at construction.
     */
    public final int kind;
    public final BaseViewModelFragment fragment;

    public FragmentResultCallback(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.fragment = baseViewModelFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        int kind = this.kind;
        BaseViewModelFragment baseViewModelFragment = this.fragment;
        switch (kind) {
            case 0:
                MainFragment mainFragment = (MainFragment) baseViewModelFragment;
                Boolean enabled = (Boolean) obj;
                // This branch passes the Boolean through boxed, so a null result reaches the
                // fragment instead of throwing here.
                mainFragment.setNotificationsEnabled(enabled);
                return;
            default:
                NewOnboardingFragment onboardingFragment = (NewOnboardingFragment) baseViewModelFragment;
                Boolean granted = (Boolean) obj;
                // A null result throws when unboxed. The view model records the answer and goes on.
                onboardingFragment.getOnboardingViewModel().onPermissionResult(granted.booleanValue());
                return;
        }
    }
}
