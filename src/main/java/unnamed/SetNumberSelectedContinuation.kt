/*
 * Resumes setNumberSelected on its owner. The fields keep saved values between steps, and the
 * latest resume value goes into result.
 */
package unnamed

class SetNumberSelectedContinuation(
	val owner: FreeNumberInteractorImpl,
	completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
	@JvmField
	var interactor: FreeNumberInteractorImpl? = null

	@JvmField
	var phoneNumber: UserPhoneNumber? = null

	@JvmField
	var longValue: Long = 0

	@JvmField
	var stepA: Int = 0

	@JvmField
	var stepB: Int = 0

	@JvmField
	var result: Any? = null

	@JvmField
	var label: Int = 0

	override fun invokeSuspend(p0: Any?): Any? {
		result = p0
		label = label or Int.MIN_VALUE
		// Each resume passes null as the first argument together with this object.
		return owner.setNumberSelected(null, this)
	}
}
