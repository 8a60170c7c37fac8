package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * A page of the reviews block on the subscription screen: a user review, or the four lines that
 * describe the subscription.
 */
sealed class ReviewsBlockItem {

    data class Review(
        val title: AlertText,
        val nickname: AlertText,
        val description: AlertText,
    ) : ReviewsBlockItem()

    data class Description(
        val first: AlertText,
        val second: AlertText,
        val third: AlertText,
        val fourth: AlertText,
    ) : ReviewsBlockItem()
}

/**
 * The reviews block's page under the name its view takes.
 */
typealias ReviewItem = ReviewsBlockItem
