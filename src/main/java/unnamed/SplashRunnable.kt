package unnamed

/**
 * Hands the laid-out splash to the exit listener on the next animation frame; [kind] 1 is the
 * splash's exit.
 */
class SplashRunnable(
    val kind: Int,
    private val splashScreen: SplashScreenInstaller,
    private val callback: ExitAnimationListener,
) : Runnable {
    override fun run() {
        callback.onSplashScreenExit(splashScreen)
    }
}
