package com.belrelix.second.phone.secondphone.settings.submenu

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity
import com.belrelix.second.phone.secondphone.settings.SettingsItems

/**
 * A settings entry's submenu (for example the hints switches), titled with the entry and shown by
 * SettingsSubmenuFragment, which shares this activity's view model.
 */
class SettingsSubmenuActivity : BaseToolbarActivity() {

    val viewModel: SettingsSubmenuViewModel by lazy {
        ViewModelProvider(this).get(SettingsSubmenuViewModel::class.java)
    }

    private val position: Int
        get() = intent.getIntExtra(SettingsSubmenuFragment.SETTINGS_ITEMS_EXTRA, 0)

    override fun getFgContent(): Fragment = SettingsSubmenuFragment.getInstance(position)

    override fun getTitleRes(): Int = SettingsItems.values()[position].title

    companion object {
        fun getIntent(context: Context, position: Int): Intent =
            Intent(context, SettingsSubmenuActivity::class.java)
                .putExtra(SettingsSubmenuFragment.SETTINGS_ITEMS_EXTRA, position)
    }
}
