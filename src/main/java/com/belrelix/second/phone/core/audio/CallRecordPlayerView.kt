/*
 * A ConstraintLayout that inflates a player layout and wraps its play, forward and replay images,
 * seek bar and two time labels in a SeekBarLayoutBinding. Clicks and user-driven seek bar moves go
 * out through lambdas stored by the setter methods. Playback updates come in through setState,
 * which maps each PlaybackState onto the icon, the seek bar range and the time labels. A listener
 * can be set at any time after construction, and until it is set the matching event is dropped.
 */
package com.belrelix.second.phone.core.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import unnamed.PlaybackState
import unnamed.SeekBarLayoutBinding
import unnamed.formatDuration

class CallRecordPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each slot holds at most one lambda; a later setter call replaces the earlier one.
     */
    private var playClickListener: (() -> Unit)? = null
    private var forwardClickListener: (() -> Unit)? = null
    private var replayClickListener: (() -> Unit)? = null
    private var progressChangedListener: ((Int) -> Unit)? = null

    /**
     * Assigned once in init and read by setState.
     */
    private val binding: SeekBarLayoutBinding

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes this view's child. The cast at construction of the binding throws
        // ClassCastException unless that root is a FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_call_recorder_player, this, false)
        addView(view)

        // Each lookup throws NullPointerException naming the resource if the id is absent, so a
        // layout mismatch fails during construction.
        val ivForward = view.findRequiredView<ImageView>(R.id.ivForward)
        val ivPlay = view.findRequiredView<ImageView>(R.id.ivPlay)
        val ivReplay = view.findRequiredView<ImageView>(R.id.ivReplay)
        val sbPlayerProgress = view.findRequiredView<AppCompatSeekBar>(R.id.sbPlayerProgress)
        val tvProgressPlayed = view.findRequiredView<TextView>(R.id.tvProgressPlayed)
        val tvProgressRemaining = view.findRequiredView<TextView>(R.id.tvProgressRemaining)

        // The arguments are positional, so their order must match SeekBarLayoutBinding's
        // constructor parameters.
        binding = SeekBarLayoutBinding(
            view as FrameLayout,
            ivForward,
            ivPlay,
            ivReplay,
            sbPlayerProgress,
            tvProgressPlayed,
            tvProgressRemaining
        )

        // The listener field is read at click time rather than captured here, so setters called
        // after construction still take effect.
        ivPlay.setOnClickListener {
            playClickListener?.invoke()
        }
        ivForward.setOnClickListener {
            forwardClickListener?.invoke()
        }
        ivReplay.setOnClickListener {
            replayClickListener?.invoke()
        }

        sbPlayerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress written by setState also reaches this callback with fromUser false, so
                // only the user's own drags are reported.
                if (fromUser) progressChangedListener?.invoke(progress)
            }

            // Nothing happens on touch start or stop; only the progress changes are reported.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    // Looks up a child view, failing with the view's resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setOnPlayClickListener(listener: () -> Unit) {
        playClickListener = listener
    }

    fun setOnForwardClickListener(listener: () -> Unit) {
        forwardClickListener = listener
    }

    fun setOnReplayClickListener(listener: () -> Unit) {
        replayClickListener = listener
    }

    fun setOnProgressChangedListener(listener: (Int) -> Unit) {
        progressChangedListener = listener
    }

    /**
     * Completed, Empty and Initialized reset the bar to 0 and show the full duration. Paused only
     * swaps the icon. Playing moves the bar and shows the remaining time.
     */
    fun setState(playerState: PlaybackState) {
        println("DEBUG. player state $playerState")
        with(binding) {
            when(playerState) {
                is PlaybackState.Completed -> {
                    // Progress is reset to 0 before max changes, so a shorter new duration never
                    // leaves the progress beyond the range.
                    seekBar.min = 0
                    seekBar.progress = 0
                    val duration = playerState.duration
                    seekBar.max = duration
                    thumbnail.setImageResource(R.drawable.ic_call_recorder_play)
                    currentTime.text = formatDuration(0)
                    totalTime.text = formatDuration(duration)
                }

                is PlaybackState.Empty -> {
                    // With duration 0 the thumbnail stops being clickable. No other branch touches
                    // isClickable, so it keeps whatever Empty last set.
                    val resetToZero = 0
                    with(thumbnail) {
                        val duration = playerState.duration
                        isClickable = duration != resetToZero
                    }
                    with(seekBar) {
                        min = resetToZero
                        progress = resetToZero
                        max = playerState.duration
                    }
                    thumbnail.setImageResource(R.drawable.ic_call_recorder_play)
                    currentTime.text = formatDuration(resetToZero)
                    totalTime.text = formatDuration(playerState.duration)
                }

                is PlaybackState.Initialized -> {
                    val duration = playerState.duration
                    seekBar.min = 0
                    seekBar.progress = 0
                    seekBar.max = duration
                    thumbnail.setImageResource(R.drawable.ic_call_recorder_play)
                    currentTime.text = formatDuration(0)
                    totalTime.text = formatDuration(duration)
                }

                // Paused is matched as an object and carries no duration or progress, so the bar
                // and labels keep their last values.
                PlaybackState.Paused -> {
                    thumbnail.setImageResource(R.drawable.ic_call_recorder_play)
                }

                is PlaybackState.Playing -> {
                    val full = playerState.duration
                    val progress = playerState.progress
                    thumbnail.setImageResource(R.drawable.ic_call_recorder_pause)
                    // Max is set before progress because SeekBar clamps progress to the current
                    // max. For example, with an old max of 1000 and a new state of 5000/3000,
                    // setting progress first would leave the bar at 1000.
                    seekBar.max = full
                    seekBar.progress = progress
                    currentTime.text = formatDuration(progress)
                    // The right label shows the remaining time, e.g. full 5000 and progress 3000
                    // give formatDuration(2000); the other branches show the total there.
                    totalTime.text = formatDuration(full - progress)
                }
            }
        }
    }
}
