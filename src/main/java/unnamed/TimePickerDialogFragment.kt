/*
 * Shows a full-screen, non-cancelable dialog for picking an hour and minute, plus an AM/PM wheel
 * in 12-hour locales, and a schedule tab. Wheel changes and tab selections go to
 * ScheduleTimeViewModel, which is built from the arguments Bundle. Its hour, minute and schedule
 * flows feed back into the wheels and the selected tab. Continue saves the current values, sends
 * the view model's result under ScheduleTimeFragmentResultKey.key and dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.Window
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleTimeArgs
import com.belrelix.second.phone.feature.dontdisturb.ui.databinding.DialogScheduleTimeBinding
import com.google.android.material.tabs.TabLayout

class TimePickerDialogFragment : DialogFragment(R.layout.dialog_schedule_time) {

    private val binding by viewBinding(DialogScheduleTimeBinding::bind)
    /**
     * The delegate defers creation to first use, so parseArgs only runs once the arguments Bundle
     * can be read.
     */
    private val viewModel by viewModel<ScheduleTimeViewModel> {
        parametersOf(parseArgs())
    }

    private val amPmLabels = arrayOf("AM", "PM")

    /**
     * This is lazy because requireContext only works after the fragment is attached.
     */
    private val is24HourFormat by lazy { DateFormat.is24HourFormat(requireContext()) }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogStyle
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Together with the next line, this stops a back press or a tap outside from closing
            // the dialog.
            this@TimePickerDialogFragment.isCancelable = false
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In 24-hour format the hour wheel runs 0–23 and the period wheel is hidden; in 12-hour
        // format it runs 1–12 and the AM/PM wheel is shown.
        if (is24HourFormat) {
            binding.lytPickers.also { pickers ->
                pickers.nPickerHour.setupPicker(0, 23, viewModel::onHourChanged)
                pickers.nPickerMinute.setupPicker(0, 59, viewModel::onMinuteChanged)
                pickers.groupPeriod.visibility = View.GONE
            }
        } else {
            binding.lytPickers.also { pickers ->
                pickers.nPickerHour.setupPicker(1, 12, viewModel::onHourChanged)
                pickers.nPickerMinute.setupPicker(0, 59, viewModel::onMinuteChanged)
                pickers.groupPeriod.visibility = View.VISIBLE
                with(pickers.nPickerPeriod) {
                    // The two labels match the 0..1 range set next, so 0 shows AM and 1 shows PM.
                    displayedValues = amPmLabels
                    minValue = 0
                    maxValue = 1
                    wrapSelectorWheel = true
                    // Only changes made while the hour wheel sits on 12 adjust the hour. For
                    // example, with the hour at 12, moving from PM (1) to AM (0) sets the hour
                    // wheel to 1.
                    setOnValueChangedListener { _, oldVal, newVal ->
                        if (oldVal == 1 && newVal == 0) {
                            if (pickers.nPickerHour.value == 12) {
                                pickers.nPickerHour.value = 1
                            }
                        } else if (oldVal == 0 && newVal == 1) {
                            if (pickers.nPickerHour.value == 12) {
                                pickers.nPickerHour.value = 0
                            }
                        }
                    }
                }
            }
        }

        // Selecting a tab saves the current wheel values under that tab's position; unselect and
        // reselect events are ignored.
        binding.tlSchedule.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    saveSchedule(tab.position)
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) = Unit

                override fun onTabReselected(p0: TabLayout.Tab?) = Unit
            }
        )

        binding.btnCancel.setOnClickListener(DialogClickListener(this))

        binding.btnContinue.setOnClickListener {
            // Saving first means the result reflects what the wheels show now, even if the tab
            // never changed.
            saveSchedule(binding.tlSchedule.selectedTabPosition)
            sendResultWithObject(ScheduleTimeFragmentResultKey.key, viewModel.scheduleResult())
            dismiss()
        }

        // The wheels show the time of the chosen tab.
        launchInViewLifecycle { viewModel.hoursFlow.collect { binding.lytPickers.nPickerHour.value = it } }
        launchInViewLifecycle { viewModel.minutesFlow.collect { binding.lytPickers.nPickerMinute.value = it } }
        launchInViewLifecycle {
            viewModel.scheduleFlow.collect {
                // A null schedule selects tab 0 and any other value selects tab 1. When this
                // changes the tab, onTabSelected saves the wheels for it.
                binding.tlSchedule.selectTab(binding.tlSchedule.getTabAt(if (it == null) 0 else 1))
            }
        }
    }

    private fun NumberPicker.setupPicker(min: Int, max: Int, doAction: (Int) -> Unit) {
        minValue = min
        maxValue = max
        wrapSelectorWheel = true
        setFormatter(NumberFormatter())
        // The listener forwards only the new value, so the view model gets each step of a scroll
        // as it happens.
        setOnValueChangedListener { _, _, newVal ->
            doAction(newVal)
        }
        // When a scroll settles while tab 0 is selected, tab 1 is selected instead, so moving a
        // wheel switches away from tab 0. Through the tab listener, that switch also saves the
        // values.
        setOnScrollListener { _, scrollState ->
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                if (binding.tlSchedule.selectedTabPosition == 0) {
                    binding.tlSchedule.selectTab(binding.tlSchedule.getTabAt(1))
                }
            }
        }
    }

    /**
     * All three wheels are read, including the period wheel in 24-hour mode, where it is hidden
     * and keeps whatever value it holds.
     */
    private fun saveSchedule(selectTabPosition: Int) {
        val hour = binding.lytPickers.nPickerHour.value
        val minute = binding.lytPickers.nPickerMinute.value
        val period = binding.lytPickers.nPickerPeriod.value

        viewModel.saveSchedule(
            selectTabPosition = selectTabPosition,
            hour = hour,
            minute = minute,
            period = period
        )
    }

    private fun parseArgs(): ScheduleTimeArgs? {
        val arguments = requireArguments()
        // API 33 added the typed getParcelable and older versions use the untyped call; both
        // return null when the key is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("ScheduleTimeArgs", ScheduleTimeArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable("ScheduleTimeArgs")
        }
    }

    companion object
}
