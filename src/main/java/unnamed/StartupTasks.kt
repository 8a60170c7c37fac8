package unnamed

/** Work that starts together with the main screen's view model. */
interface StartupTasks {
    fun start()
}
