/*
 * Read-only description of one country from an API response: a code read from iso2, a name, a
 * language, an integer order and region, and four flags for voice, messages, areas and MMS. Each
 * JSON key is set explicitly, so Java field names differ from keys in several places. The
 * constructor null-checks only the three strings.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CountryResponseApiModel {

    @SerializedName("iso2")
    public final String iso;
    @SerializedName("voice_allowed")
    public final boolean voiceAllowed;
    @SerializedName("messages_allowed")
    public final boolean messagesAllowed;
    /**
     * Unlike the other three flags, this one is exposed as isAreasSupported() rather than through
     * a get-prefixed getter.
     */
    @SerializedName("is_areas_supported")
    public final boolean isAreasSupported;
    @SerializedName("region")
    public final int region;
    @SerializedName("language")
    public final String language;
    @SerializedName("order")
    public final int order;
    @SerializedName("name")
    public final String name;
    /**
     * Read from is_mms_supported but stored as mmsAllowed and read with getMmsAllowed, so a search
     * for the key will not find the getter name.
     */
    @SerializedName("is_mms_supported")
    public final boolean mmsAllowed;

    public CountryResponseApiModel(String iso, boolean voiceAllowed, boolean messagesAllowed, boolean isAreasSupported, int region, String language, int order, String name, boolean mmsAllowed) {
        Intrinsics.checkParameterIsNotNull(iso, "iso");
        Intrinsics.checkParameterIsNotNull(language, "language");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.iso = iso;
        this.voiceAllowed = voiceAllowed;
        this.messagesAllowed = messagesAllowed;
        this.isAreasSupported = isAreasSupported;
        this.region = region;
        this.language = language;
        this.order = order;
        this.name = name;
        this.mmsAllowed = mmsAllowed;
    }

    public final String getIso() {
        return this.iso;
    }


    public final boolean isAreasSupported() {
        return this.isAreasSupported;
    }

    public final int getRegion() {
        return this.region;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getMmsAllowed() {
        return this.mmsAllowed;
    }

    public final boolean getVoiceAllowed() {
        return this.voiceAllowed;
    }

    public final boolean getMessagesAllowed() {
        return this.messagesAllowed;
    }
}
