/*
 * Keeps the new-contact form and its NewContactViewModel in sync in both directions. Model changes
 * arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * ObservableFields and writes them into the three text fields and the progress bar. Typing flows
 * back through the three InverseBindingListener fields, which copy the edited text into the
 * matching ObservableField. The bit layout of mDirtyFlags, the observable slot numbers and the
 * bindings-array indexes must stay consistent across the constructor, onFieldChange and
 * executeBindings.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrelix.second.phone.R;
import com.belrelix.second.phone.secondphone.contacts.newcontact.NewContactViewModel;
import com.belrelix.second.phone.secondphone.util.BindingUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityNewContactBindingImpl extends ActivityNewContactBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to their index in the bindings array that mapBindings fills. Indexes 0 to 4
    // are not listed here: those views are located through their binding tags, which the
    // constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editText, 5);
    sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.lastNameEditText, 6);
    sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.phoneEditText, 7);
    sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.root_background, 8);
    sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.imageView13, 9);
    sViewsWithIds.put(R.id.appBarLayout, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.toolbar_title, 12);
    sViewsWithIds.put(com.belrelix.second.phone.secondphone.R.id.guideline7, 13);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  public InverseBindingListener editTextFirstNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phoneFirstName.get()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextFirstName);
      // localize variables for thread safety
      NewContactViewModel viewModel = mViewModel;
      // With no model bound, or a model whose field is null, the typed text is not stored
      // anywhere.
      if (viewModel != null) {
        ObservableField<java.lang.String> viewModelPhoneFirstName = viewModel.getPhoneFirstName();
        if (viewModelPhoneFirstName != null) {
          viewModelPhoneFirstName.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same pattern for editTextLastName and phoneLastName, whose change marks bit 0x2.
   */
  public InverseBindingListener editTextLastNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phoneLastName.get()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextLastName);
      // localize variables for thread safety
      NewContactViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<java.lang.String> viewModelPhoneLastName = viewModel.getPhoneLastName();
        if (viewModelPhoneLastName != null) {
          viewModelPhoneLastName.set(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same pattern for editTextPhone and phonePhoneNumber, whose change marks bit 0x8.
   */
  public InverseBindingListener editTextPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phonePhoneNumber.get()
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editTextPhone);
      // localize variables for thread safety
      NewContactViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<java.lang.String> viewModelPhonePhoneNumber = viewModel.getPhonePhoneNumber();
        if (viewModelPhonePhoneNumber != null) {
          viewModelPhonePhoneNumber.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Pending-work bits: 0x1 first name, 0x2 last name, 0x4 loading flag, 0x8 phone number, 0x10
   * model replaced, 0x20 full rebind. The field starts at -1 (all bits), but the constructor's
   * invalidateAll narrows it to 0x20. After construction, every read and write happens inside
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public ActivityNewContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the length of the bindings array, covering indexes 0 to 13 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ActivityNewContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 reserves observable slots 0 to 3, matching the onFieldChange cases and the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 4
        , (AppBarLayout) bindings[10]
        , (TextInputLayout) bindings[5]
        , (TextInputEditText) bindings[1]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (Guideline) bindings[13]
        , (ImageView) bindings[9]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[7]
        , (ProgressBar) bindings[4]
        , (View) bindings[8]
        , (Toolbar) bindings[11]
        , (TextView) bindings[12]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.editTextFirstName.setTag(null);
    this.editTextLastName.setTag(null);
    this.editTextPhone.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar5.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which installs the inverse listeners and pushes the
    // initial model values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough, because every mask tested in executeBindings includes it; for
        // example, 0x20 & 0x31 is nonzero, so every view is refreshed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This layout has no nested bindings, so pending work means only a nonzero dirty mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the generated id of the "viewModel" variable
    if (21 == variableId) {
      setViewModel((NewContactViewModel) variable);
    }
    else {
      // Any other id is reported as not handled, so the caller can tell this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NewContactViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of every executeBindings mask. A new model therefore re-reads all four
      // fields, re-registers their listeners and rebinds the shared TextWatcher.
      mDirtyFlags |= 0x10L;
    }
    // Tells observers of this binding that property 21 changed.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, and the casts rely
    // on that mapping; for example, slot 2 must hold the Boolean loading field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhoneFirstName((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneLastName((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelIsLoadingData((ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelPhonePhoneNumber((ObservableField<java.lang.String>) object, fieldId);
    }
    // An unknown slot marks nothing and causes no rebind.
    return false;
  }
  // fieldId 0 means the whole observable changed
  private boolean onChangeViewModelPhoneFirstName(ObservableField<java.lang.String> ViewModelPhoneFirstName, int fieldId) {
    // Only a change of the whole observable counts; any other fieldId returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneLastName(ObservableField<java.lang.String> ViewModelPhoneLastName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 drives only the progress-bar visibility.
   */
  private boolean onChangeViewModelIsLoadingData(ObservableField<java.lang.Boolean> ViewModelIsLoadingData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhonePhoneNumber(ObservableField<java.lang.String> ViewModelPhonePhoneNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock. Changes that arrive during this pass set
    // fresh bits and request another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewContactViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet = false;
    java.lang.Boolean viewModelIsLoadingDataGet = null;
    ObservableField<java.lang.Boolean> viewModelIsLoadingData = null;
    ObservableField<java.lang.String> viewModelPhoneLastName = null;
    java.lang.String viewModelPhonePhoneNumberGet = null;
    int progressBar5AndroidVisibilityViewGONEViewVISIBLE = 0;
    java.lang.String viewModelPhoneLastNameGet = null;
    TextWatcher viewModelContactTextWatcher = null;
    ObservableField<java.lang.String> viewModelPhonePhoneNumber = null;
    ObservableField<java.lang.String> viewModelPhoneFirstName = null;
    java.lang.String viewModelPhoneFirstNameGet = null;

    // 0x3f covers every bit a change can set. With none set, all reads are skipped, and so is
    // every view write below.
    if ((dirtyFlags & 0x3fL) != 0) {
        // The TextWatcher is re-read only on a new model (0x10) or a full rebind (0x20), never on
        // a single field change.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.contactTextWatcher
                viewModelContactTextWatcher = viewModel.getContactTextWatcher();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
              // read viewModel.phoneFirstName
              viewModelPhoneFirstName = viewModel.getPhoneFirstName();
            }
            // Moves slot 0's listener onto the current observable, or drops it when the model or
            // field is null. Changes to a replaced model's field then no longer reach this
            // binding.
            updateRegistration(0, viewModelPhoneFirstName);

            // A null field leaves the text null, and the view is then set to null text.
            if (viewModelPhoneFirstName != null) {
              // read viewModel.phoneFirstName.get()
              viewModelPhoneFirstNameGet = viewModelPhoneFirstName.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
              // read viewModel.phoneLastName
              viewModelPhoneLastName = viewModel.getPhoneLastName();
            }
            updateRegistration(1, viewModelPhoneLastName);

            if (viewModelPhoneLastName != null) {
              // read viewModel.phoneLastName.get()
              viewModelPhoneLastNameGet = viewModelPhoneLastName.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
              // read viewModel.isLoadingData
              viewModelIsLoadingData = viewModel.isLoadingData();
            }
            // Slot 2 must match case 2 in onFieldChange, which casts to a Boolean field.
            updateRegistration(2, viewModelIsLoadingData);

            if (viewModelIsLoadingData != null) {
              // read viewModel.isLoadingData.get()
              viewModelIsLoadingDataGet = viewModelIsLoadingData.get();
            }

              // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingData.get())
              androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet = ViewDataBinding.safeUnbox(viewModelIsLoadingDataGet);
            if ((dirtyFlags & 0x34L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

              // safeUnbox turns a null Boolean into false. Example: isLoadingData holding true
              // gives VISIBLE, while false, null, or no model at all gives GONE.
              progressBar5AndroidVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingDataGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
              // read viewModel.phonePhoneNumber
              viewModelPhonePhoneNumber = viewModel.getPhonePhoneNumber();
            }
            // Slot 3 pairs with bit 0x8, so the phone field reuses the pattern of slots 0 and 1.
            updateRegistration(3, viewModelPhonePhoneNumber);

            if (viewModelPhonePhoneNumber != null) {
              // read viewModel.phonePhoneNumber.get()
              viewModelPhonePhoneNumberGet = viewModelPhonePhoneNumber.get();
            }
        }
    }
    // Each write below runs only for its own bit or for 0x10 and 0x20. Typing in one field
    // therefore does not rewrite the other two.
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.editTextFirstName, viewModelPhoneFirstNameGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // The same TextWatcher from the model goes to all three fields, or null when no model is
        // bound; what happens to it is up to BindingUtils.bindTextWatcher.
        BindingUtils.bindTextWatcher(this.editTextFirstName, viewModelContactTextWatcher);
        BindingUtils.bindTextWatcher(this.editTextLastName, viewModelContactTextWatcher);
        BindingUtils.bindTextWatcher(this.editTextPhone, viewModelContactTextWatcher);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The inverse listeners are installed only on a full rebind (0x20), that is, after
        // invalidateAll. A new model alone does not reinstall them, since they read mViewModel on
        // every change.
        TextViewBindingAdapter.setTextWatcher(this.editTextFirstName, null, null, null, editTextFirstNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.editTextLastName, null, null, null, editTextLastNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.editTextPhone, null, null, null, editTextPhoneandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.editTextLastName, viewModelPhoneLastNameGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.editTextPhone, viewModelPhonePhoneNumberGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The visibility is computed above only under the same 0x34 mask, so it is never the
        // default 0 here.
        this.progressBar5.setVisibility(progressBar5AndroidVisibilityViewGONEViewVISIBLE);
    }
  }
}
