/*
 * Base fragment that inflates the subclass layout with data binding and binds the fragment view
 * model to it. It also forwards the view lifecycle to that view model, calling createdView after
 * the view exists and destroyView before it is torn down. Subclasses also supply an activity view
 * model.
 */
package com.belrelix.second.phone.secondphone.newpresentation.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class NewBaseFragment extends Fragment {
    public abstract int getLayoutIdRes();

    public abstract NewFragmentViewModel getViewModel();

    public abstract NewActivityViewModel getMainViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, this.getLayoutIdRes(), container, false);
        dataBinding.setLifecycleOwner(this);
        // Binds the fragment view model to the layout.
        dataBinding.setVariable(10, this.getViewModel());
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        this.getViewModel().destroyView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getViewModel().createdView();
    }
}
