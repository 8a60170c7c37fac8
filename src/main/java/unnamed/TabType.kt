package unnamed

import com.belrelix.second.phone.R

/**
 * The main screen's bottom navigation tabs. id is the tab's item id in bottom_navigation_menu,
 * which is also the tab's destination id.
 */
enum class TabType(val id: Int) {
    HOME(R.id.homeFragment),
    RECENT(R.id.recentFragment),
    CHAT(R.id.messageFragment),
    CONTACTS(R.id.contactsTabFragment),
}
