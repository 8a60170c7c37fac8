package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that inflates [layoutId] and sets itself up in [onViewCreated] once its view exists. */
abstract class BaseBottomSheetDialog(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    abstract fun onViewCreated()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }
}
