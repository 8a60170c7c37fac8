/*
 * Resumes getLocationIpInfo on the repository. It stores the delivered result and flags it with
 * the sign bit of resultFlags.
 */
package unnamed

class LocationIpInfoContinuation(@JvmField val repository: LocationRepositoryImpl, completion: ContinuationImpl2?) :
    ContinuationImpl2(completion) {
    @JvmField var locationRepoSpill: LocationRepositoryImpl? = null
    @JvmField var ipAddressSpill: LocationRepositoryImpl? = null
    @JvmField var result: Any? = null
    @JvmField var resultFlags: Int = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        resultFlags = resultFlags or Integer.MIN_VALUE
        // Passes itself back into getLocationIpInfo as the continuation argument.
        return repository.getLocationIpInfo(null, false, this)
    }
}
