package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.country.ui.CountriesFragment;

public final class CountriesClickListener implements View.OnClickListener {
    public final CountriesFragment fragment;

    public CountriesClickListener(CountriesFragment countriesFragment) {
        this.fragment = countriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A tap outside the list and the search closes the keyboard.
        EmptyDismissListener.configureWindow(this.fragment);
    }
}
