package unnamed

/**
 * Route named ChooseContactPhoto whose result type is ContactPhotoResult.
 */
object ChooseContactPhotoRoute : Route<ContactPhotoResult>("ChooseContactPhoto") {
    /** The photo source sheet answers every screen under its one key. */
    val route: ScreenKey<ResultCode> get() = ImageSourceResults.IMAGE_SOURCE
}

typealias Route<T> = ScreenKey<T>

/** The photo source sheet's answer: ResultCode.CAMERA or ResultCode.GALLERY. */
typealias ContactPhotoResult = ResultCode
typealias PhotoSource = ResultCode
