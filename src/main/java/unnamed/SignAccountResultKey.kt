package unnamed

/** Fragment-result key of the delete-account alert of settings. */
object SignAccountResultKey {
    @JvmField
    val KEY = ScreenKey<Unit>("SignAccountResultKey")
}
