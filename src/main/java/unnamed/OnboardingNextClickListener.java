/*
 * Click listener that forwards each click to onNextClick on the view model returned by the
 * onboarding fragment's getViewModel2.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.onboarding.ui.v2.NewOnboardingFragment;

public final class OnboardingNextClickListener implements View.OnClickListener {
    public final NewOnboardingFragment fragment;

    public OnboardingNextClickListener(NewOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PropertyDescriptor<Object>[] props = NewOnboardingFragment.propertyDelegates;

        fragment.getViewModel2().onNextClick();
    }
}
