package mapper

import app.account.UserAccount
import co.torravel.mivemex.account.data.network.AccountResponse

/**
 * Maps the sign-in answer to the account the app stores: the first patient and the professional
 * of its relationships give the ids.
 */
object AccountMapper {

    fun toUserAccount(response: AccountResponse): UserAccount {
        val element = response.data
        val attributes = element.attributes
        val relationships = element.relationships
        return UserAccount(
            accountId = element.id.toString(),
            email = attributes.email,
            name = attributes.name,
            patientId = relationships?.patients?.data?.firstOrNull()?.id,
            professionalId = relationships?.professional?.data?.id,
            canSignInWithPatientExample = attributes.canSignInWithPatientExample,
            patientExampleAuthenticationToken = attributes.patientExample?.authenticationToken
        )
    }
}
