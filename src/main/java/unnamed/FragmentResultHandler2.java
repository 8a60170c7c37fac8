/*
 * Handles a string fragment result for one of two fragments, chosen by kind. For kind 0 the
 * fragment is treated as a MainFragment: on "result_ok", its FreeNumberViewModel is told to
 * proceed with the active number. For any other kind it is treated as a NewOnboardingFragment, and
 * a known link key is turned into a page for its onboarding view model. Every path returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.onboarding.ui.v2.NewOnboardingFragment;
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentResultHandler2 implements Function1 {


    public final BaseViewModelFragment fragment;

    /**
     * Selects both the branch and the cast applied to fragment; a kind that doesn't match the
     * fragment's class fails with ClassCastException.
     */
    public final int kind;

    public FragmentResultHandler2(BaseViewModelFragment lifecycleFragment, int i) {
        this.kind = i;
        this.fragment = lifecycleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    MainFragment mainFragment = (MainFragment) this.fragment;
                    String result = (String) obj;
                    // Throws NullPointerException on a null result before any comparison is made.
                    result.getClass();
                    // Any other string leaves the view model untouched.
                    if (result.equals("result_ok")) {
                        ((FreeNumberViewModel) mainFragment.lazyListViewModel.getValue()).handleDialogResult(NumberDialogAction.ProceedWithActiveNumber.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    NewOnboardingFragment onboardingFragment = (NewOnboardingFragment) this.fragment;
                    String result = (String) obj;
                    result.getClass();
                    // Opens the page that matches the chosen link.
                    switch (result) {
                        case "privacy_policy":
                            {
                                onboardingFragment.getOnboardingViewModel().onLinkEntryClick("https://docs.example/app/privacy/");
                                break;
                            }
                        case "terms_of_use":
                            {
                                onboardingFragment.getOnboardingViewModel().onLinkEntryClick("https://docs.example/app/terms/");
                                break;
                            }
                        case "messaging_policy":
                            {
                                onboardingFragment.getOnboardingViewModel().onLinkEntryClick("http://docs.example/messaging/");
                                break;
                            }
                        // Unknown keys open nothing.
                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
