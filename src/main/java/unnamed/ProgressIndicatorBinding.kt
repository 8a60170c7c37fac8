package unnamed

/**
 * The binding of the included progress-indicator frame. The same class stands in the tree as
 * TopBottomFrameBinding (a frame that is both root and content), so this name points at it.
 */
typealias ProgressIndicatorBinding = TopBottomFrameBinding
