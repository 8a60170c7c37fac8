/*
 * Declares a billing connection contract that accepts product details and purchases, reports a
 * flow state, and walks connect plans, each giving a result, failure, next plan and readiness.
 */
package unnamed

internal interface BillingConnection {
    data class ConnectResult(
        val plan: ConnectPlan,
        val nextPlan: ConnectPlan? = null,
        val throwable: Throwable? = null,
    )

    interface ConnectPlan {
        val plan: PlanDetails

        val result: ConnectResult

        fun cancel()

        val failure: ConnectResult

        val nextPlan: ConnectPlan?

        val isReady: Boolean
    }

    fun handleProductDetails(productDetails: PlanDetails?): Boolean

    fun getFlowState(): z7

    fun processPurchase(purchase: p93): Boolean
}
