/*
 * Runnable that, when run, fetches the fragment's CountriesAdapter through the delegate at index 1
 * of its delegated properties. It then submits the list that was captured at construction.
 */
package unnamed;

import com.belrelix.second.phone.feature.country.ui.CountriesFragment;

import java.util.List;

public final class CountriesUpdater
    implements Runnable
{

    public final List countries;
    public final CountriesFragment fragment;

    public CountriesUpdater(CountriesFragment countriesfragment, List list)
    {
        fragment = countriesfragment;
        countries = list;
    }

    @Override
    public final void run()
    {
        CountriesFragment countriesfragment = fragment;
        ((CountriesAdapter)countriesfragment.adapterDelegate.getValue(countriesfragment, CountriesFragment.delegatedProperties[1])).submitItems(countries);
    }
}
