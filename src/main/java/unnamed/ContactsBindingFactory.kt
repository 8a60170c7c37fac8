/*
 * Builds a FragmentContactsBinding from a fragment's inflated view. It looks up eleven required
 * child views in a fixed order: empty panel, four banners plus their container, progress
 * indicator, list, description, title and search view. Each lookup runs only if the previous one
 * succeeded. The first missing view stops the chain, gets its resource name logged, and makes the
 * result null. When every view is found, they are all handed to the binding constructor together.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView

/**
 * The arity argument is not read here.
 */
class ContactsBindingFactory(arity: Int) : Function1<Fragment, FragmentContactsBinding?> {
   override fun invoke(fragment: Fragment): FragmentContactsBinding? {
      // requireView throws if the fragment has no view yet, so this must run after the view is
      // created.
      val view = fragment.requireView()
      // i always holds the ID of the view being looked up, so the failure message names the first
      // missing one; if rvContacts is absent, i is R.id.rvContacts when the chain falls through.
      var i = R.id.lytEmpty
      val lytEmpty = ViewFinder.findChildView(i, view) as LinearLayout?
      if (lytEmpty != null) {
         i = R.id.lytInAppAiNotesPromoBanner
         val aiNotesPromoView = ViewFinder.findChildView(i, view)
         if (aiNotesPromoView != null) {
            // Banner includes are wrapped in their own bindings as soon as they are found.
            val aiNotesPromoBanner = OfferCardBinding.bind(aiNotesPromoView)
            i = R.id.lytInAppBanner
            val inAppBannerView = ViewFinder.findChildView(i, view)
            if (inAppBannerView != null) {
               val inAppBanner = InAppBannerBinding.bind(inAppBannerView)
               i = R.id.lytInAppBannerContainer
               val bannerContainer = ViewFinder.findChildView(i, view) as FrameLayout?
               if (bannerContainer != null) {
                  i = R.id.lytInAppThirdNumberBanner
                  val thirdNumberView = ViewFinder.findChildView(i, view)
                  if (thirdNumberView != null) {
                     val thirdNumberBanner = ThirdNumberBannerBinding.bind(thirdNumberView)
                     i = R.id.lytInAppWidgetsBanner
                     val widgetsView = ViewFinder.findChildView(i, view)
                     if (widgetsView != null) {
                        val widgetsBanner = OfferCardImageBinding.bind(widgetsView)
                        i = R.id.progressIndicator
                        val progressView = ViewFinder.findChildView(i, view)
                        if (progressView != null) {
                           // The progress view is cast without a null-safe check, so a view of
                           // another type throws here instead of being reported.
                           val progressFrame = progressView as FrameLayout
                           // The same frame is passed as both arguments of the progress binding.
                           val progressIndicator = TopBottomFrameBinding(progressFrame, progressFrame)
                           i = R.id.rvContacts
                           val rvContacts = ViewFinder.findChildView(i, view) as RecyclerView?
                           if (rvContacts != null) {
                              i = R.id.tvEmptyDescription
                              val tvEmptyDescription = ViewFinder.findChildView(i, view) as TextView?
                              if (tvEmptyDescription != null) {
                                 i = R.id.tvEmptyTitle
                                 val tvEmptyTitle = ViewFinder.findChildView(i, view) as TextView?
                                 if (tvEmptyTitle != null) {
                                    i = R.id.vSearch
                                    val vSearch = ViewFinder.findChildView(i, view) as SecondPhoneSearchView?
                                    if (vSearch != null) {
                                       // The root view must be a ConstraintLayout, or this cast
                                       // throws.
                                       return FragmentContactsBinding(view as ConstraintLayout, lytEmpty, aiNotesPromoBanner, inAppBanner, bannerContainer, thirdNumberBanner, widgetsBanner, progressIndicator, rvContacts, tvEmptyDescription, tvEmptyTitle, vSearch)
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

      // Only reached when a lookup returned null; getResourceName turns the stored ID back into
      // its resource name.
      ErrorLogger.report("Missing required view with ID: " + view.resources.getResourceName(i))
      return null
   }
}
