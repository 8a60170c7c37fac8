package unnamed

import com.belrelix.second.phone.secondphone.provider.TwilioCallAccessTokenProviderImpl

class ProvideTokenContinuation2(
	val owner: TwilioCallAccessTokenProviderImpl,
	completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
	@JvmField
	var result: Any? = null

	@JvmField
	var label: Int = 0

	override fun invokeSuspend(p0: Any?): Any? {
		result = p0
		label = label or Int.MIN_VALUE
		val tokenResult = owner.provideToken(this)
		// The suspension marker is passed through untouched. Any other value is wrapped in Result
		// before it goes back to the caller.
		return when (tokenResult) {
			CoroutineSingletons.COROUTINE_SUSPENDED -> {
				tokenResult
			}

			else -> {
				Result(tokenResult)
			}
		}
	}
}
