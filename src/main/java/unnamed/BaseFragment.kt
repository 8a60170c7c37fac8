package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet screen that inflates [layoutId] and sets up its views in [setupView]. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    abstract fun setupView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
