/*
 * Writes count comma-separated question marks: 3 gives ?,?,? and zero writes nothing.
 */
package unnamed

internal fun appendPlaceholders(count: Int, builder: StringBuilder) {
    for (i in 0.until(count)) {
        builder.append("?")
        if (i < (count - 1)) {
            builder.append(",")
        }
    }
}
