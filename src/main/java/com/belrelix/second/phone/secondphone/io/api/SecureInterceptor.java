/*
 * OkHttp interceptor that signs each outgoing request. It passes the current UTC time, the method,
 * the encoded path and query, the body text and the stored token to getRegisterHashHeader, and
 * adds the result as X-Signature. The same time string goes out as X-Date. It also sets User-Agent
 * from a string resource and the device's Android release, and sends the stored device id as uuid.
 * When a token is stored, it adds an Authorization header. Token and device id are read from
 * preferences on every call, so changes apply from the next request.
 */
package com.belrelix.second.phone.secondphone.io.api;

import android.content.Context;
import android.os.Build;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.util.SecurityUtilsKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecureInterceptor implements Interceptor {

    @NotNull
    private final Context context;

    @Nullable
    private String bodyToString(@Nullable final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return null;
        }
    }

    @NotNull
    private String getUserAgentHeaderValue() {
        final String title = context.getString(R.string.user_agent_title);
        // strip leading and trailing spaces of the title
        int start = 0;
        int end = title.length() - 1;
        while (start <= end && title.charAt(start) == ' ') {
            start++;
        }
        // For an empty or all-space title, start passes end and the prefix is empty: "   " leaves
        // start 3 and end 2, so substring(3, 3) is "".
        while (end >= start && title.charAt(end) == ' ') {
            end--;
        }
        // Only ' ' is stripped, so tabs stay. Example: "  App " becomes "App/1.8
        // (com.belrelix.second.phone; Android 14)".
        return title.substring(start, end + 1)
                + "/1.8 (com.belrelix.second.phone; Android "
                + Build.VERSION.RELEASE
                + ")";
    }

    @Override
    public Response intercept(@NotNull final Chain chain) throws IOException {
        final Request originalRequest = chain.request();

        // Read once, so the X-Date header and the signed value are the same string.
        final String dateHeader = SecurityUtilsKt.getCurrentUTCTimeFormat();
        // A path /api/v4/messages with query timestamp=5 gives "/api/v4/messages?timestamp=5".
        // With no query, nothing is appended, not even "?".
        final String endPoint = originalRequest.url().encodedPath()
                + (originalRequest.url().encodedQuery() != null ? ("?" + originalRequest.url().encodedQuery()) : "");
        String accessToken = SharedPreferencesHelper.Companion.getUserToken(context);
        // The prefix is added before hashing, so the signature covers the exact Authorization
        // value sent. With no stored token, null goes into the hash and no Authorization header is
        // added.
        accessToken = accessToken != null ? ("Bearer " + accessToken) : null;
        final String body = bodyToString(originalRequest.body());
        final String hashHeader = SecurityUtilsKt.getRegisterHashHeader(
                dateHeader,
                originalRequest.method(),
                endPoint,
                body != null ? body : "",
                accessToken);
        final String phoneDeviceId = SharedPreferencesHelper.Companion.getDeviceId(context);


        // addHeader appends, so any same-named header already on the request stays beside these.
        final Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader(BaseApiManager.HEADER_DATE_TITLE, dateHeader);
        builder.addHeader(BaseApiManager.HEADER_HASH_TITLE, hashHeader);
        builder.addHeader("User-Agent", getUserAgentHeaderValue());
        builder.addHeader("uuid", phoneDeviceId);
        if (accessToken != null) {
            builder.addHeader(BaseApiManager.HEADER_AUTHORIZATION_TITLE, accessToken);
        }

        return chain.proceed(builder.build());
    }

    public SecureInterceptor(@NotNull Context context) {
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }
}
