/*
 * Fills one app-number list row from its model: flag image, number, status label and colour,
 * message and recent texts, and the primary radio button.
 */
package unnamed

import android.view.View

internal object ItemViewBinder {
    fun bind(ck: ItemAppNumberBinding, jl: AppNumberUi) {
        ImageViewBinder.bind(
            view = ck.ivFlag,
            ui = jl.countryImage,
            configBlock = DefaultImageCallback(),
        )
        ck.tvNumber.setModelText(jl.number)
        val d1 = jl.status
        with(ck.tvStatus) {
            setModelText(d1.label)
            setTextColor(ck.root.resources.getColor(d1.colorRes, null))
        }
        ck.tvMessages.setModelText(jl.messages)
        ck.tvRecent.setModelText(jl.recent)
        ck.rbNumber.isChecked = jl.isPrimary
        // The restore button appears only for a LOCKED status and is removed from layout
        // otherwise.
        ck.btnRestore.visibility = if (d1 == AppNumberStatus.LOCKED) View.VISIBLE else View.GONE
    }
}
