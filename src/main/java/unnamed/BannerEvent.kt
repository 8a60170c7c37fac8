/*
 * Analytics events for an in-app banner being viewed, tapped or closed, as a sealed family of
 * AppAnalyticsEvent. Each class writes its own text, equality and hash over the banner and the
 * placement. Two events of the same class with the same values therefore compare equal and hash
 * alike.
 */
package unnamed

sealed interface BannerEvent : AppAnalyticsEvent {
    /**
     * Carries no placement field, so its text and hash always use "home".
     */
    class ViewBannerAction(
        val inAppBanner: BannerType,
    ) : BannerEvent {
        override fun toString(): String = "ViewBanner(inAppBanner=$inAppBanner, placementId=home)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only the banner decides equality, since the placement is fixed.
            if (other !is ViewBannerAction) return false

            if (inAppBanner != other.inAppBanner) return false
            return true
        }

        /**
         * This is TapBannerAction's formula with placement "home". A view and a tap at home hash
         * alike, but they are still unequal because equals checks the class first.
         */
        override fun hashCode(): Int = inAppBanner.hashCode() * 31 + "home".hashCode()
    }

    class TapBannerAction(
        val inAppBanner: BannerType,
        val placementId: String,
    ) : BannerEvent {
        override fun toString(): String = "TapBanner(inAppBanner=$inAppBanner, placementId=$placementId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TapBannerAction) return false

            if (inAppBanner != other.inAppBanner) return false
            if (placementId != other.placementId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = inAppBanner.hashCode()
            result = 31 * result + placementId.hashCode()
            return result
        }
    }

    class CloseBannerAction(
        val inAppBanner: BannerType,
        val placementId: String,
    ) : BannerEvent {
        override fun toString(): String = "CloseBanner(inAppBanner=$inAppBanner, placementId=$placementId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CloseBannerAction) return false

            if (inAppBanner != other.inAppBanner) return false
            if (placementId != other.placementId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = inAppBanner.hashCode()
            result = 31 * result + placementId.hashCode()
            return result
        }
    }
}
