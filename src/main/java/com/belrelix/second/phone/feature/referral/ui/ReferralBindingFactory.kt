/*
 * Builds a ReferralBinding for a fragment's root view by checking, one after another, every child
 * the referral layout needs. On the first absent view it logs an error and returns null. Seven
 * views go into the binding: the root, the share button, the referral icon, the link text view,
 * the second bullet's message and title, and the title bar. The other views are only checked for
 * presence. The id variable moves forward before each lookup so the report names the view that
 * failed.
 */
package com.belrelix.second.phone.feature.referral.ui

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.title.TitleBarView
import com.google.android.material.button.MaterialButton
import unnamed.ErrorLogger
import unnamed.ReferralBinding
import unnamed.findChildView

class ReferralBindingFactory : (Fragment) -> ReferralBinding? {

    // Looks up every required child view and reports the first one that is missing
    override fun invoke(fragment: Fragment): ReferralBinding? {
        // requireView throws if the fragment has no view, so this factory can only run while the
        // fragment's view exists.
        val view = fragment.requireView()
        // Starting at btnShare means a missing share button reports R.id.btnShare. Each later step
        // advances id the same way.
        var id = R.id.btnShare
        val btnShare = findChildView(R.id.btnShare, view) as MaterialButton?
        if (btnShare != null) {
            id = R.id.firstBulletImage
            if ((findChildView(R.id.firstBulletImage, view) as ImageView?) != null) {
                id = R.id.firstBulletMessage
                if ((findChildView(R.id.firstBulletMessage, view) as TextView?) != null) {
                    id = R.id.firstBulletTitle
                    if ((findChildView(R.id.firstBulletTitle, view) as TextView?) != null) {
                        id = R.id.ivReferralImage
                        if ((findChildView(R.id.ivReferralImage, view) as ImageView?) != null) {
                            id = R.id.linkContainer
                            if ((findChildView(R.id.linkContainer, view) as LinearLayout?) != null) {
                                id = R.id.progressIndicator
                                // Unlike the other lookups, this one is checked for null before
                                // any cast is applied.
                                val progressIndicator = findChildView(R.id.progressIndicator, view)
                                if (progressIndicator != null) {
                                    // A non-null view here that is not a FrameLayout throws
                                    // ClassCastException instead of reaching the error report.
                                    val progressLayout = progressIndicator as FrameLayout
                                    id = R.id.referralIcon
                                    // Kept for the binding because ReferralFragment attaches a
                                    // share click to this icon.
                                    val referralIcon = findChildView(R.id.referralIcon, view) as ImageView?
                                    if (referralIcon != null) {
                                        id = R.id.referralLink
                                        // Kept for the binding, along with the second bullet's
                                        // message and title below.
                                        val referralLink = findChildView(R.id.referralLink, view) as TextView?
                                        if (referralLink != null) {
                                            id = R.id.secondBulletImage
                                            // The first and third bullet views and the second
                                            // bullet's image are only checked for presence and
                                            // never stored.
                                            if ((findChildView(R.id.secondBulletImage, view) as ImageView?) != null) {
                                                id = R.id.secondBulletMessage
                                                val secondBulletMessage =
                                                    findChildView(R.id.secondBulletMessage, view) as TextView?
                                                if (secondBulletMessage != null) {
                                                    id = R.id.secondBulletTitle
                                                    val secondBulletTitle =
                                                        findChildView(R.id.secondBulletTitle, view) as TextView?
                                                    if (secondBulletTitle != null) {
                                                        id = R.id.thirdBulletImage
                                                        if ((findChildView(R.id.thirdBulletImage, view) as ImageView?) != null) {
                                                            id = R.id.thirdBulletMessage
                                                            if ((findChildView(R.id.thirdBulletMessage, view) as TextView?) != null) {
                                                                id = R.id.thirdBulletTitle
                                                                if ((findChildView(R.id.thirdBulletTitle, view) as TextView?) != null) {
                                                                    id = R.id.tvReferralTitle
                                                                    if ((findChildView(R.id.tvReferralTitle, view) as TextView?) != null) {
                                                                        id = R.id.vTitleBar
                                                                        // The title bar is the last check. ReferralFragment
                                                                        // wires its back click to navigation.
                                                                        val vTitleBar =
                                                                            findChildView(R.id.vTitleBar, view) as TitleBarView?
                                                                        if (vTitleBar != null) {
                                                                            // The root is cast to FrameLayout without a check,
                                                                            // so a root of another type throws instead of
                                                                            // returning null.
                                                                            return ReferralBinding(
                                                                                view as FrameLayout,
                                                                                btnShare,
                                                                                referralIcon,
                                                                                referralLink,
                                                                                secondBulletMessage,
                                                                                secondBulletTitle,
                                                                                vTitleBar
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if secondBulletTitle is absent, id still
        // holds R.id.secondBulletTitle and that resource name is logged.
        ErrorLogger.report("Missing required view with ID: " + view.resources.getResourceName(id))
        // Callers get null rather than an exception when a required view is missing.
        return null
    }
}
