/*
 * Runnable that, when run, posts a UserNumbersViewAction for the fragment to the numbers view. The
 * action therefore runs later, on the view's UI thread.
 */
package unnamed;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;

public final class UserNumbersPostRunnable implements Runnable {
    public final UserNumbersFragment fragment;

    public UserNumbersPostRunnable(UserNumbersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        UserNumbersFragment fr = fragment;

        fr.getBinding2().numbersView.post(new UserNumbersViewAction(fr));
    }
}
