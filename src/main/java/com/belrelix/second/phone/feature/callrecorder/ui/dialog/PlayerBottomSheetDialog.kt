/*
 * Shows a record player inside a bottom sheet dialog whose layout resource is handed to the base
 * class. Once the view exists, the dialog reads the record id from its arguments and wires each
 * player control to a listener object built around this dialog. It then starts collecting player
 * setup within the view lifecycle. The view model and binding are public, so those objects can
 * reach them through the dialog.
 */
package com.belrelix.second.phone.feature.callrecorder.ui.dialog

import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.callrecorder.ui.databinding.DialogBottomSheetPlayerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseBottomSheetDialog
import unnamed.CloseClickListener
import unnamed.DeleteClickListener
import unnamed.DownloadClickListener
import unnamed.EditClickListener
import unnamed.ForwardClickListener
import unnamed.ParametersProvider
import unnamed.RecordPlayClickListener as PlayClickListener
import unnamed.PlayerDialogIntListener
import unnamed.PlayerSetupCollector
import unnamed.PlayerViewModel
import unnamed.PlaybackRateChangeClickListener
import unnamed.RecordReplayClickListener as ReplayClickListener
import unnamed.RecordShareClickListener as ShareClickListener
import unnamed.launchInViewLifecycle

internal class PlayerBottomSheetDialog : BaseBottomSheetDialog(R.layout.dialog_bottom_sheet_player) {

    /**
     * Resolved lazily through Koin with parameters built from this dialog, so it is created on
     * first access.
     */
    val viewModel: PlayerViewModel by viewModel(parameters = ParametersProvider(this))
    /**
     * Binds to the already inflated view, so it is usable only once the view exists, as in
     * onViewCreated.
     */
    val binding by viewBinding(DialogBottomSheetPlayerBinding::bind)

    override fun onViewCreated() {
        // requireArguments throws when no arguments were set, and a missing key yields 0.
        val recordId = requireArguments().getLong("RecordId")
        binding.vPlayer.apply {
            setOnCloseClickListener(CloseClickListener(this@PlayerBottomSheetDialog))
            setOnPlayClickListener(PlayClickListener(this@PlayerBottomSheetDialog))
            setOnForwardClickListener(ForwardClickListener(this@PlayerBottomSheetDialog))
            setOnReplayClickListener(ReplayClickListener(this@PlayerBottomSheetDialog))
            setOnPlaybackRateChangeClickListener(
                PlaybackRateChangeClickListener(this@PlayerBottomSheetDialog))
            setOnProgressChangedListener(PlayerDialogIntListener(this@PlayerBottomSheetDialog))
            setOnDownloadClickListener(DownloadClickListener(this@PlayerBottomSheetDialog))
            // Share is given 0, while edit and delete receive the record id read above.
            setOnShareClickListener(ShareClickListener(this@PlayerBottomSheetDialog, 0))
            setOnEditClickListener(EditClickListener(this@PlayerBottomSheetDialog, recordId))
            setOnDeleteClickListener(DeleteClickListener(this@PlayerBottomSheetDialog, recordId))
        }
        // Started only after every listener is attached, with the block's receiver passed to the
        // collector.
        launchInViewLifecycle { PlayerSetupCollector(this@PlayerBottomSheetDialog).collect(this) }
    }
}
