package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider

/**
 * View binding of the view_player layout, built by PlayerView from the inflated layout.
 */
class PlayerViewBinding(
    private val root: ConstraintLayout,
    val close: ImageView,
    val delete: ImageView,
    val download: ImageView,
    val edit: ImageView,
    val forward: ImageView,
    val play: ImageView,
    val image: ImageView,
    val replay: ImageView,
    val share: ImageView,
    val slider: Slider,
    val rate: TextView,
    val currentTime: TextView,
    val totalTime: TextView,
    val title: TextView,
) : ViewBinding {
    /** The record image, which doubles as the player's icon. */
    val icon: ImageView get() = image

    override fun getRoot(): ConstraintLayout = root
}
