/*
 * Click listener that passes the country-selection fragment it was built with to
 * FragmentUtils.handleClick on every click.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.country.NewSelectNumberCountryFragment;

public final class NumberCountryClickListener implements View.OnClickListener {
    public final NewSelectNumberCountryFragment fragment;

    public NumberCountryClickListener(NewSelectNumberCountryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewSelectNumberCountryFragment.Companion companion = NewSelectNumberCountryFragment.Companion;
        // The clicked view is not passed on, so one listener acts the same whichever view it is
        // set on.
        FragmentUtils.handleClick(fragment);
    }
}
