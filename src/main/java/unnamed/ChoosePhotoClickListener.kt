package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The photo source sheet's camera option ([kind] 0, the only one): answers ResultCode.OK under
 * ImageSourceResults.IMAGE_SOURCE and closes the sheet.
 */
class ChoosePhotoClickListener(private val fragment: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendResultWithObject(ImageSourceResults.IMAGE_SOURCE, ResultCode.OK)
        fragment.dismiss()
    }
}
