/*
 * Builds up a phone number in a text field that only the view model's commands edit, and turns
 * view-model events into calls, new-contact screens, snackbars and a permission dialog. The keypad
 * view model is scoped to this fragment, while the navigation view model comes from the host
 * activity's store, so menu selections reach whatever else shares it. One lazily built formatting
 * watcher is added to the field in onCreateView and removed in onDestroyView. On each text change
 * it asks the view model to re-check the labels, and the answer returns through the keypad-label
 * observer registered in onViewCreated.
 */
package com.belrelix.second.phone.secondphone.keypad;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.LazyKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseFragment;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel;
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity;
import com.belrelix.second.phone.secondphone.databinding.FragmentKeypadBinding;
import com.belrelix.second.phone.secondphone.model.KeypadSetLabel;
import com.belrelix.second.phone.secondphone.navigation.NavigationDrawerViewModel;
import com.belrelix.second.phone.secondphone.util.DialogsKt;

import com.google.android.material.snackbar.Snackbar;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Keypad screen: enters a number, starts a call or creates a new contact for it.
 */
public final class KeypadFragment extends BaseFragment {

    /**
     * Holds the factory method getInstance.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set by sendSymbolToEditText when a symbol is appended and cleared again in onResume.
     */
    public boolean enteringNumber;
    /**
     * Activity-scoped: both the store and the factory come from requireActivity(), so this
     * resolves to the activity's shared NavigationDrawerViewModel. Reading it before the fragment
     * is attached would throw from requireActivity.
     */
    public final Lazy navigationViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationDrawerViewModel.class), new ActivityViewModelStoreGetter(this), (Function0<CreationExtras>) this::getDefaultViewModelCreationExtras, new ActivityViewModelFactoryGetter(this));

    /**
     * Fragment-scoped: the store owner is this fragment, and the null factory producer leaves the
     * fragment's default factory in use.
     */
    public final Lazy keypadViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KeypadViewModel.class), new OwnerViewModelStoreGetter(new FragmentProvider(this)), (Function0<CreationExtras>) this::getDefaultViewModelCreationExtras, null);
    /**
     * Lazy, so the watcher is built once per fragment. onCreateView and onDestroyView both go
     * through the same getter, so the listener removed is the identical instance that was added.
     */
    public final Lazy phoneNumberFormattingTextWatcherDelegate = LazyKt.lazy(new PhoneNumberWatcherInitializer());

    /**
     * Drops the last character by rewriting the whole text, e.g. "12" becomes "1". The empty check
     * keeps subSequence(0, -1) from being called. The setText fires the watcher, so the labels are
     * re-checked.
     */
    private void sendRemoveKeyPressFromEditText() {
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        if (numberText.getText().length() == 0) return;
        numberText.setText(numberText.getText().subSequence(0, numberText.getText().length() - 1).toString());
    }

    private void setKeypadLabel(KeypadSetLabel keypadSetlabel) {
        int colorId = keypadSetlabel.isRedColor() ? ContextCompat.getColor(requireContext(), R.color.keypad_other_red) : ContextCompat.getColor(requireContext(), R.color.keypad_other_gray);
        TextView labelOther = (TextView) getView().findViewById(R.id.keypad_label_other);
        TextView labelNewContact = (TextView) getView().findViewById(R.id.keypad_label_new_contact);
        labelOther.setTextColor(colorId);
        // A known contact name wins: it replaces the new-contact text and hides the other label
        // whatever isNewContact says. Otherwise isNewContact makes the two labels exclusive: true
        // shows the new-contact text, false shows the other label.
        if (keypadSetlabel.getContactName() != null) {
            labelNewContact.setText(keypadSetlabel.getContactName());
            labelNewContact.setVisibility(View.VISIBLE);
            labelOther.setVisibility(View.GONE);
        } else {
            labelNewContact.setText(getString(R.string.new_contacts));
            labelOther.setVisibility(keypadSetlabel.isNewContact() ? View.GONE : View.VISIBLE);
            labelNewContact.setVisibility(keypadSetlabel.isNewContact() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Setting empty text also fires the watcher, so the labels are re-checked for an empty number.
     */
    private void clearCurrentNumber() {
        ((EditText) getView().findViewById(R.id.keypad_et_number)).setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected would not
        // be called for this fragment.
        setRetainInstance(false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        inflater.inflate(R.menu.keypad_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keypad, container, false);
        FragmentKeypadBinding fragmentKeypadBinding = FragmentKeypadBinding.bind(view);
        // Gives the layout's data-binding expressions the same fragment-scoped view model the
        // observers below listen to.
        fragmentKeypadBinding.setViewModel(getKeypadViewModel());
        fragmentKeypadBinding.keypadEtNumber.addTextChangedListener(getPhoneNumberFormattingTextWatcher());
        // Returning true consumes long presses, so the field's own long-press handling never
        // starts.
        fragmentKeypadBinding.keypadEtNumber.setOnLongClickListener(v -> true);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Looked up before super.onDestroyView, while getView() still returns the view. The same
        // lazy watcher instance is detached.
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        if (numberText != null) numberText.removeTextChangedListener(getPhoneNumberFormattingTextWatcher());
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The balance view model is scoped to this fragment, and the balance view observes it with
        // the view lifecycle.
        BottomBalanceViewModel bottomBalanceViewModel = new ViewModelProvider(this).get(BottomBalanceViewModel.class);
        BottomBalanceView balanceView = (BottomBalanceView) getView().findViewById(R.id.balance_view);
        balanceView.setBottomBalanceViewModel(getViewLifecycleOwner(), bottomBalanceViewModel);

        // Every observer is bound to the view lifecycle owner. It detaches when the view is
        // destroyed, and a recreated view registers fresh observers instead of stacking
        // duplicates.
        getKeypadViewModel().getKeypadLabel().observe(getViewLifecycleOwner(), this::setKeypadLabel);
        getKeypadViewModel().getSendSymbolToCurrentNumber().observe(getViewLifecycleOwner(), this::sendSymbolToEditText);
        getKeypadViewModel().getSendRemoveSymbolCommand().observe(getViewLifecycleOwner(), aVoid -> sendRemoveKeyPressFromEditText());
        getKeypadViewModel().getClearCurrentNumber().observe(getViewLifecycleOwner(), aVoid -> clearCurrentNumber());
        getKeypadViewModel().getNoInternetWarning().observe(getViewLifecycleOwner(), aVoid -> Snackbar.make(view, R.string.no_connection, Snackbar.LENGTH_LONG).show());
        // Shows the permission dialog only while the fragment still has a context.
        getKeypadViewModel().getShowAlertPermissionDialog().observe(getViewLifecycleOwner(), new PermissionAlertObserver<>(this));
        // Null numbers are ignored, so no call screen opens for an empty value.
        getKeypadViewModel().getStartCalling().observe(getViewLifecycleOwner(), number -> {
            if(number != null) {
                Intent keypadCallActivityIntent = KeypadCallActivity.Companion.getIntent(view.getContext(), number);
                startActivity(keypadCallActivityIntent);
            }
        });
        getKeypadViewModel().getCreateNewContact().observe(getViewLifecycleOwner(), number -> {
            if(number != null) {
                Intent intent = NewContactActivity.Companion.getIntent(view.getContext(), number);
                startActivity(intent);
            }
        });
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        // TYPE_NULL keeps the soft keyboard from typing into the field, so text arrives only
        // through the view-model commands. setTextIsSelectable still lets the user select and copy
        // it.
        numberText.setRawInputType(InputType.TYPE_NULL);
        numberText.setTextIsSelectable(true);
        AmplitudeAnalytics.Companion analytics = AmplitudeAnalytics.Companion;
        Context context = requireContext();
        AmplitudeAnalytics instance = analytics.get(context);
        // Recorded each time the view is created, not once per fragment instance.
        instance.trackEvent("view_main_screen");
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        AmplitudeAnalytics.Companion analytics = AmplitudeAnalytics.Companion;
        Context context = requireContext();
        AmplitudeAnalytics instance = analytics.get(context);
        // Contacts and messages push a destination id into the shared navigation LiveData and
        // return true as handled. Home only logs and returns false, so the event goes on to other
        // handlers.
        switch (item.getItemId()) {
            case R.id.menu_contacts:
                getNavigationViewModel().getSelectMenuItem().setValue(R.id.contactsMainFragment);
                instance.trackEvent("action_contacts_button");
                return true;
            case R.id.menu_messages:
                getNavigationViewModel().getSelectMenuItem().setValue(R.id.messageGroupFragment);
                instance.trackEvent("action_message_button");
                return true;
            case android.R.id.home:
                instance.trackEvent("action_menu");
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume, so the next appended symbol sets it again.
        enteringNumber = false;
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        // Posted so the cursor move runs after pending layout and text updates. Inside the
        // runnable the view is looked up again because it runs later. For text "555 1234" (length
        // 8), the selection moves to index 8, the end.
        if (numberText != null) numberText.post(() -> {
            EditText text = (EditText) getView().findViewById(R.id.keypad_et_number);
            if (text != null) text.setSelection(text.getText().toString().length());
        });
    }

    private NavigationDrawerViewModel getNavigationViewModel() {
        return (NavigationDrawerViewModel) this.navigationViewModelDelegate.getValue();
    }

    private KeypadViewModel getKeypadViewModel() {
        return (KeypadViewModel) this.keypadViewModelDelegate.getValue();
    }

    private CustomTextWatcher getPhoneNumberFormattingTextWatcher() {
        return (CustomTextWatcher) this.phoneNumberFormattingTextWatcherDelegate.getValue();
    }

    /**
     * Reached from CheckKeypadLabelsFunction on text changes. The current text, formatting
     * characters included, goes to the view model. Its result comes back through getKeypadLabel to
     * setKeypadLabel.
     */
    final void checkKeypadLabels() {
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        String compile = numberText.getText().toString();
        getKeypadViewModel().checkKeypadLabel(compile);
    }

    /**
     * Null symbols are ignored. Appending to the Editable fires the formatting watcher, which may
     * reformat the number and triggers a label check.
     */
    private void sendSymbolToEditText(String symbol) {
        if (symbol == null) return;
        if (!enteringNumber) {
            enteringNumber = true;
        }
        EditText numberText = (EditText) getView().findViewById(R.id.keypad_et_number);
        EditText currentText = (EditText) getView().findViewById(R.id.keypad_et_number);
        numberText.getText().append(symbol);
    }

    /**
     * Supplies the host activity's ViewModelStore. It runs only when the navigation delegate is
     * first read.
     */
    private static final class ActivityViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        ActivityViewModelStoreGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getViewModelStore();
        }

        private final Fragment fragment;
    }

    /**
     * Supplies the activity's default factory, so the navigation view model is created the same
     * way the activity would create it.
     */
    private static final class ActivityViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        ActivityViewModelFactoryGetter(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = this.fragment.requireActivity();
            return activity.getDefaultViewModelProviderFactory();
        }

        private final Fragment fragment;
    }

    /**
     * Returns the fragment as the store owner for OwnerViewModelStoreGetter.
     */
    private static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }

        private final Fragment fragment;
    }

    /**
     * Resolves the owner only when invoked, so the store is looked up when the keypad delegate is
     * first read.
     */
    private static final class OwnerViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        OwnerViewModelStoreGetter(Function0<? extends ViewModelStoreOwner> function0) {
            super(0);
            ownerProducer = function0;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStoreOwner owner = ownerProducer.invoke();
            return owner.getViewModelStore();
        }

        private final Function0<? extends ViewModelStoreOwner> ownerProducer;
    }

    // Reference to checkKeypadLabels(), called on every text change
    private static final class CheckKeypadLabelsFunction implements Function0<Unit> {
        /**
         * The fragment whose checkKeypadLabels is run; the watcher keeps this reference for its
         * whole life.
         */
        private final KeypadFragment receiver;

        CheckKeypadLabelsFunction(KeypadFragment receiver) {
            this.receiver = receiver;
        }

        /**
         * Returns Unit.INSTANCE to satisfy Function0<Unit>.
         */
        @Override
        public final Unit invoke() {
            invokeCheckKeypadLabels();
            return Unit.INSTANCE;
        }

        final void invokeCheckKeypadLabels() {
            receiver.checkKeypadLabels();
        }
    }

    /**
     * The event payload is ignored. When the fragment is detached, getContext() is null and the
     * event is dropped without a dialog.
     */
    private static final class PermissionAlertObserver<T> implements Observer<Void> {
        @Override
        public final void onChanged(Void ignored) {
            Context context = this.fragment.getContext();
            if (context != null) {
                // Passes a callback to the dialog helper that opens the system settings from this
                // fragment.
                DialogsKt.showPermissionAlertDialog(context, new SettingsOpenerLambda(this));
            }
        }

        private final KeypadFragment fragment;

        PermissionAlertObserver(KeypadFragment fragment) {
            this.fragment = fragment;
        }

        static final class SettingsOpenerLambda extends Lambda<Unit> implements Function0<Unit> {
            public final void openSettings() {
                // "android.settings.SETTINGS" is the platform action for the main Settings screen.
                observer.fragment.startActivity(new Intent("android.settings.SETTINGS"));
            }

            @NotNull
            @Override
            public Unit invoke() {
                openSettings();
                return Unit.INSTANCE;
            }

            final PermissionAlertObserver<?> observer;

            SettingsOpenerLambda(PermissionAlertObserver<?> observer) {
                super(0);
                this.observer = observer;
            }
        }
    }

    /**
     * The listener runs before the superclass handles the change, on every onTextChanged call.
     * That includes changes caused by the superclass's own reformatting, so one keystroke may
     * trigger more than one label check.
     */
    public static final class CustomTextWatcher extends PhoneNumberFormattingTextWatcher {
        @Override
        public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
            listener.invoke();
            super.onTextChanged(s, start, before, count);
        }

        @NotNull
        public final Function0<Unit> getListener() {
            return this.listener;
        }

        public CustomTextWatcher(@NotNull Function0<Unit> listener) {
            super();
            this.listener = listener;
        }

        public final Function0<Unit> listener;
    }

    /**
     * A non-static inner class, so it can hand KeypadFragment.this to the label-check function
     * when the lazy delegate first calls it.
     */
    private final class PhoneNumberWatcherInitializer extends Lambda<CustomTextWatcher> implements Function0<CustomTextWatcher> {
        @Override
        public final CustomTextWatcher invoke() {
            return new CustomTextWatcher(new CheckKeypadLabelsFunction(KeypadFragment.this));
        }

        PhoneNumberWatcherInitializer() {
            super(0);
        }
    }

    /**
     * getInstance returns a new fragment with no arguments set.
     */
    public static final class Companion {
        @NotNull
        public final KeypadFragment getInstance() {
            return new KeypadFragment();
        }

        public Companion() {
        }
    }
}
