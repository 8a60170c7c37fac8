/*
 * A function reference bound to a ReviewsBlockAdapter.DescriptionViewHolder receiver, which is
 * cast on every call. A receiver of any other type throws ClassCastException.
 */
package unnamed

import com.belrelix.second.phone.core.ui.view.SizeAwareTextView
import kotlin.jvm.internal.FunctionReferenceImpl

class UniformAutoSizeUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (SizeAwareTextView, Int) -> Unit {

    override fun invoke(
        descriptionTextView: SizeAwareTextView,
        sizeOfDescription: Int
    ) {
        // Every other view showing larger text gets the given size as its only preset
        for (textView in (receiver as ReviewsBlockAdapter.DescriptionViewHolder).textViews) {
            // Views are matched by id, so any view sharing the passed view's id is skipped. In the
            // call below, unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizeOfDescription is taken as
            // pixels.
            if (textView.id != descriptionTextView.id && descriptionTextView.textSize < textView.textSize) {
                textView.setAutoSizeTextTypeUniformWithPresetSizes(intArrayOf(sizeOfDescription), 0)
            }
        }
    }
}
