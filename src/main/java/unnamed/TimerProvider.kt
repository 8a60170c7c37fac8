package unnamed

/** The main screen's timers (a dependency of MainActivityViewModel). */
interface TimerProvider
