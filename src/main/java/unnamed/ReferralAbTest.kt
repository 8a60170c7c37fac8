package unnamed

/**
 * Remote-config variant of the referral experiment: the control group, or the groups shown the buy-credits or the referral-credits texts.
 */
enum class ReferralAbTest(val value: String) {
    GROUP_A("A"),
    BUY_CREDITS_GROUP("B"),
    REFERRAL_CREDITS_GROUP("C");

    companion object {
        val all: List<ReferralAbTest> = entries
    }
}
