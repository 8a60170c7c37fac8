/*
 * Builds a NotificationsBinding for a fragment's root view by looking up each required child in a
 * fixed order. If any child is absent, it logs an error and returns null. Only the root, the
 * continue button and the back button go into the binding; the other lookups just check that the
 * view exists. A single variable tracks the ID being checked, so the report names the first view
 * that is missing.
 */
package com.belrelix.second.phone.feature.push.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.core.ui.view.SpaceStatusBarView
import com.google.android.material.button.MaterialButton
import unnamed.ErrorLogger
import unnamed.NotificationsBinding
import unnamed.findChildView

class NotificationsBindingFactory : (Fragment) -> NotificationsBinding? {

    // Looks up every required child view and reports the first one that is missing
    override fun invoke(fragment: Fragment): NotificationsBinding? {
        // requireView throws if the fragment has no view yet, so this must run after the view is
        // created.
        val view = fragment.requireView()
        // id is set before each lookup, so a failed check leaves it on that view. For example, a
        // missing ivBack leaves id at R.id.ivBack.
        var id = R.id.barrierText
        if ((findChildView(R.id.barrierText, view) as Barrier?) != null) {
            id = R.id.btnContinue
            val btnContinue = findChildView(R.id.btnContinue, view) as MaterialButton?
            if (btnContinue != null) {
                id = R.id.ivBack
                val ivBack = findChildView(R.id.ivBack, view) as AppCompatImageButton?
                if (ivBack != null) {
                    id = R.id.ivPermission
                    if ((findChildView(R.id.ivPermission, view) as ImageView?) != null) {
                        id = R.id.navigationBarSpace
                        if ((findChildView(R.id.navigationBarSpace, view) as SpaceNavigationBarView?) != null) {
                            id = R.id.statusBarSpace
                            if ((findChildView(R.id.statusBarSpace, view) as SpaceStatusBarView?) != null) {
                                id = R.id.tvSubtitle
                                if ((findChildView(R.id.tvSubtitle, view) as TextView?) != null) {
                                    id = R.id.tvTitle
                                    if ((findChildView(R.id.tvTitle, view) as TextView?) != null) {
                                        // The root is cast without a check, so a root that is not
                                        // a ConstraintLayout throws instead of returning null.
                                        return NotificationsBinding(view as ConstraintLayout, btnContinue, ivBack)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the log
        // message.
        ErrorLogger.report("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }
}
