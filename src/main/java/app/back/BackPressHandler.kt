package app.back

/**
 * Back gesture callback: while no callback is in progress, it looks up the
 * last enabled callback in the owner's stack.
 */
class BackPressHandler(
    val owner: BackStackOwner,
) : (BackEvent) -> Unit {
    override fun invoke(backEvent: BackEvent) {
        // Lookup runs only while no callback is pending; among enabled entries the last one in the
        // stack wins.
        if (owner.pending == null) {
            owner.pending = owner.stack.findLast { it.enabled }
        }
    }
}
