package unnamed

class DoNotDisturbModeEnabledResult(simpleName: String) : ResultBase<Unit>(
    simpleName = simpleName
) {
    companion object {
        @JvmField
        val INSTANCE = DoNotDisturbModeEnabledResult("DoNotDisturbModeEnabledResult")
    }
}
