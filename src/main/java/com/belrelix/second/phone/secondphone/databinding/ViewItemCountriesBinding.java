/*
 * Holds the views of one country row and the CountryDomainModel shown in it, and gives static ways
 * to create or attach that binding. The inflate overloads build R.layout.view_item_countries,
 * either inside a parent or detached. The bind overloads wrap a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil's default component. A
 * concrete subclass implements setCountry, which stores the model in mCountry and fills the image
 * and four text fields from it.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel;

public abstract class ViewItemCountriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * The subclass's setCountry writes this field. It stays null until a model is set, and reading
   * it through getCountry does not refresh any view.
   */
  @Bindable
  public CountryDomainModel mCountry;

  /**
   * _localFieldCount is the number of observable fields the binding watches and goes straight to
   * ViewDataBinding. The five views are stored exactly as the caller passes them.
   */
  public ViewItemCountriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, TextView textView10, TextView textView11, TextView textView12,
      TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  public abstract void setCountry(@Nullable CountryDomainModel country);

  @Nullable
  public CountryDomainModel getCountry() {
    return mCountry;
  }

  @NonNull
  public static ViewItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemCountriesBinding>inflateInternal(inflater, R.layout.view_item_countries, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewItemCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view gets no parent layout parameters and stays detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ViewItemCountriesBinding>inflateInternal(inflater, R.layout.view_item_countries, null, false, bindingComponent);
  }

  public static ViewItemCountriesBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the two-argument overload below with that
    // component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewItemCountriesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Asks ViewDataBinding to find or create the binding for a view whose tree comes from
    // view_item_countries, then casts it to this type.
    return (ViewItemCountriesBinding)bind(bindingComponent, view, R.layout.view_item_countries);
  }
}
