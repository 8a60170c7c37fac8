/*
 * Parses the injected JSON and logs both the raw and the parsed form. It converts itemList and
 * dataModel with toNumerationData, then stores the result in view-model state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun HtmlBannerWebViewViewModel.onInjectDataReceivedCoroutine(dataJson: String) {
    val data = injectDataMapper.fromJson(dataJson)

    logger.d("HtmlBannerVM", "onInjectDataReceived: dataJson: $dataJson")
    logger.d("HtmlBannerVM", "onInjectDataReceived: data: $data")

    val updated = InjectData(
        itemList = data.itemList.toNumerationData(),
        dataModel = data.dataModel.toNumerationData()
    )
    // Launch returns immediately, so the state copy runs later on the main dispatcher, after this
    // function has returned.
    viewModelScope.launch(Dispatchers.Main) {
        runUpdate {
            copy(injectData = updated)
        }
    }
}
