package valmeno

import app.subscription.model.SubscriptionCode

/**
 * Checks a care subscription code with the server.
 */
interface SubscriptionCodeApi {

    suspend fun validateMivemexCareSubscriptionCode(code: String): SubscriptionCode
}
