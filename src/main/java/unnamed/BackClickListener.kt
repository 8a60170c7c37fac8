package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The back arrow of a screen: does what the system back button does, so the screen's own back
 * handling (its view model's back navigation) runs.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
