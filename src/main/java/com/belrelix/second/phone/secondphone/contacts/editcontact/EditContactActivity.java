/*
 * Hosts the contact edit form. In demo mode it logs an analytics event, opens the demo screen and
 * finishes before any layout is set. Otherwise it binds EditContactViewModel to the layout and
 * requires the contact to arrive as a Parcelable under KEY_DATA. It then wires the model's events
 * to the UI: back navigation, enabling the save menu item, an indefinite snackbar with a retry
 * action, and hiding the keyboard. Leaving through back or the up arrow returns RESULT_OK with the
 * model's current contact under KEY_DATA, whether or not a save succeeded.
 */
package com.belrelix.second.phone.secondphone.contacts.editcontact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity;
import com.belrelix.second.phone.secondphone.databinding.ActivityEditContactBinding;
import com.belrelix.second.phone.secondphone.model.Contact;
import com.belrelix.second.phone.secondphone.util.AppCompatActivityExtKt;
import com.belrelix.second.phone.secondphone.util.EditTextExtKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

public final class EditContactActivity extends BaseThemedActivity {

    /**
     * Extra name used both for the contact passed in and for the contact sent back in the result
     * intent.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final Companion Companion = new Companion();
    public EditContactViewModel viewModel;

    public MenuItem saveMenuItem;

    public Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish skips the rest of setup, so viewModel stays unset for this
        // instance.
        if (SharedPreferencesHelper.Companion.getDemoMode(this)) {
            AmplitudeAnalytics.Companion.get(getApplicationContext())
                .trackEventWithParam("view_banner", "banner_id", "contacts");
            AppCompatActivityExtKt.openDemoMode(this, "contacts");
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this).get(EditContactViewModel.class);
        ActivityEditContactBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact);

        binding.rootBackground.setBackgroundColor(getOpacityPrimaryColor());

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Launching without KEY_DATA crashes the activity; Companion.getIntent builds an intent
        // that carries it.
        if (!getIntent().hasExtra(KEY_DATA)) {
            throw new IllegalStateException("Contact for update is null");
        }
        // Copies the contact's values into the form fields; see
        // EditContactViewModel.setContactForEdit.
        Contact contact = getIntent().getParcelableExtra(KEY_DATA);
        viewModel.setContactForEdit(contact);

        ((TextInputEditText)findViewById(R.id.edit_text_phone)).addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        AppCompatActivityExtKt.setupActionBar(this, com.belrelix.second.phone.R.id.toolbar, actionBar -> {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            return Unit.INSTANCE;
        });
        viewModel.getOnBackPressed().observe(this, o -> onBackPressed());
        // The menu may not be inflated yet when a value arrives; the item then stays disabled from
        // onCreateOptionsMenu until the next value.
        viewModel.isSaveBtnEnabled().observe(this, it -> {
            if (saveMenuItem != null) saveMenuItem.setEnabled(it != null ? it : false);
        });
        // A non-null string resource id shows a snackbar that stays until dismissed and whose
        // action retries the save. Null, which startContactSaving posts before each attempt,
        // dismisses the last snackbar.
        viewModel.getSnackbarMessage().observe(this, it -> {
            if (it != null) {
                String message = getResources().getString(it);
                View rootView = findViewById(android.R.id.content);
                if (rootView != null) {
                    snackbar = Snackbar.make(rootView, message, BaseTransientBottomBar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.try_again, v -> viewModel.startContactSaving());
                    snackbar.setActionTextColor(ContextCompat.getColor(rootView.getContext(), R.color.snackbar_blue_text_color));
                    snackbar.show();
                }
            } else {
                // Dismiss the snackbar shown for a previous error
                Snackbar snackbar = getSnackbar();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        });
        viewModel.getHideKeyboard().observe(this, it -> AppCompatActivityExtKt.hideKeyboard(EditContactActivity.this));
    }

    @Override
    public void onBackPressed() {
        AppCompatActivityExtKt.hideKeyboard(EditContactActivity.this);
        // RESULT_OK is sent even when nothing was saved; the returned contact holds new values
        // only after the server accepted them.
        setResult(Activity.RESULT_OK, getReturnIntent());
        finish();
    }

    private Intent getReturnIntent(){
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, viewModel.getEditedContact());
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_contact_menu, menu);
        // The save item is the first entry of new_contact_menu and starts disabled until the text
        // watcher reports valid fields.
        saveMenuItem = menu != null ? menu.getItem(0) : null;
        if (saveMenuItem != null) saveMenuItem.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId = item != null ? item.getItemId() : null;
        // Only the menu_contacts item triggers a save; any other id, including home, goes to the
        // superclass.
        if (itemId == null || itemId != R.id.menu_contacts) {
            return super.onOptionsItemSelected(item);
        }
        viewModel.startContactSaving();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((TextInputLayout) findViewById(R.id.editText)).post(() -> {
            EditTextExtKt.moveCursorToTheEnd((TextInputEditText) findViewById(R.id.edit_text_first_name));
            EditTextExtKt.moveCursorToTheEnd((TextInputEditText) findViewById(R.id.edit_text_last_name));
            EditTextExtKt.moveCursorToTheEnd((TextInputEditText) findViewById(R.id.edit_text_phone));
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final Snackbar getSnackbar() {
        return snackbar;
    }

    public final void setSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context, Contact contact) {
        return Companion.getIntent(context, contact);
    }

    public static final class Companion {

        /**
         * Puts the contact under KEY_DATA, the extra that onCreate requires.
         */
        public final Intent getIntent(Context context, Contact contact){
            Intent intent = new Intent(context, EditContactActivity.class);
            intent.putExtra(KEY_DATA, contact);
            return intent;
        }
    }
}
