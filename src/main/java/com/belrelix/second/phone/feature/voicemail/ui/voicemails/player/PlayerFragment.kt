/*
 * Shows a dialog that plays one voicemail. It reads PlayerArgs from its arguments under
 * "playerArgs" and hands them to a Koin view model. It wires each player-view control to a handler
 * on that view model, and it renders the view model's flows: state, close requests and save
 * events. Dismissing the dialog releases the view model's player.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails.player

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.viewBinding

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.voicemail.ui.databinding.FragmentPlayerBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import unnamed.BaseDialogFragment
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerViewModel
import unnamed.launchInViewLifecycle

class PlayerFragment : BaseDialogFragment(R.layout.fragment_player) {

    private val binding: FragmentPlayerBinding by viewBinding(FragmentPlayerBinding::bind)

    // The view model is created with the player arguments passed to this fragment.
    private val viewModel: PlayerViewModel by viewModel {
        val arguments = requireArguments()
        parametersOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("playerArgs", PlayerArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<PlayerArgs>("playerArgs")
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the superclass handling each time the dialog is dismissed, including a
        // dismiss triggered by shouldCloseData.
        viewModel.player.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation the view model asks for (its errors among them) is handled here.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun setupViews() {
        with(binding.playerView) {
            setOnPlayClickListener(viewModel::onPlayClick)
            setOnProgressChangedListener(viewModel::onProgressChanged)
            setOnForwardClickListener(viewModel::onForwardClick)
            setOnReplayClickListener(viewModel::onReplayClick)
            setOnPlaybackRateChangeClickListener(viewModel::onPlaybackRateChangeClick)
            setOnShareClickListener(viewModel::onShareClick)
            setOnDownloadClickListener(viewModel::onDownloadClick)
            setOnDeleteClickListener(viewModel::onDeleteClick)
            setOnCloseClickListener(viewModel::onCloseClick)
        }
        launchInViewLifecycle {
            // collectLatest cancels an unfinished render when a newer state arrives, and each
            // state updates both playback state and config.
            viewModel.viewStateData.collectLatest { state ->
                binding.playerView.setState(state.playerState)
                binding.playerView.setPlayerConfig(state.playerConfigUi)
            }
        }
        launchInViewLifecycle {
            viewModel.shouldCloseData.collectLatest {
                // Only true closes the dialog. False is ignored.
                if (it) {
                    dismiss()
                }
            }
        }
        launchInViewLifecycle {
            // Every emission shows the toast whatever its value. launchIn starts this as a child
            // collection in the block's scope.
            viewModel.isSavedData.onEach {
                Toast.makeText(context, R.string.toast_saved, Toast.LENGTH_SHORT).show()
            }.launchIn(this)
        }
    }
}
