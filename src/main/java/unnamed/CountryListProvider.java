/*
 * Deferred supplier that returns the fragment's arguments through
 * NewSelectNumberCountryFragment.getArgs only when invoked. The arguments are therefore read at
 * call time, not at construction.
 */
package unnamed;

import com.belrelix.second.phone.feature.number.ui.v2.country.NewSelectNumberCountryFragment;

import kotlin.jvm.functions.Function0;

public final class CountryListProvider implements Function0 {
  public final NewSelectNumberCountryFragment fragment;

  public CountryListProvider(NewSelectNumberCountryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    return NewSelectNumberCountryFragment.getArgs(fragment);
  }
}
