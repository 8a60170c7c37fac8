package unnamed

import android.os.SystemClock
import android.widget.Chronometer
import com.belrelix.second.phone.feature.call.ui.databinding.ActivityCallBinding

/** The call screen's timer on each tick: the time since the call connected, as 01:23 or 1:02:03. */
class CallTimerTickListener(private val binding: ActivityCallBinding) : Chronometer.OnChronometerTickListener {
    override fun onChronometerTick(chronometer: Chronometer) {
        binding.timer.text = (SystemClock.elapsedRealtime() - chronometer.base).formatDuration()
    }
}
