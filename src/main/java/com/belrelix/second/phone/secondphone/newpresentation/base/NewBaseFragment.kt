package com.belrelix.second.phone.secondphone.newpresentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class NewBaseFragment : Fragment() {
    abstract val layoutIdRes: Int

    abstract val viewModel: NewFragmentViewModel

    abstract val mainViewModel: NewActivityViewModel?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container, because the fragment manager attaches the
        // returned root.
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutIdRes, container, false)
        // Observers follow the fragment's lifecycle, not the activity's.
        dataBinding.lifecycleOwner = this
        // Binds the fragment view model to the layout.
        dataBinding.setVariable(10, viewModel)
        return dataBinding.root
    }

    override fun onDestroyView() {
        // The view model hears about view teardown before the fragment's own cleanup runs.
        viewModel.destroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only once the view exists, after onCreateView has returned.
        viewModel.createdView()
    }
}
