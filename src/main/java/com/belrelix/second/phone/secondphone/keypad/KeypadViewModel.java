/*
 * Holds the keypad screen's state and turns key presses and taps into one-shot events that the
 * view observes. Digit, delete and clear presses do not edit currentNumber themselves; they
 * publish SingleLiveEvents and leave the edit to the observer. checkKeypadLabel sets a label state
 * from the typed text, then starts an asynchronous contact lookup that may replace the label and
 * sets isKeypadNumberContact, which onNewContactClick reads. onFabClick checks connectivity, a
 * non-empty number and the RECORD_AUDIO permission, in that order, before it asks the view to
 * start a call.
 */
package com.belrelix.second.phone.secondphone.keypad;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseViewModel;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.model.KeypadSetLabel;
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent;
import com.belrelix.second.phone.secondphone.util.StringExtKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class KeypadViewModel extends BaseViewModel {

	public final SingleLiveEvent<KeypadSetLabel> keypadLabel = new SingleLiveEvent<>();
	public ObservableField<String> currentNumber = new ObservableField<>("");
	public SingleLiveEvent<String> sendSymbolToCurrentNumber = new SingleLiveEvent<>();
	public SingleLiveEvent<Void> sendRemoveSymbolCommand = new SingleLiveEvent<>();
	public SingleLiveEvent<Void> clearCurrentNumber = new SingleLiveEvent<>();
	public final SingleLiveEvent<Void> noInternetWarning = new SingleLiveEvent<>();
	public final SingleLiveEvent<String> startCalling = new SingleLiveEvent<>();

	public final SingleLiveEvent<String> createNewContact = new SingleLiveEvent<>();
	/**
	 * Only the callbacks in loadContact set this flag: true when the last finished lookup matched
	 * a named contact, false on no match or on error. It keeps its old value while a new lookup is
	 * still running.
	 */
	public boolean isKeypadNumberContact;

	/**
	 * loadContact disposes this handle before it starts a new lookup, so a slow result for an
	 * older number cannot overwrite the label for a newer one.
	 */
	public Disposable loadContactDisposable;

	public KeypadViewModel(Application application) {
		super(application);
	}

	public final SingleLiveEvent<KeypadSetLabel> getKeypadLabel() {
		return keypadLabel;
	}

	public final ObservableField<String> getCurrentNumber() {
		return currentNumber;
	}

	/**
	 * The char is sent as a one-character string, so '5' is sent as "5". The method returns true
	 * in every case.
	 */
	public final boolean addSymbolToCurrentNumber(char symbol) {
		sendSymbolToCurrentNumber.setValue(String.valueOf(symbol));
		return true;
	}

	public final SingleLiveEvent<String> getSendSymbolToCurrentNumber() {
		return sendSymbolToCurrentNumber;
	}

	public final void setSendSymbolToCurrentNumber(SingleLiveEvent<String> singleLiveEvent) {
		this.sendSymbolToCurrentNumber = singleLiveEvent;
	}

	public final void removeLastSymbolCurrentNumber() {
		sendRemoveSymbolCommand.call();
	}

	public final SingleLiveEvent<Void> getSendRemoveSymbolCommand() {
		return sendRemoveSymbolCommand;
	}

	public final void setSendRemoveSymbolCommand(SingleLiveEvent<Void> singleLiveEvent) {
		this.sendRemoveSymbolCommand = singleLiveEvent;
	}

	/**
	 * Fires the clear event and returns true in every case.
	 */
	public final boolean clearCurrentNumber() {
		clearCurrentNumber.call();
		return true;
	}

	public final SingleLiveEvent<Void> getClearCurrentNumber() {
		return clearCurrentNumber;
	}

	public final void setClearCurrentNumber(SingleLiveEvent<Void> singleLiveEvent) {
		this.clearCurrentNumber = singleLiveEvent;
	}

	public final SingleLiveEvent<Void> getNoInternetWarning() {
		return noInternetWarning;
	}

	public final SingleLiveEvent<String> getStartCalling() {
		return startCalling;
	}

	public final SingleLiveEvent<String> getCreateNewContact() {
		return createNewContact;
	}

	/**
	 * Examples: "" gives (false, false, null); "+" alone also gives (false, false, null) because
	 * its length is below 2; "+15" gives (true, false, null); "555" gives (false, true, null). The
	 * label is set at once, and a contact name that arrives later replaces it. A null label throws
	 * NullPointerException at isEmpty.
	 */
	public final void checkKeypadLabel(String label) {
		if (label.isEmpty()) {
			keypadLabel.setValue(new KeypadSetLabel(false, false, null));
		} else {
			if (label.charAt(0) == '+') {
				if (label.length() < 2) {
					keypadLabel.setValue(new KeypadSetLabel(false, false, null));
				} else {
					keypadLabel.setValue(new KeypadSetLabel(true, false, null));
				}
			} else {
				keypadLabel.setValue(new KeypadSetLabel(false, true, null));
			}
		}

		// The lookup runs for every input, including the empty string.
		loadContact(label);
	}

	public final Disposable getLoadContactDisposable() {
		return loadContactDisposable;
	}

	public final void setLoadContactDisposable(Disposable loadContactDisposable) {
		this.loadContactDisposable = loadContactDisposable;
	}

	private final void loadContact(final String label) {
		Disposable disposable = this.loadContactDisposable;
		if (disposable != null) {
			disposable.dispose();
		}

		// The number is stripped by clearPhoneFormat and looked up on the io scheduler. Results
		// come back on the main thread, where LiveData.setValue is allowed.
		this.loadContactDisposable = getApp().getDataManager()
				.getContactRepository()
				.getContactByAllContacts(getApp(), StringExtKt.clearPhoneFormat(label))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Contact>() {
					@Override
					public final void accept(Contact contact) {
						// A contact without a name, or no contact, leaves in place the label that
						// checkKeypadLabel set.
						if (contact != null && contact.hasName()) {
							String firstName = contact.getFirstName();
							if (firstName == null) {
								firstName = "";
							}
							// Examples: first "Ann" and last "Lee" give "Ann Lee"; first null and
							// last "Lee" give " Lee"; last null gives "Ann".
							String label = firstName;
							String lastName = contact.getLastName();
							if (lastName != null) {
								label = firstName + " " + lastName;
							}
							getKeypadLabel().setValue(new KeypadSetLabel(false, false, label));
							isKeypadNumberContact = true;

						} else {
							isKeypadNumberContact = false;
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public final void accept(Throwable throwable) {
						// On a failed lookup only the flag is cleared; the label stays as it was.
						isKeypadNumberContact = false;
					}
				});
	}

	public final void setCurrentNumber(ObservableField<String> observableField) {
		this.currentNumber = observableField;
	}

	/**
	 * Each failed check returns early, so the analytics event and startCalling happen only when
	 * all three checks pass.
	 */
	public final void onFabClick() {
		if (!isInternetConnected()) {
			noInternetWarning.call();
			return;
		}
		String number = currentNumber.get();
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(getApplication(), "Please, check the number", Toast.LENGTH_LONG).show();
			return;
		}
		// checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value means the
		// permission is missing.
		int checkPermission = ContextCompat.checkSelfPermission(getApplication(), "android.permission.RECORD_AUDIO");
		if (checkPermission != 0) {
			showPermissionAlertDialog();
			return;
		}
		AmplitudeAnalytics.Companion.get(getApp()).trackEvent("action_call_via_keypad");
		startCalling.setValue(number);
	}

	private final void showPermissionAlertDialog() {
		getShowAlertPermissionDialog().call();
	}


	/**
	 * A contact is offered only for a non-empty number that the most recent finished lookup did
	 * not match. Because the flag lags behind the asynchronous lookup, a fast tap can act on the
	 * result for the previous number.
	 */
	public final void onNewContactClick() {
		String number = currentNumber.get();
		if (number != null) {
			if (number.length() > 0 && !isKeypadNumberContact) {
				createNewContact.setValue(number);
			}
		}
	}
}
