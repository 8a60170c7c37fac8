/*
 * Turns a screen kind, the purchase variant and the free-number A/B group into the name string
 * reported for that screen. screenName picks by kind and hands PAYWALL and BLOCK_PURCHASES to the
 * two variant helpers. It returns fixed names for the other listed kinds and the lowercased enum
 * name for the rest.
 */
package unnamed

object ScreenNames {

    /**
     * A and D share the base name, while B and C get the suffixes 2 and 3.
     */
    fun blockPurchaseScreenName(variant: PurchaseVariant) = when (variant) {
        PurchaseVariant.A,
        PurchaseVariant.D -> "show_block_purchase"

        PurchaseVariant.B -> "show_block_purchase2"

        PurchaseVariant.C -> "show_block_purchase3"
    }

    fun purchaseInAppScreenName(
        variant: PurchaseVariant,
        abTest: FreeNumberAbTest
    ) = when (variant) {
        PurchaseVariant.A -> "show_purchases_in_app"

        // Only variant D splits further by A/B group, and GROUP_A reuses variant A's name: for
        // example, D with GROUP_C gives "show_purchases_in_app_C".
        PurchaseVariant.D -> {
            when (abTest) {
                FreeNumberAbTest.GROUP_A -> "show_purchases_in_app"
                FreeNumberAbTest.GROUP_B -> "show_purchases_in_app_B"
                FreeNumberAbTest.GROUP_C -> "show_purchases_in_app_C"
            }
        }

        PurchaseVariant.B -> "show_purchases_in_app2"

        PurchaseVariant.C -> "show_purchases_in_app3"
    }

    /**
     * purchaseVariant affects only PAYWALL and BLOCK_PURCHASES, and freeNumberAbTest affects only
     * FREE_NUMBER and PAYWALL under variant D.
     */
    fun screenName(
        screenKind: ScreenKind,
        purchaseVariant: PurchaseVariant,
        freeNumberAbTest: FreeNumberAbTest
    ) = when (screenKind) {
        ScreenKind.ONBOARDING -> "onboarding"
        // Both onboarding kinds report the same name, so the name alone cannot tell them apart.
        ScreenKind.ONBOARDING_FINAL -> "onboarding"
        ScreenKind.PAYWALL -> {
            purchaseInAppScreenName(
                variant = purchaseVariant,
                abTest = freeNumberAbTest,
            )
        }
        ScreenKind.BLOCK_PURCHASES -> {
            blockPurchaseScreenName(
                variant = purchaseVariant,
            )
        }
        ScreenKind.OFFERS -> "special_offer_messages"
        ScreenKind.FREE_NUMBER -> {
            when (freeNumberAbTest) {
                FreeNumberAbTest.GROUP_A -> "free_number"
                FreeNumberAbTest.GROUP_B -> "free_number_B"
                FreeNumberAbTest.GROUP_C -> "free_number_C"
            }
        }
        ScreenKind.FULL_FUNCTIONALITY -> "show_paywall_full_functionality_select"
        ScreenKind.DEEPLINK -> "premium_icon"
        // Kinds that open no screen of their own here are reported under their own name.
        else -> screenKind.name.lowercase()
    }

}
