// Stand-in for Facebook's InAppPurchaseBillingClientWrapper (purchase ids and the SKU details query); no billing client, so nothing is queried.
package app.dispatch

class BillingHelper {
    val purchaseIds: MutableList<String> = ArrayList()
    fun queryDetails(ids: ArrayList<String>, onQueried: Runnable) {}
}
