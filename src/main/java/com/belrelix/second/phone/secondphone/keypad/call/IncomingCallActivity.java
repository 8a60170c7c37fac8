/*
 * A full-screen activity that can show over the lock screen, bound to a CallViewModel. onCreate
 * sets the lock-screen and screen-on behavior, binds the layout with this activity as lifecycle
 * owner, observes the model's ring, call and end states, then passes the launch Intent to the
 * model. It also registers a CallIntentReceiver through LocalBroadcastManager for three actions
 * and forwards each matching Intent to an IncomingCallHandler built on this activity. onDestroy
 * unregisters that receiver, and onPause records whether the window had focus.
 */
package com.belrelix.second.phone.secondphone.keypad.call;

import androidx.lifecycle.ViewModelProviders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.phone.second.core.main.databinding.IncomingCallBinding;
import app.phone.second.core.main.keypad.call.CallActionObserver;
import app.phone.second.core.main.keypad.call.CallEndObserver;
import app.phone.second.core.main.keypad.call.CallStateObserver;
import app.phone.second.core.main.keypad.call.CallViewModel;
import app.phone.second.core.main.keypad.call.IncomingCallHandler;

import com.belrelix.second.phone.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IncomingCallActivity extends AppCompatActivity {

  /**
   * Holds the fully qualified class name.
   */
  public static final String TAG = IncomingCallActivity.class.getName();

  public IncomingCallBinding binding;
  /**
   * Created and registered in onCreate, unregistered in onDestroy.
   */
  public CallIntentReceiver receiver;
  /**
   * Sampled in onPause from hasWindowFocus and read again in onStop.
   */
  public boolean windowFocused;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // setShowWhenLocked and setTurnScreenOn exist only from API 27, so older versions skip them;
    // the window flags below are added on every version.
    if (Build.VERSION.SDK_INT >= 27) {
      this.setShowWhenLocked(true);

      this.setTurnScreenOn(true);
    }

    // Dismiss the keyguard, show over the lock screen, keep the screen on and turn it on
    this.getWindow().addFlags(4194304);
    this.getWindow().addFlags(524288);
    this.getWindow().addFlags(128);
    this.getWindow().addFlags(2097152);

    ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_incoming_call);
    Intrinsics.checkExpressionValueIsNotNull(contentView, "DataBindingUtil.setConte…t.activity_incoming_call)");
    IncomingCallBinding binding = (IncomingCallBinding) contentView;
    this.binding = binding;

    // Scoped to this activity, so the same model survives a configuration change.
    ViewModel viewModel = ViewModelProviders.of(this).get(CallViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…allViewModel::class.java)");
    final CallViewModel callViewModel = (CallViewModel) viewModel;
    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    binding.setViewModel(callViewModel);
    // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update the
    // views while the activity is active.
    binding.setLifecycleOwner(this);

    callViewModel.getRingState().observe(this, new CallActionObserver(this));
    callViewModel.getCallState().observe(this, new CallStateObserver(this, callViewModel));
    callViewModel.getEndState().observe(this, new CallEndObserver(this));

    binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }
    // The model is read back from the binding's callViewModel field, and onIntent runs only if
    // that is non-null.
    CallViewModel boundViewModel = binding.callViewModel;
    if (boundViewModel != null) {
      boundViewModel.onIntent(getIntent());
    }
    // The receiver is created after the model and its observers are set up, so broadcasts
    // delivered after registration find them in place.
    this.receiver = new CallIntentReceiver(new IncomingCallHandler(this));

    CallIntentReceiver receiver;
    if ((receiver = this.receiver) != null) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("ACTION_INCOMING_CALL");
      intentFilter.addAction("ACTION_CANCEL_CALL");
      intentFilter.addAction("ACTION_FCM_TOKEN");
      // LocalBroadcastManager delivers only broadcasts sent through it inside this app's process,
      // not system-wide broadcasts.
      LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }
  }

  @Override
  public void onDestroy() {
    CallIntentReceiver receiver;
    if ((receiver = this.receiver) != null) {
      // Unregistering before super.onDestroy stops the handler, which refers to this activity,
      // from receiving broadcasts after destruction.
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    super.onDestroy();
  }

  /**
   * Static accessor for the binding; it throws if called before onCreate has assigned it.
   */
  public static final IncomingCallBinding access$getBinding$p(IncomingCallActivity activity) {
    IncomingCallBinding binding = activity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return binding;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Records window focus at the moment of pausing, which can differ from focus at stop time.
    this.windowFocused = this.hasWindowFocus();
  }

  @Override
  public void onStop() {
    super.onStop();
    boolean windowFocused = this.windowFocused;
    String tag = TAG;
  }

  /**
   * Adapts a BroadcastReceiver to a Kotlin function: each received Intent goes straight to the
   * handler, and a null Intent throws instead.
   */
  public static final class CallIntentReceiver extends BroadcastReceiver {
    public Function1<? super Intent, Unit> handler;

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        Intrinsics.throwParameterIsNullException("intent");
        throw null;
      }

      this.handler.invoke(intent);
    }

    /**
     * A null handler is rejected at construction, so onReceive can call it without a check.
     */
    public CallIntentReceiver(Function1<? super Intent, Unit> handler) {
      if (handler == null) {
        Intrinsics.throwParameterIsNullException("handleIncomingCallIntent");
        throw null;
      }

      this.handler = handler;
    }
  }
}
