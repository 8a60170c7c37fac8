/*
 * Maps each read status to the colour resource used to display it.
 */
package unnamed

import com.belrelix.second.phone.R

enum class ReadStatus(
    val colorRes: Int
) {
    READ(
        colorRes = R.color.black
    ),
    NOT_READ(
        colorRes = R.color.red
    )
}
