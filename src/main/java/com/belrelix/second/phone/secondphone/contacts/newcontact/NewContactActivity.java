/*
 * Shows the form for creating a contact and connects it to NewContactViewModel through data
 * binding and LiveData observers. In demo mode onCreate opens the demo screen and finishes.
 * Otherwise it builds the view model, binds the layout, fills the phone field from the launching
 * intent and observes four view model events: back navigation, save-button state, snackbar message
 * and keyboard hiding. onCreateOptionsMenu stores the save menu item, which the observer then
 * enables or disables, and selecting that item starts saving. Back and up navigation both return
 * RESULT_OK with the current phone number, and callers build the launching intent through the
 * Companion factories.
 */
package com.belrelix.second.phone.secondphone.contacts.newcontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.base.BaseThemedActivity;
import com.belrelix.second.phone.secondphone.databinding.ActivityNewContactBinding;
import com.belrelix.second.phone.secondphone.util.AppCompatActivityExtKt;
import com.belrelix.second.phone.secondphone.util.EditTextExtKt;
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;

public final class NewContactActivity extends BaseThemedActivity {
  /**
   * The same key carries the phone number in both directions: it is read from the launching intent
   * and written into the result intent.
   */
  public static final String KEY_DATA_PHONE = "KEY_DATA_PHONE";
  /**
   * Holds the last snackbar shown, so that a later null message can dismiss it.
   */
  public Snackbar snackbar;
  /**
   * Stays null until onCreateOptionsMenu runs, which is why the save-state observer checks it
   * before use.
   */
  public MenuItem saveMenuItem;
  public NewContactViewModel viewModel;
  public static final Companion Companion = new Companion();

  public final Snackbar getSnackbar() {
    return snackbar;
  }

  public final void setSnackbar(Snackbar snackbar) {
    this.snackbar = snackbar;
  }

  @java.lang.Override()
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // In demo mode the screen logs the banner view, opens the demo screen and finishes. The return
    // skips all further setup, so viewModel is never assigned for this instance.
    if (SharedPreferencesHelper.Companion.getDemoMode(this)) {
      Context applicationContext = getApplicationContext();
      AmplitudeAnalytics.Companion.get(applicationContext)
          .trackEventWithParam("view_banner", "banner_id", "contacts");
      AppCompatActivityExtKt.openDemoMode(this, "contacts");
      finish();
      return;
    }
    viewModel = new ViewModelProvider(this).get(NewContactViewModel.class);
    ActivityNewContactBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_new_contact);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);
    binding.rootBackground.setBackgroundColor(getOpacityPrimaryColor());
    // The prefilled number goes to both the view model and the edit text. The formatting watcher
    // is added afterwards, so it does not see this initial setText.
    if (getIntent().hasExtra(KEY_DATA_PHONE)) {
      String phoneNumber = getIntent().getStringExtra(KEY_DATA_PHONE);
      viewModel.setPhoneNumber(phoneNumber);
      ((TextInputEditText) findViewById(R.id.edit_text_phone)).setText(phoneNumber);
    }
    ((TextInputEditText) findViewById(R.id.edit_text_phone))
        .addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    AppCompatActivityExtKt.setupActionBar(this, com.belrelix.second.phone.R.id.toolbar,
        (ActionBar actionBar) -> {
          actionBar.setDisplayHomeAsUpEnabled(true);
          actionBar.setDisplayShowHomeEnabled(true);
          return Unit.INSTANCE;
        });
    viewModel.getOnBackPressed().observe(this, new Observer<Void>() {
      @java.lang.Override()
      public void onChanged(Void unused) {
        NewContactActivity.this.onBackPressed();
      }
    });
    viewModel.isSaveBtnEnabled().observe(this, new Observer<Boolean>() {
      @java.lang.Override()
      public void onChanged(Boolean enabled) {
        MenuItem item = NewContactActivity.this.saveMenuItem;
        if (item != null) {
          // A null emission counts as disabled.
          item.setEnabled(enabled != null ? enabled.booleanValue() : false);
        }
      }
    });
    viewModel.getSnackbarMessage().observe(this, new Observer<Integer>() {
      @java.lang.Override()
      public void onChanged(Integer messageRes) {
        // A resource id shows an indefinite snackbar whose retry action calls startContactSaving
        // again. A null value dismisses the stored snackbar, and startContactSaving posts null
        // before each attempt.
        if (messageRes != null) {
          String message = NewContactActivity.this.getResources().getString(messageRes.intValue());
          View view = NewContactActivity.this.findViewById(android.R.id.content);
          if (view != null) {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.try_again, new View.OnClickListener() {
              @java.lang.Override()
              public void onClick(View clicked) {
                NewContactActivity.this.viewModel.startContactSaving();
              }
            });
            snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.snackbar_blue_text_color));
            // The snackbar is stored so that the null branch below can dismiss it.
            NewContactActivity.this.setSnackbar(snackbar);
            snackbar.show();
          }
        } else {
          BaseTransientBottomBar snackbar = NewContactActivity.this.getSnackbar();
          if (snackbar != null) {
            snackbar.dismiss();
          }
        }
      }
    });
    viewModel.getHideKeyboard().observe(this, new Observer<Boolean>() {
      @java.lang.Override()
      public void onChanged(Boolean hide) {
        AppCompatActivityExtKt.hideKeyboard(NewContactActivity.this);
      }
    });
  }

  @java.lang.Override()
  public void onBackPressed() {
    AppCompatActivityExtKt.hideKeyboard(this);
    // Finishing always returns RESULT_OK with the phone number taken from getReturnIntent.
    setResult(RESULT_OK, getReturnIntent());
    finish();
  }

  private final Intent getReturnIntent() {
    Intent intent = new Intent();
    // A null phone value is sent back as an empty string.
    String phoneNumber = viewModel.getPhonePhoneNumber().get();
    intent.putExtra(KEY_DATA_PHONE, phoneNumber == null ? "" : phoneNumber);
    return intent;
  }

  @java.lang.Override()
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.new_contact_menu, menu);
    MenuItem item;
    if (menu != null) {
      // The save action is expected to be the first item of new_contact_menu. It starts disabled
      // until the text watcher's field check passes.
      item = menu.getItem(0);
    } else {
      item = null;
    }
    saveMenuItem = item;
    if (item != null) {
      item.setEnabled(false);
    }
    return true;
  }

  @java.lang.Override()
  public boolean onOptionsItemSelected(MenuItem item) {
    Integer itemId;
    if (item != null) {
      itemId = item.getItemId();
    } else {
      itemId = null;
    }
    boolean handled;
    // Any id other than menu_contacts, including the home button, goes to the superclass.
    if (itemId == null || itemId.intValue() != R.id.menu_contacts) {
      handled = super.onOptionsItemSelected(item);
    } else {
      viewModel.startContactSaving();
      handled = true;
    }
    return handled;
  }

  @java.lang.Override()
  public void onStart() {
    super.onStart();
    // Posting moves the cursor updates to a later main-thread message rather than running them
    // inside onStart. Each of the three fields then gets its cursor placed at the end of its text.
    new Handler().post(new Runnable() {
      @java.lang.Override()
      public void run() {
        TextInputEditText firstNameText = (TextInputEditText) NewContactActivity.this.findViewById(R.id.edit_text_first_name);
        EditTextExtKt.moveCursorToTheEnd(firstNameText);
        TextInputEditText lastNameText = (TextInputEditText) NewContactActivity.this.findViewById(R.id.edit_text_last_name);
        EditTextExtKt.moveCursorToTheEnd(lastNameText);
        TextInputEditText phoneText = (TextInputEditText) NewContactActivity.this.findViewById(R.id.edit_text_phone);
        EditTextExtKt.moveCursorToTheEnd(phoneText);
      }
    });
  }

  @java.lang.Override()
  public boolean onSupportNavigateUp() {
    // The up arrow goes through onBackPressed, so it returns the same phone-number result.
    onBackPressed();
    return true;
  }

  public NewContactActivity() {
    super();
  }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context) {
        // Delegates to the Companion, which builds an intent with no phone extra.
        return Companion.getIntent(context);
    }

    public static Intent getIntent(Context context, String phoneNumber) {
        return Companion.getIntent(context, phoneNumber);
    }

  public static final class Companion {

    public final Intent getIntent(Context context) {
      return new Intent(context, NewContactActivity.class);
    }

    /**
     * Reuses the plain factory and adds the number under KEY_DATA_PHONE, which onCreate reads to
     * prefill the form.
     */
    public final Intent getIntent(Context context, String phoneNumber) {
      Intent intent = getIntent(context);
      intent.putExtra(KEY_DATA_PHONE, phoneNumber);
      return intent;
    }

    public Companion() {
      super();
    }
  }
}
