/*
 * Pushes an InjectData value into the banner web view. It turns the data into JSON and sends three
 * commands through the view model in order: set a variable to that JSON, reset, then start
 * playback. The logger, commands factory and mapper are read from the view model on each call, so
 * the action keeps only the view model and the data.
 */
package unnamed

import com.sollebex.lib.banner.data.commands.WebViewCommandsFactory
import com.sollebex.lib.banner.data.injectdata.WebViewInjectDataMapper
import com.sollebex.lib.banner.utils.Logger

class InjectDataUpdateAction(private val viewModel: HtmlBannerWebViewViewModel, private val injectData: InjectData) {
    suspend operator fun invoke() {
        val logger: Logger = viewModel.logger
        val commandsFactory: WebViewCommandsFactory = viewModel.commandsFactory
        val injectDataMapper: WebViewInjectDataMapper<Any, Any> = viewModel.injectDataMapper

        // The mapper is typed with Any for both parameters, so it accepts any InjectData, and its
        // result goes unchanged into the set-variable command.
        val dataJson = injectDataMapper.toJson(injectData)

        logger.d(TAG, "onInjectDataUpdated: data: $injectData")
        logger.d(TAG, "onInjectDataUpdated: dataJson: $dataJson")

        val setVariableCommand = commandsFactory.createSetVariableCommand(value = dataJson)
        viewModel.sendCommand(command = setVariableCommand)

        val resetCommand = commandsFactory.createResetCommand()
        viewModel.sendCommand(command = resetCommand)

        val startPlaybackCommand = commandsFactory.createStartPlaybackCommand()
        viewModel.sendCommand(command = startPlaybackCommand)
    }

    companion object {
        private const val TAG = "HtmlBannerVM"
    }

}
