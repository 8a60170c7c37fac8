/*
 * Wraps a Locale as a sortable, searchable country entry keyed on its display country name in the
 * default locale. Sorting compares those names, filtering does a case-insensitive substring match
 * on them, and equality and hashing use the trimmed name.
 */
package com.belrelix.second.phone.secondphone.newdata.domain

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import java.util.Locale

class AddressCountryDomainModel(val country: Locale) : BaseSortedModel {
    override fun getComparator(): Comparator<BaseSortedModel> =
        Comparator { o1, o2 ->
            val country1 = (o1 as AddressCountryDomainModel)
            val country2 = (o2 as AddressCountryDomainModel)
            // Plain String comparison is case-sensitive and goes by UTF-16 code units, so "Åland
            // Islands" sorts after "Zambia".
            country1.country.displayCountry.compareTo(country2.country.displayCountry)
        }

    override fun getFilterMethod(): (Collection<BaseSortedModel>?, String) -> List<BaseSortedModel> =
        { list, input ->
            val searchString = input.lowercase()
            val filteredList = arrayListOf<AddressCountryDomainModel>()
            list?.forEach { iso2Country ->
                iso2Country as AddressCountryDomainModel

                // An empty query matches every entry because contains("") is true, and a null list
                // yields an empty result.
                if (iso2Country.country.displayCountry.lowercase().contains(searchString)) {
                    filteredList.add(iso2Country)
                }
            }

            filteredList
        }

    /**
     * The id is the whole Locale, so en-US and es-US have different ids yet are equal by the name
     * check below.
     */
    override fun getIdForTheSameContent(): Locale =
        country

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AddressCountryDomainModel

        // Trimming ignores surrounding spaces, and hashCode uses the same trimmed name, so equal
        // objects hash alike.
        return country.displayCountry.trim() == other.country.displayCountry.trim()
    }

    override fun hashCode(): Int {
        return country.displayCountry.trim().hashCode()
    }
}
