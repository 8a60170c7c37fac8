/*
 * Serves account and phone data by combining local tables, shared preferences and two network API
 * managers. Simple reads pass straight through to the DAOs. getUserInfo fetches the user from the
 * server and writes the account row. It then merges the server's phone list into the phone table
 * and selects the first phone if none is selected. registerBySubscription builds a request from
 * purchases, a device id, a freshly generated RSA public key and the country code, stores the
 * returned auth token, and then runs getUserInfo. The token must therefore be saved before that
 * last call.
 */
package com.belrelix.second.phone.secondphone.io.repositories;

import android.content.Context;

import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.country.CountryApiManager;
import com.belrelix.second.phone.secondphone.io.api.country.ModelDeviceCountry;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.billing.PurchaseRecord;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.fcm.UpdateFcmResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken.PhoneNumberAccessTokenResponseModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.ProductRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.RegisterRequest;
import com.belrelix.second.phone.secondphone.io.api.sphone.register.VerifyResponseModel;
import com.belrelix.second.phone.secondphone.io.db.account.AccountDao;
import com.belrelix.second.phone.secondphone.io.db.account.AccountDbModel;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDao;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel;
import com.belrelix.second.phone.secondphone.newdomain.PhoneListsMergerKt;
import com.belrelix.second.phone.secondphone.util.JavaSecurityClass;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Класс AccountRepository предоставляет доступ
 * к данным: локальные (SharedPreferences и БД),
 * а также из сети (запросы в api).
 */
public final class AccountRepository {

    /**
     * Static holder whose only member returns TAG.
     */
    public static final Companion Companion = new Companion();

    /**
     * Fully qualified class name, exposed through Companion.getTAG().
     */
    public static final String TAG = AccountRepository.class.getName();

    /**
     * Used to read and write shared preferences (device id, auth token, private key) and passed
     * into the phone-list sync.
     */
    public final Context context;

    public final PhoneDao phoneDao;
    public final AccountDao accountDao;
    public final PhoneApiManager phoneApiManager;
    public final CountryApiManager countryApiManager;

    public AccountRepository(Context context,
                             PhoneDao phoneDao,
                             AccountDao accountDao,
                             PhoneApiManager phoneApiManager,
                             CountryApiManager countryApiManager) {
        this.context = context;
        this.phoneDao = phoneDao;
        this.accountDao = accountDao;
        this.phoneApiManager = phoneApiManager;
        this.countryApiManager = countryApiManager;
    }

    /**
     * @return информация о пользователе по текущему токену (из базы данных)
     */
    public final Flowable<AccountDbModel> observeAccountInfo() {
        // Empty lists are skipped, so while the account table is empty this stream emits nothing
        // and emits the account once it is stored.
        return accountDao.getAccount()
                .filter(new Predicate<List<AccountDbModel>>() {
                    @Override
                    public boolean test(List<AccountDbModel> list) {
                        return !list.isEmpty();
                    }
                })
                .map(new Function<List<AccountDbModel>, AccountDbModel>() {
                    @Override
                    public AccountDbModel apply(List<AccountDbModel> list) {
                        return CollectionsKt.first(list); // Берётся первый аккаунт из списка
                    }
                });
    }

    // Информация по текущему аккаунту
    public final Object getAccountSuspendData(Continuation<? super List<AccountDbModel>> continuation) {
        // Coroutine-style call: the continuation is forwarded and whatever the DAO returns, a
        // result or a suspension marker, is handed back untouched.
        return accountDao.getAccountSuspendData(continuation);
    }

    /**
     * @return информация о пользователе по текущему токену (из облака)
     */
    public final Single<Response<UserInfoResponseModel>> getUserInfo() {
        // Both map steps below call the DAOs synchronously, so that database work runs on whatever
        // thread delivers the API response.
        return phoneApiManager.getUserInfo()
                // Обновление информации о пользователе в БД
                .map(new Function<Response<UserInfoResponseModel>, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Response<UserInfoResponseModel> responseUserInfo) {
                        // Обновляем данные аккаунта в БД
                        AccountDbModel account = CollectionsKt.firstOrNull(accountDao.getAccountData());

                        if (account != null) {
                            // The existing row object is modified in place and then passed to
                            // insert, so the stored account takes the server's values.
                            account.updateAccount(responseUserInfo.getData());
                        } else {
                            // Если еще нет данных об аккаунте, добавляем новые
                            account = AccountDbModel.Companion.getAccountDbModel(
                                    Objects.requireNonNull(responseUserInfo.getData()));
                        }

                        // Сохраняем данные в БД
                        accountDao.insert(account);

                        // Сохранение номера в БД
                        // и синхронизация информации о номерах на сервере с информацией,
                        // отображаемой в приложении

                        // Телефоны в ответе из облака
                        ArrayList<PhoneDbModel> phonesFromResponse = new ArrayList<>(
                                PhoneDbModel.CREATOR.getPhoneDbModelList(
                                        responseUserInfo.getData().getPhones()));

                        // Телефоны из базы данных
                        ArrayList<PhoneDbModel> phonesFromDb = new ArrayList<>(phoneDao.getAllPhonesData());

                        // Синхронизация телефонов из облака с телефонами в БД
                        PhoneListsMergerKt.syncApiDbPhoneLists(context, phoneDao, phonesFromResponse, phonesFromDb);

                        // The response is passed on unchanged, so subscribers still get the server
                        // data after the local writes.
                        return responseUserInfo;
                    }
                }).map(new Function<Response<UserInfoResponseModel>, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Response<UserInfoResponseModel> response) {

                        // The table is read again after the sync, so the selection check sees the
                        // merged list rather than the pre-sync rows.
                        List<PhoneDbModel> phonesFromDb = phoneDao.getAllPhonesData();

                        // Номер будет автоматически выбран, если в списке номеров нет ни одного,
                        // выбранного пользователем вручную.
                        boolean isOneSelected = false;

                        // Example: with phones A (unselected) and B (selected), the loop stops at
                        // B and nothing changes; with A and B both unselected, A is chosen below.
                        for (PhoneDbModel phone : phonesFromDb) {
                            if (phone.isSelected()) {
                                isOneSelected = true;
                                break;
                            }
                        }

                        // Если номер необходимо выбрать автоматически, то выберем первый
                        // в списке (если он существует)
                        if (!isOneSelected && !phonesFromDb.isEmpty()) {
                            // The first element is taken in the order the DAO returns rows.
                            phoneDao.updateSelectedNumberForOnePhone(CollectionsKt.first(phonesFromDb));
                        }

                        return response;
                    }
                }).onErrorReturn(new Function<Throwable, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Throwable throwable) {
                        // Any exception from the request or from the database steps above ends up
                        // here, including the one thrown by requireNonNull when there is no stored
                        // account and no data. It becomes a Response carrying the throwable, so
                        // subscribers receive it through onSuccess rather than onError.
                        return new Response<>(throwable);
                    }
                });
    }

    /**
     * Только информация о пользователе по текущему токену (из облака),
     * без изменения данных в БД.
     */
    public final Single<Response<UserInfoResponseModel>> getUserInfoOnly() {
        // Same request as getUserInfo but with no database writes; failures are likewise returned
        // as a Response holding the throwable.
        return phoneApiManager.getUserInfo()
                .onErrorReturn(new Function<Throwable, Response<UserInfoResponseModel>>() {
                    @Override
                    public Response<UserInfoResponseModel> apply(Throwable throwable) {
                        return new Response<>(throwable);
                    }
                });
    }

    /**
     * There is no onErrorReturn here: network failures reach the subscriber as Single errors,
     * while a response without data maps to USER_STATUS_FAILED.
     */
    public final Single<Integer> getUserStatus() {
        return phoneApiManager.getUserInfo()
                .map(new Function<Response<UserInfoResponseModel>, Integer>() {
                    @Override
                    public Integer apply(Response<UserInfoResponseModel> response) {
                        UserInfoResponseModel data = response.getData();
                        return (data != null) ? data.getStatus() : UserInfoResponseModel.USER_STATUS_FAILED;
                    }
                });
    }

    /**
     * The same main-phone query in three reactive shapes: a Maybe here, a continuous Flowable and
     * a one-shot Single below.
     */
    public final Maybe<List<PhoneDbModel>> getMainPhoneFromDbMaybe() {
        return phoneDao.getMainPhoneMaybe();
    }

    public final Flowable<List<PhoneDbModel>> getMainPhoneFromDbFlowable() {
        return phoneDao.getMainPhones();
    }

    public final Single<List<PhoneDbModel>> getMainPhoneFromDbSingle() {
        return phoneDao.getMainPhoneSingle();
    }

    // Телефон из БД по номеру
    public final PhoneDbModel getPhoneByPhoneNumberData(String phoneNumber) {
        return phoneDao.getPhoneByPhoneNumberData(phoneNumber);
    }

    public final Flowable<List<PhoneDbModel>> getPhonesFromDb() {
        return phoneDao.getAllPhones();
    }

    /**
     * Synchronous counterpart of getPhonesFromDb; it returns a plain list and blocks the calling
     * thread for the query.
     */
    public final List<PhoneDbModel> getPhonesFromDbData() {
        return phoneDao.getAllPhonesData();
    }

    public final Single<List<PhoneDbModel>> getPhonesFromDbSingle() {
        return phoneDao.getAllPhonesSingle();
    }

    /**
     * Запрос accessToken для номера
     */
    public final Single<Response<PhoneNumberAccessTokenResponseModel>> getPhoneNumberAccessToken(int phoneId) {
        // Failures are not wrapped here; they propagate as Single errors.
        return phoneApiManager.getPhoneNumberAccessToken(phoneId);
    }

    public final Flowable<Boolean> messagesAllowed() {
        // Разрешение берётся у первого основного номера из БД
        return phoneDao.getMainPhones()
                .map(new Function<List<PhoneDbModel>, Boolean>() {
                    @Override
                    public Boolean apply(List<PhoneDbModel> phoneDbModels) {
                        // Only the first main phone is consulted; an empty list maps to false, so
                        // the stream emits false while no main phone is stored.
                        if (!phoneDbModels.isEmpty()) {
                            return phoneDbModels.get(0).isMessagesAllowed();
                        }

                        return false;
                    }
                });
    }

    public final void clearRecentsCount() {
        phoneDao.clearRecentsCountMainPhone();
    }

    @SuppressWarnings("UnusedReturnValue")
    public final int updatePhone(PhoneDbModel phoneDbModel) {
        return phoneDao.updatePhone(phoneDbModel);
    }

    public final Single<Response<UpdateFcmResponseModel>> updateFcmLogin(String token) {
        // The FCM token is wrapped in a request model and sent as is.
        UpdateFcmRequestModel requestModel = new UpdateFcmRequestModel(token);
        return phoneApiManager.updateFcmLogin(requestModel);
    }

    public final Completable clearDatabase() {
        // The deletions run on each subscription, not when the Completable is created. An
        // exception thrown inside is routed by Completable.create to onError, and onComplete is
        // then never reached.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter completableEmitter) {
                phoneDao.deleteAllPhones();
                accountDao.deleteAllAccounts();
                SharedPreferencesHelper.Companion.clearUserToken(context);

                completableEmitter.onComplete();
            }
        });
    }

    // Регистрация по покупкам, сохранение токена и загрузка информации о пользователе
    public final Single<Response<UserInfoResponseModel>> registerBySubscription(List<PurchaseRecord> purchaseRecords) {
        // Формирование тела запроса с покупками
        // и secure-ключами
        return buildRequestBodyByPurchases(purchaseRecords)
                // Регистрация аккаунта на основе покупок
                .flatMap(new Function<RegisterRequest, SingleSource<? extends VerifyResponseModel>>() {
                    @Override
                    public SingleSource<? extends VerifyResponseModel> apply(RegisterRequest registerRequest) {
                        // The register call yields a bare VerifyResponseModel, so a failure here,
                        // or in building the request, reaches the subscriber as a Single error;
                        // only the final getUserInfo step turns errors into a Response.
                        return phoneApiManager.registerBySubscription(registerRequest);
                    }
                })
                // Сохранение auth токена (необходимо для дальнейших запросов к серверу)
                .map(new Function<VerifyResponseModel, Unit>() {
                    @Override
                    public Unit apply(VerifyResponseModel verifyResponseModel) {
                        // This map runs before the flatMap below subscribes to getUserInfo, so the
                        // token is already stored when that request is made.
                        SharedPreferencesHelper.Companion.saveUserToken(context, verifyResponseModel.getToken());
                        return Unit.INSTANCE;
                    }
                })
                // Получение информации об аккаунте и телефонных номерах
                .flatMap(new Function<Unit, SingleSource<? extends Response<UserInfoResponseModel>>>() {
                    @Override
                    public SingleSource<? extends Response<UserInfoResponseModel>> apply(Unit unit) {
                        return getUserInfo();
                    }
                });
    }

    /**
     * Формирование тела запроса с покупками
     */
    private Single<RegisterRequest> buildRequestBodyByPurchases(final List<PurchaseRecord> purchaseRecords) {
        // products
        List<ProductRequest> products = null;

        // A null purchase list leaves products null in the request, while an empty list gives an
        // empty product list. Example: two purchases give two ProductRequest entries in the same
        // order.
        if (purchaseRecords != null) {
            products = new ArrayList<>(purchaseRecords.size());

            for (PurchaseRecord purchase : purchaseRecords) {
                products.add(ProductRequest.Companion.fromPurchaseRecord(purchase));
            }
        }

        // An effectively final copy is needed for the anonymous BiFunction to capture the list.
        final List<ProductRequest> finalProducts = products;

        // secures
        return getSecureParam()
                .zipWith(countryApiManager.getCurrentCountry(), new BiFunction<Pair<String, String>, ModelDeviceCountry, RegisterRequest>() {
                    @Override
                    public RegisterRequest apply(Pair<String, String> pairSecureParams,
                                                 ModelDeviceCountry modelDeviceCountry) {
                        // Если страну определить не удалось, код страны не передаётся
                        String country = Intrinsics.areEqual(modelDeviceCountry.getStatus(), "Failed") ?
                                null : modelDeviceCountry.getCountryCode();
                        return new RegisterRequest(finalProducts,
                                pairSecureParams.getFirst(), pairSecureParams.getSecond(),
                                country);
                    }
                });
    }

    /**
     * Получение набора secure-параметров (device_id, публичный ключ).
     */
    private Single<Pair<String, String>> getSecureParam() {
        // Each subscription creates a new key pair and saves its private key, so retrying
        // registration replaces the key that was stored earlier.
        return Single.create(new SingleOnSubscribe<Pair<String, String>>() {
            @Override
            public void subscribe(SingleEmitter<Pair<String, String>> singleEmitter) {
                String deviceId = SharedPreferencesHelper.Companion.getDeviceId(context);
                // Генерация пары ключей: приватный ключ сохраняется в SharedPreferences,
                // публичный передаётся в запрос.
                KeyPair keys = JavaSecurityClass.getRsaKeyPair();
                SharedPreferencesHelper.Companion.savePrivateRsaKey(context, keys.getPrivate());

                // The pair holds the device id first and the public key second, matching the
                // argument order of the RegisterRequest constructor above.
                String keyPublic = JavaSecurityClass.rsaKeyToString(keys, true);
                Pair<String, String> parameters = new Pair<String, String>(deviceId, keyPublic);
                singleEmitter.onSuccess(parameters);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return AccountRepository.TAG;
        }
    }
}
