/*
 * Holds one country entry that Gson parses from JSON, with flags for voice, messages, areas and
 * MMS. Through BaseSortedModel it gives a sorted, searchable list its rules: sort ascending by
 * order, search by name substring, and use order as the item id. Equality looks only at the name,
 * while hashing mixes in every field. countryFlagResId is mutable, sits outside the constructor
 * and is set apart from parsing.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.countries

import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class CountriesResponseModel(
    @SerializedName("iso2")
    val iso: String,
    @SerializedName("voice_allowed")
    val voiceAllowed: Boolean,
    @SerializedName("messages_allowed")
    val messagesAllowed: Boolean,
    @SerializedName("is_areas_supported")
    val isAreasSupported: Boolean,
    @SerializedName("region")
    val region: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_mms_supported")
    val mmsAllowed: Boolean,
) : BaseSortedModel {

    /**
     * Not mapped from JSON, so it stays null until assigned; hashCode reads it, toString omits it.
     */
    var countryFlagResId: Int? = null

    /**
     * Casts both sides, so mixing in another BaseSortedModel type throws ClassCastException; order
     * 1 sorts before order 5.
     */
    override fun getComparator(): Comparator<BaseSortedModel> =
        Comparator<BaseSortedModel> { o1, o2 ->
            (o1 as CountriesResponseModel).order.compareTo((o2 as CountriesResponseModel).order)
        }

    // Case-insensitive search by country name; no data gives an empty list
    override fun getFilterMethod(): (Collection<BaseSortedModel>?, String) -> List<BaseSortedModel> =
        { data, searchString ->
            val template = searchString.lowercase(Locale.getDefault())

            data?.filterTo(ArrayList(0)){
                (it as CountriesResponseModel).name.lowercase(Locale.getDefault()).contains(template)
            } ?: ArrayList(0)
        }

    /**
     * Two entries with the same order count as the same item, even if their names differ.
     */
    override fun getIdForTheSameContent(): Int = order

    /**
     * Entries with equal names are equal, whatever their iso, order or flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return name == (other as CountriesResponseModel).name
    }

    override fun hashCode(): Int {
        var result = iso.hashCode()
        result = 31 * result + voiceAllowed.hashCode()
        result = 31 * result + messagesAllowed.hashCode()
        result = 31 * result + isAreasSupported.hashCode()
        result = 31 * result + region
        result = 31 * result + language.hashCode()
        result = 31 * result + order
        result = 31 * result + name.hashCode()
        result = 31 * result + mmsAllowed.hashCode()
        // A null flag id adds 0.
        result = 31 * result + (countryFlagResId ?: 0)
        return result
    }

    /**
     * Lists the constructor fields only.
     */
    override fun toString(): String {
        return "CountriesResponseModel(" +
                "iso=$iso, " +
                "voiceAllowed=$voiceAllowed, " +
                "messagesAllowed=$messagesAllowed, " +
                "isAreasSupported=$isAreasSupported, " +
                "region=$region, " +
                "language=$language, " +
                "order=$order, " +
                "name=$name, " +
                "mmsAllowed=$mmsAllowed)"
    }


}
