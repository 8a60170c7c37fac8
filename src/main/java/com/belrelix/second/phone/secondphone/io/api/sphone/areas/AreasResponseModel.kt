/*
 * Holds one entry of an areas response read by Gson: a code, a display name and the names of its
 * areas. Through BaseSortedModel it tells a sorted list how to order entries (by name), how to
 * match an entry to its earlier version (by code) and how to filter entries for a search query.
 * The mutable currentArea takes part in equality and hashing.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.areas

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.google.gson.annotations.SerializedName

data class AreasResponseModel(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("areas") val areas: Array<String>
) : BaseSortedModel {

    /**
     * Both arguments are cast, so every model in the list must be an AreasResponseModel; names
     * compare case-sensitively, so "Zurich" sorts before "amsterdam".
     */
    override fun getComparator(): Comparator<BaseSortedModel> =
        Comparator { model1, model2 ->
            (model1 as AreasResponseModel).name.compareTo((model2 as AreasResponseModel).name)
        }

    /**
     * Entries with equal code count as the same item even when name or areas differ.
     */
    override fun getIdForTheSameContent(): String =
        code

    /**
     * The filter matches a case-insensitive substring of the name, so query "new" keeps "New
     * York". An empty query keeps every entry, a null list gives an empty result, and input order
     * is kept.
     */
    override fun getFilterMethod(): (Collection<BaseSortedModel>?, String) -> List<BaseSortedModel> =
        { list, query ->
            val lowercaseQuery = query.lowercase()
            val filteredModelList = ArrayList<AreasResponseModel>(0)
            if (list != null) {
                // The collection must be a List, because it is read by index.
                val models = list as List<BaseSortedModel>
                for (i in 0 until list.size) {
                    val areaModel = models[i] as AreasResponseModel
                    val name = areaModel.name.lowercase()
                    if (name.contains(lowercaseQuery)) {
                        filteredModelList.add(areaModel)
                    }
                }
            }
            filteredModelList
        }

    /**
     * A change to this value changes equals and hashCode, so it should not change while the model
     * sits in a hash-based collection.
     */
    var currentArea: String? = null

    // Compares the areas by content and also takes the selected area into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AreasResponseModel

        if (code != other.code) return false
        if (name != other.name) return false
        // Arrays are compared by content; with plain equality two arrays holding the same strings
        // would differ.
        if (!areas.contentEquals(other.areas)) return false
        if (currentArea != other.currentArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // The content hash matches contentEquals, so equal models get equal hashes.
        result = 31 * result + areas.contentHashCode()
        result = 31 * result + (currentArea?.hashCode() ?: 0)
        return result
    }
}
