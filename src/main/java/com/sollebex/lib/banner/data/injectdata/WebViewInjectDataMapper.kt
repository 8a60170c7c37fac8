/*
 * Contract for converting InjectData to and from JSON text, passable in a Parcel.
 */
package com.sollebex.lib.banner.data.injectdata

import android.os.Parcelable
import unnamed.InjectData

interface WebViewInjectDataMapper<T, V> : Parcelable {
    fun fromJson(json: String): InjectData
    fun toJson(data: InjectData): String
}
