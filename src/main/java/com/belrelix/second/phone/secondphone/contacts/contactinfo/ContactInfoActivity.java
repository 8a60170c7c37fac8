/*
 * Shows one contact's details and lets the user call, chat with, edit or delete it. onCreate reads
 * the contact from the launching intent, gives it to the view model and binding, and observes the
 * view model's startNewActivity stream. A class name arriving there is turned into an intent by
 * obtainIntent and started, while null closes the screen. Edit results come back through
 * onActivityResult, which replaces the contact in the field, the view model and the binding
 * together. The menu and the chat button read the contact field, so it must be set in onCreate
 * before they run.
 */
package com.belrelix.second.phone.secondphone.contacts.contactinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceViewModel;
import com.belrelix.second.phone.secondphone.call.KeypadCallActivity;
import com.belrelix.second.phone.secondphone.contacts.editcontact.EditContactActivity;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactActivity;
import com.belrelix.second.phone.secondphone.databinding.ActivityContactInfoBinding;
import com.belrelix.second.phone.secondphone.messages.chat.ChatActivity;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.AppCompatActivityExtKt;
import com.belrelix.second.phone.secondphone.util.CommonExtKt;
import com.belrelix.second.phone.secondphone.util.DialogsKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoActivity extends BaseThemedActivity {

    /**
     * Extra key for the contact. getIntent writes it and onCreate reads it.
     */
    public static final String DATA_KEY = "DATA_KEY";

    /**
     * Request code for the edit screen; onActivityResult matches results against it.
     */
    public static final int EDIT_REQUEST_CODE = 1001;

    /**
     * Current contact. It is replaced when the edit screen returns an updated one.
     */
    public Contact contact;

    public ActivityContactInfoBinding binding;

    public static final Companion Companion = new Companion(null);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_info);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…ut.activity_contact_info)");
        this.binding = (ActivityContactInfoBinding) binding;
        ViewModel providedModel = (new ViewModelProvider(this)).get(ContactInfoViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(providedModel, "ViewModelProviders.of(th…nfoViewModel::class.java)");
        ContactInfoViewModel model = (ContactInfoViewModel) providedModel;
        this.binding.setViewModel(model);
        // The contact extra is required; the check throws if it is missing.
        Parcelable parcelableExtra = this.getIntent().getParcelableExtra("DATA_KEY");
        Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtra(DATA_KEY)");
        this.contact = (Contact) parcelableExtra;
        model.setContact(this.contact);
        this.binding.setContactModel(this.contact);
        // The balance view observes with this activity as its lifecycle owner.
        this.binding.bottomBalanceView
                .setBottomBalanceViewModel(this, (BottomBalanceViewModel) (new ViewModelProvider(this)).get(BottomBalanceViewModel.class));
        // The lambda enables the up button; onSupportNavigateUp then routes presses on it through
        // onBackPressed.
        AppCompatActivityExtKt.setupActionBar(this, com.belrelix.second.phone.R.id.toolbar,
                ContactInfoActivity$onCreate$1.INSTANCE);
        // Each value emitted here is a class name. KeypadCallActivity's name gives a call intent
        // that is started plainly. NewContactActivity's name gives an edit intent started for a
        // result, so onActivityResult receives the outcome. A null value finishes the activity. A
        // name that obtainIntent does not recognise yields null, and nothing happens.
        model.getStartNewActivity().observe(this,  (Observer)(new Observer<String>() {
            public final void onChanged(String it) {
                if (it != null) {
                    Intent obtained = ContactInfoActivity.this.obtainIntent(it);
                    if (obtained != null) {
                        Intent intent = obtained;
                        if (Intrinsics.areEqual(it , NewContactActivity.class.getName())) {
                            // 1001 equals EDIT_REQUEST_CODE. The two must stay equal, or edit
                            // results fall through to the base class.
                            ContactInfoActivity.this. startActivityForResult(intent, 1001);
                        } else {
                            ContactInfoActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    ContactInfoActivity.this.finish();
                }

            }
        }));
        ((android.widget.ImageButton)this.findViewById(R.id.iv_chat)).setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (SharedPreferencesHelper.Companion.getDemoMode(ContactInfoActivity.this)) {
                            AmplitudeAnalytics.Companion analytics = AmplitudeAnalytics.Companion;
                            Context applicationContext = ContactInfoActivity.this.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
                            analytics.get(applicationContext).trackEventWithParam("view_banner", "banner_id", "contacts");
                            AppCompatActivityExtKt.openDemoMode(ContactInfoActivity.this, (String)"contacts");
                        } else {
                            ContactInfoViewModel viewModel = ContactInfoActivity.this.binding.getViewModel();
                            if (viewModel != null && viewModel.getMessagesAllowed()) {
                                ChatActivity.Companion chatCompanion = ChatActivity.Companion;
                                ContactInfoActivity activity = ContactInfoActivity.this;
                                ContactInfoActivity.this.startActivity(
                                        chatCompanion.launchIntent(activity, ContactInfoActivity.this.contact)
                                );
                            } else {
                                DialogsKt.showNoMessagesDialog(ContactInfoActivity.this);
                            }
                        }

                    }
                }
        );
    }

    /**
     * Maps a class name from the view model to a launch intent for the current contact. The keypad
     * name yields a call intent with the contact's phone number. The new-contact name yields an
     * edit intent for this contact, not a new-contact one. Any other name, a missing view model or
     * a null contact yields null. The labelled block lets each match break out once intent is set.
     */
    private final Intent obtainIntent(String activityName) {
        Intent intent;
        resolved: {
            ContactInfoViewModel viewModel = this.binding.getViewModel();
            Contact currentContact = viewModel != null ? viewModel.getContact() : null;
            String className = activityName;
            if (currentContact != null) {
                Contact found = currentContact;
                if (Intrinsics.areEqual(className, KeypadCallActivity.class.getName())) {
                    intent = KeypadCallActivity.Companion.getIntent( this, found.getPhoneNumber());
                    break resolved;
                }

                if (Intrinsics.areEqual(className, NewContactActivity.class.getName())) {
                    intent = EditContactActivity.Companion.getIntent( this, found);
                    break resolved;
                }
            }

            intent = null;
        }

        return intent;
    }

    /**
     * Handles only results for EDIT_REQUEST_CODE; a result that is not OK or has no data is
     * ignored. A contact returned under KEY_DATA replaces the field, the view model's contact and
     * the binding model, and notifyChange refreshes all bound views. A missing contact is only
     * logged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDIT_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Contact returned = (Contact)data.getParcelableExtra("KEY_DATA");
                if (returned != null) {
                    Contact newContact = returned;
                    this.contact = newContact;
                    ContactInfoViewModel viewModel = this.binding.getViewModel();
                    if (viewModel != null) {
                        viewModel.setContact(newContact);
                    }

                    this.binding.setContactModel(newContact);
                    this.binding.notifyChange();
                } else {
                    CommonExtKt.loge(this, (String)"Returning by new contact activity is null");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Hides the soft keyboard before normal back handling.
     */
    public void onBackPressed() {
        AppCompatActivityExtKt.hideKeyboard(this);
        super.onBackPressed();
    }

    /**
     * Edit and delete items are added only for contacts that are not external. Returning true
     * shows the menu either way. Relies on the contact set in onCreate.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        Contact current = contact;
        if (!current.isExternal()) {
            this.getMenuInflater().inflate(R.menu.contact_menu, menu);
        }

        return true;
    }

    /**
     * Edit and delete are passed to the view model and count as handled even when there is no view
     * model. Other items, or a null item, go to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId;
        if (item != null) {
            MenuItem menuItem = item;
            itemId = menuItem.getItemId();
        } else {
            itemId = null;
        }
        boolean handled = true;
        Integer id = itemId;
        if (id == null || id != R.id.menu_contact_edit ) {
            if (id == null || id.intValue() != R.id.menu_delete_contact) {
                handled = super.onOptionsItemSelected(item);
            } else {
                ContactInfoViewModel deleteModel = this.binding.getViewModel();
                if (deleteModel != null) {
                    deleteModel.onDeleteContactClick();
                }
            }
        } else {
            ContactInfoViewModel editModel = this.binding.getViewModel();
            if (editModel != null) {
                editModel.onEditContactClick();
            }
        }

        return handled;
    }

    /**
     * Up navigation behaves exactly like back, including hiding the keyboard.
     */
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context, Contact contact) {
        return Companion.getIntent(context, contact);
    }

    public static final class Companion {

        /**
         * Puts the contact under DATA_KEY. onCreate requires this extra and fails without it.
         */
        public final Intent getIntent(Context context, Contact contact) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(contact, "contact");
            Intent intent = new Intent(context, ContactInfoActivity.class);
            intent.putExtra("DATA_KEY", contact);
            return intent;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }
}
