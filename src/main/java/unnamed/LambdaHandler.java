/*
 * Function1 whose kind selects the handler. Kind 0 stores a JsonElement in a JsonHandler under a
 * tag taken from its tag stack. Any other kind reacts to a CallResult from the new-call bottom
 * sheet by updating that fragment's view model.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class LambdaHandler implements Function1 {
    public final int kind;
    public final Object target;

    public LambdaHandler(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                JsonHandler handler = (JsonHandler) this.target;
                JsonElement jsonElement = (JsonElement) obj;
                jsonElement.getClass();
                // The key is whatever tag CollectionsKt.Q returns for handler.tagStack.
                handler.putElement((String) CollectionsKt.Q(handler.tagStack), jsonElement);
                return Unit.INSTANCE;
            }
            default: {
                NewCallBottomSheetFragment newCallBottomSheetFragment = (NewCallBottomSheetFragment) this.target;
                CallResult callResult = (CallResult) obj;
                PropertyRef<Object>[] properties = NewCallBottomSheetFragment.delegatedProperties;
                callResult.getClass();
                NewCallViewModel viewModel = newCallBottomSheetFragment.getViewModel();
                viewModel.getClass();
                Unit unit2 = null;
                // An entry launches EntrySelectedJob in the view model's scope.
                if (callResult instanceof CallResult.Entry) {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new EntrySelectedJob(callResult, viewModel, null), 3);
                } else {
                    if (!(callResult instanceof CallResult.Option)) {
                        // Any other CallResult subtype goes to Unreachable.fail, and null is
                        // returned instead of Unit.
                        Unreachable.fail();
                        return unit2;
                    }
                    long id = ((CallResult.Option) callResult).id;
                    // Option id -1 clears the selection and -2 launches OptionSelectedJob; any
                    // other id does nothing beyond returning Unit.
                    if (id == -1L) {
                        viewModel.resetSelection();
                    } else if (id == -2L) {
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new OptionSelectedJob(viewModel, null), 3);
                    }
                }
                unit2 = Unit.INSTANCE;
                return unit2;
            }
        }
    }
}
