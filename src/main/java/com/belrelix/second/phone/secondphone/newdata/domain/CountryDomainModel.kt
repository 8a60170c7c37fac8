/*
 * Turns country records from the API into list items that can be sorted and searched. fromApi
 * copies each response model field by field. The comparator sorts items by ascending order, and
 * the filter keeps items whose name contains the query, ignoring case.
 */
package com.belrelix.second.phone.secondphone.newdata.domain

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.belrelix.second.phone.secondphone.newdata.remote.CountryResponseApiModel
import java.util.Locale

class CountryDomainModel(
    val iso: String,
    val voiceAllowed: Boolean,
    val messagesAllowed: Boolean,
    val isAreasSupported: Boolean,
    val region: Int,
    val language: String,
    val order: Int,
    val name: String,
    val mmsAllowed: Boolean
): BaseSortedModel {

    /**
     * Stays null until something sets it after construction, and fromApi never sets it.
     */
    var countryFlagResId: Int? = null

    override fun getComparator(): Comparator<BaseSortedModel> {
        // Casts both items, so it throws a ClassCastException if the list holds any other
        // BaseSortedModel; orders 3, 1, 2 sort as 1, 2, 3.
        return Comparator { o1, o2 ->
            (o1 as CountryDomainModel).order.compareTo((o2 as CountryDomainModel).order)
        }
    }

    override fun getFilterMethod(): (Collection<BaseSortedModel>?, String) -> List<BaseSortedModel> {
        return { dataList, query ->
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            // A null list gives an empty result; query "Uni" becomes "uni" and keeps "United
            // States" but not "Ukraine".
            dataList.orEmpty().asSequence().filter { (it as CountryDomainModel).name.lowercase(Locale.getDefault()).contains(lowerCaseQuery) }.toList()
        }
    }

    /**
     * Order serves as identity, so two countries with equal order count as the same item.
     */
    override fun getIdForTheSameContent() = order

    override fun toString(): String {
        return "CountryDomainModel(iso='$iso', language='$language', order=$order, name='$name')"
    }

    companion object {
        /**
         * Keeps the input's order and size, with one model per response.
         */
        fun fromApi(apiModelModel: List<CountryResponseApiModel>) = apiModelModel.map {
            with(it) {
                CountryDomainModel (
                    iso, voiceAllowed, messagesAllowed, isAreasSupported, region, language, order, name, mmsAllowed
                )
            }
        }
    }
}
