/*
 * Lets callers register and unregister listeners that receive picture-in-picture mode change
 * information.
 */
package unnamed

interface PictureInPictureModeHost {
    fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

    fun removeOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)
}
