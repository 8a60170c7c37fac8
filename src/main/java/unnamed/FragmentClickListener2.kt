/*
 * One click listener serves two fragments, chosen by kind: 0 means ImagePreviewFragment, and any
 * other value means ReviewDialogFragment. The stored fragment is cast to match, so pairing a kind
 * with the other fragment throws ClassCastException on click.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewFragment

class FragmentClickListener2(fragment: Fragment, kind: Int) : View.OnClickListener {
  val kind: Int = kind
  val fragment: Fragment = fragment

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val fragment: ImagePreviewFragment = this.fragment as ImagePreviewFragment
        // When permission is granted, the waiting flag is cleared and numbers load at once;
        // otherwise the flag is set before the shared view model starts asking.
        when (fragment.getSharedViewModel().permissionChecker.state.value) {
          PermissionState.Granted -> {
            val viewModel: CalltimeViewModel = fragment.getViewModel2()
            viewModel.isAwaitingPermission = false
            viewModel.loadNumbers()
          }

          else -> {
            fragment.getViewModel2().isAwaitingPermission = true
            fragment.getSharedViewModel().startAskPermission()
          }
        }
      }

      else -> {
        val fragment: ReviewDialogFragment = this.fragment as ReviewDialogFragment
        (fragment.viewModel.value as ErrorStateHolder).analyticsSender().track(AnalyticsReviewEvent.RateCloseTap)
        fragment.sendFragmentResult(CountryRegionEvent.Dismiss)
        fragment.dismiss()
      }
    }
  }
}
