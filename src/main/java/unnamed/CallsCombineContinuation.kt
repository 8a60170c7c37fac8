/*
 * Builds call items from numbers, recent calls and sessions, noting whether any usable session is
 * not on the free tariff.
 */
package unnamed

private class CallsCombineContinuation(
    private val vm: CallsTabViewModel
) : Function4Combiner {

    override suspend fun invoke(
        p1: List<VerificationNumber>,
        p2: List<RecentCall>,
        p3: List<Session>,
    ): Any {
        val hasUsablePaidSession = p3.any { it.isUsable && !it.isFreeTariff }
        return vm.buildCallItems(p1, p2, hasUsablePaidSession)
    }
}
