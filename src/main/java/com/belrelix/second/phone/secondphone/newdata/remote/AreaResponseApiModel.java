/*
 * Response entry pairing a code and a name with an array of area strings, read from the keys code,
 * name and areas.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AreaResponseApiModel {

    @SerializedName("code")
    public final String code;
    @SerializedName("name")
    public final String name;
    @SerializedName("areas")
    public final String[] areas;

    public AreaResponseApiModel(String code, String name, String[] areas) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(areas, "areas");
        this.code = code;
        this.name = name;
        // Stores the caller's array itself, and getAreas returns that same array, so a change made
        // through either side is seen by every holder.
        this.areas = areas;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final String[] getAreas() {
        return this.areas;
    }
}
