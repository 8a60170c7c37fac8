/*
 * Builds a FragmentImagePreviewBinding by finding each required child of the fragment's root view
 * by id, and the preview fragment uses it as its viewBinding factory. Every missing view is
 * reported through ErrorLogger by resource name before the binding is built. This includes the two
 * space views, which are checked but not kept.
 */
package com.belrelix.second.phone.feature.message.ui.preview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView
import com.belrelix.second.phone.core.ui.view.ZoomImageView
import com.belrelix.second.phone.feature.message.ui.databinding.FragmentImagePreviewBinding
import unnamed.ErrorLogger
import unnamed.ViewFinder

class ViewBinder : (Fragment) -> FragmentImagePreviewBinding {
    override fun invoke(f: Fragment): FragmentImagePreviewBinding {
        // requireView throws if the fragment has no view yet, so the binder can only run after the
        // view is created.
        val view = f.requireView()
        val vDownload = ViewFinder.findChildView(R.id.btnDownload, view) as ImageView?
        val vShare = ViewFinder.findChildView(R.id.btnShare, view) as ImageView?
        val vBack = ViewFinder.findChildView(R.id.ivBack, view) as AppCompatImageButton?
        val vPhoto = ViewFinder.findChildView(R.id.ivPhoto, view) as ZoomImageView?
        val vName = ViewFinder.findChildView(R.id.tvName, view) as TextView?
        if (vDownload == null) view.raiseMissingViewError(R.id.btnDownload)
        if (vShare == null) view.raiseMissingViewError(R.id.btnShare)
        if (vBack == null) view.raiseMissingViewError(R.id.ivBack)
        if (vPhoto == null) view.raiseMissingViewError(R.id.ivPhoto)
        if (vName == null) view.raiseMissingViewError(R.id.tvName)
        // The navigation-bar and status-bar spaces are only checked for presence and never passed
        // to the binding.
        if (ViewFinder.findChildView(R.id.navigationBarSpace, view) as SpaceNavigationBarView? == null) {
            view.raiseMissingViewError(R.id.navigationBarSpace)
        }
        if (ViewFinder.findChildView(R.id.statusBarSpace, view) as SpaceStatusBarView? == null) {
            view.raiseMissingViewError(R.id.statusBarSpace)
        }
        // Reporting does not stop execution, so a missing view still reaches its !! below and
        // throws. The cast also throws if the root is not a ConstraintLayout.
        return FragmentImagePreviewBinding(
            view as ConstraintLayout,
            vDownload!!,
            vShare!!,
            vBack!!,
            vPhoto!!,
            vName!!,
        )
    }

    private fun View.raiseMissingViewError(id: Int) {
        // getResourceName puts the full resource name, such as package:id/btnShare, in the report
        // instead of a bare number.
        ErrorLogger.report("Missing required view with ID: " + resources.getResourceName(id))
    }
}
