/*
 * Wraps a Retrofit PhoneService in RxJava Singles that turn raw string bodies into parsed models
 * for sign-in, messages, contacts, recents, countries, settings, tariffs, billing and push-token
 * calls. The service is built lazily on first use, with an OkHttp client carrying three
 * interceptors and a base URL taken from the context, and every public method reaches it through
 * getPhoneService. Most methods attach a VerificationCode handler that gets a second, not yet
 * subscribed copy of the same call, then parse the body with the shared GSON from BaseApiManager.
 * Methods ending in onErrorReturn never emit an error and wrap the Throwable in Response instead;
 * the others let failures reach the subscriber. auth chains into login, signing the token it
 * receives with a key read through SharedPreferencesHelper.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone;

import unnamed.ApiSettingsKt;
import android.content.Context;

import com.belrelix.second.phone.secondphone.io.api.BaseApiManager;
import com.belrelix.second.phone.secondphone.io.api.InterceptorIOException;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.SecureInterceptor;
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.CheckReceiptsRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.PurchaseInfo;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactCreateRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactDeleteRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactEditRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.contacts.ContactRequestEditModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.BodyDeleteChat;
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.MessageApi;
import com.belrelix.second.phone.secondphone.io.api.sphone.messages.ResponseMessages;
import com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken.PhoneNumberAccessTokenResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.plans.PlansResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentDeleteRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.recents.RecentsResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.RegisterRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.VerifyResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.settings.SettingsResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.tariff.TariffResponseCommonObject;
import com.belrelix.second.phone.secondphone.io.api.sphone.tariff.TariffResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.VerificationCode;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.AuthRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.AuthResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.LoginRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.verification.model.LoginResponseModel;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;
import com.belrelix.second.phone.secondphone.util.SecurityUtilsKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.google.gson.reflect.TypeToken;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each request method builds a fresh Single on every call but shares the one lazily created
 * PhoneService, so calling a method twice sends two independent requests over the same OkHttp
 * client.
 */
public final class PhoneApiManager extends BaseApiManager {

    /**
     * Kotlin Lazy around the PhoneService; LazyKt.lazy with a single initializer uses synchronized
     * mode, so createPhoneService runs at most once even if several threads make the first call
     * together, and if it throws, the next access tries again.
     */
    public final Lazy phoneService$delegate;

    /**
     * Read by the interceptors, by the host lookup, by SharedPreferencesHelper and by every
     * VerificationCode handler, so it must stay usable for as long as this manager issues
     * requests.
     */
    public final Context context;

    /**
     * Initializer handed to LazyKt.lazy; it reaches createPhoneService through the outer instance,
     * so nothing network-related is built until getPhoneService is first called, by which time the
     * constructor has set context.
     */
    private final class PhoneServiceFactory extends Lambda<PhoneService> implements Function0<PhoneService> {
        public PhoneServiceFactory() {
            super(0);
        }

        @Override
        public final PhoneService invoke() {
            return PhoneApiManager.this.createPhoneService();
        }
    }

    private final PhoneService createPhoneService() {
        // The logger callback only checks that the message is non-null and drops it; with
        // Level.NONE set below, this interceptor produces no output.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor((message) -> {
            Intrinsics.checkParameterIsNotNull(message, "message");
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so
        // InterceptorIOException handles each call first, SecureInterceptor second and the logging
        // interceptor last; reordering these lines changes which one sees the other's effects.
        builder.addInterceptor(new InterceptorIOException(context));
        builder.addInterceptor(new SecureInterceptor(context));
        builder.addInterceptor(loggingInterceptor);
        // ScalarsConverterFactory is registered before Gson, and Retrofit uses the first converter
        // that accepts a type, so service methods declared to return String keep the raw body for
        // the GSON parsing done in each method here, while other types such as VerifyResponseModel
        // fall through to Gson. RxJava2CallAdapterFactory serves the Single return types. The base
        // URL comes from ApiSettingsKt.onApiHost given the context and a default host string.
        Object service = new Retrofit.Builder().baseUrl(ApiSettingsKt.onApiHost(context, "https://api.example:8443/")).client(builder.build()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addCallAdapterFactory(CoroutineCallAdapterFactory.create()).build().create(PhoneService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(PhoneService::class.java)");
        return (PhoneService) service;
    }


    /**
     * The first call runs createPhoneService through the delegate; later calls return the same
     * instance, so all methods share one OkHttp client and its connection pool.
     */
    private final PhoneService getPhoneService() {
        return (PhoneService) phoneService$delegate.getValue();
    }

    public PhoneApiManager(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // Only the delegate is created here; because the factory reads context when it runs,
        // context must be assigned first, which the previous line does.
        phoneService$delegate = LazyKt.lazy(new PhoneServiceFactory());
    }

    /**
     * Two-step sign-in: posts the auth request, signs the token it gets back and submits it
     * through login, emitting login's Response. The Single does not error, because the final
     * onErrorReturn wraps any failure, including one thrown while reading the key or signing.
     */
    public final Single<Response<LoginResponseModel>> auth(AuthRequestModel authRequestModel) {
        Intrinsics.checkParameterIsNotNull(authRequestModel, "authRequestModel");
        // The auth body arrives as a String and is parsed here with the shared GSON, not by a
        // Retrofit converter; no VerificationCode fallback is attached to this call.
        Single<Response<LoginResponseModel>> result = this.getPhoneService().auth(authRequestModel).map((s) -> {
            Intrinsics.checkParameterIsNotNull(s, "s");
            return BaseApiManager.Companion.getGSON().fromJson(s, AuthResponseModel.class);
        }).map((it) -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new Response<>(it);
        }).flatMap(new Function<Response<AuthResponseModel>, SingleSource<? extends Response<LoginResponseModel>>>() {
            @Override
            public final SingleSource<? extends Response<LoginResponseModel>> apply(Response<AuthResponseModel> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Object data = it.getData();
                // The token starts as an empty string, so when the parsed response has no data the
                // flatMap still calls login, sending the device id with an empty token.
                String s = "";
                if(data!=null)
                {
                    // The server's token is signed with the device's private key before logging in
                    PrivateKey privateRsaKey = SharedPreferencesHelper.Companion.getPrivateRsaKey(context);
                    AuthResponseModel data1 = it.getData();
                    if(data1!=null)
                    {
                        String data2 = data1.getData();
                        if(data2!=null)
                            s = data2;
                    }
                    // If no private key is stored, this check throws IllegalStateException inside
                    // flatMap; RxJava turns it into an error signal, which the onErrorReturn below
                    // wraps into a Response.
                    Intrinsics.checkExpressionValueIsNotNull(privateRsaKey, "privateKey");
                    s = SecurityUtilsKt.transformTokenSignature(s, privateRsaKey);
                }
                else if(it.getResponseCode()!=null)
                {
                    it.getResponseCode();
                }
                // login already turns its own failures into a Response, so errors from the second
                // request reach the caller as a normal emission carrying the throwable, not
                // through the onErrorReturn below, which covers only the auth request, its parsing
                // and the signing step.
                return login(obtainLoginRequestModel(s));
            }
        }).onErrorReturn(new Function<Throwable, Response<LoginResponseModel>>() {
            @Override
            public final Response<LoginResponseModel> apply(Throwable t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                return new Response<>(t);
            }

        });
        // RxJava operators return non-null Singles, so this check, like the matching ones in the
        // other methods, only guards the declared non-null return type and uses the Kotlin
        // expression text as its message.
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.auth(authRe\u2026turn { t -> Response(t) }");
        return result;
    }

    /**
     * Posts the login request without a VerificationCode fallback; the String body is parsed into
     * LoginResponseModel and wrapped, and any network, HTTP or parse failure becomes Response(t).
     * auth reuses this chain for its second step.
     */
    public final Single<Response<LoginResponseModel>> login(LoginRequestModel loginRequestModel) {
        Intrinsics.checkParameterIsNotNull(loginRequestModel, "loginRequestModel");
        Single<Response<LoginResponseModel>> result = this.getPhoneService()
                .login(loginRequestModel)
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    // Gson returns null for an empty body, and RxJava 2 rejects a null from map
                    // with a NullPointerException, which then reaches onErrorReturn and is
                    // returned as a failed Response rather than an empty one.
                    return BaseApiManager.Companion.getGSON().fromJson(s, LoginResponseModel.class);
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.login(login\u2026turn { t -> Response(t) }");
        return result;
    }

    /**
     * Pairs the device id stored through SharedPreferencesHelper with the given token; auth is the
     * only caller, passing the signed token or an empty string.
     */
    private final LoginRequestModel obtainLoginRequestModel(String token) {
        SharedPreferencesHelper.Companion companion = SharedPreferencesHelper.Companion;
        return new LoginRequestModel(companion.getDeviceId(context), token);
    }

    public final Single<Response<MessageApi>> sendMessage(MessageApi bodyRequest) {
        Intrinsics.checkParameterIsNotNull(bodyRequest, "bodyRequest");
        // The second sendMessage call given to VerificationCode is only assembled here: Retrofit's
        // RxJava Singles send nothing until subscribed, so a repeat request goes out only if the
        // handler subscribes to it after the first attempt fails. The same pattern recurs in every
        // method below that has a fallback.
        Single<Response<MessageApi>> result = this.getPhoneService()
                .sendMessage(bodyRequest)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().sendMessage(bodyRequest)))
                .map((it) -> {
                    // The reply is parsed into MessageApi, the same type as the request body, and
                    // then wrapped in Response like the other calls.
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return BaseApiManager.Companion.getGSON().fromJson(it, MessageApi.class);
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.sendMessage\u2026orReturn { Response(it) }");
        return result;
    }

    /**
     * Fetches messages for one phone id; the fallback gets its own getMessages call for the same
     * id, and the parsed ResponseMessages or the failure is wrapped in Response.
     */
    public final Single<Response<ResponseMessages>> getMessages(long phoneId) {
        Single<Response<ResponseMessages>> result = this.getPhoneService()
                .getMessages(phoneId)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getMessages(phoneId)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return BaseApiManager.Companion.getGSON().fromJson(it, ResponseMessages.class);
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getMessages\u2026orReturn { Response(it) }");
        return result;
    }

    public final Single<Response<String>> deleteChat(BodyDeleteChat bodyDeleteChat) {
        Intrinsics.checkParameterIsNotNull(bodyDeleteChat, "bodyDeleteChat");
        // The body is not parsed: callers receive the server's text as-is inside Response, and any
        // error, including one the fallback passes on, becomes Response(t).
        Single<Response<String>> result = this.getPhoneService().deleteChat(bodyDeleteChat)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().deleteChat(bodyDeleteChat)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                }).onErrorReturn((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.deleteChat(\u2026orReturn { Response(it) }");
        return result;
    }


    /**
     * Parses the body as a JSON array of contacts; an empty body leads to a null from fromJson,
     * which map rejects, so the caller gets a failed Response rather than an empty collection.
     */
    public final Single<Response<Collection<ContactRequestEditModel>>> getAllContacts() {
        Single<Response<Collection<ContactRequestEditModel>>> result = this.getPhoneService()
                .getAllContacts()
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getAllContacts()))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    // An anonymous TypeToken subclass keeps the generic element type at runtime so
                    // Gson builds ContactRequestEditModel objects instead of maps; for a
                    // Collection target Gson creates an ArrayList.
                    Type type = (new TypeToken<Collection<? extends ContactRequestEditModel>>() {
                    }).getType();
                    Collection<ContactRequestEditModel> it = (Collection<ContactRequestEditModel>) BaseApiManager.Companion.getGSON().fromJson(s, type);
                    return it;
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getAllConta\u2026turn { t -> Response(t) }");
        return result;
    }

    /**
     * Same parse-and-wrap chain as getRecentsTimestampApi but without an argument; both yield
     * RecentsResponseModel.
     */
    public final Single<Response<RecentsResponseModel>> getAllRecents() {
        Single<Response<RecentsResponseModel>> result = this.getPhoneService()
                .getAllRecents()
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getAllRecents()))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    return BaseApiManager.Companion.getGSON().fromJson(s, RecentsResponseModel.class);
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getAllRecen\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<String>> deleteContacts(ContactDeleteRequestModel contactDeleteRequestModel) {
        Intrinsics.checkParameterIsNotNull(contactDeleteRequestModel, "contactDeleteRequestModel");
        // Like deleteChat, the response text is wrapped without parsing, so a failure shows up
        // only as Response(t) from a network, HTTP or fallback error.
        Single<Response<String>> result = this.getPhoneService()
                .deleteContacts(contactDeleteRequestModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().deleteContacts(contactDeleteRequestModel)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.deleteConta\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<String>> deleteRecents(RecentDeleteRequestModel recentDeleteRequestModel) {
        Intrinsics.checkParameterIsNotNull(recentDeleteRequestModel, "recentDeleteRequestModel");
        // Forwards the delete model unchanged, attaches the usual fallback with a second copy of
        // the same call, and wraps the raw response text.
        Single<Response<String>> result = this.getPhoneService()
                .deleteRecents(recentDeleteRequestModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().deleteRecents(recentDeleteRequestModel)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.deleteRecen\u2026turn { t -> Response(t) }");
        return result;
    }


    public final Single<Response<Collection<CountriesResponseModel>>> getCountries(CountriesRequestModel countriesRequestModel) {
        Intrinsics.checkParameterIsNotNull(countriesRequestModel, "countriesRequestModel");
        // The countries request model is sent as given; the reply is read as a JSON array through
        // the TypeToken below, so a body that is an object rather than an array fails in Gson and
        // ends as Response(t).
        Single<Response<Collection<CountriesResponseModel>>> result = this.getPhoneService()
                .getCountries(countriesRequestModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getCountries(countriesRequestModel)))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    Type type = (new TypeToken<Collection<? extends CountriesResponseModel>>() {
                    }).getType();
                    Collection<CountriesResponseModel> it = (Collection<CountriesResponseModel>) BaseApiManager.Companion.getGSON().fromJson(s, type);
                    return it;
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getCountrie\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<String>> deletePhone(int models) {
        // The int argument goes to the service unchanged; the response text is wrapped without
        // parsing.
        Single<Response<String>> result = getPhoneService()
                .deletePhone(models)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().deletePhone(models)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.deletePhone\u2026turn { t -> Response(t) }");
        return result;
    }


    public final Single<Response<SettingsResponseModel>> getSettings() {
        // Reads the settings object from the string body and wraps it; like the other wrapped
        // calls, the caller checks the Response for data or a throwable instead of handling an
        // error signal.
        Single<Response<SettingsResponseModel>> result = this.getPhoneService().getSettings().onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getSettings())).map((s) -> {
            Intrinsics.checkParameterIsNotNull(s, "s");
            return BaseApiManager.Companion.getGSON().fromJson(s, SettingsResponseModel.class);
        }).map((it) -> {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new Response<>(it);
        }).onErrorReturn((t) -> {
            Intrinsics.checkParameterIsNotNull(t, "t");
            return new Response<>(t);
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getSettings\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<TariffResponseCommonObject> getTariffPrices(String countryFrom, String countryTo) {
        Intrinsics.checkParameterIsNotNull(countryFrom, "countryFrom");
        Intrinsics.checkParameterIsNotNull(countryTo, "countryTo");
        // Unlike most methods here there is no onErrorReturn, so a failed request, a failure
        // passed on by VerificationCode or a JSON parse error reaches the subscriber as an error;
        // a successful list is wrapped in TariffResponseCommonObject instead of Response.
        Single<TariffResponseCommonObject> result = this.getPhoneService()
                .getTariffPrices(countryFrom, countryTo)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getTariffPrices(countryFrom, countryTo)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // The TypeToken names List, so Gson builds an ArrayList of TariffResponseModel
                    // that the cast below accepts.
                    Type type = ((new TypeToken<List<? extends TariffResponseModel>>() {
                    }).getType());
                    List<TariffResponseModel> it1 = ((List<TariffResponseModel>) BaseApiManager.Companion.getGSON()
                            .fromJson(it, type));
                    return it1;
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new TariffResponseCommonObject(it);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getTariffPr\u2026esponseCommonObject(it) }");
        return result;
    }

    public final Single<Response<List<Integer>>> updateContact(ContactEditRequestModel contactRequestEditModel) {
        Intrinsics.checkParameterIsNotNull(contactRequestEditModel, "contactRequestEditModel");
        // The body is not parsed as JSON; the first map turns the raw text into a list of
        // character codes before wrapping.
        Single<Response<List<Integer>>> result = this.getPhoneService()
                .updateContact(contactRequestEditModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().updateContact(contactRequestEditModel)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Each character of the response becomes its char code
                    ArrayList<Integer> newArrayList = new ArrayList<>(it.length());

                    // Example: a body of [1] gives 91, 49, 93, the codes of '[', '1' and ']'; an
                    // empty body gives an empty list rather than an error.
                    for (int i = 0; i < it.length(); ++i) {
                        // charAt returns a char that widens to int and is then boxed by add, so
                        // every value lies between 0 and 65535.
                        int index = it.charAt(i);
                        newArrayList.add(index);
                    }

                    List<Integer> data = newArrayList;
                    return data;
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.updateConta\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<List<String>> checkReceipt(CheckReceiptsRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Errors are not wrapped: the subscriber receives the list of strings parsed from the
        // body, or an error from the request, the VerificationCode fallback or the parse.
        Single<List<String>> result = this.getPhoneService().checkReceipt(request)
                .onErrorResumeNext(new VerificationCode(context, this,
                        getPhoneService().checkReceipt(request)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Type type = ((new TypeToken<List<? extends String>>() {
                    }).getType());
                    List<String> it1 = ((List<String>) BaseApiManager.Companion.getGSON()
                            .fromJson(it, type));
                    return it1;
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.checkReceip\u2026ist<String>>() {}.type) }");
        return result;
    }

    public final Single<Response<Collection<Integer>>> createContact(ContactCreateRequestModel contactRequestModel) {
        Intrinsics.checkParameterIsNotNull(contactRequestModel, "contactRequestModel");
        // The reply is read as a JSON array of integers and wrapped; any failure becomes
        // Response(t).
        Single<Response<Collection<Integer>>> result = this.getPhoneService()
                .createContact(contactRequestModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().createContact(contactRequestModel)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Gson reads each element as an Integer because of the element type in the
                    // token; a fractional or out-of-range number makes Gson throw, and
                    // onErrorReturn wraps that.
                    Type type = (new TypeToken<Collection<? extends Integer>>() {
                    }).getType();
                    Collection<Integer> t = (Collection<Integer>) BaseApiManager.Companion.getGSON().fromJson(it, type);
                    return t;
                }).map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.createConta\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<VerifyResponseModel> registerBySubscription(RegisterRequest registerRequestModelReceipt) {
        Intrinsics.checkParameterIsNotNull(registerRequestModelReceipt, "registerRequestModelReceipt");
        // Returns the service Single directly: the Gson converter builds VerifyResponseModel, no
        // VerificationCode fallback is attached, and errors pass straight to the subscriber.
        return getPhoneService().registerBySubscription(registerRequestModelReceipt);
    }

    public final Single<List<PlansResponseModel>> getPurchases() {
        // Requests plans with the arguments 0 and 1; getSubscriptions makes the same call with 2
        // and 1 and parses the result the same way. Neither wraps errors, so failures reach the
        // subscriber.
        Single<List<PlansResponseModel>> result = this.getPhoneService()
                .getPlans(0, 1)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getPlans(0, 1)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // The token names Collection while the result is cast to List; Gson builds an
                    // ArrayList for a Collection type, so the cast holds.
                    Type type = ((new TypeToken<Collection<? extends PlansResponseModel>>() {
                    }).getType());
                    List<PlansResponseModel> it1 = ((List<PlansResponseModel>) BaseApiManager.Companion.getGSON()
                            .fromJson(it, type));
                    return it1;
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getPlans(Ph\u2026ponseModel>>() {}.type) }");
        return result;
    }


    public final Single<List<PurchaseInfo>> getSubscriptionsByOrderId(String orderId) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        // Looks up purchase records for one order id, and the fallback gets a call for the same
        // id; the parsed list comes back unwrapped, so failures reach the subscriber as errors.
        Single<List<PurchaseInfo>> result = getPhoneService().getSubscriptionsByOrderId(orderId)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getSubscriptionsByOrderId(orderId)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Type type = ((new TypeToken<List<? extends PurchaseInfo>>() {
                    }).getType());
                    List<PurchaseInfo> it1 = ((List<PurchaseInfo>) BaseApiManager.Companion.getGSON()
                            .fromJson(it, type));
                    return it1;
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getSubscrip\u2026rchaseInfo>>() {}.type) }");
        return result;
    }

    public final Single<List<PlansResponseModel>> getSubscriptions() {
        // Differs from getPurchases only in the first getPlans argument; the parsing, the
        // unwrapped result and the error behaviour are the same.
        Single<List<PlansResponseModel>> result = this.getPhoneService()
                .getPlans(2, 1)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getPlans(2, 1)))
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Type type = ((new TypeToken<Collection<? extends PlansResponseModel>>() {
                    }).getType());
                    List<PlansResponseModel> it1 = ((List<PlansResponseModel>) BaseApiManager.Companion.getGSON()
                            .fromJson(it, type));
                    return it1;
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getPlans(Ph\u2026ponseModel>>() {}.type) }");
        return result;
    }

    public final Single<Response<UserInfoResponseModel>> getUserInfo() {
        // Parses the body into UserInfoResponseModel; the explicit cast matches the type fromJson
        // already returns for a Class argument.
        Single<Response<UserInfoResponseModel>> result = getPhoneService()
                .getUserInfo()
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getUserInfo()))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    return (UserInfoResponseModel) BaseApiManager.Companion.getGSON().fromJson(s, UserInfoResponseModel.class);
                })
                .map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getUserInfo\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<RecentsResponseModel>> getRecentsTimestampApi(long models) {
        // Passes the long argument to the service unchanged and parses the reply into the same
        // RecentsResponseModel as getAllRecents, so both results can be handled by the same code.
        Single<Response<RecentsResponseModel>> result = getPhoneService()
                .getRecentsTimestampApi(models)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getRecentsTimestampApi(models)))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    return BaseApiManager.Companion.getGSON().fromJson(s, RecentsResponseModel.class);
                }).map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getRecentsT\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<PhoneNumberAccessTokenResponseModel>> getPhoneNumberAccessToken(int numberId) {
        // The numberId goes to the service unchanged; the parsed token model or the failure is
        // wrapped in Response.
        Single<Response<PhoneNumberAccessTokenResponseModel>> result = getPhoneService()
                .getPhoneNumberAccessToken(numberId)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().getPhoneNumberAccessToken(numberId)))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    return BaseApiManager.Companion.getGSON().fromJson(s, PhoneNumberAccessTokenResponseModel.class);
                }).map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                })
                .onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.getPhoneNum\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<Response<UpdateFcmResponseModel>> updateFcmLogin(UpdateFcmRequestModel fcmRequestModel) {
        Intrinsics.checkParameterIsNotNull(fcmRequestModel, "fcmRequestModel");
        // Calls the service's updateFcmToken with the request model unchanged; the result is
        // parsed into UpdateFcmResponseModel and wrapped, with failures as Response(t).
        Single<Response<UpdateFcmResponseModel>> result = this.getPhoneService()
                .updateFcmToken(fcmRequestModel)
                .onErrorResumeNext(new VerificationCode(context, this, getPhoneService().updateFcmToken(fcmRequestModel)))
                .map((s) -> {
                    Intrinsics.checkParameterIsNotNull(s, "s");
                    return BaseApiManager.Companion.getGSON().fromJson(s, UpdateFcmResponseModel.class);
                }).map((it) -> {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return new Response<>(it);
                }).onErrorReturn((t) -> {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    return new Response<>(t);
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.updateFcmTo\u2026turn { t -> Response(t) }");
        return result;
    }

    public final Single<String> verifyPurchase(Map<String, ? extends Object> param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        // The only step added to the service call is the VerificationCode fallback: the parameter
        // map is forwarded unchanged, the body is emitted as the raw String, and errors are left
        // to the subscriber.
        Single<String> result = getPhoneService().verifyPurchase(param).onErrorResumeNext(new VerificationCode(this.context, this, this.getPhoneService().verifyPurchase(param)));
        Intrinsics.checkExpressionValueIsNotNull(result, "phoneService.verifyPurch\u2026e.verifyPurchase(param)))");
        return result;
    }
}
