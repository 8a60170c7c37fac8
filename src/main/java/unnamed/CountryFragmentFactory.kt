/*
 * Ignores its input, null included, and returns a new country-selection fragment as the navigation
 * event.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.country.SelectNumberCountryFragment

class CountryFragmentFactory : Mapper<Any?> {
    override fun map(data: Any?): NavEvent = SelectNumberCountryFragment.newInstance()
}
