/*
 * Describes three kinds of banner, each with string resource ids for its title, message and
 * button, plus a DEFAULT instance for each kind. Equality depends only on the kind: equals ignores
 * the ids, hashCode is a fixed constant per class, and toString gives the kind's name. Two
 * FreeNumberBanner objects with different ids are therefore equal, and a flow that skips equal
 * values would not re-emit when only the ids change.
 */
package unnamed

import com.belrelix.second.phone.R

/**
 * The three ids are held here, in the base class. The sealed class and its nested subclasses limit
 * the cases to the three kinds below, so a `when` over them can be exhaustive.
 */
sealed class BannerState(
    val titleRes: Int,
    val messageRes: Int,
    val buttonRes: Int
) {
    // Instances of the same banner type always compare equal.
    class FreeNumberBanner(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int
    ) : BannerState(titleRes, messageRes, buttonRes) {

        /**
         * Any other FreeNumberBanner is equal to this one, whatever its ids.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FreeNumberBanner) return false
            return true
        }

        /**
         * A fixed value keeps hashCode consistent with the type-only equals.
         */
        override fun hashCode(): Int = -1235776446

        override fun toString(): String = "FreeNumber"

        companion object {
            /**
             * The one instance built with the free-number string resources.
             */
            val DEFAULT = FreeNumberBanner(
                titleRes = R.string.free_number_banner_title,
                messageRes = R.string.free_number_banner_message,
                buttonRes = R.string.free_number_banner_button
            )
        }
    }

    class NoNumbersBanner(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int
    ) : BannerState(titleRes, messageRes, buttonRes) {

        /**
         * Equality depends on the type alone, as with FreeNumberBanner.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoNumbersBanner) return false
            return true
        }

        override fun hashCode(): Int = -999687108

        override fun toString(): String = "NoNumbers"

        companion object {
            /**
             * The default uses the no-numbers title, message and button resources.
             */
            val DEFAULT = NoNumbersBanner(
                titleRes = R.string.new_no_numbers_title,
                messageRes = R.string.new_no_numbers_message,
                buttonRes = R.string.new_no_numbers_button
            )
        }
    }

    class OnlyLockedNumbersBanner(
        titleRes: Int,
        messageRes: Int,
        buttonRes: Int
    ) : BannerState(titleRes, messageRes, buttonRes) {

        /**
         * Ids are ignored here as well, so all OnlyLockedNumbersBanner instances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnlyLockedNumbersBanner) return false
            return true
        }

        override fun hashCode(): Int = 411453319

        override fun toString(): String = "OnlyLockedNumbers"

        companion object {
            /**
             * The button uses the my-numbers label rather than a resource of its own banner.
             */
            val DEFAULT = OnlyLockedNumbersBanner(
                titleRes = R.string.new_two_locked_numbers_title,
                messageRes = R.string.new_two_locked_numbers_message,
                buttonRes = R.string.new_btn_my_numbers
            )
        }
    }
}
