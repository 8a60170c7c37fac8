/*
 * Converts banner product data between JSON text and InjectData. fromJson walks the subscriptions
 * and inapps objects with org.json, decodes each entry through kotlinx.serialization into
 * BannerOptionData, and picks a trial or basic option. toJson goes the other way, keying each
 * option by product id. The configured Json instance serves both directions, and since the mapper
 * is stateless, parceling only writes and reads back one int.
 */
package com.sollebex.lib.banner.data.injectdata

import android.os.Parcel
import android.os.Parcelable
import com.sollebex.lib.banner.data.model.BannerOptionData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import unnamed.InjectData
import unnamed.ProductOption
import unnamed.ProductOption.BasicProductOption
import unnamed.ProductOption.TrialProductOption

internal class WebViewInjectDataMapperImpl : WebViewInjectDataMapper<InjectData, InjectData> {

    /**
     * Lenient parsing that drops unknown keys; every BannerOptionData field is nullable, so absent
     * fields decode to null.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    override fun fromJson(json: String): InjectData {
        // Invalid JSON text makes the JSONObject constructor throw JSONException, which is not
        // caught here.
        val obj = JSONObject(json)
        val subscriptions = obj.parseOptions(key = "subscriptions")
        val inApps = obj.parseOptions(key = "inapps")

        return InjectData(
            subscriptions = subscriptions,
            inApps = inApps
        )
    }

    /**
     * Empty groups are left out, and fromJson turns a missing group back into an empty list, so a
     * round trip keeps both lists.
     */
    override fun toJson(data: InjectData): String {
        val payload = mutableMapOf<String, JsonElement>()

        val inApps = data.inApps
        val subscriptions = data.subscriptions

        if (inApps.isNotEmpty()) {
            payload["inapps"] = inApps.toJsonObject()
        }

        if (subscriptions.isNotEmpty()) {
            payload["subscriptions"] = subscriptions.toJsonObject()
        }

        return JsonObject(content = payload).toString()
    }

    private fun JSONObject.parseOptions(key: String): List<ProductOption> {
        // A missing key, or a value that is not an object, yields an empty list.
        val optionsGroup = optJSONObject(key)
        return if (optionsGroup != null) {
            val keys = optionsGroup.keys()
            val result: MutableList<ProductOption> = mutableListOf()
            while (keys.hasNext()) {
                val optionId = keys.next()
                // Each key is a product id and its value must be an object, or getJSONObject
                // throws; for example sub_1 mapped to an object with duration 1 and price 1.99
                // becomes a BasicProductOption with id sub_1, duration 1, price 1.99 and the other
                // fields null.
                val optionJson = optionsGroup.getJSONObject(optionId).toString()
                val optionData = json.decodeFromString<BannerOptionData>(optionJson)
                // Only the presence of trial_available selects a trial option, so trial_available
                // false still produces a TrialProductOption.
                val option = if (optionData.trialAvailable != null) {
                    TrialProductOption(
                        productId = optionId,
                        duration = optionData.duration,
                        durationType = optionData.durationType,
                        price = optionData.price,
                        ratedPrice = optionData.ratedPrice,
                        durationRate = optionData.durationRate,
                        trialAvailable = optionData.trialAvailable,
                        trialDuration = optionData.trialDuration,
                        trialDurationType = optionData.trialDurationType
                    )
                } else {
                    BasicProductOption(
                        optionId,
                        optionData.duration,
                        optionData.durationType,
                        optionData.price,
                        optionData.ratedPrice,
                        optionData.durationRate
                    )
                }
                result.add(option)
            }
            result
        } else {
            emptyList()
        }
    }

    /**
     * Builds one object keyed by productId, where a repeated productId overwrites the earlier
     * entry. Null fields are omitted because this Json keeps the default of not encoding default
     * values.
     */
    private fun List<ProductOption>.toJsonObject() = buildJsonObject {
        forEach { option ->
            put(
                option.productId,
                json.encodeToJsonElement(
                    when (option) {
                        is BasicProductOption -> BannerOptionData(
                            duration = option.duration,
                            durationType = option.durationType,
                            price = option.price,
                            ratedPrice = option.ratedPrice,
                            durationRate = option.durationRate
                        )

                        is TrialProductOption -> BannerOptionData(
                            duration = option.duration,
                            durationType = option.durationType,
                            price = option.price,
                            ratedPrice = option.ratedPrice,
                            durationRate = option.durationRate,
                            trialAvailable = option.trialAvailable,
                            trialDuration = option.trialDuration,
                            trialDurationType = option.trialDurationType
                        )
                    }
                )
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only a marker int is written, and createFromParcel must read it back to keep the parcel
     * aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<WebViewInjectDataMapperImpl> = object : Parcelable.Creator<WebViewInjectDataMapperImpl> {
            override fun createFromParcel(parcel: Parcel): WebViewInjectDataMapperImpl {
                parcel.readInt()

                return WebViewInjectDataMapperImpl()
            }

            override fun newArray(size: Int): Array<WebViewInjectDataMapperImpl?> = arrayOfNulls(size)
        }
    }
}
