/*
 * Starts two independent collectors in the given scope that keep a referral fragment's views in
 * step with its view model. One writes each referral code into the link view, and the other
 * adjusts a bullet's text for the test group. Each collector runs until its flow completes or the
 * scope is cancelled.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.referral.ui.ReferralFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReferralSetupCoroutine(
    private val scope: CoroutineScope,
    private val fragment: ReferralFragment
) {
    /**
     * Two separate launches are needed because collect suspends until its flow ends, so in a
     * single coroutine the second collect would wait for the first flow to finish.
     */
    operator fun invoke() {
        scope.launch {
            CollectReferralCodeCoroutine(fragment).invoke()
        }

        scope.launch {
            CollectReferralStatusCoroutine(fragment).invoke()
        }
    }

    private class CollectReferralCodeCoroutine(
        private val fragment: ReferralFragment
    ) {
        suspend operator fun invoke() {
            fragment.viewModel.referralCode.collect(ShowReferralCodeCoroutine(fragment)::invoke)
        }

        private class ShowReferralCodeCoroutine(
            private val fragment: ReferralFragment
        ) {
            suspend operator fun invoke(code: String) {
                fragment.binding.referralLink.text = code
            }
        }
    }

    private class CollectReferralStatusCoroutine(
        private val fragment: ReferralFragment
    ) {
        suspend operator fun invoke() {
            fragment.viewModel.referralAbTest.collect(ApplyReferralStatusCoroutine(fragment)::invoke)
        }

        private class ApplyReferralStatusCoroutine(
            private val fragment: ReferralFragment
        ) {
            suspend operator fun invoke(status: ReferralAbTest?) {
                // A null status or any other group changes nothing, and text set by an earlier
                // emission is not reset.
                when (status) {
                    ReferralAbTest.BUY_CREDITS_GROUP -> fragment.binding.secondBulletMessage.setText(R.string.referral_and_buys_number_message)
                    ReferralAbTest.REFERRAL_CREDITS_GROUP -> fragment.binding.secondBulletTitle.setText(R.string.referral_receive_credits_title_group_b)
                    else -> Unit
                }
            }
        }
    }
}
