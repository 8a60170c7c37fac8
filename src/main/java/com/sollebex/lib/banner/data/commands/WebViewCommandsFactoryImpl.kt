/*
 * Builds WebView commands as javascript: URL strings, with the parcelized variableName tying the
 * set-variable and inject-data scripts to one global.
 */
package com.sollebex.lib.banner.data.commands

import kotlinx.parcelize.Parcelize
import unnamed.InjectDataCommand
import unnamed.LoadUrlCommand
import unnamed.OnInjectDataCommand
import unnamed.ResetCommand
import unnamed.StartAnimationsCommand

@Parcelize
internal class WebViewCommandsFactoryImpl(
    private val variableName: String
) : WebViewCommandsFactory {

    override fun createResetCommand(): ResetCommand = ResetCommand()

    /**
     * The value is pasted in unescaped, so it must already be a JavaScript expression; with
     * variableName bannerData and value [1] the URL is javascript:bannerData = [1].
     */
    override fun createSetVariableCommand(value: String): InjectDataCommand = InjectDataCommand("javascript:$variableName = $value")

    override fun createStartPlaybackCommand() = StartAnimationsCommand("javascript:startPlayback(false);")

    override fun loadUrl(url: String) = LoadUrlCommand(url)

    override fun createInjectDataCommand() = OnInjectDataCommand("javascript:InjectDataInterface.onInjectData(JSON.stringify(${variableName}));")
}
