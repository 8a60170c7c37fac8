/*
 * Shows the screen for extending one phone number. The phone arrives as a Parcelable extra, is
 * handed to the view model and titles the toolbar, while ExtendNumberFragment fills the container.
 * When the view model's moveToNextScreen LiveData emits, the activity requests a user info update,
 * opens AccessActivity and finishes itself. Callers build the launching Intent through
 * Companion.getIntent, which also records an analytics event.
 */
package com.belrelix.second.phone.secondphone.newpresentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel;
import com.belrelix.second.phone.secondphone.main.UpdateUserInfoApiService;
import com.belrelix.second.phone.secondphone.newpresentation.base.NewBaseActivity;
import com.belrelix.second.phone.secondphone.newpresentation.fragment.ExtendNumberFragment;
import com.belrelix.second.phone.secondphone.newpresentation.viewmodel.ExtendNumberActivityViewModel;
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity;
import com.belrelix.second.phone.secondphone.util.AppCompatActivityExtKt;
import com.belrelix.second.phone.secondphone.util.StringExtKt;

import kotlin.Unit;

public final class ExtendNumberActivity extends NewBaseActivity {
    /**
     * onCreate and getIntent write the same key as a literal string, so changing it means changing
     * all three places.
     */
    public static final String EXTEND_PHONE_KEY = "EXTEND_PHONE_KEY";
    public static final Companion Companion = new Companion();
    public final int layoutResId;

    @Override
    public ExtendNumberActivityViewModel getActivityViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance on every call and
        // across configuration changes, so the base class and onCreate share one view model.
        ViewModel viewModel = new ViewModelProvider(this).get(ExtendNumberActivityViewModel.class);
        return (ExtendNumberActivityViewModel) viewModel;
    }

    public ExtendNumberActivity() {
        // NewBaseActivity.onCreate reads this value through getLayoutResId to inflate the screen.
        layoutResId = R.layout.activity_extend_number;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass inflates and binds the layout, so the findViewById calls below only work
        // after this line.
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        AppCompatActivityExtKt.setupActionBar(this, toolbar, actionBar -> {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            return Unit.INSTANCE;
        });
        // The launching Intent must carry the phone, because its number is read for the toolbar
        // title below.
        final PhoneDbModel phone = (PhoneDbModel) this.getIntent().getParcelableExtra("EXTEND_PHONE_KEY");
        this.getActivityViewModel().setExtendNumberPhone(phone);
        // The observer is tied to this activity's lifecycle, so emissions arrive only while it is
        // started and stop once it is destroyed.
        this.getActivityViewModel().getMoveToNextScreen().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                UpdateUserInfoApiService.Companion.updateUserInfo(ExtendNumberActivity.this);
                Activity activity = ExtendNumberActivity.this;
                activity.startActivity(AccessActivity.Companion.getIntent(activity));
                // Finishing removes this screen from the back stack, so back from AccessActivity
                // does not return here.
                ExtendNumberActivity.this.finish();
            }
        });
        ExtendNumberFragment fragment = ExtendNumberFragment.Companion.getInstance();
        AppCompatActivityExtKt.replaceFragmentInActivity(this, fragment, R.id.activity_fn_container, false);
        TextView toolbarTitle = (TextView) this.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(StringExtKt.formatToPhone(phone.getPhoneNumber()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        this.onBackPressed();
        return true;
    }

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context, PhoneDbModel extendPhone) {
        return Companion.getIntent(context, extendPhone);
    }

    public static final class Companion {
        public final Intent getIntent(Context context, PhoneDbModel extendPhone) {
            // The event is tracked whenever an Intent is built, even if the caller never starts
            // it.
            AmplitudeAnalytics.Companion.get(context).trackEvent("action_extend");
            Intent intent = new Intent(context, ExtendNumberActivity.class);
            intent.putExtra("EXTEND_PHONE_KEY", extendPhone);
            return intent;
        }

        public Companion() {
        }
    }
}
