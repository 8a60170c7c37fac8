/*
 * Holds one shared Gson instance and the header names that SecureInterceptor writes on each
 * request. The Gson instance is reachable as a static field and through the Companion accessor.
 */
package com.belrelix.second.phone.secondphone.io.api;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public class BaseApiManager {

    public static final @NotNull Gson GSON = new Gson();


    public static final class Companion {

        @NotNull
        public final Gson getGSON() {
            return GSON;
        }

        public Companion() {}

    }

    public static final @NotNull Companion Companion = new Companion();


    public static final @NotNull String HEADER_DATE_TITLE = "X-Date";
    public static final @NotNull String HEADER_HASH_TITLE = "X-Signature";
    public static final @NotNull String HEADER_AUTHORIZATION_TITLE = "Authorization";

}
