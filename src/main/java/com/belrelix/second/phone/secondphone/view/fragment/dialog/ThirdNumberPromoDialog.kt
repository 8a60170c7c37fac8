/*
 * Shows a promo as a bottom sheet inflated from dialog_third_number; after creation its tryNow
 * button and close image get listeners built with this dialog and the values 1 and 2 respectively.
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
import unnamed.ThirdNumberCloseListener
import unnamed.ThirdNumberTryNowListener

internal class ThirdNumberPromoDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_third_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id makes !! throw NullPointerException here, failing view creation.
        view.findViewById<Button>(R.id.tryNow)!!.setOnClickListener(ThirdNumberTryNowListener(this, 1))
        view.findViewById<ImageView>(R.id.close)!!.setOnClickListener(ThirdNumberCloseListener(this, 2))
    }
}
