package accountsettings

/**
 * The patient's account settings on the server, and whether the local copy is in sync with them.
 */
interface AccountSettingsGateway {

    suspend fun isAccountSettingsSync(): Boolean

    suspend fun resendEmailConfirmationInstructions(accountId: Long)

    suspend fun setAccountSettingsSync(isInSync: Boolean)
}
