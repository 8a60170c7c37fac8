package unnamed

/**
 * Told when the splash screen is about to leave, with the splash on screen so that the listener
 * can animate it out and remove it.
 */
fun interface ExitAnimationListener {
    fun onSplashScreenExit(splashScreen: SplashScreenInstaller)
}
