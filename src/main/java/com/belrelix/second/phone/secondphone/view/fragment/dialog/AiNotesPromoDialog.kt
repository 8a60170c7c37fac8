/*
 * Shows a promo as a bottom sheet: the view is inflated from dialog_ai_notes_promo, and once it is
 * created its tryNow button and close image each get a listener built with this dialog.
 */
package com.belrelix.second.phone.secondphone.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.belrelix.second.phone.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AiNotesPromoClickListener
import unnamed.AiNotesPromoCloseListener

internal class AiNotesPromoDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ai_notes_promo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException if the layout lacks either id, so both views must
        // exist.
        view.findViewById<Button>(R.id.tryNow)!!.setOnClickListener(AiNotesPromoClickListener(this))
        view.findViewById<ImageView>(R.id.close)!!.setOnClickListener(AiNotesPromoCloseListener(this))
    }
}
