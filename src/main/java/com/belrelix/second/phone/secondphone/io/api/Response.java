/*
 * Wraps the outcome of an API call: the data constructor fills data, and the Throwable constructor
 * builds a failure. For a failure, the throwable's localized message goes into responseCode, not
 * an HTTP status. When the throwable is an HttpException, its error body is parsed with Gson into
 * an ErrorBody, which isNotCreditsEnough then inspects. Fields are public and are also reachable
 * through plain getters and setters.
 */
package com.belrelix.second.phone.secondphone.io.api;

import com.belrelix.second.phone.secondphone.util.CommonExtKt;

import com.google.gson.Gson;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

public final class Response<T> {

    public static final String TAG = Response.class.getName();

    public static final Companion Companion = new Companion();

    public T data;
    public String responseCode;
    public Throwable throwable;

    public ErrorBody errorBodyContent;
    /**
     * Returns null when there is no exception, response or error body, since Gson yields null for
     * a null string. It also returns null when reading or parsing fails, because every exception
     * is swallowed here.
     */
    private ErrorBody getErrorBody(HttpException throwable) {
        try {
            return new Gson().fromJson(throwable == null || throwable.response() == null || throwable.response().errorBody() == null
                    ? (String) null
                    : throwable.response().errorBody().string(), ErrorBody.class);
        } catch (Exception exception) { /* ignore*/ }
        return null;
    }

    public static final class Companion {

        public final String getTAG() {
            return Response.TAG;
        }

        public Companion() {}

    }

    public final T getData() {
        return data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final String getResponseCode() {
        return responseCode;
    }

    public final void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public final Throwable getThrowable() {
        return throwable;
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public final ErrorBody getErrorBodyContent() {
        return errorBodyContent;
    }

    public final void setErrorBodyContent(ErrorBody errorBodyContent) {
        this.errorBodyContent = errorBodyContent;
    }

    /**
     * True only when an error body was parsed and its code is 32, so a Response built from data
     * always gives false.
     */
    public final boolean isNotCreditsEnough() {
        return errorBodyContent != null && errorBodyContent.getCode() == 32;
    }

    /**
     * throwable must be non-null, since its message is read first.
     */
    public Response(Throwable throwable) {
        this.responseCode = throwable.getLocalizedMessage();
        this.throwable = throwable;

        // Only an HttpException can supply an error body here. Any other throwable leaves errorBodyContent
        // null.
        errorBodyContent = getErrorBody(throwable instanceof HttpException ? (HttpException) throwable : null);

        CommonExtKt.logd(this, throwable.toString());
    }

    /**
     * Leaves responseCode, throwable and errorBodyContent null.
     */
    public Response(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Error = " + responseCode +
                ", date = " + data;
    }

}
