/*
 * Shows the final verification screen: a vertical layout with a message, a success icon and a
 * title. The view model is built lazily from the fragment's own store and creation extras. The
 * view binding is created only after each required child has been found. The status and navigation
 * bar hooks apply the shared appearance helpers, and no dependencies or launch state are set up
 * here.
 */
package com.belrelix.second.phone.verification.ui.complete

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import unnamed.BaseViewModelFragment
import unnamed.EmptyViewBindingCallback
import unnamed.FragmentVerificationSuccessBinding
import unnamed.VerificationCompleteViewModel
import unnamed.applyNavigationBarAppearance
import unnamed.applyStatusBarAppearance
import androidx.viewbinding.ViewBindings
import unnamed.fragmentScope
import unnamed.resolveViewModel
import unnamed.throwError
import by.kirich1409.viewbindingdelegate.viewBinding

class VerificationCompleteFragment :
    BaseViewModelFragment<VerificationCompleteViewModel>(R.layout.fragment_verification_success) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must come from a single thread.
     * resolveViewModel gets this fragment's store, its default extras and fragmentScope().
     */
    override val viewModel: VerificationCompleteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(VerificationCompleteViewModel::class, store, extras, fragmentScope(), null)
    }

    private val binding by viewBinding(bindingFactory@{ fragment: Fragment ->
        val view = fragment.requireView()
        // Tracks the view that is checked, so a missing one can be reported.
        var id = R.id.message
        // Children are checked in the order message, success_icon, title. For example, with
        // message present but success_icon absent, id holds success_icon and that resource name
        // goes to throwError. Only the root is handed to the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.message) != null) {
            id = R.id.success_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.success_icon) != null) {
                id = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                    return@bindingFactory FragmentVerificationSuccessBinding(view as LinearLayoutCompat)
                }
            }
        }
        throwError("Missing required view with ID: " + view.resources.getResourceName(id))
    }, EmptyViewBindingCallback.DEFAULT)

    /**
     * Reading navigator builds the binding on first access, which calls requireView, so it needs
     * the fragment's view to exist.
     */
    override val navigator get() = binding

    // The screen only shows fixed texts: nothing to inject or restore.
    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    override fun setupStatusBar() {
        applyStatusBarAppearance()
    }

    override fun setupNavigationBar() {
        applyNavigationBarAppearance()
    }
}
