/*
 * A zero-argument factory whose kind selects what to build from the stored target, casting the
 * target to the type that case expects. Kind 0 calls ComponentActivity.p on an activity, kind 1
 * builds a NavigationBarStyler around a MainActivityAction for a MainActivity, and any other kind
 * builds a UserNumbersAdapter for a UserNumbersFragment. Kind and target must match, or the cast
 * throws ClassCastException.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;
import com.belrelix.second.phone.secondphone.view.activity.MainActivity;

import kotlin.jvm.functions.Function0;

public final class LazyFactory implements Function0 {
    public final Object target;
    public final int kind;

    public LazyFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                return ComponentActivity.p((ComponentActivity) target);
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.IntentFactory intentFactory = MainActivity.intentFactory;
                return new NavigationBarStyler(new MainActivityAction(mainActivity, 1));
            }
            default: {
                UserNumbersFragment userNumbersFragment = (UserNumbersFragment) target;
                PropertyArray<Object>[] delegates = UserNumbersFragment.delegates;
                // Each of the four callbacks binds a UserNumbersViewModel method by name and JVM
                // signature to the fragment's view model, which is fetched once per callback. The
                // arity of 1 matches the single argument each of these methods takes.
                return new UserNumbersAdapter(
                        new UserNumbersFragment.SelectNumberFunction(1, userNumbersFragment.getViewModel2(), UserNumbersViewModel.class, "onSelected", "onSelected(Ljava/lang/Long;)V", 0),
                        new UserNumbersFragment.ReleaseNumberFunction(1, userNumbersFragment.getViewModel2(), UserNumbersViewModel.class, "onCopyPhoneNumber", "onCopyPhoneNumber(J)V", 0),
                        new UserNumbersFragment.ExtendNumberFunction(1, userNumbersFragment.getViewModel2(), UserNumbersViewModel.class, "onShareNumber", "onShareNumber(J)V", 0),
                        new UserNumbersFragment.CancelNumberFunction(1, userNumbersFragment.getViewModel2(), UserNumbersViewModel.class, "onRestoreLockedNumber", "onRestoreLockedNumber(J)V", 0)
                );
            }
        }
    }
}
