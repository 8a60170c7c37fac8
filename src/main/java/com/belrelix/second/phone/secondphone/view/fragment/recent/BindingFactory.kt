/*
 * Turns a fragment's inflated view into a FragmentTabRecentCallsBinding, or into null when a
 * required child view is absent. The children are looked up one at a time in a fixed order. Each
 * lookup goes one level deeper only if the one before it succeeded. Just before each lookup,
 * missingId is set to that lookup's ID, so when the chain stops, missingId names the view that
 * failed and the single log call reports it.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import unnamed.ErrorLogger
import unnamed.FragmentTabRecentCallsBinding
import unnamed.TopBottomFrameBinding
import androidx.viewbinding.ViewBindings

class BindingFactory(val arity: Int) : (Fragment) -> FragmentTabRecentCallsBinding? {

    // Binds the fragment's view; reports the first required child view that is missing.
    override operator fun invoke(fragment: Fragment): FragmentTabRecentCallsBinding? {
        // requireView throws IllegalStateException when the fragment has no view, so this may only
        // run after the view is created.
        val view = fragment.requireView()
        // For example, if btnNewCall is found but progressIndicator is not, this ends up holding
        // R.id.progressIndicator when the error is logged.
        var missingId = R.id.btnNewCall
        // The nullable cast lets a missing view through as null, but a view of another type throws
        // ClassCastException.
        val btnNewCall = ViewBindings.findChildViewById<View>(view, R.id.btnNewCall) as FloatingActionButton?
        if (btnNewCall != null) {
            missingId = R.id.progressIndicator
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progressIndicator)
            if (progressView != null) {
                val progressFrame = progressView as FrameLayout
                // The same FrameLayout is passed as both arguments of the nested binding.
                val progressIndicator = TopBottomFrameBinding(progressFrame, progressFrame)
                missingId = R.id.tlRecents
                val tlRecents = ViewBindings.findChildViewById<View>(view, R.id.tlRecents) as TabLayout?
                if (tlRecents != null) {
                    missingId = R.id.vTitleBar
                    val vTitleBar = ViewBindings.findChildViewById<View>(view, R.id.vTitleBar) as TitleBarNumberView?
                    if (vTitleBar != null) {
                        missingId = R.id.vpRecents
                        val vpRecents = ViewBindings.findChildViewById<View>(view, R.id.vpRecents) as ViewPager2?
                        if (vpRecents != null) {
                            // The root view is cast to ConstraintLayout, so a layout with another
                            // root type fails here.
                            return FragmentTabRecentCallsBinding(
                                view as ConstraintLayout,
                                btnNewCall,
                                progressIndicator,
                                tlRecents,
                                vTitleBar,
                                vpRecents
                            )
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, which makes the
        // log readable.
        ErrorLogger.error("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
