package unnamed

/** Fragment-result key of the confirm-number alert of number selection. */
object ConfirmNumberRequestKey : ScreenKey<Unit>("ConfirmNumberRequestKey")
