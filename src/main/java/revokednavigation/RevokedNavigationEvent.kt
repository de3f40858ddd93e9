package revokednavigation

/** Where the revoked-access screen sends the patient. */
sealed interface RevokedNavigationEvent {

    /** Open an e-mail to the support address (or copy it when no mail app answers). */
    data class OpenSupportEmail(val email: String) : RevokedNavigationEvent

    /** The subscription is active again: back to the dashboard. */
    data object SubscriptionSynced : RevokedNavigationEvent
}
