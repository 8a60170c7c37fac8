package unnamed

/**
 * Route named ChooseContactPhoto whose result type is ContactPhotoResult.
 */
object ChooseContactPhotoRoute : Route<ContactPhotoResult>("ChooseContactPhoto")
