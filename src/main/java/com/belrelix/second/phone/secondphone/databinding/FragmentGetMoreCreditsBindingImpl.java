/*
 * Fills the credits screen from its model: it maps the layout's eight views, watches four
 * observable properties of GetMoreCreditsViewModel, and pushes their values into the views.
 * Setting the model or changing any watched property only ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and rereads only the
 * affected properties. It then re-registers listeners on the observables it found and updates
 * visibility, list items and the balance text. The bit layout is listed in the flag-mapping
 * comment at the end.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.second.phone.secondphone.R;

public class FragmentGetMoreCreditsBindingImpl extends FragmentGetMoreCreditsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_balance, 6);
    sViewsWithIds.put(R.id.iv_coin, 7);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final android.widget.ProgressBar mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

  public FragmentGetMoreCreditsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 to 5 are views tagged for expressions, and 6 and 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentGetMoreCreditsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots used by onFieldChange and updateRegistration (balance,
    // loadingContent, emptyList, plans); the indices read here must match the ones mapBindings
    // assigned.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.rv.setTag(null);
    this.tvCredits.setTag(null);
    // setRootTag comes after the clears, so none of them can erase the tag it puts on the root.
    setRootTag(root);
    // The mDirtyFlags field initializer has already run by this point, so this call replaces its
    // all-ones value with 0x20 and the first pass reads every property, even with no model set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced, not ORed: 0x20 alone falls in every group mask in
        // executeBindings, so every view is refreshed.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a change has been recorded that executeBindings has not yet taken.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22 is this model's variable id; any other id leaves the binding untouched and returns false.
    if (22 == variableId) {
      setVm((com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel Vm) {
    // Only bit 0x10 is set, yet it lies in all four group masks (0x31, 0x32, 0x34, 0x38), so a new
    // model makes every property be reread and every listener be re-registered.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Fires a property change for id 22 to observers of this binding before scheduling the rebind.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 balance, 1 loadingContent, 2
    // emptyList, 3 plans. Returning true lets the base class schedule a rebind, and an unknown
    // slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmLoadingContent((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeVmEmptyList((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeVmPlans((androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.credits.CreditsPrice>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmBalance(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
    // Only fieldId 0, the catch-all property id these observables report, marks bit 0x1; the other
    // three handlers do the same with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmLoadingContent(androidx.databinding.ObservableBoolean Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEmptyList(androidx.databinding.ObservableBoolean Vm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmPlans(androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.credits.CreditsPrice> Vm, int fieldId) {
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
    // The flags are taken and zeroed under the lock, so a change arriving during this pass sets
    // fresh bits and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults for a null model or observable are no balance text, loadingContent false and
    // emptyList false.
    int vmEmptyListViewVISIBLEViewGONE = 0;
    int vmLoadingContentViewINVISIBLEViewVISIBLE = 0;
    java.lang.String vmBalance = null;
    int vmLoadingContentViewVISIBLEViewGONE = 0;
    com.belrelix.second.phone.secondphone.credits.GetMoreCreditsViewModel vm = mVm;
    boolean vmLoadingContent = false;
    boolean vmEmptyList = false;
    androidx.databinding.ObservableField<java.lang.String> vmBalanceAndroidxDatabindingObservableFieldJavaLangString = null;
    androidx.databinding.ObservableBoolean vmLoadingContentAndroidxDatabindingObservableBoolean = null;
    androidx.databinding.ObservableBoolean vmEmptyListAndroidxDatabindingObservableBoolean = null;
    androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.credits.CreditsPrice> vmPlansAndroidxDatabindingObservableListComBelrelixSecondPhoneSecondphoneCreditsCreditsPrice = null;

    // 0x3f covers bits 0 to 5, the four property bits plus model and invalidateAll; without any of
    // them nothing is read.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Each group mask is one property bit plus 0x10 and 0x20. For example, a balance change
      // gives 0x1 & 0x31 != 0 but 0x1 & 0x32 == 0, so loadingContent is not reread.
      if ((dirtyFlags & 0x31L) != 0) {
            // read vm.balance
            vmBalanceAndroidxDatabindingObservableFieldJavaLangString = vm != null ? vm.getBalance() : null;
            // Moves listener slot 0 to the observable just read, dropping the listener on one from
            // a replaced model; with null the slot is simply emptied.
            updateRegistration(0, vmBalanceAndroidxDatabindingObservableFieldJavaLangString);


            if (vmBalanceAndroidxDatabindingObservableFieldJavaLangString != null) {
                // read vm.balance.get()
                vmBalance = vmBalanceAndroidxDatabindingObservableFieldJavaLangString.get();
            }
      }
      if ((dirtyFlags & 0x32L) != 0) {

            if (vm != null) {
                // read vm.loadingContent
                vmLoadingContentAndroidxDatabindingObservableBoolean = vm.getLoadingContent();
            }
            updateRegistration(1, vmLoadingContentAndroidxDatabindingObservableBoolean);


            if (vmLoadingContentAndroidxDatabindingObservableBoolean != null) {
                // read vm.loadingContent.get()
                vmLoadingContent = vmLoadingContentAndroidxDatabindingObservableBoolean.get();
            }
                if((dirtyFlags & 0x32L) != 0) {
                    if(vmLoadingContent) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read vm.loadingContent ? View.VISIBLE : View.GONE
                vmLoadingContentViewVISIBLEViewGONE = ((vmLoadingContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.loadingContent ? View.INVISIBLE : View.VISIBLE
                vmLoadingContentViewINVISIBLEViewVISIBLE = ((vmLoadingContent) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x34L) != 0) {

            if (vm != null) {
                // read vm.emptyList
                vmEmptyListAndroidxDatabindingObservableBoolean = vm.getEmptyList();
            }
            updateRegistration(2, vmEmptyListAndroidxDatabindingObservableBoolean);


            if (vmEmptyListAndroidxDatabindingObservableBoolean != null) {
                // read vm.emptyList.get()
                vmEmptyList = vmEmptyListAndroidxDatabindingObservableBoolean.get();
            }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmEmptyList) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.emptyList ? View.VISIBLE : View.GONE
                vmEmptyListViewVISIBLEViewGONE = ((vmEmptyList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // plans has no get(); the list object itself is passed on, and any change to it comes back
      // through slot 3 as bit 0x8.
      if ((dirtyFlags & 0x38L) != 0) {

            if (vm != null) {
                // read vm.plans
                vmPlansAndroidxDatabindingObservableListComBelrelixSecondPhoneSecondphoneCreditsCreditsPrice = vm.getPlans();
            }
            updateRegistration(3, vmPlansAndroidxDatabindingObservableListComBelrelixSecondPhoneSecondphoneCreditsCreditsPrice);
      }
    }
    // All reads finish before any view is written, and each write uses the same mask as its read,
    // so a view is touched only when its source changed.
    if ((dirtyFlags & 0x32L) != 0) {

        // With loadingContent true, the ProgressBar is VISIBLE and the ConstraintLayout is
        // INVISIBLE, keeping its space; with false, they are GONE and VISIBLE.
        this.mboundView1.setVisibility(vmLoadingContentViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(vmLoadingContentViewINVISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The empty-list text shows only when emptyList is true, so a null model hides it.
        this.mboundView2.setVisibility(vmEmptyListViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The list is null when the model or its plans are null, and setItems receives it as is.
        com.belrelix.second.phone.secondphone.util.BindingUtils.setItems(this.rv, vmPlansAndroidxDatabindingObservableListComBelrelixSecondPhoneSecondphoneCreditsCreditsPrice);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // vmBalance stays null when the model or its balance field is null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCredits, vmBalance);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.balance
      flag 1 (0x2L): vm.loadingContent
      flag 2 (0x4L): vm.emptyList
      flag 3 (0x8L): vm.plans
      flag 4 (0x10L): vm
      flag 5 (0x20L): set by invalidateAll
      flags 6, 7 (0x40L, 0x80L): vm.emptyList false / true
      flags 8 - 11 (0x100L - 0x800L): vm.loadingContent false / true
    flag mapping end*/
}
