package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/** The photo source sheet's gallery option: answers ResultCode.CANCEL under ImageSourceResults.IMAGE_SOURCE and closes the sheet. */
class GalleryClickListener(private val fragment: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendResultWithObject(ImageSourceResults.IMAGE_SOURCE, ResultCode.CANCEL)
        fragment.dismiss()
    }
}
