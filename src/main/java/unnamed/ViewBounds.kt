package unnamed

/** Where a view sits in its window, in pixels: left, top, width and height. */
data class ViewBounds(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val width: Int,
    @JvmField val height: Int
)
