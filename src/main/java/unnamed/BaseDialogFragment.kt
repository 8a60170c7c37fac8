package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet that inflates [layoutId], then sets up its views and their clicks once its view exists. */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : BottomSheetDialogFragment(layoutId) {

    open fun setupViews() {}

    open fun bindClickListeners() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
    }
}
