/*
 * Drives the internal contacts screen from its model: it maps five views, watches four observables
 * of ContactsInternalViewModel, and forwards clicks on the floating button to the model. Model and
 * property changes only OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, rereads the affected observables and re-registers their
 * listeners. It then sets the contact list and the visibility of the list, the button and the
 * progress bar. The click listener is made once and attached only on a full invalidation, since it
 * reads the current model at click time.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.second.phone.secondphone.R;

/**
 * Acts as the click target of mCallback5 through the Listener interface, so clicks arrive in
 * _internalCallbackOnClick.
 */
public class FragmentInternalContactsMainBindingImpl extends FragmentInternalContactsMainBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView54, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback5;

  public FragmentInternalContactsMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 to 3 are views tagged for expressions, and 4 comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FragmentInternalContactsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the count of observable listener slots (isEmptyListTextVisible, contactList,
    // isShowNewContact, isDataLoading); textView54 is passed on but gets no expression and no
    // setTag(null).
    super(bindingComponent, root, 4
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.fragmentContactsRv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
    this.mboundView3.setTag(null);
    this.progressBar7.setTag(null);
    // setRootTag runs after the clears, so none of them can erase the tag it puts on the root.
    setRootTag(root);
    // listeners
    mCallback5 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
    // This must follow the creation of mCallback5, because the first pass, driven by bit 0x20,
    // attaches that listener to the button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 falls in every group mask and is also the only bit that attaches the click
        // listener.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any recorded change that executeBindings has not yet taken counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is this model's variable id; other ids return false and change nothing.
    if (21 == variableId) {
      setViewModel((com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 alone reaches all four group masks, so a new model rereads every property; the
      // click listener is not reattached, since it looks up mViewModel on each click.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 isEmptyListTextVisible, 1 contactList, 2
    // isShowNewContact, 3 isDataLoading. Returning true lets the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsEmptyListTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelContactList((androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel>) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowNewContact((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsEmptyListTextVisible(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
    // Only fieldId 0, the catch-all id these observables report, sets bit 0x1; the other three
    // handlers do the same with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContactList(androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel> ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowNewContact(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsDataLoading(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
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
    // The snapshot is taken and cleared under the lock, so a change arriving mid-pass sets new
    // bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults for a null model or observable leave every boolean false, so the list is VISIBLE,
    // the button GONE and the progress bar GONE.
    int viewModelIsEmptyListTextVisibleViewGONE = 0;
    com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalViewModel viewModel = mViewModel;
    int viewModelIsShowNewContactViewVISIBLEViewGONE = 0;
    int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelIsEmptyListTextVisible = null;
    androidx.databinding.ObservableList<com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel> viewModelContactList = null;
    boolean viewModelIsShowNewContact = false;
    androidx.databinding.ObservableBoolean viewModelIsShowNewContactAndroidxDatabindingObservableBoolean = null;
    boolean viewModelIsEmptyListTextVisibleViewModel = false;
    androidx.databinding.ObservableBoolean viewModelIsDataLoadingAndroidxDatabindingObservableBoolean = null;
    boolean viewModelIsDataLoading = false;

    if ((dirtyFlags & 0x3fL) != 0) {


      // Mask example: an isDataLoading change sets 0x8, and 0x8 & 0x31 == 0, so this block is
      // skipped while the 0x38 block runs.
      if ((dirtyFlags & 0x31L) != 0) {

            if (viewModel != null) {
                // read viewModel.isEmptyListTextVisible
                viewModelIsEmptyListTextVisible = viewModel.isEmptyListTextVisible();
            }
            // Points slot 0 at the current observable, dropping the listener on one from a
            // replaced model; with null the slot is just emptied.
            updateRegistration(0, viewModelIsEmptyListTextVisible);


            if (viewModelIsEmptyListTextVisible != null) {
                // read viewModel.isEmptyListTextVisible.get()
                viewModelIsEmptyListTextVisibleViewModel = viewModelIsEmptyListTextVisible.get();
            }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsEmptyListTextVisibleViewModel) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isEmptyListTextVisible ? View.GONE : View.VISIBLE
                viewModelIsEmptyListTextVisibleViewGONE = ((viewModelIsEmptyListTextVisibleViewModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
                // read viewModel.contactList
                viewModelContactList = viewModel.getContactList();
            }
            // contactList has no get(); the list object itself goes to the view, and any change to
            // it arrives through slot 1 as bit 0x2.
            updateRegistration(1, viewModelContactList);
      }
      if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
                // read viewModel.isShowNewContact
                viewModelIsShowNewContactAndroidxDatabindingObservableBoolean = viewModel.isShowNewContact();
            }
            updateRegistration(2, viewModelIsShowNewContactAndroidxDatabindingObservableBoolean);


            if (viewModelIsShowNewContactAndroidxDatabindingObservableBoolean != null) {
                // read viewModel.isShowNewContact.get()
                viewModelIsShowNewContact = viewModelIsShowNewContactAndroidxDatabindingObservableBoolean.get();
            }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsShowNewContact) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isShowNewContact ? View.VISIBLE : View.GONE
                viewModelIsShowNewContactViewVISIBLEViewGONE = ((viewModelIsShowNewContact) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
                // read viewModel.isDataLoading
                viewModelIsDataLoadingAndroidxDatabindingObservableBoolean = viewModel.isDataLoading();
            }
            // Slot 3 is re-pointed like the others, so a later isDataLoading change sets bit 0x8
            // and only the progress bar block reruns.
            updateRegistration(3, viewModelIsDataLoadingAndroidxDatabindingObservableBoolean);


            if (viewModelIsDataLoadingAndroidxDatabindingObservableBoolean != null) {
                // read viewModel.isDataLoading.get()
                viewModelIsDataLoading = viewModelIsDataLoadingAndroidxDatabindingObservableBoolean.get();
            }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsDataLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isDataLoading ? View.VISIBLE : View.GONE
                viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // All reads finish before any view is written, and each write uses its read's mask.
    if ((dirtyFlags & 0x32L) != 0) {

        // viewModelContactList is null when the model is null, and setContacts receives it
        // unchanged.
        com.belrelix.second.phone.secondphone.util.BindingUtils.setContacts(this.fragmentContactsRv, viewModelContactList);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        // The logic is inverted: when isEmptyListTextVisible is true the RecyclerView is GONE,
        // otherwise it is VISIBLE; textView54 itself gets no binding here.
        this.fragmentContactsRv.setVisibility(viewModelIsEmptyListTextVisibleViewGONE);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // Only a full invalidation (0x20) sets the listener; mCallback5 never changes, so a model
        // swap needs no reattachment.
        this.mboundView3.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // The floating button is VISIBLE only when isShowNewContact is true.
        this.mboundView3.setVisibility(viewModelIsShowNewContactViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The progress bar is VISIBLE only while isDataLoading is true.
        this.progressBar7.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.belrelix.second.phone.secondphone.contacts.internal.ContactsInternalViewModel viewModel = mViewModel;
    // sourceId is not checked; mCallback5, made with id 1, is the only listener routed here.
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no model set, a click does nothing.
    if (viewModelJavaLangObjectNull) {




        viewModel.onFabClick();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isEmptyListTextVisible
      flag 1 (0x2L): viewModel.contactList
      flag 2 (0x4L): viewModel.isShowNewContact
      flag 3 (0x8L): viewModel.isDataLoading
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): set by invalidateAll
      flags 6, 7 (0x40L, 0x80L): viewModel.isShowNewContact false / true
      flags 8, 9 (0x100L, 0x200L): viewModel.isEmptyListTextVisible false / true
      flags 10, 11 (0x400L, 0x800L): viewModel.isDataLoading false / true
    flag mapping end*/
}
