package unnamed;

import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountrySearchCallback implements Function1<String, Unit> {
    public final SelectNumberCountryFragment fragment;

    public CountrySearchCallback(SelectNumberCountryFragment selectNumberCountryFragment) {
        this.fragment = selectNumberCountryFragment;
    }

    @Override
    public final Unit invoke(String query) {
        SelectNumberCountryViewModel viewModel = this.fragment.getViewModel();
        // A null query becomes an empty string, so the filter always gets a non-null query.
        if (query == null) {
            query = "";
        }
        viewModel.onQueryChanged(query);
        return Unit.INSTANCE;
    }
}
