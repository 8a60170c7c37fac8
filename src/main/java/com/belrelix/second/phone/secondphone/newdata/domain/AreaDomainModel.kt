/*
 * Turns area API responses into a flat list with one entry per area string, each copying its
 * parent's code and name. Sorting and searching both use the parent name, so every entry from one
 * response sorts and filters together. The content id is the shared code.
 */
package com.belrelix.second.phone.secondphone.newdata.domain

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.belrelix.second.phone.secondphone.newdata.remote.AreaResponseApiModel

class AreaDomainModel(val code: String, val name: String, val area: String): BaseSortedModel {

    companion object {
        /**
         * A response with code C, name N and areas [x, y] becomes (C, N, x) and (C, N, y); one
         * with an empty areas list adds nothing.
         */
        fun fromApi(listAreaResponseApiModel: List<AreaResponseApiModel>): List<AreaDomainModel> {
            val listDomainAreaModels = mutableListOf<AreaDomainModel>()

            for(areaResponseApiModel in listAreaResponseApiModel) {
                for(name in areaResponseApiModel.areas) {
                    listDomainAreaModels.add(
                        AreaDomainModel(
                            areaResponseApiModel.code,
                            areaResponseApiModel.name,
                            name
                        )
                    )
                }
            }

            return listDomainAreaModels
        }
    }

    override fun getComparator(): Comparator<BaseSortedModel> =
        Comparator {
            // Entries from the same response have equal names, so their relative order is decided
            // only by the sort's stability.
            o1, o2 -> (o1 as AreaDomainModel).name.compareTo((o2 as AreaDomainModel).name)
        }

    override fun getFilterMethod(): (Collection<BaseSortedModel>?, String) -> List<BaseSortedModel> =
        { collection, search ->
            val searchString = search.lowercase()
            val filteredList = arrayListOf<AreaDomainModel>()
            collection?.forEach { it ->
                (it as AreaDomainModel).takeIf { areaDomainModel ->
                    areaDomainModel.name.lowercase().contains(searchString)
                }?.apply {
                    filteredList.add(this)
                }
            }

            filteredList
        }

    /**
     * All entries flattened from one response return the same code here.
     */
    override fun getIdForTheSameContent(): String =
        code

    override fun toString(): String {
        // The area is left out, so sibling entries print identically.
        return "AreaDomainModel(code='$code', name='$name')"
    }
}
