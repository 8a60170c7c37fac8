package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/** Closes the AI notes promo. */
class AiNotesPromoCloseListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}

/** "Try now" on the third-number promo: reports an OK result under ThirdNumberDialogPromo. */
class ThirdNumberTryNowListener(private val dialog: DialogFragment, val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.sendResultOk(ThirdNumberDialogPromo)
    }
}

/** Closes the third-number promo. */
class ThirdNumberCloseListener(private val dialog: DialogFragment, val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
