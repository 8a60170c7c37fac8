package unnamed

suspend fun BaseViewModel.navigateShareMedia(
    type: TextType,
    path: Any,
    title: Int?
) {
    // The title may be null and is passed on unchanged, while emit suspends the caller.
    mutableNavigation.emit(NavEvent.ShareMedia(type, path, title))
}
