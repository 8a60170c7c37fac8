/*
 * Handles a string result for the new-message fragment. Only the exact key "result_ok" launches
 * SetActiveNumberCoroutine in the view model's scope; any other key does nothing, and a null key
 * throws at getClass. It always returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.message.ui.newmessage.NewMessageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultOkListener2 implements Function1 {

  public final NewMessageFragment fragment;

  public ResultOkListener2(NewMessageFragment fragment) {
    this.fragment = fragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object invoke(Object object) {
    String key = (String) object;
    NewMessageFragment.Companion companion = NewMessageFragment.Companion;
    key.getClass();
    if (key.equals("result_ok")) {
      NewMessageViewModel newMessageViewModel = this.fragment.getViewModel();
      newMessageViewModel.getClass();
      CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(newMessageViewModel), null, null, new SetActiveNumberCoroutine(newMessageViewModel, null), 3);
    }
    return Unit.INSTANCE;
  }
}
