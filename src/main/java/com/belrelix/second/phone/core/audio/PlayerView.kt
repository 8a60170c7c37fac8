/*
 * A ConstraintLayout that inflates a full player layout and collects its action buttons, record
 * image, Material Slider, rate label, time labels and title into a PlayerViewBinding. Each click,
 * and each user move of the slider, goes out through a lambda stored by the matching setter. The
 * rate label's click passes the current rate. setPlayerConfig fills the title and the image.
 * setState maps each PlaybackState onto the play icon, the slider range and the time labels,
 * keeping the slider's upper bound above zero.
 */
package com.belrelix.second.phone.core.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import com.google.android.material.slider.Slider
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.DefaultImageCallback
import unnamed.ImageViewBinder
import unnamed.PlayerConfigUi
import unnamed.PlayerViewBinding
import unnamed.PlaybackState
import unnamed.formatDuration
import unnamed.isValidPhone
import unnamed.resolveText
import unnamed.setModelText

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each slot holds at most one lambda, and a later setter call replaces it. A null slot makes
     * the matching click do nothing.
     */
    private var onShareClickListener: (() -> Unit)? = null
    private var onDeleteClickListener: (() -> Unit)? = null
    private var onDownloadClickListener: (() -> Unit)? = null
    private var onEditClickListener: (() -> Unit)? = null
    private var onCloseClickListener: (() -> Unit)? = null
    private var onPlayClickListener: (() -> Unit)? = null
    private var onForwardClickListener: (() -> Unit)? = null
    private var onReplayClickListener: (() -> Unit)? = null
    private var onPlaybackRateChangeClickListener: ((PlaybackRate) -> Unit)? = null
    private var onProgressChangedListener: ((Int) -> Unit)? = null

    private val binding: PlayerViewBinding
    /**
     * Starts at RATE_1, and its label is written once in init. Nothing in this class reassigns it,
     * so the rate click reports whatever value this field holds.
     */
    private var rate = PlaybackRate.RATE_1

    init {
        // The layout is inflated unattached and then added as this view's child. The cast during
        // binding throws ClassCastException unless the layout root is a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_player, this, false)
        addView(view)

        // Each lookup throws NullPointerException naming the resource if the id is missing, so a
        // layout mismatch fails during construction.
        val ivClose = view.findRequiredView<ImageView>(R.id.ivClose)
        val ivDelete = view.findRequiredView<ImageView>(R.id.ivDelete)
        val ivDownload = view.findRequiredView<ImageView>(R.id.ivDownload)
        val ivEdit = view.findRequiredView<ImageView>(R.id.ivEdit)
        val ivForward = view.findRequiredView<ImageView>(R.id.ivForward)
        val ivPlay = view.findRequiredView<ImageView>(R.id.ivPlay)
        val ivRecord = view.findRequiredView<ImageView>(R.id.ivRecord)
        val ivReplay = view.findRequiredView<ImageView>(R.id.ivReplay)
        val ivShare = view.findRequiredView<ImageView>(R.id.ivShare)
        val sbPlayerProgress = view.findRequiredView<Slider>(R.id.sbPlayerProgress)
        val tvPlaybackRate = view.findRequiredView<TextView>(R.id.tvPlaybackRate)
        val tvProgressPlayed = view.findRequiredView<TextView>(R.id.tvProgressPlayed)
        val tvProgressRemaining = view.findRequiredView<TextView>(R.id.tvProgressRemaining)
        val tvTitle = view.findRequiredView<TextView>(R.id.tvTitle)

        // Named arguments tie each view to its binding slot regardless of order; ivRecord becomes
        // image and tvPlaybackRate becomes rate.
        binding = PlayerViewBinding(
            root = view as ConstraintLayout,
            close = ivClose,
            delete = ivDelete,
            download = ivDownload,
            edit = ivEdit,
            forward = ivForward,
            play = ivPlay,
            image = ivRecord,
            replay = ivReplay,
            share = ivShare,
            slider = sbPlayerProgress,
            rate = tvPlaybackRate,
            currentTime = tvProgressPlayed,
            totalTime = tvProgressRemaining,
            title = tvTitle,
        )

        // The AlertText label is turned into a string with the view's context.
        binding.rate.text = rate.label.resolveText(context)

        ivClose.setOnClickListener {
            onCloseClickListener?.invoke()
        }
        ivDelete.setOnClickListener {
            onDeleteClickListener?.invoke()
        }
        ivEdit.setOnClickListener {
            onEditClickListener?.invoke()
        }
        ivDownload.setOnClickListener {
            onDownloadClickListener?.invoke()
        }
        ivShare.setOnClickListener {
            onShareClickListener?.invoke()
        }
        ivPlay.setOnClickListener {
            onPlayClickListener?.invoke()
        }
        ivForward.setOnClickListener {
            onForwardClickListener?.invoke()
        }
        ivReplay.setOnClickListener {
            onReplayClickListener?.invoke()
        }
        // The rate is read at click time, so the callback receives the field's value at that
        // moment.
        tvPlaybackRate.setOnClickListener {
            onPlaybackRateChangeClickListener?.invoke(rate)
        }
        // Only changes made by the user are reported, so values written by setState are not; the
        // float value is truncated to Int.
        sbPlayerProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                onProgressChangedListener?.invoke(value.toInt())
            }
        }
    }

    // Looks up a child view, failing with the view's resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setOnShareClickListener(listener: () -> Unit) {
        onShareClickListener = listener
    }

    fun setOnDeleteClickListener(listener: () -> Unit) {
        onDeleteClickListener = listener
    }

    fun setOnDownloadClickListener(listener: () -> Unit) {
        onDownloadClickListener = listener
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        onEditClickListener = listener
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        onCloseClickListener = listener
    }

    fun setOnPlayClickListener(listener: () -> Unit) {
        onPlayClickListener = listener
    }

    fun setOnPlaybackRateChangeClickListener(listener: (PlaybackRate) -> Unit) {
        onPlaybackRateChangeClickListener = listener
    }

    fun setOnForwardClickListener(listener: () -> Unit) {
        onForwardClickListener = listener
    }

    fun setOnReplayClickListener(listener: () -> Unit) {
        onReplayClickListener = listener
    }

    fun setOnProgressChangedListener(listener: (Int) -> Unit) {
        onProgressChangedListener = listener
    }

    /**
     * The also block runs before setModelText receives the text. A plain TextString that passes
     * isValidPhone forces left-to-right direction and start alignment, so the digits keep their
     * order in right-to-left locales. Nothing resets these settings for later non-phone text.
     */
    fun setPlayerConfig(config: PlayerConfigUi) {
        binding.title.setModelText(config.text.also { text ->
            if (text is AlertText.TextString && text.text.isValidPhone()) {
                binding.title.apply {
                    textDirection = TEXT_DIRECTION_LTR
                    textAlignment = TEXT_ALIGNMENT_VIEW_START
                }
            }
        })

        // The image is bound through ImageViewBinder with a DefaultImageCallback. When
        // config.visible is false, binding.icon is set to GONE, so it also takes no layout space.
        ImageViewBinder.bind(binding.image, config.image, DefaultImageCallback())
        binding.icon.visibility = if (config.visible) View.VISIBLE else View.GONE
    }

    fun setState(playerState: PlaybackState) {
        println("DEBUG. player state $playerState")
        // A Material Slider rejects a range whose valueTo is not greater than valueFrom. A zero
        // duration therefore becomes a 0.1 upper bound instead.
        val minDuration = 0.1f
        with(binding) {
            when(playerState) {
                is PlaybackState.Completed -> {
                    // Unlike Empty and Initialized, Completed leaves valueFrom as an earlier state
                    // set it.
                    slider.value = 0f
                    val duration = playerState.duration
                    // For example, duration 0 gives valueTo 0.1f while the label still shows
                    // formatDuration(0); duration 42000 gives 42000f.
                    slider.valueTo = if (duration != 0) duration.toFloat() else minDuration
                    play.setImageResource(R.drawable.ic_play)
                    currentTime.text = formatDuration(0)
                    totalTime.text = formatDuration(duration)
                }

                is PlaybackState.Empty -> {
                    slider.valueFrom = 0f
                    slider.value = 0f
                    val duration = playerState.duration
                    slider.valueTo = if (duration != 0) duration.toFloat() else minDuration
                    play.setImageResource(R.drawable.ic_play)
                    currentTime.text = formatDuration(0)
                    totalTime.text = formatDuration(duration)
                }

                is PlaybackState.Initialized -> {
                    slider.valueFrom = 0f
                    slider.value = 0f
                    val duration = playerState.duration
                    slider.valueTo = if (duration != 0) duration.toFloat() else minDuration
                    play.setImageResource(R.drawable.ic_play)
                    currentTime.text = formatDuration(0)
                    totalTime.text = formatDuration(duration)
                }

                // Paused is matched as an object with no duration or progress, so only the icon
                // changes and the slider keeps its position.
                PlaybackState.Paused -> {
                    play.setImageResource(R.drawable.ic_play)
                }

                is PlaybackState.Playing -> {
                    play.setImageResource(R.drawable.ic_pause)
                    val full = playerState.duration
                    val progress = playerState.progress
                    // valueTo is set before value so that the new position is checked against the
                    // new range. The progress must not exceed full, or 0.1 when full is 0, because
                    // the Slider rejects a value above valueTo.
                    slider.valueTo = if (full != 0) full.toFloat() else minDuration
                    slider.value = progress.toFloat()
                    currentTime.text = formatDuration(progress)
                    // The right label shows the remaining time, e.g. full 5000 and progress 3000
                    // give formatDuration(2000).
                    totalTime.text = formatDuration(full - progress)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each rate pairs a fixed display label with a speed multiplier, e.g. RATE_1_5 shows "1.5X"
     * and holds 1.5F.
     */
    enum class PlaybackRate(val label: AlertText.TextString, val speed: Float) {
        RATE_1(AlertText.TextString("1.0X"), 1F),
        RATE_1_5(AlertText.TextString("1.5X"), 1.5F),
        RATE_2(AlertText.TextString("2.0X"), 2F);

        companion object
    }
}
