/*
 * Runs a multi-step flow in one fragment container, driven by a FirstNumberViewModel scoped to
 * this activity. onCreate binds the layout, passes the "EXTRA_ADDITIONAL_NUMBER" flag to the model
 * and subscribes observers to its fragment, activity, dialog, back, finish, welcome and error
 * events. createFragment and openActivity turn class-name strings into a fragment or a started
 * activity, and showWelcomeDialog builds a modal dialog. The static access$ methods expose these
 * three as calls that take the activity. A back press finishes on the NumberFragment step;
 * otherwise a back-aware fragment reports its back step to its view model before default handling
 * runs.
 */
package com.belrelix.second.phone.secondphone.firstnumber;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import b.A.O;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.phone.second.core.main.base.BackAwareFragment;
import app.phone.second.core.main.base.ToolbarActivity;
import app.phone.second.core.main.databinding.FirstNumberBinding;
import app.phone.second.core.main.firstnumber.ChooseClickListener;
import app.phone.second.core.main.firstnumber.FirstNumberViewModel;
import app.phone.second.core.main.firstnumber.ToolbarConfig;
import app.phone.second.core.main.firstnumber.numbers.keypad.KeypadFragment;
import app.phone.second.core.main.firstnumber.numbers.NumbersFragment;
import app.phone.second.core.main.firstnumber.number.NumberFragment;
import app.phone.second.core.main.firstnumber.options.NumberOptionsFragment;
import app.phone.second.core.main.firstnumber.call.CallFragment;
import app.phone.second.core.main.firstnumber.extend.ExtendFragment;
import app.phone.second.core.main.profile.ProfileFragment;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.onboarding.buyingscreen.BuyingScreenActivity;
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import unnamed.ActionObserver;
import unnamed.StepObserver;

public final class FirstNumberActivity extends ToolbarActivity {

  /**
   * This Intent never sets EXTRA_ADDITIONAL_NUMBER, so an activity started from it reports
   * isAdditionalNumber() as false.
   */
  public static final Intent newIntent(Context context) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    return new Intent(context, FirstNumberActivity.class);
  }

  /**
   * Assigned in onCreate; getBinding, getViewModel and onResume throw if it is read before then.
   */
  public FirstNumberBinding binding;

  /**
   * Read from the launch Intent on each call, not cached, and false when the extra is absent. The
   * same value goes to the view model and to most of the fragments built in createFragment.
   */
  public final boolean isAdditionalNumber() {
    return getIntent().getBooleanExtra("EXTRA_ADDITIONAL_NUMBER", false);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewDataBinding contentView =

        DataBindingUtil.setContentView(this, R.layout.activity_first_number);
    Intrinsics.checkExpressionValueIsNotNull(contentView,
        "DataBindingUtil.setConte…ut.activity_first_number)");
    FirstNumberBinding firstNumberBinding = (FirstNumberBinding) contentView;
    this.binding = firstNumberBinding;

    ViewModel viewModel = ViewModelProviders.of(this).get(FirstNumberViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…berViewModel::class.java)");
    FirstNumberViewModel viewModel1 = (FirstNumberViewModel) viewModel;
    // The flag is set before the model is bound and before any observer subscribes.
    viewModel1.setAdditionalNumber(isAdditionalNumber());

    FirstNumberBinding firstNumberBinding1 = this.binding;
    if (firstNumberBinding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    firstNumberBinding1.setViewModel(viewModel1);

    // Toolbar setup happens before the event observers are attached.
    O.a(this, R.id.toolbar, ToolbarConfig.INSTANCE);

    // Each observer gets an integer selector plus this activity. The same observer class serves
    // several events, so only the selector tells the instances apart, and StepObserver and
    // ActionObserver each number their selectors from 0.
    viewModel1.getFragmentChange().observe(this, new StepObserver(0,this));
    viewModel1.getActivityChange().observe(this,new StepObserver(1,this));
    viewModel1.getDialogEvent().observe(this, new ActionObserver(0,this));
    viewModel1.getBackEvent().observe(this,new StepObserver(2,this));
    viewModel1.getFinishEvent().observe(this,new StepObserver(3,this));
    viewModel1.getWelcomeEvent().observe(this, new ActionObserver(1,this));
    viewModel1.getErrorEvent().observe(this,new ActionObserver(2,this));
  }

  /**
   * Builds a non-cancelable dialog from dialog_welcome_view, fills its credits text with the
   * country, shows it and logs "popup_welcome". Because setCancelable(false) is set, a back press
   * or an outside tap does not dismiss it. The choose button's listener is given both this
   * activity and the dialog.
   */
  public final void showWelcomeDialog(String country) {
    LayoutInflater layoutInflater=LayoutInflater.from(this);
    View dialogView=layoutInflater.inflate(R.layout.dialog_welcome_view,null);
    AlertDialog.Builder builder=new AlertDialog.Builder(this);
    builder.setView(dialogView);
    builder.setCancelable(false);
    AlertDialog alertDialog =builder.create();
    Intrinsics.checkExpressionValueIsNotNull(alertDialog, "AlertDialog.Builder(this…                .create()");
    View chooseButton=dialogView.findViewById(R.id.btn_choose);
    chooseButton.setOnClickListener(new ChooseClickListener(this,alertDialog));
    View  credits= dialogView.findViewById(R.id.credits);
    Intrinsics.checkExpressionValueIsNotNull(credits, "dialogView.findViewById<TextView>(R.id.credits)");
    TextView creditsTextView=(TextView)credits;
    String basicText=getString(R.string.welcome_dialog_credits);
    Intrinsics.checkExpressionValueIsNotNull(basicText, "getString(R.string.welcome_dialog_credits)");
    String[] args={country};
    // country is the single argument to String.format, so the welcome_dialog_credits resource is
    // treated as a format string and its placeholder receives the country.
    String formattedText=java.lang.String.format(basicText,Arrays.copyOf(args,args.length));
    Intrinsics.checkExpressionValueIsNotNull(formattedText, "java.lang.String.format(format, *args)");
    creditsTextView.setText(formattedText);
    alertDialog.show();
    getTracker().logEvent("popup_welcome");
  }


  @Override
  public void onBackPressed() {
    Fragment fragment;
    boolean isNumberFragment;

    // Looks at whichever fragment currently fills the container. If there is none, the method
    // returns and the back press is swallowed without calling super.
    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.activity_fn_container);
    if (fragment1 != null) {

      Intrinsics.checkExpressionValueIsNotNull(fragment1,"supportFragmentManager.f…y_fn_container) ?: return");
      fragment = fragment1;
      // This compares exact classes, so a subclass of NumberFragment does not count as the
      // NumberFragment step.
      isNumberFragment = Intrinsics.areEqual(fragment1.getClass(), NumberFragment.class);
    } else {
      return;
    }
    // On the NumberFragment step, back finishes the activity directly and skips super and any
    // fragment back stack.
    if (isNumberFragment) {
      finish();
     return;
    }

    // A back-aware fragment is handled as a NumbersFragment: getBackStep maps its current step to
    // a target step, and that target goes to its view model's onBack before the default back
    // handling below runs.
    if (fragment instanceof BackAwareFragment) {
      NumbersFragment numbersFragment=(NumbersFragment)fragment;
      numbersFragment.getViewModel().onBack(numbersFragment.getBackStep(numbersFragment.getCurrentStep()));
    }

    super.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Forwards onResume to the view model only when the binding holds one.
    FirstNumberBinding firstNumberBinding = this.binding;
    if (firstNumberBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    FirstNumberViewModel viewModel = firstNumberBinding.viewModel;
    if (viewModel != null) {
      viewModel.onResume();

    }
  }

  /**
   * Returns the model stored in the binding, which can be null if none was set; it throws only
   * when binding itself is unset.
   */
  public final FirstNumberViewModel getViewModel() {
    FirstNumberBinding firstNumberBinding=binding;
    if(firstNumberBinding ==null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    FirstNumberViewModel viewModel=firstNumberBinding.viewModel;

    return viewModel;
  }

  public final FirstNumberBinding getBinding() {
    FirstNumberBinding firstNumberBinding=binding;
    if(firstNumberBinding ==null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return firstNumberBinding;
  }

  // Builds the fragment for the given fragment class name
  public final Fragment createFragment(String className) {
    Fragment fragment;
    // Names are matched as fully qualified class-name strings, and an unknown name throws
    // IllegalStateException. KeypadFragment takes no flag and ProfileFragment always gets false;
    // every other branch passes isAdditionalNumber().
    if (Intrinsics.areEqual(className, NumberFragment.class.getName())) {
      fragment = NumberFragment.newInstance(isAdditionalNumber());
    } else if (Intrinsics.areEqual(className, NumberOptionsFragment.class.getName())) {
      fragment = NumberOptionsFragment.newInstance(isAdditionalNumber());
    } else if (Intrinsics.areEqual(className, CallFragment.class.getName())) {
      fragment = CallFragment.newInstance(isAdditionalNumber());
    } else if (Intrinsics.areEqual(className, NumbersFragment.class.getName())) {
      fragment = NumbersFragment.newInstance(isAdditionalNumber());
    } else if (Intrinsics.areEqual(className, KeypadFragment.class.getName())) {
      fragment = KeypadFragment.newInstance();
    } else if (Intrinsics.areEqual(className, ExtendFragment.class.getName())) {
      fragment = ExtendFragment.newInstance(isAdditionalNumber());
    } else {
      if (!Intrinsics.areEqual(className, ProfileFragment.class.getName())) {
        throw new IllegalStateException("Error fragment classname");
      }
      fragment = ProfileFragment.Companion.newInstance(false);
    }
    return fragment;
  }

  // Static accessors for callers outside this class
  public static final Fragment access$createFragment(FirstNumberActivity activity, String className) {
    return activity.createFragment(className);
  }

  public static final void access$openActivity(FirstNumberActivity activity, String className) {
    activity.openActivity(className);
  }

  public static final void access$showWelcomeDialog(FirstNumberActivity activity, String country) {
    activity.showWelcomeDialog(country);
  }

  // Starts the activity for the given activity class name and closes this one
  public final void openActivity(String className) {
    // Only AccessActivity and BuyingScreenActivity are recognized. For any other name nothing
    // starts and this activity stays open, because finish runs only after startActivity.
    Intent intent;
    if (Intrinsics.areEqual(className, AccessActivity.class.getName())) {
      intent = AccessActivity.newIntent(this);
    } else if (Intrinsics.areEqual(className, BuyingScreenActivity.class.getName())) {
      intent = BuyingScreenActivity.newIntent(this);
    } else {
      intent = null;
    }
    if (intent != null) {
      startActivity(intent);
      finish();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
