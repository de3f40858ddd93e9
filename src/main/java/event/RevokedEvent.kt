package event

/** What the patient asks for on the revoked-access screen. */
sealed interface RevokedEvent {

    /** Leave this account (to sign in with another one). */
    data object SignOut : RevokedEvent

    /** Write to the support of the patient's partner. */
    data object OpenSupport : RevokedEvent

    /** Ask the server to sync the subscription at the partner again. */
    data object SyncSubscription : RevokedEvent
}
