/*
 * Click listener that launches SelectFreeNumberCoroutine in the UserNumbersFragment view model's
 * scope. The work is therefore cancelled when the view model is cleared, not when the fragment's
 * view goes away. The view model is fetched anew on each click.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;

public final class UserNumbersClickListener implements View.OnClickListener {
  public final UserNumbersFragment fragment;

  public UserNumbersClickListener(UserNumbersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PropertyDescriptor<Object>[] delegates = UserNumbersFragment.delegates;
    UserNumbersViewModel viewModel = fragment.getViewModel2();
    viewModel.getClass();
    BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new SelectFreeNumberCoroutine(viewModel, null), 3);
  }
}
