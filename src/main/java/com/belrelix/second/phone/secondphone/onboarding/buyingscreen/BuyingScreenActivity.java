/*
 * An Android screen that binds its layout to a BuyingScreenViewModel and turns the view model's
 * LiveData events into UI actions. These actions are starting a subscription purchase through the
 * billing manager, moving to the next activity, showing dialogs, and opening the terms or policy
 * page after logging an analytics event. onCreate sets up the binding and view model and registers
 * every observer before it calls getFirstSubscription. Navigation always goes through
 * onGoToNextScreen, which builds the target intent from a class name and then finishes this
 * activity. Other code gets a launch intent from the Companion's getIntent.
 */
package com.belrelix.second.phone.secondphone.onboarding.buyingscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics;
import com.belrelix.second.phone.secondphone.databinding.ActivityBuyingScreenBinding;
import com.belrelix.second.phone.secondphone.newpresentation.activity.FirstNumberActivity;
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity;
import com.belrelix.second.phone.secondphone.util.DialogsKt;
import com.belrelix.second.phone.secondphone.util.NotificationHelper;
import com.belrelix.second.phone.secondphone.util.UtilsKt;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BuyingScreenActivity extends AppCompatActivity {
    /**
     * Single shared Companion; the null marker argument only routes to the no-argument
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Both public fields are assigned in onCreate and are null before it runs.
     */
    public BuyingScreenViewModel viewModel;
    public ActivityBuyingScreenBinding binding;

    /** Static forms of the Companion's factory methods, as Kotlin callers name them. */
    public static Intent getIntent(Context context) {
        return Companion.getIntent(context);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker parameter is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Explicit intent with no extras; callers add any data the screen should receive.
         */
        public final Intent getIntent(Context context) {
            return new Intent(context, BuyingScreenActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns its binding; the cast
        // relies on the binding class generated for this layout.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_buying_screen);
        this.binding = (ActivityBuyingScreenBinding) contentView;
        // Scoped to this activity, so the same view model instance is returned again after a
        // configuration change such as rotation.
        BuyingScreenViewModel viewModelBase = new ViewModelProvider(this).get(BuyingScreenViewModel.class);
        this.viewModel = viewModelBase;
        ActivityBuyingScreenBinding activityBuyingScreenBinding = this.binding;
        // Gives the layout's binding expressions access to the view model, so clicks and values in
        // the layout go through it.
        activityBuyingScreenBinding.setVm(viewModelBase);
        // The restore option is hidden on this screen
        TextView textView = (TextView) findViewById(R.id.restoreTextView);
        // GONE, not INVISIBLE, so the view also gives up its layout space instead of leaving a gap.
        textView.setVisibility(View.GONE);
        // A null SkuDetails is ignored. For a non-null one the purchase flow starts with this
        // activity as host. Success has no handler, and an error is only printed, so the screen
        // shows nothing on failure.
        this.viewModel.getBuySubsLiveData().observe(this, new Observer<SkuDetails>() {
            @Override
            public final void onChanged(SkuDetails it) {
                if (it != null) {
                    BuyingScreenActivity.this.viewModel.getBillingManager().buySubscription(it, BuyingScreenActivity.this).subscribe(new Action() {
                        @Override
                        public final void run() {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            th.printStackTrace();
                        }
                    });
                }
            }
        });
        // The posted string is a fully qualified class name that picks the next screen.
        this.viewModel.getStartNewActivity().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String className) {
                BuyingScreenActivity.this.onGoToNextScreen(className);
            }
        });
        // Void events carry no data; the observer reacts only to the fact that one was posted.
        this.viewModel.getShowWarningDialog().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                BuyingScreenActivity.this.showWarningDialog();
            }
        });
        this.viewModel.getShowUserNotRegisteredDialog().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                DialogsKt.showUserNotRegisteredDialog(BuyingScreenActivity.this);
            }
        });
        // Underline the terms of use and privacy policy links
        TextView textView2 = (TextView) findViewById(R.id.touTextView);
        TextView textView3 = (TextView) findViewById(R.id.touTextView);
        // OR-ing the flag in keeps the flags the view already has.
        textView2.setPaintFlags(textView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView textView4 = (TextView) findViewById(R.id.policyTextView);
        TextView textView5 = (TextView) findViewById(R.id.policyTextView);
        textView4.setPaintFlags(textView5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A terms tap is logged with banner_id "start" before the page opens in a custom tab; the
        // policy observer below follows the same order.
        this.viewModel.getSubscriptionInfo().getTouLiveData().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                AmplitudeAnalytics.Companion companion = AmplitudeAnalytics.Companion;
                Context applicationContext = BuyingScreenActivity.this.getApplicationContext();
                companion.get(applicationContext).trackEventWithParam("action_tap_terms", "banner_id", "start");
                UtilsKt.openCustomTabChrome(BuyingScreenActivity.this, BuyingScreenActivity.this.getString(R.string.terms_of_use_url));
            }
        });
        this.viewModel.getSubscriptionInfo().getPolicyLiveData().observe(this, new Observer<Void>() {
            @Override
            public final void onChanged(Void v) {
                AmplitudeAnalytics.Companion companion = AmplitudeAnalytics.Companion;
                Context applicationContext = BuyingScreenActivity.this.getApplicationContext();
                companion.get(applicationContext).trackEventWithParam("action_tap_policy", "banner_id", "start");
                UtilsKt.openCustomTabChrome(BuyingScreenActivity.this, BuyingScreenActivity.this.getString(R.string.privacy_policy_url));
            }
        });
        // Runs after all observers are registered, so events it causes reach the handlers above.
        this.viewModel.getFirstSubscription();
    }

    /**
     * A null class name does nothing and leaves this screen open.
     */
    private final void onGoToNextScreen(String className) {
        Intent intent;
        if (className != null) {
            if (Intrinsics.areEqual(className, AccessActivity.class.getName())) {
                Intent intent2 = AccessActivity.Companion.getIntent(this);
                NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                Intent intent3 = getIntent();
                // Passes this activity's own launch intent so any notification data it carried can
                // be added to the intent for the next screen.
                intent = notificationHelper.addNotificationDataIfHas(intent2, intent3);
            } else {
                Intrinsics.areEqual(className, FirstNumberActivity.class.getName());
                // Every non-null name other than AccessActivity's ends up here and opens
                // FirstNumberActivity.
                intent = FirstNumberActivity.Companion.getIntent(this);
            }
            startActivity(intent);
            // Finishing removes the buying screen from the back stack, so Back from the next
            // screen does not return here.
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button to close it; both listeners
     * are empty, so either button only dismisses the dialog.
     */
    private final void showWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.decline_your_first_number_title);
        builder.setMessage(R.string.decline_your_first_number);
        builder.setPositiveButton(R.string.get_number_dialog, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton(R.string.decline_dialog, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
            }
        });
        // Builds the AlertDialog from the settings above and displays it.
        builder.show();
    }
}
