package unnamed

/**
 * The in-app banner item of the home tabs (calls, messages): one of the banner layouts, a locked
 * number or line (number is its tariff group), or a promo. It is a BannerType, so the banner
 * mappers and analytics take it as such.
 */
sealed class HomeItem : BannerType() {

    data class LockedNumber(val number: Int) : HomeItem()

    data class LockedLine(val number: Int) : HomeItem()

    data object PrimaryBanner : HomeItem()
    data object SecondaryBanner : HomeItem()
    data object TertiaryBanner : HomeItem()
    data object Banner : HomeItem()
    data object Card : HomeItem()
    data object Notice : HomeItem()
    data object Hidden : HomeItem()
    data object Special : HomeItem()
    data object NewNumber : HomeItem()
    data object NewLine : HomeItem()
    data object InviteFriends : HomeItem()
    data object CityInfo : HomeItem()
    data object ModernNumber : HomeItem()
}
