package unnamed

suspend fun BaseViewModel.navigateShareMedia(
    type: TextType,
    path: Any,
    title: Int?
) {
    // The title may be null and is passed on unchanged.
    navigate(NavEvent.ShareMedia(type, path, title))
}
