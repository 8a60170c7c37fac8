/*
 * Recovers from errors of a Single of String. When the error is an HTTP 401, it re-authenticates
 * with the device id stored in shared preferences, saves the returned token and hands back a
 * prepared Single to retry. The auth call blocks the current thread until it answers. An error
 * body code of 14 becomes a ReregisterException, and every other failure re-emits the original
 * error.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.verification;

import android.content.Context;

import com.belrelix.second.phone.secondphone.io.api.ErrorBody;
import com.belrelix.second.phone.secondphone.io.api.ReregisterException;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.AuthRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.LoginResponseModel;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import java.net.HttpURLConnection;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each upstream error to a replacement SingleSource.
 */
public final class VerificationCode implements Function<Throwable, SingleSource<String>> {
    public final Context context;
    public final PhoneApiManager phoneApiManager;
    /**
     * Returned unchanged as the retry source once a new token is saved; this class never
     * subscribes to it.
     */
    public final Single<String> funcReturn;

    public VerificationCode(Context context, PhoneApiManager phoneApiManager, Single<String> funcReturn) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(phoneApiManager, "phoneApiManager");
        Intrinsics.checkParameterIsNotNull(funcReturn, "funcReturn");
        this.context = context;
        this.phoneApiManager = phoneApiManager;
        this.funcReturn = funcReturn;
    }

    /**
     * On an unauthorized error, re-authenticates the device, stores the new token and
     * retries with {@code funcReturn}; otherwise passes the error on.
     *
     * @param throwable the error
     * @return the retry source or an error
     */
    @Override
    public Single<String> apply(Throwable throwable) {
        Throwable it = throwable;
        Intrinsics.checkParameterIsNotNull(throwable, "it");

        if ((it instanceof HttpException) && ((HttpException)it).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // blockingGet waits on the calling thread for the auth response.
            Response<LoginResponseModel> response = this.phoneApiManager.auth(this.obtainAuthRequestModel()).blockingGet();

            ErrorBody errorContent = (ErrorBody)response.getErrorBodyContent();
            // Code 14 is checked before the data, so it decides the result even when data is also
            // present.
            if (errorContent != null && errorContent.getCode() == 14) {
                Single<String> r_ = Single.error((Throwable)(ReregisterException)(new ReregisterException()));
                Intrinsics.checkExpressionValueIsNotNull(r_, "Single.error(ReregisterException())");
                return r_;
            } else if (response.getData() != null) {
                LoginResponseModel data = (LoginResponseModel)response.getData();
                String mapped = data != null ? data.getToken() : null;
                // The token is passed to saveUserToken without a null check.
                SharedPreferencesHelper.Companion.saveUserToken(this.context, mapped);
                return this.funcReturn;
            }
        }

        {
            // Reached for non-HTTP errors, for other status codes, and for 401s whose re-auth
            // returned neither code 14 nor data.
            Single<String> r_ = Single.error(it);
            Intrinsics.checkExpressionValueIsNotNull(r_, "Single.error(it)");
            return r_;
        }
    }

    /**
     * Builds the auth body from the device id kept in shared preferences.
     */
    private final AuthRequestModel obtainAuthRequestModel() {
        return new AuthRequestModel(SharedPreferencesHelper.Companion.getDeviceId(this.context));
    }

    public final Context getContext() {
        return this.context;
    }
}
