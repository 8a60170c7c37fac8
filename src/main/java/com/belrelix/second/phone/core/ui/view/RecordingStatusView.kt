/*
 * A call-recording bar that redraws its label, leading icon and trailing icon from a
 * VoiceRequestState. setState first makes the bar visible. Each state then picks the icons, the
 * label text, the text alignment and what a tap on the trailing icon does. The record and stop
 * listeners are stored here and reached from those taps, in some states when the tap happens and
 * in Countdown when the state is applied.
 */
package com.belrelix.second.phone.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import unnamed.ViewCallRecordingBinding
import unnamed.VoiceRequestState
import unnamed.formatDuration

class RecordingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewCallRecordingBinding
    // Takes the click and does nothing: a request is already on its way.
    private val defaultClickListener = View.OnClickListener { }

    /**
     * Exposed as a plain field to Java in the same module. NotStarted and RequestError read it at
     * tap time, so a listener set after those states still works.
     */
    @JvmField
    internal var recClickListener: View.OnClickListener? = null
    /**
     * Recording reads it at tap time. Countdown passes the value it holds when setState runs, so a
     * stop listener set later reaches Countdown only on the next setState.
     */
    private var stopClickListener: View.OnClickListener? = null

    init {
        // Added as a child, so binding.root is the inflated layout, not this view. Gone hides that
        // inner layout and leaves this view itself visible.
        val content = LayoutInflater.from(getContext()).inflate(R.layout.view_call_recording, this, false)
        addView(content)

        // Finds a required child of the inflated layout and fails with its id name when it is absent.
        fun <T : View> requireChild(id: Int): T = content.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(id))

        binding = ViewCallRecordingBinding(
            content as ConstraintLayout,
            requireChild(R.id.label),
            requireChild(R.id.leadingIcon),
            requireChild(R.id.trailingIcon)
        )
    }

    fun setOnRecClickListener(listener: View.OnClickListener) {
        recClickListener = listener
    }

    fun setOnStopClickListener(listener: View.OnClickListener) {
        stopClickListener = listener
    }

    fun setState(state: VoiceRequestState) {
        // Set first because a bar hidden by Gone must show again when any later state arrives.
        binding.root.visibility = VISIBLE
        // The trailing .let { } makes this when an expression, so it must cover every
        // VoiceRequestState; a new state will not build until it has a branch.
        when (state) {
            is VoiceRequestState.Gone -> {
                // Every other state leaves the root visible.
                binding.root.visibility = GONE
            }
            is VoiceRequestState.Countdown -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                val trailingIcon = binding.endIconView
                // Countdown hides the leading icon and offers only the close icon, which goes to
                // the stop listener.
                imageView.visibility = GONE
                trailingIcon.setImageResource(R.drawable.ic_recording_close)
                trailingIcon.setOnClickListener(stopClickListener)
                // The remaining seconds are passed as text into the format string, so 3 seconds
                // left becomes the argument "3".
                textView.text = context.getString(R.string.new_call_recorder_recording_in, state.secondsLeft.toString())
                textView.gravity = Gravity.CENTER_VERTICAL
            }
            VoiceRequestState.NotStarted -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                val trailingIcon = binding.endIconView
                imageView.visibility = VISIBLE
                binding.startIconView.setImageResource(R.drawable.ic_recording_short)
                trailingIcon.setImageResource(R.drawable.ic_recording_start)
                // A null recClickListener at tap time makes the tap do nothing.
                trailingIcon.setOnClickListener { recClickListener?.onClick(it) }
                textView.setText(R.string.new_call_recorder_record_this_call)
                textView.gravity = Gravity.CENTER_VERTICAL
            }
            is VoiceRequestState.Recording -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                imageView.visibility = VISIBLE
                binding.startIconView.setImageResource(R.drawable.ic_recording_long)
                binding.endIconView.setImageResource(R.drawable.ic_recording_stop)
                binding.endIconView.setOnClickListener { stopClickListener?.onClick(it) }
                // Progress in seconds is scaled to milliseconds before formatting, so 65 becomes
                // 65000. Unlike the other states, the label is centered.
                textView.text = (state.secondsProgress * 1000L).formatDuration()
                textView.gravity = Gravity.CENTER
            }
            is VoiceRequestState.RequestError -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                val trailingIcon = binding.endIconView
                imageView.visibility = VISIBLE
                binding.startIconView.setImageResource(R.drawable.ic_recording_short)
                trailingIcon.setImageResource(R.drawable.ic_recording_start)
                // Retrying goes to the same listener as a first recording request.
                trailingIcon.setOnClickListener { recClickListener?.onClick(it) }
                textView.setText(R.string.new_call_recorder_record_this_call)
                textView.gravity = Gravity.CENTER_VERTICAL
            }
            VoiceRequestState.RequestSent -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                val trailingIcon = binding.endIconView
                imageView.visibility = VISIBLE
                binding.startIconView.setImageResource(R.drawable.ic_recording_short)
                trailingIcon.setImageResource(R.drawable.ic_recording_start)
                // While the request is pending the bar looks like NotStarted, but taps go to the
                // no-op listener and reach no outside code.
                trailingIcon.setOnClickListener(defaultClickListener)
                textView.setText(R.string.new_call_recorder_record_this_call)
                textView.gravity = Gravity.CENTER_VERTICAL
            }
            VoiceRequestState.RequestSuccess -> {
                val imageView = binding.startIconView
                val textView = binding.textView
                val trailingIcon = binding.endIconView
                imageView.visibility = VISIBLE
                binding.startIconView.setImageResource(R.drawable.ic_recording_short)
                trailingIcon.setImageResource(R.drawable.ic_recording_start)
                // RequestSuccess draws the same bar as RequestSent and likewise ignores taps. Only
                // a Recording state switches the trailing icon to stop.
                trailingIcon.setOnClickListener(defaultClickListener)
                textView.setText(R.string.new_call_recorder_record_this_call)
                textView.gravity = Gravity.CENTER_VERTICAL
            }
        }.let { }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
