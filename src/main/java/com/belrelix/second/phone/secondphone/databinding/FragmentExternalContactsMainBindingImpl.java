/*
 * Drives the external-contacts layout from a ContactsExternalViewModel. It feeds the contact list
 * to the RecyclerView, hides that list while the empty-list text flag is set, shows a permission
 * frame on request, switches the button caption when access is denied, and routes button clicks
 * back to the model. Four observables are watched in slots 0 to 3, and each change sets its own
 * bit through onFieldChange; setViewModel and invalidateAll set their own bits too.
 * executeBindings takes and clears the bits and updates only the views whose masks intersect them,
 * so one flag flipping leaves the others alone.
 */
package com.belrelix.second.phone.secondphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.second.phone.secondphone.R;

public class FragmentExternalContactsMainBindingImpl extends FragmentExternalContactsMainBinding implements com.belrelix.second.phone.secondphone.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by id fill slots 4 to 11. Slots 1 to 3 (list, permission frame, button)
        // are not listed, so they are found by binding tag, and the root sits at slot 0.
        sViewsWithIds.put(R.id.textView54, 4);
        sViewsWithIds.put(R.id.progressBar7, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.guideline8, 10);
        sViewsWithIds.put(R.id.guideline9, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    public final View.OnClickListener mCallback63;

    public FragmentExternalContactsMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus indices 1 to 11 cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentExternalContactsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, matching the four updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.button2.setTag(null);
        this.fragmentContactsRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.belrelix.second.phone.secondphone.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone reaches every block, because each mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel reports through notifyPropertyChanged. Other ids
        // return false, and a value of another type fails the cast.
        if (21 == variableId) {
            setViewModel((com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four masks, so a new model, or null, makes the next pass
            // re-read the list, both visibility flags and the access flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the list, 1 the empty-list flag, 2
        // the permission-frame flag and 3 the access-denied flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactList((androidx.databinding.ObservableArrayList<com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmptyListTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsNeedToShowPermissionFrame((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAccessDenied((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactList(androidx.databinding.ObservableArrayList<com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel> ViewModelContactList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other field id returns false without scheduling
        // work. The three boolean handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyListTextVisible(androidx.databinding.ObservableBoolean ViewModelIsEmptyListTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNeedToShowPermissionFrame(androidx.databinding.ObservableBoolean ViewModelIsNeedToShowPermissionFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccessDenied(androidx.databinding.ObservableBoolean ViewModelAccessDenied, int fieldId) {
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
        synchronized(this) {
            // Copying and then zeroing under the lock lets a change that lands during this pass
            // set a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.belrelix.second.phone.secondphone.contacts.external.ContactExternalModel> viewModelContactList = null;
        java.lang.String button2Text = null;
        int viewModelIsEmptyListTextVisibleViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelAccessDenied = null;
        int viewModelIsNeedToShowPermissionFrameViewVISIBLEViewGONE = 0;
        boolean viewModelAccessDeniedGet = false;
        androidx.databinding.ObservableBoolean viewModelIsEmptyListTextVisible = null;
        boolean viewModelIsNeedToShowPermissionFrameGet = false;
        com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyListTextVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelIsNeedToShowPermissionFrame = null;

        // 0x3f is the union of all six bits. Each inner block tests its own observable's bit
        // together with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContactList()
                    viewModelContactList = viewModel.getContactList();
                }
                // Registering null when the model is absent removes the listener on the previous
                // list, and setExternalContacts later receives null.
                updateRegistration(0, viewModelContactList);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmptyListTextVisible()
                    viewModelIsEmptyListTextVisible = viewModel.isEmptyListTextVisible();
                }
                updateRegistration(1, viewModelIsEmptyListTextVisible);

                // The flag maps inversely: true gives View.GONE, so the list is hidden while the
                // empty-list text flag is set. False, a null flag or a null model give
                // View.VISIBLE.
                if (viewModelIsEmptyListTextVisible != null) {
                    // read viewModel.isEmptyListTextVisible().get()
                    viewModelIsEmptyListTextVisibleGet = viewModelIsEmptyListTextVisible.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsEmptyListTextVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.isEmptyListTextVisible().get() ? View.GONE : View.VISIBLE
                viewModelIsEmptyListTextVisibleViewGONEViewVISIBLE = ((viewModelIsEmptyListTextVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNeedToShowPermissionFrame()
                    viewModelIsNeedToShowPermissionFrame = viewModel.isNeedToShowPermissionFrame();
                }
                updateRegistration(2, viewModelIsNeedToShowPermissionFrame);

                // Here true gives View.VISIBLE for the permission frame. False, a null flag or a
                // null model give View.GONE.
                if (viewModelIsNeedToShowPermissionFrame != null) {
                    // read viewModel.isNeedToShowPermissionFrame().get()
                    viewModelIsNeedToShowPermissionFrameGet = viewModelIsNeedToShowPermissionFrame.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsNeedToShowPermissionFrameGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.isNeedToShowPermissionFrame().get() ? View.VISIBLE : View.GONE
                viewModelIsNeedToShowPermissionFrameViewVISIBLEViewGONE = ((viewModelIsNeedToShowPermissionFrameGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAccessDenied()
                    viewModelAccessDenied = viewModel.getAccessDenied();
                }
                updateRegistration(3, viewModelAccessDenied);

                // True selects the open_settings string for the button, otherwise
                // external_permissions_btn_title. A null model counts as false, so it gets the
                // second caption, loaded through button2's resources.
                if (viewModelAccessDenied != null) {
                    // read viewModel.getAccessDenied().get()
                    viewModelAccessDeniedGet = viewModelAccessDenied.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelAccessDeniedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.getAccessDenied().get() ? open_settings : external_permissions_btn_title
                button2Text = button2.getResources().getString((viewModelAccessDeniedGet) ? (R.string.open_settings) : (R.string.external_permissions_btn_title));
            }
        }
        // The click listener is set only on a full rebind, which the constructor triggers once;
        // later model changes keep the same listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.button2.setOnClickListener(mCallback63);
        }
        // Example: accessDenied flips from false to true and sets 0x8. Only this text update and
        // its read above run; the list, both visibilities and the listener are left alone.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button2, (java.lang.CharSequence) (button2Text));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives the list even when it is null, which happens after the model is cleared.
            com.belrelix.second.phone.secondphone.util.BindingUtils.setExternalContacts(this.fragmentContactsRv, viewModelContactList);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.fragmentContactsRv.setVisibility(viewModelIsEmptyListTextVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setVisibility(viewModelIsNeedToShowPermissionFrameViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a click after setViewModel(null) is ignored rather
        // than reaching a stale or missing model.
        com.belrelix.second.phone.secondphone.contacts.external.ContactsExternalViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onNeedPermissionButtonClick();
        }
    }
    // dirty flag: 0x1 contactList, 0x2 isEmptyListTextVisible, 0x4 isNeedToShowPermissionFrame,
    // 0x8 accessDenied, 0x10 viewModel, 0x20 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
