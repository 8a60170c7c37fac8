package unnamed

import androidx.fragment.app.Fragment

/** Holding and letting go of a number, under the names the older number list calls them by. */
typealias NumberUseCase = SelectNumberRepository

/** Holds [number] for the user; the result is the number as held. */
suspend fun SelectNumberRepository.saveItem(number: VerificationNumber): Result<VerificationNumber> = reservePhoneNumber(number)

/** Lets the held [number] go. */
suspend fun SelectNumberRepository.deleteItem(number: VerificationNumber): Result<Unit> = releasePhoneNumber(number)

/** Hands [listener] the button of each answer of the confirm-number alert (OK: positive, else negative), while this fragment lives. */
fun Fragment.setResultListenerWithCallback(key: ConfirmNumberRequestKey, listener: (DialogButtonType) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key.requestKey, this) { _, bundle ->
        listener(if (bundle.getString("key_status") == "result_ok") DialogButtonType.POSITIVE else DialogButtonType.NEGATIVE)
    }
}
