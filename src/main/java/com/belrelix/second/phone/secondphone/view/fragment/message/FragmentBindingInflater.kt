/*
 * Builds the message tab's view binding by looking up each required child under a fragment's root
 * view, in a fixed order. Included layouts are passed on to their own binding classes. The first
 * child that cannot be found is reported through ErrorLogger, and the lookup stops there and
 * returns null. Only when all eleven children are found is the root cast to ConstraintLayout and
 * the binding assembled from them.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.title.TitleBarNumberView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import unnamed.ErrorLogger
import unnamed.FragmentTabMessageBinding
import unnamed.InAppBannerBinding
import unnamed.OfferCardBinding
import unnamed.ThirdNumberBannerBinding
import unnamed.TopBottomFrameBinding
import unnamed.WidgetsOfferCardBinding

class FragmentBindingInflater(val arity: Int) : (Fragment) -> FragmentTabMessageBinding? {
    override fun invoke(parent: Fragment): FragmentTabMessageBinding? {
        // requireView throws IllegalStateException when the fragment has no view, so this may only
        // run between view creation and view destruction.
        val rootView = parent.requireView()
        // The cast is nullable, so a missing view reaches the elvis return and is reported. A view
        // found with the wrong type still throws ClassCastException instead.
        val btnNewMessage = ViewBindings.findChildViewById<View>(rootView, R.id.btnNewMessage) as FloatingActionButton?
            ?: return rootView.reportMissing(R.id.btnNewMessage)
        val lytEmpty = ViewBindings.findChildViewById<View>(rootView, R.id.lytEmpty) as LinearLayout?
            ?: return rootView.reportMissing(R.id.lytEmpty)
        // An included layout is found by its id first, and only a view that was found is handed to
        // its binding class's bind.
        val lytInAppAiNotesPromoBanner = ViewBindings.findChildViewById<View>(rootView, R.id.lytInAppAiNotesPromoBanner)
            ?.let { OfferCardBinding.bind(it) }
            ?: return rootView.reportMissing(R.id.lytInAppAiNotesPromoBanner)
        val lytInAppBanner = ViewBindings.findChildViewById<View>(rootView, R.id.lytInAppBanner)
            ?.let { InAppBannerBinding.bind(it) }
            ?: return rootView.reportMissing(R.id.lytInAppBanner)
        val lytInAppBannerContainer = ViewBindings.findChildViewById<View>(rootView, R.id.lytInAppBannerContainer) as FrameLayout?
            ?: return rootView.reportMissing(R.id.lytInAppBannerContainer)
        val lytInAppThirdNumberBanner = ViewBindings.findChildViewById<View>(rootView, R.id.lytInAppThirdNumberBanner)
            ?.let { ThirdNumberBannerBinding.bind(it) }
            ?: return rootView.reportMissing(R.id.lytInAppThirdNumberBanner)
        val lytInAppWidgetsBanner = ViewBindings.findChildViewById<View>(rootView, R.id.lytInAppWidgetsBanner)
            ?.let { WidgetsOfferCardBinding.bind(it) }
            ?: return rootView.reportMissing(R.id.lytInAppWidgetsBanner)
        // The progress indicator binding receives the same FrameLayout twice, as both of its view
        // arguments.
        val progressIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.progressIndicator)
            ?.let {
                // This cast is not nullable: if a view with this id is not a FrameLayout, it
                // throws instead of being reported.
                val frame = it as FrameLayout
                TopBottomFrameBinding(frame, frame)
            }
            ?: return rootView.reportMissing(R.id.progressIndicator)
        val rvMessages = ViewBindings.findChildViewById<View>(rootView, R.id.rvMessages) as RecyclerView?
            ?: return rootView.reportMissing(R.id.rvMessages)
        val tvEmptyDescription = ViewBindings.findChildViewById<View>(rootView, R.id.tvEmptyDescription) as TextView?
            ?: return rootView.reportMissing(R.id.tvEmptyDescription)
        val vTitleBar = ViewBindings.findChildViewById<View>(rootView, R.id.vTitleBar) as TitleBarNumberView?
            ?: return rootView.reportMissing(R.id.vTitleBar)

        // The root cast is unchecked, so a root that is not a ConstraintLayout throws here, after
        // every child was found.
        return FragmentTabMessageBinding(
            rootView as ConstraintLayout,
            btnNewMessage,
            lytEmpty,
            lytInAppAiNotesPromoBanner,
            lytInAppBanner,
            lytInAppBannerContainer,
            lytInAppThirdNumberBanner,
            lytInAppWidgetsBanner,
            progressIndicator,
            rvMessages,
            tvEmptyDescription,
            vTitleBar,
        )
    }

    // Reports the first required child view that could not be found; no binding is produced.
    private fun View.reportMissing(id: Int): FragmentTabMessageBinding? {
        // getResourceName gives the id in package:type/name form for the log, and it throws
        // Resources.NotFoundException for an id that is not known.
        ErrorLogger.report("Missing required view with ID: " + resources.getResourceName(id))
        return null
    }
}
