package unnamed

/** The plain image load: the image as it is, with no transform and no placeholder. */
class DefaultImageCallback : (ImageConfigContext) -> Unit {
    override fun invoke(config: ImageConfigContext) {
        config.imageTransform = null
        config.imagePlaceholder = null
    }
}
