/*
 * Maps both the server's entity and the stored entity with its related rows into the same
 * ExternalEntityDetails, so readers get one shape whatever the source. In both mappings a missing
 * support e-mail becomes an empty string, while the support URL stays nullable.
 */
package externalentity.mapping

import app.externalentities.model.ExternalEntityWithRelationships
import co.torravel.mivemex.externalentity.data.network.RemoteExternalEntity
import entity.ExternalEntityDetails
import entity.ExternalEntityDetails.ExternalEntitySignUpAction

/** The server's entity; absent lists count as empty ones. */
fun RemoteExternalEntity.toExternalEntity() = ExternalEntityDetails(
    id = id,
    codename = codename,
    commercialName = commercialName,
    supportUrl = support.url,
    supportEmail = support.email.orEmpty(),
    signUpSteps = signUpOptions.steps.orEmpty(),
    signUpActions = signUpOptions.actions.orEmpty().map {
        // Each remote action keeps the server's list order.
        ExternalEntitySignUpAction(action = it.action, text = it.text, codename = it.codename)
    },
    restrictedToCountries = restrictedToCountries.orEmpty()
)

/** A stored entity with its rows; steps and actions come back in their stored positions. */
fun ExternalEntityWithRelationships.toExternalEntity() = ExternalEntityDetails(
    id = externalEntity.id,
    codename = externalEntity.codename,
    commercialName = externalEntity.commercialName,
    supportUrl = externalEntity.supportUrl,
    supportEmail = externalEntity.supportEmail.orEmpty(),
    signUpSteps = externalEntitySignUpSteps.sortedBy { it.position }.map { it.text },
    signUpActions = externalEntitySignUpActions.sortedBy { it.position }.map {
        // Rows are sorted by position before mapping, so positions 2, 0, 1 come back in the order
        // 0, 1, 2. Country codes keep the order of their rows.
        ExternalEntitySignUpAction(action = it.action, text = it.text, codename = it.codename)
    },
    restrictedToCountries = externalEntityCountryRestrictions.map { it.code }
)
