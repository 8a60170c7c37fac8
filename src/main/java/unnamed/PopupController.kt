package unnamed

/**
 * The popup the home tab may show over its view. The fragment keeps none beyond the view it was
 * made for: it drops it in onDestroyView.
 */
class PopupController
