package unnamed

/** The result of the photo source sheet (ChoosePhotoBottomSheetFragment): ResultCode.OK for the camera, CANCEL for the gallery. */
object ImageSourceResults {
    @JvmField
    val IMAGE_SOURCE = ScreenKey<ResultCode>("ImageSource")
}
