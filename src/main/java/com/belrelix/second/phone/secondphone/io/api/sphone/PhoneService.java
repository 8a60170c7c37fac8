/*
 * Declares Retrofit endpoints as RxJava Single calls, covering registration, login, plans,
 * receipts, settings, prices, FCM token, messages, contacts, calls, phones and countries.
 * registerBySubscription is the only call mapped to a model; every other call returns the raw body
 * as a String. Every path is built from Companion.VERSION_API.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone;

import com.belrelix.second.phone.secondphone.io.api.sphone.billing.CheckReceiptsRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactCreateRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactDeleteRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactEditRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.BodyDeleteChat;
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.MessageApi;
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentDeleteRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.RegisterRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.VerifyResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.AuthRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.LoginRequestModel;

import java.util.Map;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhoneService {

    /**
     * Holds int codes for in-app type and provider, and the API version, repeated below as
     * interface constants with the same values.
     */
    public static final class Companion {

        public static final int INAPP_TYPE_CONSUMABLES = 0;
        public static final int INAPP_TYPE_SUBSCRIPTIONS = 2;

        public static final int INAPP_PROVIDER_ANDROID = 1;
        public static final int INAPP_PROVIDER_SYSTEM = 2;

        public static final String VERSION_API = "v4";

        public static final Companion $$INSTANCE = new Companion();
    }

    public static final int INAPP_TYPE_CONSUMABLES = 0;
    public static final int INAPP_TYPE_SUBSCRIPTIONS = 2;

    public static final int INAPP_PROVIDER_ANDROID = 1;
    public static final int INAPP_PROVIDER_SYSTEM = 2;

    /**
     * URLs use Companion.VERSION_API, not this copy, so changing only this one moves no endpoint.
     */
    public static final String VERSION_API = "v4";

    public static final Companion INSTANCE = Companion.$$INSTANCE;


    @POST("api/" + Companion.VERSION_API + "/users/register")
    Single<VerifyResponseModel> registerBySubscription(@Body  RegisterRequest request);

    @POST("api/" + Companion.VERSION_API + "/users/login")
    Single<String> login(@Body LoginRequestModel requestModel);

    /**
     * type and provider are plain ints.
     */
    @GET("api/" + Companion.VERSION_API + "/tariff_plans")
    Single<String> getPlans(@Query("type") int type, @Query("provider") int provider);

    /**
     * Same method and path as verifyPurchase; only the body type differs, a typed request here and
     * a free map there.
     */
    @POST("api/" + Companion.VERSION_API + "/users/receipt")
    Single<String> checkReceipt(@Body CheckReceiptsRequest request);

    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL. Paths without it are appended to the base URL's path. The same applies to
     * getTariffPrices and getSubscriptionsByOrderId.
     */
    @GET("/api/" + Companion.VERSION_API + "/settings")
    Single<String> getSettings();

    @GET("/api/" + Companion.VERSION_API + "/prices")
    Single<String> getTariffPrices(@Query("country_from") String codeMy,
                                @Query("country_to") String countryTarget);

    @POST("api/" + Companion.VERSION_API + "/users/receipt")
    Single<String> verifyPurchase(@Body Map<String, ? extends Object> request);

    @GET("/api/" + Companion.VERSION_API + "/users/inapps")
    Single<String> getSubscriptionsByOrderId(@Query("original_transaction") String originTransaction);

    @PUT("api/" + Companion.VERSION_API + "/users/fcm")
    Single<String> updateFcmToken(@Body UpdateFcmRequestModel fcmRequestModel);

    @GET("api/" + Companion.VERSION_API + "/users/me")
    Single<String> getUserInfo();

    @GET("api/" + Companion.VERSION_API + "/messages")
    Single<String> getMessages(@Query("timestamp") long timestamp);

    @POST("api/" + Companion.VERSION_API + "/messages")
    Single<String> sendMessage(@Body MessageApi message);

    @HTTP(method = "DELETE", path = "api/" + Companion.VERSION_API + "/messages", hasBody = true)
    Single<String> deleteChat(@Body BodyDeleteChat body);

    @GET("api/" + Companion.VERSION_API + "/contacts")
    Single<String> getAllContacts();

    @POST("api/" + Companion.VERSION_API + "/contacts")
    Single<String> createContact(@Body ContactCreateRequestModel contact);

    /**
     * Same method and path as createContact; only the request model differs.
     */
    @POST("api/" + Companion.VERSION_API + "/contacts")
    Single<String> updateContact(@Body ContactEditRequestModel contact);

    @HTTP(method = "DELETE", path = "api/" + Companion.VERSION_API + "/contacts", hasBody = true)
    Single<String> deleteContacts(@Body ContactDeleteRequestModel contacts);

    /**
     * id fills the {id} segment, e.g. 7 gives api/v4/phones/7/access_token.
     */
    @GET("api/" + Companion.VERSION_API + "/phones/{id}/access_token")
    Single<String> getPhoneNumberAccessToken(@Path(value = "id") int id);

    @GET("api/" + Companion.VERSION_API + "/calls")
    Single<String> getAllRecents();

    /**
     * Same path as getAllRecents, plus a timestamp query parameter.
     */
    @GET("api/" + Companion.VERSION_API + "/calls")
    Single<String> getRecentsTimestampApi(@Query("timestamp") long date_from);

    @HTTP(method = "DELETE", path = "api/" + Companion.VERSION_API + "/calls", hasBody = true)
    Single<String> deleteRecents(@Body RecentDeleteRequestModel body);

    @HTTP(method = "DELETE", path = "api/" + Companion.VERSION_API + "/phones/{phoneId}", hasBody = true)
    Single<String> deletePhone(@Path("phoneId") int phoneId);

    @POST("api/" + Companion.VERSION_API + "/users/auth")
    Single<String> auth(@Body AuthRequestModel authRequestModel);

    @POST("api/" + Companion.VERSION_API + "/countries")
    Single<String> getCountries(@Body CountriesRequestModel countriesRequestModel);

}
