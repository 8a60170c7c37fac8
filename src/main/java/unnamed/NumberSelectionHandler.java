/*
 * Handles events from the number picker. For a Selected event it stores the chosen index in the
 * view model's saved value, then launches a job on the view model's scope for the chosen phone.
 * Any other event type is ignored, and every call returns Unit.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NumberSelectionHandler
    implements Function1
{

    public final Object invoke(Object obj)
    {
        NumberSelectionEvent event = (NumberSelectionEvent)obj;
        NewSelectNumberFragment.Companion companion = NewSelectNumberFragment.Companion;
        event.getClass();
        // The view model is looked up from the fragment on each event rather than kept.
        NewSelectNumberViewModel newselectnumberviewmodel = fragment.getViewModel2();
        newselectnumberviewmodel.getClass();
        if(event instanceof NumberSelectionEvent.Selected) {
            SavedValue savedvalue = newselectnumberviewmodel.activeIndexValue;
            Object obj1;
            NumberSelectionEvent.Selected selected;
            // Compare-and-set loop: it reads the current value and retries until the selected
            // index is written against an unchanged reading.
            do
            {
                Object obj2;
                obj1 = obj2 = savedvalue.getValue();
                String s = (String)obj2;
                selected = (NumberSelectionEvent.Selected)event;
            } while(!savedvalue.compareAndSet(obj1, selected.index));
            String phone = selected.phone;
            // The job starts only after the index is stored, and it carries the selected phone
            // number.
            BuildersKt.launch(ViewModelScopes.of(newselectnumberviewmodel), null, null, new NumberSelectedJob(newselectnumberviewmodel, phone, null), 3);
        }
        return Unit.INSTANCE;
    }

    public NumberSelectionHandler(NewSelectNumberFragment newselectnumberfragment)
    {
        fragment = newselectnumberfragment;
    }

    public final NewSelectNumberFragment fragment;
}
