/*
 * Drives the in-call keypad screen. It takes the account's main phone, checks that the account may
 * call, fetches a voice access token for that number and hands the call to the application's
 * shared CallManager. The view never gets results directly; it observes one-shot SingleLiveEvents
 * and ObservableBooleans. CallManager reports call events through externalCallListener, which is
 * registered in the constructor and drives the chronometer, the second-call panel and leaving the
 * screen. The destination is read from firstContact only when the token arrives, so
 * setFirstContact(String) has to run before then or the call goes to an empty number.
 */
package com.belrelix.second.phone.secondphone.call;

import android.app.Application;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.belrelix.second.phone.secondphone.PhoneApp;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.exceptions.LockAppException;
import com.belrelix.second.phone.secondphone.io.api.MoneyException;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.managers.CallManager;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.StringExtKt;
import com.belrelix.second.phone.secondphone.util.UtilsKt;
import com.twilio.voice.Call;
import com.twilio.voice.CallException;
import com.twilio.voice.CallInvite;

import java.util.Calendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeypadCallViewModel extends BaseViewModel {
    /**
     * Fired to leave the screen: on stop, on setup errors, on connect failure or error, and on
     * disconnect when no second invite is waiting.
     */
    public final SingleLiveEvent<Void> onBackPress = new SingleLiveEvent<>();
    public final ObservableBoolean isCallMuted = new ObservableBoolean(false);
    public final ObservableBoolean isLoudSound = new ObservableBoolean(false);
    /**
     * Dialpad
     */
    public final ObservableBoolean isKeypadOpened = new ObservableBoolean(false);
    public final SingleLiveEvent<Boolean> showKeyboard = new SingleLiveEvent<>();
    public Disposable voiceCallDisposable;
    public SingleLiveEvent<Boolean> startChrono = new SingleLiveEvent<>();
    public long startCallingDate;
    public final SingleLiveEvent<Void> numberExpired = new SingleLiveEvent<>();
    /**
     * Carries the locked phone itself, so the view can show which number is locked.
     */
    public final SingleLiveEvent<PhoneDbModel> numberLocked = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> secondCall = new SingleLiveEvent<>();
    /**
     * Both contact events fire each time a contact changes: first with a placeholder that holds
     * only the number, then again if the lookup finds the saved contact.
     */
    public final SingleLiveEvent<Contact> setFirstContact = new SingleLiveEvent<>();
    public final SingleLiveEvent<Contact> setSecondContact = new SingleLiveEvent<>();
    public final SingleLiveEvent<Contact> startCallService = new SingleLiveEvent<>();

    public Contact firstContact;
    public Contact secondContact;

    public ObservableField<String> currentNumberUssd = new ObservableField<>("");
    /**
     * Echoes each keypad character that was also sent to the call as a tone.
     */
    public SingleLiveEvent<String> sendSymbolToCurrentNumber = new SingleLiveEvent<>();

    public Disposable getPhoneAccessTokenDisposable;

    public CallManager callManager;
    public CallManager.SPhoneCallListener externalCallListener = new CallManager.SPhoneCallListener() {
        @Override
        public void onSecondCall(CallInvite callInvite) {
            // Only an invite with a caller number opens the second-call panel; with a null From,
            // nothing changes.
            String phoneNumber = callInvite.getFrom();
            if (phoneNumber != null) {
                setSecondContact(phoneNumber);
                // open second call layout
                secondCall.setValue(true);
            }
        }

        @Override
        public void onSecondCallAccept() {
            // close second call layout
            secondCall.setValue(false);
        }

        @Override
        public void onSecondCallCancel() {
            // close second call layout
            UtilsKt.logt("onSecondCallCancel");
            secondCall.setValue(false);
        }

        @Override
        public void onRinging(Call call) {
            UtilsKt.logt("ringing keypad call view model");
        }

        @Override
        public void onConnected(Call call) {
            BaseViewModel.Companion.getTAG();
            // The connection time in epoch milliseconds replaces the value set in the constructor,
            // and the chronometer is started.
            startCallingDate = Calendar.getInstance().getTimeInMillis();
            startChrono.setValue(true);
        }

        @Override
        public void onConnectFailure(Call call, CallException callException) {
            BaseViewModel.Companion.getTAG();
            // On failure the date is pushed to Long.MAX_VALUE, the chronometer is told to stop,
            // and the screen is left.
            startCallingDate = Long.MAX_VALUE;
            startChrono.setValue(false);
            showBackMainKeypad();
        }

        @Override
        public void onError(String errorMessage) {
            BaseViewModel.Companion.getTAG();
            startCallingDate = Long.MAX_VALUE;
            startChrono.setValue(false);
            showBackMainKeypad();
        }

        @Override
        public void onReconnecting(Call call,
                                   CallException callException) {
            BaseViewModel.Companion.getTAG();
            BaseViewModel.Companion.getTAG();
        }

        @Override
        public void onReconnected(Call call) {
            BaseViewModel.Companion.getTAG();
        }

        @Override
        public void onDisconnected(Call call, CallException error) {
            BaseViewModel.Companion.getTAG();
            if (error != null) {
                error.getLocalizedMessage();
            }
            UtilsKt.logt("callManager.secondCallInvite == null: " + (callManager.getSecondCallInvite() == null));
            // The keypad stays open while a second invite is pending, so ending the first call
            // does not close the screen under the second caller.
            if (callManager.getSecondCallInvite() == null) {
                showBackMainKeypad();
            }
        }

    };

    public KeypadCallViewModel(Application application) {
        super(application);
        startCallingDate = Calendar.getInstance().getTimeInMillis();
        // The CallManager belongs to the application rather than to this view model; onCleared
        // still calls its onDestroy.
        callManager = ((PhoneApp) getApplication()).getCallManager();
        callManager.setExternalCallListener(externalCallListener);
    }

    private void onError() {
        // Every setup failure ends here: a short toast, then a request to leave the screen.
        Toast.makeText(getApplication(), R.string.keypad_error, Toast.LENGTH_SHORT).show();
        onBackPress.call();
    }

    /**
     * Fetches an access token for the chosen phone id, saves it in shared preferences, registers
     * for call invites and places the call from currentPhone to the first contact's number. A
     * non-null response code counts as a failure even if data is also present.
     */
    private void getCurrentPhoneNumberAccessToken(int currentPhoneId, String currentPhone) {
        // The earlier request is released before the field is reassigned, so the field holds only
        // the latest fetch, and onCleared releases that one.
        releaseDisposable(getPhoneAccessTokenDisposable);
        getPhoneAccessTokenDisposable = ((PhoneApp) getApplication()).getDataManager().getAccountRepository()
                .getPhoneNumberAccessToken(currentPhoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getResponseCode() != null) {
                        BaseViewModel.Companion.getTAG();
                        response.getResponseCode();
                        onError();
                    } else {
                        // A response with neither a response code nor data does nothing: no call
                        // is placed and no error is shown.
                        if (response.getData() != null) {
                            BaseViewModel.Companion.getTAG();
                            response.getData().getAccessToken();
                            SharedPreferencesHelper.Companion.saveTwilioAccessToken(getApplication(), response.getData().getAccessToken());

                            callManager.registerForCallInvites();

                            String toNumber = "";
                            // The destination is the first contact's number passed through
                            // clearPhoneFormat; with no first contact or no number, it stays an
                            // empty string.
                            if (firstContact != null && firstContact.getPhoneNumber() != null) toNumber = StringExtKt.clearPhoneFormat(firstContact.getPhoneNumber());
                            callManager.call(getApplication(),
                                    currentPhone, toNumber,
                                    response.getData().getAccessToken());
                            // The call service event may carry a null contact when no first
                            // contact was set.
                            startCallService.setValue(firstContact);
                        }
                    }
                }, throwable -> {
                    BaseViewModel.Companion.getTAG();
                    throwable.getLocalizedMessage();
                    onError();
                });
    }

    /**
     * Looks up the number in the contacts on the io thread and passes a non-null match to setter
     * on the main thread. Failures are only logged, so the caller's number-only placeholder stays.
     * The subscription goes to addDisposable rather than a field, so lookups for both contacts can
     * run at the same time.
     */
    private void loadContact(String phoneNumber, Function1<? super Contact, Unit> setter) {
        addDisposable(getApp().getDataManager().getContactRepository()
                .getContactByAllContacts(getApp(), phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KeypadCallViewModel$loadContact$1<>(setter), throwable -> {
                    CommonExtKt.loge(this, "Can't load contact: ", throwable);
                })
        );
    }

    /**
     * Runs the chain main phone from the database, then the eligibility check, then a dispatch on
     * the phone's status. If the Maybe completes empty, flatMapSingle signals
     * NoSuchElementException, which ends in the generic onError.
     */
    public void startCalling() {
        releaseDisposable(voiceCallDisposable);
        voiceCallDisposable = ((PhoneApp) getApplication()).getDataManager().getAccountRepository().getMainPhoneFromDbMaybe()
                .flatMapSingle(new KeypadCallViewModel$startCalling$1<>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(phoneDbModel -> {
                    // Expired and locked phones stop here with their own events; any other status
                    // goes on to fetch a token and call.
                    if (phoneDbModel.getPhoneStatus() == PhoneDbModel.Status.EXPIRED) {
                        numberExpired.call();
                    } else if (phoneDbModel.getPhoneStatus() == PhoneDbModel.Status.LOCKED) {
                        numberLocked.setValue(phoneDbModel);
                    } else {
                        int currentPhoneId = phoneDbModel.getPhoneId();
                        getCurrentPhoneNumberAccessToken(currentPhoneId, phoneDbModel.getPhoneNumber());
                    }
                }, throwable -> {
                    BaseViewModel.Companion.getTAG();
                    throwable.getLocalizedMessage();

                    // Eligibility errors are mapped: MoneyException goes to the not-enough-credits
                    // event and LockAppException to the app lock event; anything else, including
                    // the empty-list Throwable, shows the generic toast and leaves.
                    if (throwable instanceof MoneyException) {
                        getShowNotEnoughCredits().call();
                    } else if (throwable instanceof LockAppException) {
                        getLockApp().call();
                    } else {
                        onError();
                    }
                });
    }

    public void onMuteClick() {
        // The state shown is whatever mute() returns, not a local toggle, and analytics are
        // tracked only when mute turns on.
        isCallMuted.set(callManager.mute());
        if (isCallMuted.get()) {
            getAnalytics().trackAction("keypad_Mute");
        }
    }

    public void onLoudSoundClick() {
        // As with mute, the speaker state comes from CallManager's return value.
        isLoudSound.set(callManager.turnLoudSound());
    }

    public void onToggleKeypad() {
        isKeypadOpened.set(!isKeypadOpened.get());
        // The view gets the new flag value as an event, so showing the keyboard follows the
        // toggle.
        showKeyboard.setValue(isKeypadOpened.get());
    }
    public boolean addSymbolToCurrentNumber(char c) {
        // The character goes to the call as a tone key and is echoed to the view; the method
        // always returns true.
        callManager.sendToneKey(String.valueOf(c));
        sendSymbolToCurrentNumber.setValue(String.valueOf(c));
        return true;
    }

    public void onStopCallingFabClick() {
        showBackMainKeypad();
    }

    private void showBackMainKeypad() {
        onBackPress.call();
    }

    // Second call
    public void onSecondCallAnswer() {
        // After accepting, the second caller becomes the first contact, so later reads of
        // firstContact refer to the caller now on the line.
        callManager.onSecondCallAccept();
        setFirstContact(secondContact);
    }

    public void onSecondCallDecline() {
        callManager.onSecondCallDecline();
        // Clearing the second contact emits null to observers of setSecondContact.
        setSecondContact((Contact) null);
    }

    public void onAnswerCall() {
        callManager.onAnswerCall();

    }

    /**
     * The private overloads keep each event and its field in step; the String overloads below go
     * through them for both the placeholder and the loaded contact.
     */
    private void setFirstContact(Contact contact) {
        setFirstContact.setValue(contact);
        firstContact = contact;
    }

    private void setSecondContact(Contact contact) {
        setSecondContact.setValue(contact);
        secondContact = contact;
    }

    public void setFirstContact(String phoneNumber) {
        // The placeholder has only the number, so the view can show something at once, before the
        // lookup returns.
        setFirstContact(new Contact(null, null, phoneNumber));
        loadContact(phoneNumber, new Function1<Contact, Unit>() {
            @Override
            public Unit invoke(Contact contact) {
                setFirstContact(contact);
                return Unit.INSTANCE;
            }
        });
    }

    public void setSecondContact(String phoneNumber) {
        setSecondContact(new Contact(null, null, phoneNumber));
        loadContact(phoneNumber, new Function1<Contact, Unit>() {
            @Override
            public Unit invoke(Contact contact) {
                setSecondContact(contact);
                return Unit.INSTANCE;
            }
        });
    }


    public SingleLiveEvent<Void> getOnBackPress() {
        return onBackPress;
    }

    public ObservableBoolean isCallMuted() {
        return isCallMuted;
    }

    public ObservableBoolean isLoudSound() {
        return isLoudSound;
    }

    public ObservableBoolean isKeypadOpened() {
        return isKeypadOpened;
    }

    public SingleLiveEvent<Boolean> getShowKeyboard() {
        return showKeyboard;
    }

    public Disposable getVoiceCallDisposable() {
        return voiceCallDisposable;
    }

    public void setVoiceCallDisposable(Disposable voiceCallDisposable) {
        this.voiceCallDisposable = voiceCallDisposable;
    }

    public SingleLiveEvent<Boolean> getStartChrono() {
        return startChrono;
    }


    public void setStartChrono(SingleLiveEvent<Boolean> startChrono) {
        this.startChrono = startChrono;
    }

    public SingleLiveEvent<Void> getNumberExpired() {
        return numberExpired;
    }

    public SingleLiveEvent<PhoneDbModel> getNumberLocked() {
        return numberLocked;
    }

    public boolean isActiveCalling() {
        return callManager.isCalling();
    }

    public void registerReceiver() {
        callManager.registerReceiver();
    }

    public void unregisterReceiver() {
        callManager.unregisterReceiver();
    }

    @Override
    public void onCleared() {
        // Both tracked requests are released, then the shared CallManager is torn down, before the
        // base class clears its own disposables.
        releaseDisposable(voiceCallDisposable);

        releaseDisposable(getPhoneAccessTokenDisposable);

        callManager.onDestroy();

        super.onCleared();
    }


    public SingleLiveEvent<Boolean> getSecondCall() {
        return secondCall;
    }

    public SingleLiveEvent<Contact> getSetFirstContact() {
        return setFirstContact;
    }

    public SingleLiveEvent<Contact> getSetSecondContact() {
        return setSecondContact;
    }

    public SingleLiveEvent<Contact> getStartCallService() {
        return startCallService;
    }

    public ObservableField<String> getCurrentNumberUssd() {
        return currentNumberUssd;
    }

    public void setCurrentNumberUssd( ObservableField<String> currentNumberUssd) {
        this.currentNumberUssd = currentNumberUssd;
    }

    public SingleLiveEvent<String> getSendSymbolToCurrentNumber() {
        return sendSymbolToCurrentNumber;
    }

    public void setSendSymbolToCurrentNumber( SingleLiveEvent<String> sendSymbolToCurrentNumber) {
        this.sendSymbolToCurrentNumber = sendSymbolToCurrentNumber;
    }

    public Disposable getGetPhoneAccessTokenDisposable() {
        return getPhoneAccessTokenDisposable;
    }

    public void setGetPhoneAccessTokenDisposable(Disposable getPhoneAccessTokenDisposable) {
        this.getPhoneAccessTokenDisposable = getPhoneAccessTokenDisposable;
    }

}
