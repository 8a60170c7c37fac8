/*
 * Hosts a screen built around an ExtendFragment for one CallAction that arrives in the launch
 * Intent. newIntent stores the CallAction under "EXTEND_PHONE_KEY"; onCreate inflates the
 * data-bound layout and gets an ExtendNumberViewModel scoped to this activity. It then hands that
 * model the CallAction, observes its title and state events, places the fragment and sets the
 * toolbar title from the CallAction's phone number. The binding field is assigned first in
 * onCreate, and getViewModel reads the model back through it.
 */
package com.belrelix.second.phone.secondphone.extendnumber;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import b.A.O;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import app.phone.second.core.main.base.BaseActivity;
import app.phone.second.core.main.databinding.ExtendNumberBinding;
import app.phone.second.core.main.extendnumber.ExtendNumberObserver;
import app.phone.second.core.main.extendnumber.ExtendNumberStateObserver;
import app.phone.second.core.main.extendnumber.ExtendNumberViewModel;
import app.phone.second.core.main.extendnumber.ToolbarTitle;
import app.phone.second.core.main.firstnumber.extend.ExtendFragment;
import app.phone.second.core.main.data.api.model.CallAction;
import app.phone.second.core.main.util.ObservableEvent;

import com.belrelix.second.phone.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendNumberActivity extends BaseActivity {

  /**
   * A null context or CallAction fails at once with the Kotlin parameter-null exception, so no
   * Intent is built. The CallAction goes in as a Parcelable extra under the same key that onCreate
   * reads back.
   */
  public static final Intent newIntent(Context context,CallAction extendPhone) {
    if (context == null) {
      Intrinsics.throwParameterIsNullException("context");
      throw null;
    }
    if (extendPhone == null) {
      Intrinsics.throwParameterIsNullException("extendPhone");
      throw null;
    }
    Intent intent = new Intent(context, ExtendNumberActivity.class);
    intent.putExtra("EXTEND_PHONE_KEY",extendPhone);
    return intent;
  }

  /**
   * Assigned in onCreate; before that, every read of it below throws an uninitialized-property
   * exception.
   */
  public ExtendNumberBinding binding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_extend_number);
    Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…t.activity_extend_number)");
    ExtendNumberBinding binding = (ExtendNumberBinding) contentView;
    this.binding = binding;


    // ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
    // returned after a configuration change.
    ViewModel viewModel = ViewModelProviders.of(this).get(ExtendNumberViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…berViewModel::class.java)");
    ExtendNumberViewModel extendNumberViewModel = (ExtendNumberViewModel) viewModel;
    this.binding.setViewModel(extendNumberViewModel);

    // Uses the key written by newIntent; the result is null if the activity was started some other
    // way.
    CallAction extraExtendPhone=getIntent().getParcelableExtra("EXTEND_PHONE_KEY");
    // The model gets the CallAction before any observer is attached.
    extendNumberViewModel.setCallAction(extraExtendPhone);
    O.a(this, R.id.toolbar, ToolbarTitle.INSTANCE);

    extendNumberViewModel.getTitleData().observe(this, new ExtendNumberObserver(this));

    // Unlike FirstNumberActivity, which passes its additional-number flag, this always passes
    // false.
    O.a(this, ExtendFragment.newInstance(false), R.id.activity_fn_container, false);

    ObservableEvent stateEvent;
    ExtendNumberBinding binding2 = this.binding;
    if (binding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    ExtendNumberViewModel extendNumberViewModel2 = binding2.viewModel;
    // The state observer is attached only when the binding holds a view model and that model
    // returns a non-null event.
    if (extendNumberViewModel2 != null && (stateEvent = extendNumberViewModel2.getStateEvent()) != null) {
      stateEvent.observe(this, new ExtendNumberStateObserver(this));

    }
    ExtendNumberBinding extendNumberBinding=binding;
    if(extendNumberBinding ==null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;

    }
    Toolbar toolbar=extendNumberBinding.toolbar;
    Intrinsics.checkExpressionValueIsNotNull(toolbar, "binding.toolbar");
    CallAction callAction=extraExtendPhone;

    // The title comes from the phoneNumber of the CallAction read from the Intent above, not from
    // the view model.
    toolbar.setTitle(O.e(callAction.phoneNumber));
  }

  public final ExtendNumberViewModel getViewModel() {
    ExtendNumberBinding extendNumberBinding=binding;
    if(extendNumberBinding==null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ExtendNumberViewModel viewModel=extendNumberBinding.viewModel;

    return viewModel;
  }

  /**
   * The toolbar's up arrow is treated as a back press, and returning true marks it as handled.
   */
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

}
