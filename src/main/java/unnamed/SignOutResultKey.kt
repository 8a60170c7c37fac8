package unnamed

/** Fragment-result key of the sign-out alert of settings. */
object SignOutResultKey {
    @JvmField
    val KEY = ScreenKey<Unit>("SignOutResultKey")
}
