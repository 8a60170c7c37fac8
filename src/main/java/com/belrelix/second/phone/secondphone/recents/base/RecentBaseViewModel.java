/*
 * Keeps the state and actions shared by recents screens: the constructor subscribes to the account
 * repository's messages-allowed flag and stores it in messagesAllowed. The two bulk deletes find
 * the main phone in the local database, load that phone's recents (all of them or only the missed
 * ones), delete them through the API and, only if the API returns no response code, remove them
 * from the database. The single-recent delete follows the same API-then-database order.
 * getNumberMissedRecent counts missed incoming recents for the main phone and publishes the count,
 * or -1 on error, through numberMissedRecentLiveData. Every chain subscribes on the io scheduler,
 * delivers on the main thread and is handed to addDisposable from BaseViewModel.
 */
package com.belrelix.second.phone.secondphone.recents.base;

import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.io.db.recents.RecentsDbModel;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.UtilsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RecentBaseViewModel extends BaseViewModel {

    /**
     * Set only by getNumberMissedRecent, always on the main thread; a value of -1 means the count
     * could not be computed, unlike a real count of 0.
     */
    public final SingleLiveEvent<Integer> numberMissedRecentLiveData = new SingleLiveEvent<>();

    /**
     * Holds false until the repository's first emission, so reading it right after construction
     * may not reflect the account yet.
     */
    public boolean messagesAllowed;

    public RecentBaseViewModel(@NonNull final Application application) {
        super(application);
        // Errors are only printed, which leaves messagesAllowed at its previous value.
        addDisposable(getApp().getDataManager()
                .getAccountRepository()
                .messagesAllowed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        setMessagesAllowed(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @SuppressWarnings("UnnecessaryLambda")
    public final void onDeleteAllRecents() {

        // firstOrNull turns an empty phone list into the chain's own error instead of a
        // NoSuchElementException; the first phone in the list is taken as the main one, and the
        // thrown error reaches the toast consumer.
        Function<List<PhoneDbModel>, PhoneDbModel> getMainPhoneFunction = phones -> {
            final PhoneDbModel mainPhone = CollectionsKt.firstOrNull(phones);
            if (mainPhone == null) {
                throw rethrow(new Throwable("Can't found the main phone"));
            }
            return mainPhone;
        };

        Function<PhoneDbModel, SingleSource<List<RecentsDbModel>>> getRecentsFunction = mainPhone ->
                getApp().getDataManager()
                        .getContactRepository()
                        .getAllRecentsDbForPhone(mainPhone.getPhoneNumber());

        // Runs on an io thread because of subscribeOn below, so the blockingGet here does not
        // block the main thread. An empty list returns 0 with no API call. For three recents and a
        // response with a null code, the result of deleteRecentsDb goes to the success consumer. A
        // non-null code becomes the error message, and the rows stay in the database.
        Function<List<RecentsDbModel>, Integer> deleteRecentsFunction = list -> {
            if (list.isEmpty()) {
                return 0;
            }

            final Response<String> response = getApp().getDataManager()
                    .getContactRepository()
                    .deleteAllRecentApi(list)
                    .blockingGet();

            // Throwing before deleteRecentsDb keeps local rows whenever the server-side deletion
            // reports a response code.
            if (response.getResponseCode() != null) {
                throw rethrow(new Throwable(response.getResponseCode()));
            }

            return getApp().getDataManager()
                    .getContactRepository()
                    .deleteRecentsDb(list);
        };

        // Order matters: phone, then its recents, then the API and database delete; a failure at
        // any step skips the rest and shows the error toast.
        addDisposable(getApp().getDataManager().getAccountRepository()
                .getMainPhoneFromDbSingle()
                .map(getMainPhoneFunction)
                .flatMap(getRecentsFunction)
                .map(deleteRecentsFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((deletedCount, throwable) -> {

                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer deletedCount) {
                        BaseViewModel.Companion.getTAG();
                        final String s = deletedCount + " recents has been deleted";
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // observeOn(mainThread) above ensures the Toast is created on the main
                        // thread.
                        Toast.makeText(getApplication(), R.string.recent_delete_error, Toast.LENGTH_LONG).show();
                        BaseViewModel.Companion.getTAG();
                    }
                }));
    }

    /**
     * Same flow as onDeleteAllRecents, except the recents come from getAllMissedRecentsForPhone,
     * so only those rows are sent to the API and removed locally.
     */
    @SuppressWarnings({"Convert2MethodRef", "UnnecessaryLambda"})
    public final void onDeleteMissedRecents() {
        Function<List<PhoneDbModel>, PhoneDbModel> getMainPhoneFunction = phones -> {
            final PhoneDbModel mainPhone = CollectionsKt.firstOrNull(phones);
            if (mainPhone == null) {
                throw rethrow(new Throwable("Can't find the main phone"));
            }
            return mainPhone;
        };

        Function<PhoneDbModel, SingleSource<List<RecentsDbModel>>> getRecentsFunction = mainPhone ->
                getApp().getDataManager()
                        .getContactRepository()
                        .getAllMissedRecentsForPhone(mainPhone.getPhoneNumber());

        // Same rules as the bulk delete above: 0 for an empty list without a network call, and
        // local deletion only after an API response with a null code.
        Function<List<RecentsDbModel>, Integer> deleteRecentsFunction = list -> {
            if (list.isEmpty()) {
                return 0;
            }

            final Response<String> response = getApp()
                    .getDataManager()
                    .getContactRepository()
                    .deleteAllRecentApi(list)
                    .blockingGet();

            if (response.getResponseCode() != null) {
                throw rethrow(new Throwable(response.getResponseCode()));
            }

            return getApp()
                    .getDataManager()
                    .getContactRepository()
                    .deleteRecentsDb(list);
        };

        addDisposable(getApp().getDataManager().getAccountRepository()
                .getMainPhoneFromDbSingle()
                .map(getMainPhoneFunction)
                .flatMap(getRecentsFunction)
                .map(deleteRecentsFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deletedCount -> {
                    BaseViewModel.Companion.getTAG();
                    final String s = deletedCount + " recents has been deleted";
                }, throwable -> {
                    Toast.makeText(getApplication(), R.string.recent_delete_error, Toast.LENGTH_LONG).show();
                    BaseViewModel.Companion.getTAG();
                }));
    }

    /**
     * A null recent returns at once. The recent is sent as a one-item list, but the local row is
     * removed by its api id rather than through deleteRecentsDb.
     */
    public final void onDeleteRecent(RecentsDbModel recent) {
        if (recent == null) {
            return;
        }

        addDisposable(getApp().getDataManager()
                .getContactRepository()
                .deleteAllRecentApi(CollectionsKt.listOf(recent))
                .flatMapCompletable(new Function<Response<String>, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Response<String> response) {
                        // Completable.create lets the response code choose the outcome. A null
                        // code deletes the local row, logs it and completes. A non-null code fails
                        // with that code as the message and keeps the row.
                        return Completable.create(new CompletableOnSubscribe() {
                            @Override
                            public void subscribe(@NonNull CompletableEmitter e) {
                                if (response.getResponseCode() == null) {
                                    getApp().getDataManager()
                                            .getContactRepository()
                                            .deleteRecentByApiId(recent.getApiId());
                                    UtilsKt.logt("Deleted! Model = " + recent);
                                    e.onComplete();
                                } else {
                                    final Throwable throwable = new Throwable(response.getResponseCode());
                                    e.onError(throwable);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    // Success needs no UI work; only failures are shown, through the toast below.
                    @Override
                    public void run() {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Toast.makeText(getApplication(), R.string.recent_delete_error, Toast.LENGTH_LONG).show();
                        BaseViewModel.Companion.getTAG();
                    }
                }));

    }

    /**
     * removeObservers(owner) drops only the observers tied to this owner, so repeated calls from
     * one screen do not stack observers. Observers of other owners stay registered. Each call also
     * starts a new count query.
     */
    public final void getNumberMissedRecent(LifecycleOwner owner, Observer<Integer> observer) {

        if (this.numberMissedRecentLiveData.hasObservers()) {
            this.numberMissedRecentLiveData.removeObservers(owner);
        }

        this.numberMissedRecentLiveData.observe(owner, observer);

        // If the Maybe completes empty, nothing is emitted, the completion is ignored and the
        // LiveData keeps its last value.
        addDisposable(getApp().getDataManager()
                .getAccountRepository()
                .getMainPhoneFromDbMaybe() // get main phone number from app local storage
                .flatMap(phones -> { // get first recent list by the main phone number
                    // CollectionsKt.first throws on an empty list, which ends in the error
                    // consumer and publishes -1.
                    PhoneDbModel mainPhone = CollectionsKt.first(phones);
                    String number = mainPhone.getPhoneNumber();
                    // firstElement keeps only the first emission, so the count is a one-time
                    // snapshot and later changes to the recents do not update it.
                    return getApp().getDataManager().getContactRepository().getAllRecentsDb(getApp(), number)
                            .firstElement();
                })
                .map(recents -> { // get only missed recents
                    List<RecentsDbModel> filtered = new ArrayList<>();
                    for (RecentsDbModel model : recents) {
                        // MISSED counts for any call type, while NO_ANSWER counts only for
                        // incoming calls. An outgoing NO_ANSWER recent is skipped; an incoming one
                        // is counted.
                        boolean isMissed =
                                /* status == missed */
                                model.getStatus() == RecentsDbModel.Status.MISSED.getStatusType() ||
                                        /* or if status == no answer */
                                        (model.getStatus() == RecentsDbModel.Status.NO_ANSWER.getStatusType() &&
                                                /* check recent type */
                                                model.getType() == RecentsDbModel.Type.INCOMING.getType());

                        if (isMissed) {
                            filtered.add(model);
                        }
                    }

                    // Only the count leaves this step; the filtered models themselves are not used
                    // further.
                    return filtered.size();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer countMissed) {
                        numberMissedRecentLiveData.setValue(countMissed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Uses -1 so observers can tell a failed lookup from zero missed recents.
                        numberMissedRecentLiveData.setValue(-1);
                    }
                }));
    }

    public final boolean getMessagesAllowed() {
        return messagesAllowed;
    }

    /**
     * Called from the constructor's subscription on the main thread.
     */
    public final void setMessagesAllowed(boolean allowed) {
        this.messagesAllowed = allowed;
    }

    // Throws any Throwable without declaring it, since the Rx functions only declare Exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged. The method never
        // returns normally; its RuntimeException return type lets callers write "throw
        // rethrow(...)", so the compiler treats the lambda branch as ending there.
        throw (T) thrown;
    }
}
