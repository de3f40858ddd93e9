package app.back

/**
 * Callback that asks the owner to dismiss.
 */
class DestroyAction(
    val owner: BackStackOwner,
) : () -> Unit {
    override fun invoke() {
        // Dismissal is left entirely to the owner; this callback keeps no state.
        owner.dismiss()
    }
}
