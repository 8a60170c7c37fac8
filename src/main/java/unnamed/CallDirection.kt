package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi

/**
 * Each direction has two drawables, one wrapped as ImageRes and one raw id.
 */
/** The direction of a call under the name the call log's UserCall uses. */
typealias CallDirection2 = CallDirection

enum class CallDirection(val icon: ImageUi.ImageRes, val iconResId: Int) {
  INCOMING(ImageUi.ImageRes(R.drawable.ic_record_incoming), R.drawable.ic_call_incoming),
  OUTGOING(ImageUi.ImageRes(R.drawable.ic_record_outgoing), R.drawable.ic_call_outgoing),
  MISSED(ImageUi.ImageRes(R.drawable.ic_recent_missed), R.drawable.ic_call_missed),
}
