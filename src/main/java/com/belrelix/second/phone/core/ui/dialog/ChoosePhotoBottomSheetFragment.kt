/*
 * Shows a dialog built from dialog_fragment_choose_photo with two choices: take a picture or pick
 * from the gallery. The binding is created from the fragment's view on first access.
 * bindClickListeners gives each option a listener that holds this fragment.
 */
package com.belrelix.second.phone.core.ui.dialog

import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import unnamed.BaseDialogFragment
import unnamed.ChoosePhotoClickListener
import unnamed.DialogFragmentChoosePhotoBinding
import unnamed.GalleryClickListener
import unnamed.ViewDelegateMode
import by.kirich1409.viewbindingdelegate.viewBinding

class ChoosePhotoBottomSheetFragment : BaseDialogFragment(R.layout.dialog_fragment_choose_photo) {

    /**
     * requireView throws before the view exists, so the binding can only be read once the view is
     * created.
     */
    private val binding by viewBinding({ fragment: Fragment ->
        DialogFragmentChoosePhotoBinding.bind(fragment.requireView())
    }, ViewDelegateMode.DEFAULT)

    override fun bindClickListeners() {
        binding.apply {
            // The listener receives this fragment and the int 0.
            tvTakePicture.setOnClickListener(ChoosePhotoClickListener(this@ChoosePhotoBottomSheetFragment, 0))
            tvChooseFromGallery.setOnClickListener(GalleryClickListener(this@ChoosePhotoBottomSheetFragment))
        }
    }

}
