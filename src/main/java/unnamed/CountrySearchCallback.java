package unnamed;

import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountrySearchCallback implements Function1 {
    public final SelectNumberCountryFragment fragment;

    public CountrySearchCallback(SelectNumberCountryFragment selectNumberCountryFragment) {
        this.fragment = selectNumberCountryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SelectNumberCountryFragment.Companion companion = SelectNumberCountryFragment.INSTANCE;
        SelectNumberCountryViewModel y = this.fragment.getViewModel();
        // A null query becomes an empty string, so the task always gets a non-null query.
        if (str == null) {
            str = "";
        }
        // Every call launches a new task in the view model's scope. Earlier tasks are not
        // cancelled here.
        CoroutineLaunchers.launch(ViewModelScopes.scopeOf(y), null, null, new CountryQueryTask(y, str, null), 3);
        return Unit.INSTANCE;
    }
}
