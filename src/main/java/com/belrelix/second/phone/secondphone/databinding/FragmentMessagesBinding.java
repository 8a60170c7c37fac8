/*
 * Keeps references to the messages screen's bottom balance view, progress bar and RecyclerView,
 * and to a MessageGroupViewModel held in mVm. It builds bindings for R.layout.fragment_messages,
 * either by inflation or by wrapping a view that already exists. The plain inflate and bind
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads
 * that take one. Storing a new model and any rebind that follows are left to a concrete subclass
 * through the abstract setVm.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.base.bottombalance.BottomBalanceView;
import com.belrelix.second.phone.secondphone.messages.group.MessageGroupViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentMessagesBinding extends ViewDataBinding {

  public final BottomBalanceView bottomView;

  public final ProgressBar progressBar7;

  public final RecyclerView rv;

  /**
   * getVm returns this field as it is; it holds whatever the subclass's setVm last stored.
   */
  public MessageGroupViewModel mVm;

  /**
   * _localFieldCount sets how many observable objects the subclass can watch at once. The views
   * must be passed in the order bottomView, progressBar7, rv.
   */
  public FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBalanceView bottomView, ProgressBar progressBar7, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.progressBar7 = progressBar7;
    this.rv = rv;
  }

  public abstract void setVm(MessageGroupViewModel vm);

  public MessageGroupViewModel getVm() {
    return mVm;
  }

  public static FragmentMessagesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMessagesBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from the messages layout instead of inflating a new one.
   */
  public static FragmentMessagesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(View view, Object component) {
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}
