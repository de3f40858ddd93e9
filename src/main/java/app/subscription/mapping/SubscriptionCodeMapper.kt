/*
 * Converts a validate-code network response into the SubscriptionCode model by copying seven
 * fields of its nested subscriptionCode one to one, with no checks or defaults.
 */
package app.subscription.mapping

import app.subscription.model.SubscriptionCode
import co.torravel.mivemex.validatecode.data.network.ValidateSubscriptionCodeResponse

internal fun ValidateSubscriptionCodeResponse.toSubscriptionCode() =
    SubscriptionCode(
        type = subscriptionCode.type,
        usable = subscriptionCode.usable,
        externalEntityId = subscriptionCode.externalEntityId,
        patientId = subscriptionCode.patientId,
        companyId = subscriptionCode.companyId,
        externalId = subscriptionCode.externalId,
        countryCode = subscriptionCode.countryCode,
    )
