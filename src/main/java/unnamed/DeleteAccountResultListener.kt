package unnamed

import com.belrelix.second.phone.feature.settings.ui.SettingsFragment

/** The delete-account alert's answer: "result_ok" deletes the account. */
class DeleteAccountResultListener(private val fragment: SettingsFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == "result_ok") fragment.viewModel.deleteAccount()
    }
}
