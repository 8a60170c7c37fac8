/*
 * Shows the title and text of the given credits error type, with two buttons that each send one
 * Boolean result and close the sheet. The type must come in through create, because onViewCreated
 * reads it back from the arguments.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The credits prompt where credits can be had: buying them (the result true) or watching an ad
 * (false), sent under [Args.BuyCreditsTag] to CreditsDialogBehaviour.
 */
class BuyCreditsBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_buy_credits) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet built without create has no type and fails here.
        val type = requireNotNull(requireArguments().getSerializableCompat<CreditsErrorType>(KEY_TYPE))
        view.findViewById<TextView>(R.id.tvTitle).setText(type.titleRes)
        view.findViewById<TextView>(R.id.tvDescription).setText(type.descriptionRes)
        view.findViewById<Button>(R.id.btnBuyCredits).setOnClickListener { answer(true) }
        view.findViewById<Button>(R.id.btnWatchAd).setOnClickListener { answer(false) }
    }

    /**
     * Only the two buttons send a result; closing the sheet any other way sends nothing.
     */
    private fun answer(buyCredits: Boolean) {
        // The result is sent before dismiss, while the fragment is still attached.
        sendResultWithObject(Args.BuyCreditsTag, buyCredits)
        dismiss()
    }

    object Args {
        val BuyCreditsTag = ScreenKey<Boolean>("BuyCreditsBottomSheetDialog")
    }

    companion object {
        private const val KEY_TYPE = "CreditsErrorType"

        /**
         * Keeping the type in the arguments lets it survive the fragment being recreated;
         * CreditsErrorType must be Serializable to be read back.
         */
        fun create(type: CreditsErrorType): BuyCreditsBottomSheetDialog =
            BuyCreditsBottomSheetDialog().apply { arguments = bundleOf(KEY_TYPE to type) }
    }
}
