/*
 * Resumes getDefaultCountryInfo on its owner by passing this object back in as the continuation.
 */
package unnamed

class GetDefaultCountryInfoContinuation(
	val owner: DefaultPhoneCountryInteractorImpl,
	completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
	@JvmField
	var result: Any? = null

	@JvmField
	var label: Int = 0

	override fun invokeSuspend(p0: Any?): Any? {
		result = p0
		// The sign bit is set on label while its lower bits keep their value.
		label = label or Int.MIN_VALUE
		return owner.getDefaultCountryInfo(this)
	}
}
